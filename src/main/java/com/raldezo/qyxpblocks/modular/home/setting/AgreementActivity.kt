/*
 * Shows the agreement page in a data-bound layout. Its web view gets a transparent background and
 * GBK as its default text encoding, then loads the URL from the policy_url string resource.
 */
package com.raldezo.qyxpblocks.modular.home.setting

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.raldezo.qyxpblocks.R
import com.raldezo.qyxpblocks.base.BaseActivity
import com.raldezo.qyxpblocks.databinding.ActivityAgreementBinding

//  用户协议
class AgreementActivity : BaseActivity() {
    private lateinit var binding: ActivityAgreementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agreement)
        binding.setActivity(this)
        binding.setLifecycleOwner(this)
        binding.webView.setBackgroundColor(0) // 设置背景色

        // GBK is only the fallback encoding, used when the loaded page does not declare its own
        // charset.
        binding.webView.getSettings().setDefaultTextEncodingName("GBK")
        binding.webView.loadUrl(getString(R.string.policy_url))
    }
}
