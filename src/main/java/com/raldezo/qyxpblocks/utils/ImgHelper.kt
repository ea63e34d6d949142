/*
 * Provides data-binding adapters that load images into ImageViews with Glide, each with a bundled
 * mipmap fallback. "imgUrl" finds its fallback by turning the URL into a mipmap name. "loadImage"
 * and "loadImage2" choose their placeholder and error images from fixed tables, keyed by a series
 * sid or a product pid. getBackgroundID looks up a background for the product selected in
 * AppConfig and returns 0 when there is none.
 */
package com.raldezo.qyxpblocks.utils

import android.content.Context
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.raldezo.qyxpblocks.R
import com.raldezo.qyxpblocks.base.AppConfig
import com.raldezo.qyxpblocks.model.ProductListModel
import com.raldezo.qyxpblocks.model.SeriesModel

object ImgHelper {
    @JvmStatic
    @BindingAdapter("imgUrl")
    fun loadImg(imageView: ImageView, url: String?) {
        // The error image is found from the same URL, so a failed network load can show a matching
        // bundled picture.
        Glide.with(imageView)
            .load(url)
            .error(getResourceId(imageView.context, url))
            .into(imageView)
    }


//    0: 将网络图片地址转换为本地图片资源
    private fun getResourceId(context: Context, url: String?):Int {
        // ".../productSeriesEn/12.jpg" becomes "p12", which is then looked up as a mipmap. A URL
        // without that prefix keeps its full text, with only ".jpg" removed.
        val icon = url?.replace("https://cdn.example/upload/productSeriesEn/","p")?.replace(".jpg","")
        // getIdentifier returns 0 when no mipmap matches that name, as for a null URL.
        return  context.resources.getIdentifier(icon ?: "", "mipmap", context.packageName)
    }

//    1: 加载系列图片
    @JvmStatic
    @BindingAdapter("loadImage")
    fun loadImage(imageView: ImageView,model: SeriesModel?) {
        // The same sid-based image is the placeholder and the error image. A null model gives a
        // null sid, which selects error_1.
        Glide.with(imageView)
            .load(model?.seriesImage)
            .placeholder(getErrorId(model?.sid))
            .error(getErrorId(model?.sid))
            .into(imageView)
    }

//    2: 加载产品图片
    @JvmStatic
    @BindingAdapter("loadImage2")
    fun loadImage(imageView: ImageView,model: ProductListModel?) {
        Glide.with(imageView)
            .load(model?.productNewImage)
            .placeholder(getErrorId2(model?.pid))
            .error(getErrorId2(model?.pid))
            .into(imageView)
    }

//    1: 系列的默认图片
    private fun getErrorId(sid: String?):Int {
        // Several sids share a drawable ("7", "15" and "17" all give error_2). Any unlisted sid,
        // null included, gives error_1.
        return when (sid) {
            "7" -> {
                R.mipmap.error_2
            }
            "8" -> {
                R.mipmap.error_4
            }
            "10" -> {
                R.mipmap.error_7
            }
            "11" -> {
                R.mipmap.error_3
            }
            "12" -> {
                R.mipmap.error_6
            }
            "13" -> {
                R.mipmap.error_8
            }
            "14" -> {
                R.mipmap.error_5
            }
            "15" -> {
                R.mipmap.error_2
            }
            "17" -> {
                R.mipmap.error_2
            }
            "19" -> {
                R.mipmap.error_12
            }
            else -> {
                R.mipmap.error_1
            }
        }.also {
            return it
        }
    }

//    2: 产品的默认图片
    private fun getErrorId2(pid: String?):Int{
        // The default here is error_2, not the error_1 used for series, and pids "4", "7" and "8"
        // map to error_1.
        return when (pid) {
            "4" -> {
                R.mipmap.error_1
            }
            "7" -> {
                R.mipmap.error_1
            }
            "8" -> {
                R.mipmap.error_1
            }
            "10" -> {
                R.mipmap.error_4
            }
            "32" -> {
                R.mipmap.error_4
            }
            "33" -> {
                R.mipmap.error_12
            }
            "16" -> {
                R.mipmap.error_8
            }
            "17" -> {
                R.mipmap.error_5
            }
            "18" -> {
                R.mipmap.error_3
            }
            "19" -> {
                R.mipmap.error_7
            }
            "23" -> {
                R.mipmap.error_9
            }
            "24" -> {
                R.mipmap.error_11
            }
            "25" -> {
                R.mipmap.error_10
            }
            "26" -> {
                R.mipmap.error_10
            }
            else -> {
                R.mipmap.error_2
            }
        }
    }

//    获取对应商品背景
    fun getBackgroundID(): Int {
        // Reads the global selected product, so the result depends on AppConfig. For pids other
        // than "17", "18" and "19" it returns 0, which is not a valid resource id, and callers
        // must handle that case.
        return when (AppConfig.productListModel.pid) {
            "17" -> {
                R.mipmap.bg_51
            }
            "18" -> {
                R.mipmap.bg_10
            }
            "19" -> {
                R.mipmap.bg_07
            }
            else -> 0
        }
    }
}
