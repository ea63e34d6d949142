/*
 * Shows the help images for the current product (AppConfig.productListModel.pid) as a swipeable
 * pager. onCreate reads the isProgram intent flag, connects the adapter and the page callback,
 * then posts the product-details request. On success, the flag picks programImages or detailsList,
 * and every URL is preloaded through Glide while the wait dialog shows progress. The list reaches
 * HelpAdapter only after all images have reported. The page callback keeps `current` and the arrow
 * visibility in step, onClick moves one page using `current`, and requests are tagged with the
 * activity so onDestroy can cancel them.
 */
package com.raldezo.qyxpblocks.modular.help

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.raldezo.qyxpblocks.R
import com.raldezo.qyxpblocks.base.AppConfig
import com.raldezo.qyxpblocks.base.BaseActivity
import com.raldezo.qyxpblocks.callback.BaseModel
import com.raldezo.qyxpblocks.callback.ExceptionUtil
import com.raldezo.qyxpblocks.callback.JsonCallback
import com.raldezo.qyxpblocks.databinding.ActivityHelpBinding
import com.raldezo.qyxpblocks.model.ProductDetailModel

/**
 * 使用帮助
 */
class HelpActivity : BaseActivity(), View.OnClickListener {
    /**
     * Built on first access, which is the lifecycleOwner assignment in onCreate; that same access
     * inflates the layout and sets it as the content view.
     */
    private val binding: ActivityHelpBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_help)
    }
    private val adapter = HelpAdapter()
    private var waitDialog: WaitDialog? = null
    var dataList: List<String> = listOf()
    private var isProgram = false//是否显示编程图片（不是原本使用帮助图片）
    /**
     * Only the page-change callback writes this, and onClick reads it to pick the neighbouring
     * page.
     */
    private var current = 0//当前页数

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.helpActivity = this
        isProgram = intent.getBooleanExtra("isProgram",false)
        // Keeps up to 100 pages on each side of the current one attached, so swiping back does not
        // rebind and reload earlier pages.
        binding.viewPager.setOffscreenPageLimit(100)
        binding.viewPager.adapter = adapter
        // Registered before the data arrives, so arrow visibility follows every later page
        // selection.
        initPager()
        getData()
    }

    private fun initPager() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                current = position
                // With a single image, position 0 is also size - 1, so both arrows are hidden.
                binding.ivPrevious.visibility = if (position == 0) View.GONE else View.VISIBLE
                binding.ivNext.visibility =
                    if (position == adapter.list.size - 1) View.GONE else View.VISIBLE
            }
        })
    }

    private fun getData() {
        // The user can dismiss the dialog, but that does not stop the request.
        waitDialog = WaitDialog.show(this, null).setCancelable(true)
        // Tagged with this activity so that cancelTag(this) in onDestroy drops it.
        OkGo.post<BaseModel<ProductDetailModel>>(AppConfig.ProductDetails).tag(this)
            .params(
                "pid", AppConfig.productListModel.pid
            ).execute(object : JsonCallback<BaseModel<ProductDetailModel>>() {
                override fun onSuccess(response: Response<BaseModel<ProductDetailModel>>) {
                    if (isProgram){//编程图片
                        dataList = response.body().result.programImages
                        // An empty program list shows a message and closes the screen.
                        if (dataList.isNullOrEmpty()){//数据为空
                            waitDialog?.doDismiss()
                            showEmptyDialog()
                        }else{
                            preloadImage()
                        }
                    }else{//原来产品使用图片
                        dataList = response.body().result.detailsList
                        if (dataList.isNullOrEmpty()) {//数据为空
                            // An empty help list only closes the dialog and leaves the pager
                            // blank, with no message.
                            waitDialog?.doDismiss()
                        } else {
                            preloadImage()
                        }
                    }
                }

                override fun onError(response: Response<BaseModel<ProductDetailModel>>) {
                    super.onError(response)
                    waitDialog?.doDismiss()
                    toastMessage(ExceptionUtil.getException(response.exception))
                }
            })
    }

    /**
     * 预加载图片
     */
    private fun preloadImage() {
        // The same dialog from getData is reused, so its progress is reset before counting starts.
        waitDialog?.progress = 0F
        waitDialog?.refreshUI()
        // Shared by every target below; Glide delivers these callbacks on the main thread, so the
        // increments run one after another.
        var loaded = 0F
        dataList.forEach {
            Glide.with(this).load(it).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?,
                ) {
                    // Each image counts once loaded or failed (see onLoadFailed). With 4 URLs,
                    // progress goes 0.25, 0.5, 0.75, 1.0.
                    loaded += 1F
                    waitDialog?.progress = loaded / dataList.size
                    waitDialog?.refreshUI()
                    if (loaded >= dataList.size) {
                        waitDialog?.doDismiss()
                        // The setter refreshes the adapter, so no page appears until every URL has
                        // either loaded or failed.
                        adapter.list = dataList
                    }
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failed image counts as done, so one bad URL cannot keep the list hidden.
                    onResourceReady(errorDrawable ?: ColorDrawable(), null)
                }
                // Nothing to release, since the preloaded drawable is never kept.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }
    private fun showEmptyDialog(){
        // Cannot be dismissed by the user; the screen closes itself shortly after.
        MessageDialog.show(R.string.tips,R.string.zwbc).setCancelable(false)
        // Runs finish on the main thread 1000 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        },1000)
    }
    override fun onDestroy() {
        super.onDestroy()
        OkGo.getInstance().cancelTag(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.ivNext) {
            // With 3 pages and current = 2, the check fails and nothing moves.
            if (current < adapter.list.size - 1) {
                binding.viewPager.setCurrentItem(current + 1, true)
            }
        } else if (v == binding.ivPrevious) {
            if (current > 0) {
                binding.viewPager.setCurrentItem(current - 1, true)
            }
        }
    }
}
