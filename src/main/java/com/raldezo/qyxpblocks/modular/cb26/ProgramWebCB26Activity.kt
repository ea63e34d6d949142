/*
 * Hosts the block-programming web page in a WebView and ties it to the program runner and the
 * Bluetooth link. After the page loads, a program passed in the intent is imported as XML. Start
 * and Save both export the workspace XML through JavaScript: Start hands it to ProgramUtilCB26 and
 * Save to OperateProgramUtil's dialog. As XmlHandleView, the activity gets block highlight calls
 * and the run-finished call from the runner, and forwards them to the page or restores the
 * controls. onResume registers the connection callback and starts periodic sending through
 * programUtil.controlUtil when connected, and onPause stops it after a delay and removes the
 * callback.
 */
package com.raldezo.qyxpblocks.modular.cb26

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.raldezo.qyxpblocks.R
import com.raldezo.qyxpblocks.base.AppConfig
import com.raldezo.qyxpblocks.base.BaseActivity
import com.raldezo.qyxpblocks.blueutils.BleSendUtil
import com.raldezo.qyxpblocks.blueutils.BleStatusCallback
import com.raldezo.qyxpblocks.databinding.ActivityProgramWebCb26Binding
import com.raldezo.qyxpblocks.model.CommandModel
import com.raldezo.qyxpblocks.modular.connect.BlueConnectActivity
import com.raldezo.qyxpblocks.modular.help.HelpActivity
import com.raldezo.qyxpblocks.modular.program.OperateProgramUtil
import com.raldezo.qyxpblocks.modular.program.UrlUtil
import com.raldezo.qyxpblocks.modular.program.XmlHandleView
import org.json.JSONObject

class ProgramWebCB26Activity : BaseActivity(), XmlHandleView {

    private val programUtil: ProgramUtilCB26 by lazy {
        ProgramUtilCB26(this, this)
    }

    private val binding: ActivityProgramWebCb26Binding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_program_web_cb26)
    }

    /**
     * Defaults to 1 when the intent has no command_type, and is passed on to the save dialog.
     */
    private val commandType: Int by lazy { intent.getIntExtra("command_type", 1) }
    private var model: CommandModel? = null
    private val isOfficial: Boolean by lazy { intent.getBooleanExtra("isOfficial", false) }

    private val saveProgramUtil: OperateProgramUtil = OperateProgramUtil()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.webCB26 = this
        // as? gives null when the extra is missing or of another type, and then no XML is imported
        // after the page loads.
        model = intent.getSerializableExtra("CommandModel") as? CommandModel
        initWeb()
    }

    private fun initWeb() {
        binding.mWebView.settings.javaScriptEnabled = true
        binding.mWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.mWebView.settings.allowFileAccess = true
        binding.mWebView.settings.allowContentAccess = true
        binding.mWebView.settings.domStorageEnabled = true
        binding.mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                model?.let {
                    // The XML goes in as a quoted JavaScript string, so its quotes and line breaks
                    // are escaped.
                    binding.mWebView.loadUrl("javascript:importXml(" + JSONObject.quote(it.xmlData) + ")")
                }
            }
        }
        val pid = AppConfig.productListModel.pid
        // The URL from UrlUtil is a format string. Language 1 fills its placeholder with an empty
        // string, and any other value fills it with ?locales=en.
        val url = String.format(
            UrlUtil.getUrl(pid),
            if (AppConfig.CURRENT_LANGUAGE == 1) "" else "?locales=en"
        )
        binding.mWebView.loadUrl(url)
    }

    fun onBleClick() {
        if (BleSendUtil.getInstance().isConnecting) {
            BleSendUtil.getInstance().disconnect()//断开蓝牙
        } else {
            startActivity(Intent(this, BlueConnectActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Timer is cancelled 600 ms later, after the stopSend that onPause posts at 300 ms,
        // while the other two helpers are torn down at once.
        Handler(Looper.getMainLooper()).postDelayed({
            //延迟后再取消定时器
            programUtil.controlUtil.onDestroy()
        }, 600)
        programUtil.onDestroy()
        saveProgramUtil.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, as the link may have changed on the connect screen.
        binding.ivBlePeripheral.isSelected = BleSendUtil.getInstance().isConnecting
        BleSendUtil.getInstance().setListener(bleStatusCallback)
        if (BleSendUtil.getInstance().isConnecting) {
            programUtil.controlUtil.startSend()
        }
    }

    override fun onPause() {
        super.onPause()
        Handler(Looper.getMainLooper()).postDelayed({
            //延迟后再停止发送
            programUtil.controlUtil.stopSend()
        }, 300)
        BleSendUtil.getInstance().setListener(null)
    }

    override fun onRunFinish() {
        // Runs on the UI thread so the runner may call it from any thread. It undoes every lock
        // that onStartClick sets before a run.
        runOnUiThread {
            hideLoading()
            binding.ivStart.isSelected = false
            binding.ivBlePeripheral.isClickable = true
            binding.ivSave.isClickable = true
            binding.ivBack.isClickable = true
            binding.mWebView.setTouchAble(true)
        }
    }

    override fun onLighted(id: String) {
        runOnUiThread {
            // The block id is placed inside a single-quoted JavaScript string, and both the stack
            // and the single block are lit.
            binding.mWebView.loadUrl("javascript:glowStack('$id')")
            binding.mWebView.loadUrl("javascript:glowBlock('$id')")
        }

    }

    override fun onLightOff(id: String) {
        runOnUiThread {
            binding.mWebView.loadUrl("javascript:unglowStack('$id')")
            binding.mWebView.loadUrl("javascript:unglowBlock('$id')")
        }
    }

    /**
     * 蓝牙连接的状态
     */
    private val bleStatusCallback: BleStatusCallback = object : BleStatusCallback() {
        override fun onDisConnected() {
            // Stops the periodic sending and clears the connected look of the Bluetooth icon.
            programUtil.controlUtil.stopSend()
            toastMessage(R.string.disconnect)
            binding.ivBlePeripheral.isSelected = false
        }
    }

    // 获取xml数据
    fun getXmlData(type: Int) {
        binding.mWebView.evaluateJavascript(
            "javascript:exportXml()"
        ) { s ->
            var s = s
            s = s.replace("\\u003C", "<")
            s = s.replace("\\n", "\n")
            s = s.replace("\\\"", "\"")
            s = s.substring(1, s.length - 1)
            // Type 0 opens the save dialog, and any other type runs the program.
            if (type == 0) {
                saveProgramUtil.showSaveDialog(
                    this@ProgramWebCB26Activity,
                    s,
                    model,
                    commandType,
                    isOfficial
                )
            } else {
                programUtil.startSendData(s)
            }
        }
    }

    fun onStartClick() {
        // While a program runs, the button stops it, and the loading view stays up until
        // onRunFinish hides it.
        if (programUtil.isRunning) {
            showLoading()
            programUtil.stopThread()
        } else {
            if (BleSendUtil.getInstance().isConnecting) {
                // Locks the Bluetooth, save and back buttons and touches on the page before the
                // export, so none of them can be used during a run.
                binding.ivStart.isSelected = true
                binding.ivBlePeripheral.isClickable = false
                binding.ivSave.isClickable = false
                binding.ivBack.isClickable = false
                binding.mWebView.setTouchAble(false)
                getXmlData(1)
            } else {
                toastMessage(R.string.qxljky)
            }
        }
    }

    fun gotoHelp(){
        startActivity(Intent(this, HelpActivity::class.java).putExtra("isProgram",true))
    }
}
