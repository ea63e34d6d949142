/*
 * Shows the menu screen for the product currently stored in AppConfig, titled with that product's
 * name, and sends taps on its three icons to the help, control or program-list screen. The layout
 * gets this activity as its selectCB26 variable, and nothing here calls setOnClickListener, so
 * clicks reach onClick only through the layout. Before the program list opens, every Bluetooth
 * link is dropped.
 */
package com.raldezo.qyxpblocks.modular.select

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.raldezo.qyxpblocks.R
import com.raldezo.qyxpblocks.base.AppConfig
import com.raldezo.qyxpblocks.base.BaseActivity
import com.raldezo.qyxpblocks.blueutils.BleSendUtil
import com.raldezo.qyxpblocks.databinding.ActivitySelectCb26Binding
import com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity
import com.raldezo.qyxpblocks.modular.help.HelpActivity
import com.raldezo.qyxpblocks.modular.program.ProgramListActivity

class SelectActivityCB26:BaseActivity(),View.OnClickListener {
    /**
     * Lazy, so setContentView runs on first access, which is the lifecycleOwner assignment in
     * onCreate.
     */
    private val binding: ActivitySelectCb26Binding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_select_cb26)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // The layout needs this reference to route icon clicks to onClick.
        binding.selectCB26 = this
        binding.tvTitle.setText(AppConfig.productListModel.productName)
    }

    override fun onClick(v: View) {
        // Compares the clicked view with the bound views; any other view is ignored.
        when (v) {
            binding.ivHelp -> {
                startActivity(Intent(this, HelpActivity::class.java));
            }
            binding.ivControl -> {
                startActivity(Intent(this, ControlCB26Activity::class.java))
            }

            binding.ivProgram -> {
                // Disconnects all Bluetooth links before the program list opens.
                BleSendUtil.getInstance().disConnectAll()
                startActivity(Intent(this, ProgramListActivity::class.java))
            }
        }
    }

}
