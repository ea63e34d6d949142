/*
 * Settings screen that marks the current language, switches language by saving it and restarting
 * at MainActivity, and routes clicks to back, the agreement screen and an external contact page.
 * onCreate highlights English or Chinese from AppConfig.CURRENT_LANGUAGE. After a 300 ms delay,
 * onClick calls changeAppLanguage, which stores the code through UserInfoUtils and rebuilds the
 * activity stack.
 */
package com.raldezo.qyxpblocks.modular.home.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.raldezo.qyxpblocks.MainActivity;
import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.base.BaseActivity;
import com.raldezo.qyxpblocks.databinding.ActivitySettingBinding;
import com.raldezo.qyxpblocks.utils.UserInfoUtils;

import java.util.Locale;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding and passes this activity to the layout's
        // setting variable.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.setLifecycleOwner(this);
        binding.setSetting(this);
        // A value of 1 means Chinese, and any other value selects English.
        if (AppConfig.CURRENT_LANGUAGE == 1) {
            binding.flZh.setSelected(true);
            binding.tvZh.setSelected(true);
        } else {
            binding.flEn.setSelected(true);
            binding.tvEn.setSelected(true);
        }

        binding.tvVersion.setText("1.0");

    }


    public void changeAppLanguage(String type) {
        UserInfoUtils.setLanguage(type);
        // Maps the code to the flag that onCreate reads: "zh" gives 1, and anything else, such as
        // "en", gives 2.
        AppConfig.CURRENT_LANGUAGE = type.equals("zh") ? 1 : 2;
        // MainActivity is started before finishAllActivitiesExceptNewest so that it is the newest
        // activity and is kept; finish then closes this screen as well.
        startActivity(new Intent(this, MainActivity.class));
        ActivityUtils.finishAllActivitiesExceptNewest();
        finish();
    }


    /**
     * 打开浏览器
     */
    public void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // resolveActivity returns null when no installed app handles VIEW for this URI, so the
        // chooser appears only when a target exists.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            LogUtils.i(intent.resolveActivity(context.getPackageManager()).getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            toastMessage("链接错误或无浏览器");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flEn: {
                binding.flZh.setSelected(false);
                binding.tvZh.setSelected(false);
                binding.flEn.setSelected(true);
                binding.tvEn.setSelected(true);
                // Both views are marked selected first, and the 300 ms post delays the restart so
                // the new selection is visible before the stack is replaced.
                new Handler(Looper.getMainLooper()).postDelayed(() -> changeAppLanguage(Locale.ENGLISH.getLanguage()), 300);
            }
            break;
            case R.id.flZh: {
                binding.flZh.setSelected(true);
                binding.tvZh.setSelected(true);
                binding.flEn.setSelected(false);
                binding.tvEn.setSelected(false);
                // Locale.CHINESE.getLanguage() is "zh", which sets CURRENT_LANGUAGE to 1.
                new Handler(Looper.getMainLooper()).postDelayed(() -> changeAppLanguage(Locale.CHINESE.getLanguage()), 300);
            }
            break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAgreement:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.tvContact:
                openBrowser(this, "http://www.contact.example/");
                break;

        }
    }
}
