/*
 * Fills a list of product series first from CacheUtil, then from a request for the current
 * language, whose answer is shown and written back to the cache. Tapping a series opens
 * ProductListActivity with the model under the "SeriesModel" extra. The request carries this
 * fragment as tag and is cancelled when the view is destroyed.
 */
package com.raldezo.qyxpblocks.modular.home.series

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.raldezo.qyxpblocks.base.AppConfig
import com.raldezo.qyxpblocks.callback.BaseModel
import com.raldezo.qyxpblocks.callback.JsonCallback
import com.raldezo.qyxpblocks.databinding.FragmentSeriesBinding
import com.raldezo.qyxpblocks.model.SeriesModel
import com.raldezo.qyxpblocks.modular.home.setting.SettingActivity
import com.raldezo.qyxpblocks.modular.product.ProductListActivity
import com.raldezo.qyxpblocks.utils.CacheUtil

class SeriesFragment : Fragment() {
    /**
     * Held by the fragment, so it outlives a destroyed view and is attached again to each new
     * RecyclerView.
     */
    private val adapter = SeriesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSeriesBinding.inflate(inflater, container, false)
        // Uses the view's own lifecycle, so the binding stops observing when the view goes even
        // while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.seriesFragment = this
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.itemClickListener = object : SeriesAdapter.ItemClick {
            override fun onClick(model: SeriesModel) {
                startActivity(Intent(context, ProductListActivity::class.java).putExtra("SeriesModel", model))
            }
        }
        // The cached list (or the bundled asset) shows at once; the backend's answer replaces it.
        adapter.setData(CacheUtil.getSeriesList())
        getData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the request tagged in getData, so its answer does not arrive after the view is
        // gone.
        OkGo.getInstance().cancelTag(this)
    }

    private fun getData() {
        OkGo.post<BaseModel<MutableList<SeriesModel>>>(AppConfig.ProductSeries)
            .params("language", AppConfig.CURRENT_LANGUAGE)
            .tag(this)
            .execute(object : JsonCallback<BaseModel<MutableList<SeriesModel>>>() {
                override fun onSuccess(response: Response<BaseModel<MutableList<SeriesModel>>>) {
                    adapter.setData(response.body().result)
                    // Cached after display, so the next open starts from this list.
                    CacheUtil.setSeriesList(response.body().result)
                }
            })
    }

    fun toSetting() {
        startActivity(Intent(context, SettingActivity::class.java))
    }
}
