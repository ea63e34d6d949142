/*
 * Shows the products of one series in a horizontal list and opens a device-selection screen for
 * the tapped product. The series arrives as a serializable intent extra and is kept on the view
 * model. The cached list is shown first. Each resume drops every Bluetooth connection through
 * BleSendUtil and requests a fresh list, and each pause cancels that request. A tap stores the
 * item in AppConfig.productListModel, and a screen opens only when location services are on.
 */
package com.raldezo.qyxpblocks.modular.product

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.MessageDialog
import com.raldezo.qyxpblocks.R
import com.raldezo.qyxpblocks.base.AppConfig
import com.raldezo.qyxpblocks.base.BaseActivity
import com.raldezo.qyxpblocks.blueutils.BleSendUtil
import com.raldezo.qyxpblocks.databinding.ActivityProductListBinding
import com.raldezo.qyxpblocks.model.ProductListModel
import com.raldezo.qyxpblocks.model.SeriesModel
import com.raldezo.qyxpblocks.modular.select.SelectActivity3
import com.raldezo.qyxpblocks.modular.select.SelectActivityCB26
import com.raldezo.qyxpblocks.utils.LocationUtils

class ProductListActivity:BaseActivity() {
    private val binding:ActivityProductListBinding by lazy {
        DataBindingUtil.setContentView<ActivityProductListBinding>(this, R.layout.activity_product_list)
    }
    private val viewModel:ProductListViewModel by viewModels()
    private val adapter = ProductListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touching binding runs the lazy setContentView, so the layout is already set before
        // super.onCreate runs in the base class.
        binding.setLifecycleOwner(this)
        binding.setList(this)
        super.onCreate(savedInstanceState)
        // If the extra is missing, seriesModel stays null, the title is blank, and both the cache
        // lookup and the request use a null sid.
        viewModel.seriesModel = intent.getSerializableExtra("SeriesModel")  as SeriesModel?
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.recyclerView.adapter = adapter
        binding.tvTitle.text = viewModel.seriesModel?.seriesName

        setObserve()

        viewModel.getCacheList()
    }

    override fun setObserve() {
        viewModel.list.observe(this){
            adapter.setData(it)
        }
        adapter.itemClickListener = object : ProductListAdapter.ItemClick{
            override fun onClick(model: ProductListModel) {
                AppConfig.productListModel = model
                startActivity(model)
            }
        }
    }

    // 产品列表item点击事件处理
    fun startActivity(model: ProductListModel){
        if (LocationUtils.isLocationEnabled()){
            // Only pid "32" and "33" open a screen. Any other pid does nothing, although the model
            // has already been stored in AppConfig.
            when (model.pid){
                // cb26
                "32" -> {
                    startActivity(Intent(this,SelectActivityCB26::class.java))
                }
                "33" -> {
                    startActivity(Intent(this,SelectActivity3::class.java))
                }

            }
        }else{
            // When location is off, no product screen opens. The dialog's OK button sends the user
            // to the GPS settings instead.
            MessageDialog.show(R.string.tips,R.string.ndsjwkq,R.string.yes, R.string.cancel)
                    .setOkButton { baseDialog, v ->
                        LocationUtils.openGpsSettings()
                        false
                    }

        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from a selection screen drops all Bluetooth connections before the list is
        // fetched again.
        BleSendUtil.getInstance().disConnectAll()
        viewModel.getData()


    }

    override fun onPause() {
        super.onPause()
        // Cancels any list request still in flight, found by the view model tag that getData sets.
        viewModel.cancel()
    }
}
