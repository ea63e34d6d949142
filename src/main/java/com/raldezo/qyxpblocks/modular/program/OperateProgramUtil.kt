/*
 * Wraps the save, edit and delete requests for block programs, each posted with OkGo and tagged
 * with this instance so that onDestroy can cancel all of them at once. showSaveDialog asks for a
 * title, then onSaveConfirm calls editProgramLocal for an existing non-official model or
 * saveProgramLocal otherwise. The local variants also write the CommandModel into
 * AppConfig.cacheList and persist the list through CacheUtil.setProgramList, whether or not the
 * request succeeds, with isSubmit recording whether the server accepted it. Every method shows the
 * activity's loading indicator before posting and hides it in the callbacks.
 */
package com.raldezo.qyxpblocks.modular.program

import android.text.TextUtils
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.util.InputInfo
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.raldezo.qyxpblocks.R
import com.raldezo.qyxpblocks.base.AppConfig
import com.raldezo.qyxpblocks.base.BaseActivity
import com.raldezo.qyxpblocks.callback.BaseModel
import com.raldezo.qyxpblocks.callback.ExceptionUtil
import com.raldezo.qyxpblocks.callback.JsonCallback
import com.raldezo.qyxpblocks.model.CommandModel
import com.raldezo.qyxpblocks.utils.CacheUtil
import com.raldezo.qyxpblocks.utils.UserInfoUtils

/**
 * 编程记录 编辑
 */
class OperateProgramUtil  {


    /**
     * 释放网络框架
     */
    fun onDestroy() {
        // Cancels every request this instance started, since each request is tagged with this;
        // call it from the owning screen's teardown so that no callback reaches a destroyed
        // activity.
        OkGo.getInstance().cancelTag(this)
    }

    //保存
    fun saveProgram(
        baseActivity: BaseActivity,
        command_title: String,
        xml: String, model_id: String?
    ) {
        baseActivity.showLoading()
        val model = CommandModel()
        // The current time in milliseconds becomes the client-side id that is sent as
        // appcommand_id.
        model.appcommandId = System.currentTimeMillis().toString()
        model.commandTitle = command_title
        model.xmlData = xml
        // sid and pid are read from AppConfig.productListModel, which must already be set, or the
        // !! throws before the request is sent.
        OkGo.post<BaseModel<Any>>(AppConfig.DiyCommandAddSave)
            .tag(this)
            .params("command_title", command_title)
            .params("eid", UserInfoUtils.getUid())
            .params("xml_file", xml)
            .params("sid", AppConfig.productListModel!!.sid)
            .params("pid", AppConfig.productListModel!!.pid)
            .params("appcommand_id",model.appcommandId)
            .params("model_id",model_id)
            .execute(object : JsonCallback<BaseModel<Any>?>() {
                // The server's error_msg is shown even on success, then the screen closes; the
                // response body must be non-null.
                override fun onSuccess(response: Response<BaseModel<Any>?>) {
                    baseActivity.hideLoading()

                    baseActivity.toastMessage(response.body()!!.error_msg)
                    baseActivity.finish()
                }

                // On failure the screen stays open, and ExceptionUtil turns the exception into the
                // text that is shown.
                override fun onError(response: Response<BaseModel<Any>?>) {
                    super.onError(response)
                    baseActivity.hideLoading()
                    baseActivity.toastMessage(ExceptionUtil.getException(response.exception))
                }
            })
    }

    //保存
    fun editProgram(
        baseActivity: BaseActivity,
        title: String,
        xml: String, model: CommandModel
    ) {
        baseActivity.showLoading()
        // Posts to the same endpoint as saveProgram but reuses the model's existing appcommandId
        // and sends its commandType instead of a model_id.
        OkGo.post<BaseModel<Any>>(AppConfig.DiyCommandAddSave)
            .tag(this)
            .params("command_title", title)
            .params("eid", UserInfoUtils.getUid())
            .params("xml_file", xml)
            .params("sid", AppConfig.productListModel!!.sid)
            .params("pid", AppConfig.productListModel!!.pid)
            .params("appcommand_id",model.appcommandId)
            .params("command_type",model.commandType)
            .execute(object : JsonCallback<BaseModel<Any>?>() {
                override fun onSuccess(response: Response<BaseModel<Any>?>) {
                    baseActivity.hideLoading()
                    baseActivity.toastMessage(response.body()!!.error_msg)
                    baseActivity.finish()
                }

                override fun onError(response: Response<BaseModel<Any>?>) {
                    super.onError(response)
                    baseActivity.hideLoading()
                    baseActivity.toastMessage(ExceptionUtil.getException(response.exception))
                }
            })
    }

    //删除
    fun deleteProgram(
        baseActivity: BaseActivity,
        id: String, callback: (() -> Unit)?
    ) {
        baseActivity.showLoading()
        // Deletes by server id; the optional callback runs only on success, after the message is
        // shown.
        OkGo.post<BaseModel<Any>>(
            AppConfig.DiyCommandDel
        )
            .tag(this)
            .params("eid", UserInfoUtils.getUid())
            .params("id", id)
            .execute(object : JsonCallback<BaseModel<Any>?>() {
                override fun onSuccess(response: Response<BaseModel<Any>?>) {
                    baseActivity.hideLoading()
                    baseActivity.toastMessage(response.body()!!.error_msg)
                    callback?.invoke()
                }

                override fun onError(response: Response<BaseModel<Any>?>) {
                    super.onError(response)
                    baseActivity.hideLoading()
                    baseActivity.toastMessage(ExceptionUtil.getException(response.exception))
                }
            })
    }

