/*
 * Hosts a single SeriesFragment in the flMain container and runs several startup tasks around it.
 * onCreate binds the layout and shows a consent dialog on first launch. It then starts a version
 * check whose error path requests update info and may show an update dialog, and finally attaches
 * the fragment. Each onResume binds the device to a user through a tagged request until
 * UserInfoUtils reports a login, and onDestroy cancels requests carrying that tag.
 */
package com.raldezo.qyxpblocks

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.raldezo.qyxpblocks.base.AppConfig
import com.raldezo.qyxpblocks.base.BaseActivity
import com.raldezo.qyxpblocks.callback.BaseModel
import com.raldezo.qyxpblocks.callback.JsonCallback
import com.raldezo.qyxpblocks.databinding.ActivityMainBinding
import com.raldezo.qyxpblocks.model.UpdateModel
import com.raldezo.qyxpblocks.model.UserModel
import com.raldezo.qyxpblocks.modular.home.contact.ContactEnActivity
import com.raldezo.qyxpblocks.modular.home.contact.ContactZhActivity
import com.raldezo.qyxpblocks.modular.home.series.SeriesFragment
import com.raldezo.qyxpblocks.modular.home.setting.AgreementActivity
import com.raldezo.qyxpblocks.utils.DeviceIDUtil
import com.raldezo.qyxpblocks.utils.UserInfoUtils
import kotlin.system.exitProcess

class MainActivity : BaseActivity() {

