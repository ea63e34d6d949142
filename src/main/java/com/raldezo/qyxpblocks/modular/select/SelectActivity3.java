/*
 * Screen for the selected product that shows its name over a background image. Its three buttons
 * route to the program list, a product-specific control screen, or help. The layout binding sends
 * clicks to onClick.
 */
package com.raldezo.qyxpblocks.modular.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.base.BaseActivity;
import com.raldezo.qyxpblocks.databinding.ActivitySelect3Binding;
import com.raldezo.qyxpblocks.modular.cb26.ControlCB26Activity2;
import com.raldezo.qyxpblocks.modular.help.HelpActivity;
import com.raldezo.qyxpblocks.modular.program.ProgramListActivity;
import com.raldezo.qyxpblocks.utils.ImgHelper;

public class SelectActivity3 extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding gets this activity so the layout's click handlers reach onClick, and the
        // lifecycle owner lets bound data follow the activity's lifecycle.
        ActivitySelect3Binding binding=DataBindingUtil.setContentView(this,R.layout.activity_select3);
        binding.setSelect3(this);
        binding.setLifecycleOwner(this);
        Glide.with(this).load(ImgHelper.INSTANCE.getBackgroundID()).into(binding.ivBg);
        // Requires AppConfig.productListModel to be set before this screen opens.
        binding.tvTitle.setText(AppConfig.productListModel.getProductName());
    }

    @Override
    public void onClick(View v) {
        // One Intent serves all buttons, and each branch sets its target class before starting it.
        Intent intent=new Intent();
        switch (v.getId()){
            case R.id.iv_program:
                intent.setClass(SelectActivity3.this, ProgramListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_control:
                // Only pid "33" opens a control screen; for any other pid the control button does
                // nothing.
                switch (AppConfig.productListModel.getPid()){
                    case "33":
                        intent.setClass(SelectActivity3.this, ControlCB26Activity2.class);
                        startActivity(intent);
                        break;
                }
                break;
            case R.id.ivHelp:
                intent.setClass(SelectActivity3.this, HelpActivity.class);
                this.startActivity(intent);
                break;
        }
    }
}