    //保存
    fun saveProgramLocal(
        baseActivity: BaseActivity,
        command_title: String,
        xml: String,
        command_type: Int
    ) {
        baseActivity.showLoading()
        // The model is built before the request so that onFinish can cache it whatever the
        // outcome; isSubmit starts false and becomes true only in onSuccess.
        val model = CommandModel()
        model.command_type = command_type
        model.appcommandId = System.currentTimeMillis().toString()
        model.commandTitle = command_title
        model.xmlData = xml
        model.isSubmit = false
        OkGo.post<BaseModel<Any>>(AppConfig.DiyCommandAddSave)
            .tag(this)
            .params("command_title", command_title)
            .params("command_type", command_type)
            .params("eid", UserInfoUtils.getUid())
            .params("xml_file", xml)
            .params("sid", AppConfig.productListModel!!.sid)
            .params("pid", AppConfig.productListModel!!.pid)
            .params("appcommand_id",model.appcommandId)
            .execute(object : JsonCallback<BaseModel<Any>?>() {
                override fun onSuccess(response: Response<BaseModel<Any>?>) {
                    baseActivity.toastMessage(response.body()!!.error_msg)
                    model.isSubmit = true
                }

                // onFinish runs after both success and error, so the program is always appended to
                // AppConfig.cacheList, the whole list is saved under command_type, and the screen
                // closes.
                override fun onFinish() {
                    super.onFinish()
                    AppConfig.cacheList.add(model)
                    CacheUtil.setProgramList(command_type, AppConfig.cacheList)
                    baseActivity.hideLoading()
                    baseActivity.finish()
                }
            })
    }

    //保存
    fun editProgramLocal(
        baseActivity: BaseActivity,
        title: String,
        xml: String, model: CommandModel?, command_type: Int
    ) {
        baseActivity.showLoading()
        // Updates the caller's model in place before the request, so the cached entry carries the
        // new title and XML even if the post fails.
        model?.xmlData=xml
        model?.isSubmit = false
        model?.commandTitle=title
        OkGo.post<BaseModel<Any>>(AppConfig.DiyCommandAddSave)
            .tag(this)
            .params("command_title", title)
            .params("command_type", command_type)
            .params("eid", UserInfoUtils.getUid())
            .params("xml_file", xml)
            .params("sid", AppConfig.productListModel!!.sid)
            .params("pid", AppConfig.productListModel!!.pid)
            .params("appcommand_id",model!!.appcommandId)
            .execute(object : JsonCallback<BaseModel<Any>?>() {
                override fun onSuccess(response: Response<BaseModel<Any>?>) {
                    model.isSubmit = true

                }

                override fun onFinish() {
                    super.onFinish()
                    // Replaces the entry at model.position, so position must be the model's
                    // current index in AppConfig.cacheList, or set throws.
                    AppConfig.cacheList.set(model.position, model)
                    CacheUtil.setProgramList(command_type, AppConfig.cacheList)
                    baseActivity.hideLoading()
                    baseActivity.finish()
                }
            })
    }

    //保存弹框
    fun showSaveDialog(
        baseActivity: BaseActivity,
        xml: String,
        model: CommandModel?,
        command_type: Int,
        isOfficial: Boolean
    ) {
        // InputInfo limits the title to 5 characters.
        val inputDialog = InputDialog.build()
            .setTitle(R.string.bcxm)
            .setMessage(R.string.qsrxmmc)
            .setOkButton(
                R.string.yes
            )
            .setCancelButton(
                R.string.cancel
            )
            .setInputHintText(
                R.string.save_tips
            ).setInputInfo(InputInfo().setMAX_LENGTH(5))
            .setOkButtonClickListener { dialog, v, inputStr ->
                if (TextUtils.isEmpty(inputStr)) {
                    // Returning true keeps the dialog open so the user can enter a title;
                    // returning false after the save starts lets the dialog close.
                    baseActivity.toastMessage(R.string.qsrxmmc)
                    return@setOkButtonClickListener true
                }
                onSaveConfirm(baseActivity,inputStr, xml, model, command_type, isOfficial)
                false
            }
        if (model != null) {
            // Pre-fills the current title when an existing program is re-saved.
            inputDialog.setInputText(model.commandTitle)
        }
        inputDialog.show()
    }


    private fun onSaveConfirm(
        baseActivity: BaseActivity,
        title: String,
        xml: String,
        model: CommandModel?,
        command_type: Int,
        isOfficial: Boolean
    ) {
        baseActivity.showLoading()
        // Official programs are never overwritten: even when a model is passed, they go to
        // saveProgramLocal, which adds a new cache entry with a fresh appcommandId.
        if (model != null && !isOfficial) {

            editProgramLocal(baseActivity, title, xml, model, command_type)
        } else {

            saveProgramLocal(baseActivity, title, xml, command_type)
        }
    }
}