    /**
     * The first access, in onCreate after super.onCreate, calls setContentView, so the layout is
     * inflated and attached at that point.
     */
    private val binding: ActivityMainBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_main)
    }
    /**
     * A single instance is kept so switchFragment can recognise it as already added and show it
     * instead of adding a copy.
     */
    private val seriesFragment = SeriesFragment()
    /**
     * Timestamp of the last back press; starting at 0 makes the first press always count as more
     * than 1000 ms apart.
     */
    var time: Long = 0

    private var currentFragment: Fragment? = null

    /**
     * Returns the transaction without committing it, so the caller chooses the commit mode, as
     * goToHome does. currentFragment is updated before the commit actually runs.
     */
    private fun switchFragment(targetFragment: Fragment): FragmentTransaction {
        LogUtils.i(targetFragment.javaClass.name)
        val transaction = supportFragmentManager.beginTransaction()
        // Both checks must pass before adding, so a fragment already in the manager under its
        // class-name tag is not added a second time.
        if (!targetFragment.isAdded && supportFragmentManager.findFragmentByTag(
                targetFragment.javaClass.name
            ) == null
        ) {
            currentFragment?.run {
                transaction.hide(this)
            }
            transaction.add(R.id.flMain, targetFragment, targetFragment.javaClass.name)
        } else {
            // The show call sits inside run, so when currentFragment is null no show is queued in
            // this branch.
            currentFragment?.run {
                transaction.hide(this).show(targetFragment)
            }
        }
        currentFragment = targetFragment
        return transaction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.home = this
        if (UserInfoUtils.isFirstLoad()) {
            showTipsDialog()
        }
        checkVersion()
        goToHome()
    }

    override fun onResume() {
        super.onResume()
        if (!UserInfoUtils.isLogin()) {
            login()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        OkGo.getInstance().cancelTag(this)
    }

    override fun onBackPressed() {
        // A second back press within 1000 ms exits; otherwise it shows a toast and restarts the
        // window.
        if ((System.currentTimeMillis() - time) > 1000) {
            toastMessage(R.string.zayc)
            time = System.currentTimeMillis()
        } else {
            super.onBackPressed()
            // Ends the whole process after the normal back handling, not just this activity.
            exitProcess(0)
        }
    }

    private fun goToHome() {
        if (currentFragment !is SeriesFragment) {
            // Skipped when the series fragment is already current; commitAllowingStateLoss lets
            // the commit go ahead even after state has been saved.
            switchFragment(seriesFragment).commitAllowingStateLoss()
        }
    }

    private fun login() {

        // Sends the device ID from DeviceIDUtil with source 2 and retries once. The activity tag
        // lets onDestroy cancel the request, and a success stores the returned user through
        // UserInfoUtils.
        OkGo.post<BaseModel<UserModel?>>(AppConfig.EQUIPMENTBINDING)
            .params("equipment_number", DeviceIDUtil.getUserID())
            .params("source", 2)
            .retryCount(1)
            .tag(this)
            .execute(object : JsonCallback<BaseModel<UserModel?>?>() {
                override fun onSuccess(response: Response<BaseModel<UserModel?>?>) {
                    UserInfoUtils.setUserInfo(response.body().result)

                }
            })
    }

    private fun checkVersion() {
        // Success does nothing, so checkUpdate runs only when this request ends in onError. This
        // request has no tag and is not cancelled in onDestroy.
        OkGo.post<BaseModel<Any?>>(AppConfig.StatusSetting)
            .params("system", 2)
            .params("ver", "1.0")
            .execute(object : JsonCallback<BaseModel<Any?>?>() {
                override fun onSuccess(response: Response<BaseModel<Any?>?>) {

                }

                override fun onError(response: Response<BaseModel<Any?>?>) {
                    super.onError(response)
                    checkUpdate()
                }
            })
    }

    private fun checkUpdate() {
        OkGo.post<BaseModel<UpdateModel?>>(AppConfig.UploadSetting)
            .params("system", 2)
            .params("ver", "1.0")
            .execute(object : JsonCallback<BaseModel<UpdateModel?>?>() {

                override fun onSuccess(response: Response<BaseModel<UpdateModel?>?>) {
                    // Status 0 shows nothing. Status 2 gives a dialog the user cannot dismiss,
                    // while 1 or any other nonzero value adds a cancel button. The server's
                    // error_msg is shown as the dialog text.
                    if (response.body().result.status != 0)
                        showUpdateTips(
                            response.body().result.status, response.body().result.url,
                            response.body().error_msg
                        )
                }
            })
    }

    private fun showUpdateTips(status: Int, url: String, message: String) {
        val instance = MessageDialog.build()
        instance.title = getString(R.string.tips)
        instance.message = message
        // Returning true keeps the dialog open after opening the link
        instance.setOkButton(R.string.yes) { _, _ ->
            loadUrl(url)
            true
        }
        if (status == 2) {
            // DialogX.cancelable is a library-wide setting, so both branches assign it to avoid
            // carrying over the value from an earlier dialog.
            DialogX.cancelable = false
        } else {
            DialogX.cancelable = true
            instance.setCancelButton(R.string.cancel)
        }
        instance.show()
    }

    private fun loadUrl(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent()
        // A generic view action lets the system pick an app, usually a browser, to open the update
        // URL.
        intent.action = "android.intent.action.VIEW"
        intent.data = uri
        startActivity(intent)
    }

    @SuppressLint("InflateParams")
    private fun showTipsDialog() {
        // Inflates with a null parent because the AlertDialog supplies the container; the lint
        // warning this triggers is suppressed above.
        val inflate = LayoutInflater.from(this).inflate(R.layout.dailog_tips, null)
        val build = AlertDialog.Builder(this, R.style.EmptyDialog)
            .setView(inflate)
            .create()
        build.setCancelable(false)
        val tvTips = inflate.findViewById<TextView>(R.id.tv_content)
        val spannableString = SpannableString(getString(R.string.grxy))
        val highlightText = getString(R.string.yhxyyys)
        // The span range runs from this index to index plus the highlight length. For example, a
        // match at index 20 of 10 characters colours and links characters 20 to 29.
        val startIndex = spannableString.lastIndexOf(highlightText)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#F5CF2C")),
            startIndex,
            startIndex + highlightText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Uses the same range as the colour span, so the highlighted text opens AgreementActivity
        // when tapped.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@MainActivity, AgreementActivity::class.java))
            }
        }, startIndex, startIndex + highlightText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tvTips.text = spannableString
        tvTips.movementMethod = LinkMovementMethod.getInstance() //防止点击事件失效
        inflate.findViewById<View>(R.id.btn_no)
            .setOnClickListener {
                    build.cancel()
                    // Declining closes the activity without clearing the first-load flag, so the
                    // dialog appears again on the next launch.
                    finish()
            }
        inflate.findViewById<View>(R.id.btn_yes)
            .setOnClickListener {
                    // Only accepting clears the flag that makes onCreate show this dialog.
                    UserInfoUtils.setFirstLoad(false)
                    build.cancel()
            }
        build.show()
    }

    private fun showNetWorkTips() {
        MessageDialog.show(
            R.string.tips,
            R.string.qxljwl,
            R.string.yes
        ).setOkButton { _, _ ->
            NetworkUtils.openWirelessSettings()
            // Returning false lets the dialog close once the wireless settings screen has been
            // opened.
            false
        }
    }

    fun contactUs() {
        // A CURRENT_LANGUAGE of 1 selects the Chinese contact screen, and any other value selects
        // the English one.
        if (AppConfig.CURRENT_LANGUAGE == 1) {
            startActivity(Intent(this, ContactZhActivity::class.java))
        } else {
            startActivity(Intent(this, ContactEnActivity::class.java))
        }
    }

}
