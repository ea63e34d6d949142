/*
 * Stores lists as JSON strings in SharedPreferences through SPUtils and reads them back, with one
 * get/set pair per kind of data. Product lists are keyed by series id plus
 * AppConfig.CURRENT_LANGUAGE. Program and expansion lists are keyed by the sid and pid of
 * AppConfig.productListModel, so the same product must be selected when a list is saved and when
 * it is loaded. Missing entries read as "[]", giving an empty list. Product and series lists first
 * fall back to a bundled asset file.
 */
package com.raldezo.qyxpblocks.utils

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.raldezo.qyxpblocks.base.AppConfig
import com.raldezo.qyxpblocks.callback.Convert
import com.raldezo.qyxpblocks.model.BoxModelListModel
import com.raldezo.qyxpblocks.model.CommandModel
import com.raldezo.qyxpblocks.model.ExpansionTypeModel
import com.raldezo.qyxpblocks.model.ProductListModel
import com.raldezo.qyxpblocks.model.SeriesModel

object CacheUtil {

    @JvmStatic
    fun getProductList(sid:String?):List<ProductListModel> {
        // With sid "7" and language value L the key is "ProductList7LanL", and the asset fallback
        // is "ProductList7LanL.txt". A null sid becomes "null" in both names.
        var json =
            SPUtils.getInstance().getString("ProductList${sid}Lan${AppConfig.CURRENT_LANGUAGE}", "")
        if (json.isNullOrEmpty()) {
            json = ResourceUtils.readAssets2String("ProductList${sid}Lan${AppConfig.CURRENT_LANGUAGE}.txt")
        }
        // If neither preferences nor assets give text, "[]" is parsed, so callers get an empty
        // list rather than a failure.
        return Convert.fromJson(if (json.isNullOrEmpty()) "[]" else json, Array<ProductListModel>::class.java).toList()
    }

    fun setProductList(sid: String?, list: List<ProductListModel>) {
        // The concatenation builds the same key as the template in getProductList, so a saved list
        // replaces the asset copy.
        SPUtils.getInstance().put("ProductList" + sid + "Lan" + AppConfig.CURRENT_LANGUAGE, Convert.toJson(list))
    }

    @JvmStatic
    fun getProgramList(command_type: Int): MutableList<CommandModel> {
        val commandModels = Convert.fromJson(
            SPUtils.getInstance()
                .getString(
                    "ProS${AppConfig.productListModel.sid}P${AppConfig.productListModel.pid}C${command_type}",
                    "[]"
                ), Array<CommandModel>::class.java
        )
        return commandModels.toMutableList()
    }

    @JvmStatic
    fun setProgramList(command_type: Int, list: List<CommandModel>) {
        SPUtils.getInstance().put(
            "ProS" + AppConfig.productListModel.sid + "P" + AppConfig.productListModel.pid + "C" + command_type,
            Convert.toJson(list)
        )
    }

    /**
     * Unlike getProductList, there is no "[]" fallback here, so the asset text is parsed as read.
     */
    fun getSeriesList():MutableList<SeriesModel>{
        var json = SPUtils.getInstance().getString("ProductSeries", "")
        if (json.isNullOrEmpty()) {
            json = ResourceUtils.readAssets2String("ProductSeries.txt")
        }
        return Convert.fromJson(json, Array<SeriesModel>::class.java).toMutableList()
    }

    fun setSeriesList(list: MutableList<SeriesModel>) {
        SPUtils.getInstance().put("ProductSeries",Convert.toJson(list))
    }

    //扩展类型
    fun setExpansionType(list: List<ExpansionTypeModel>) {
        // Keyed only by the selected product's pid, so products with the same pid share one list.
        SPUtils.getInstance().put("ExpansionType${AppConfig.productListModel.pid}" ,Convert.toJson(list))
    }

    fun getExpansionType():List<ExpansionTypeModel>{
        return Convert.fromJson(SPUtils.getInstance().getString("ExpansionType${AppConfig.productListModel.pid}" ,"[]"), Array<ExpansionTypeModel>::class.java).toList()
    }

    //模型列表
    fun setBoxModelList(package_id:String?,list: List<BoxModelListModel>){
        // A null package_id makes the key "BoxModelListModelnull", the same key getBoxModelList
        // reads for null.
        SPUtils.getInstance().put("BoxModelListModel${package_id}" ,Convert.toJson(list))
    }

    fun getBoxModelList(package_id:String?):List<BoxModelListModel>{
        return Convert.fromJson(SPUtils.getInstance().getString("BoxModelListModel${package_id}" ,"[]"), Array<BoxModelListModel>::class.java).toList()
    }

    /**
     * Uses "M" where the Int overload uses "C", so model lists and command-type lists never share
     * a key. Model "5" under sid "7", pid "17" gives "ProS7P17M5". The result is read-only.
     */
    fun getProgramList(model_id:String?):List<CommandModel> {
        val commandModels = Convert.fromJson(
            SPUtils.getInstance()
                .getString(
                    "ProS${AppConfig.productListModel.sid}P${AppConfig.productListModel.pid}M${model_id}",
                    "[]"
                ), Array<CommandModel>::class.java
        )
        return commandModels.toList()
    }

    fun setProgramList(model_id:String?,list:List<CommandModel>){
        SPUtils.getInstance().put(
            "ProS" + AppConfig.productListModel.sid + "P" + AppConfig.productListModel.pid + "M" + model_id,
            Convert.toJson(list)
        )
    }


}
