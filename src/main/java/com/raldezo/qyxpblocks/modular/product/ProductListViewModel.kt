/*
 * Holds the current series' product list as LiveData, filled either from CacheUtil or from a POST
 * to AppConfig.PRODUCTLIST. A successful response publishes the result and overwrites the cache
 * under the same series id, so the next getCacheList shows it. Each request is tagged with the
 * view model itself, which is how cancel finds it.
 */
package com.raldezo.qyxpblocks.modular.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.raldezo.qyxpblocks.base.AppConfig
import com.raldezo.qyxpblocks.callback.BaseModel
import com.raldezo.qyxpblocks.callback.JsonCallback
import com.raldezo.qyxpblocks.model.ProductListModel
import com.raldezo.qyxpblocks.model.SeriesModel
import com.raldezo.qyxpblocks.utils.CacheUtil
import com.raldezo.qyxpblocks.utils.UserInfoUtils

class ProductListViewModel : ViewModel(){
    var seriesModel: SeriesModel? = null
    val list = MutableLiveData<List<ProductListModel>>()
    fun cancel(){
        OkGo.getInstance().cancelTag(this)
    }


    fun getCacheList() {
        // Reads the cache synchronously. With no series set, the key passed is a null sid.
        list.value = CacheUtil.getProductList(seriesModel?.sid)
    }

    fun getData() {
        OkGo.post<BaseModel<MutableList<ProductListModel>>>(AppConfig.PRODUCTLIST)
                .params("eid", UserInfoUtils.getUid())
                .params("language", AppConfig.CURRENT_LANGUAGE)
                .params("sid", seriesModel?.sid)
                .tag(this)
                .execute(object : JsonCallback<BaseModel<MutableList<ProductListModel>>>() {
                    /**
                     * 请求成功
                     */
                    override fun onSuccess(response: Response<BaseModel<MutableList<ProductListModel>>>) {
                        list.value = response.body().result
                        // Caches the same result that was just published, under the sid the
                        // request was sent with.
                        CacheUtil.setProductList(seriesModel?.sid, response.body().result)
                    }

                    /**
                     * 请求失败
                     */
                    override fun onError(response: Response<BaseModel<MutableList<ProductListModel>>>) {
                        // A failure only runs the base callback's handling, so the list keeps its
                        // cached or earlier value.
                        super.onError(response)
                    }
                })


    }

}
