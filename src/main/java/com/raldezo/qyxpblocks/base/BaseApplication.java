/*
 * Sets up process-wide services once at startup: it stores the instance, loads the saved user and
 * language, and initializes BLE, the OkGo HTTP client, DialogX and crash reporting. It then seeds
 * AppConfig.productListModel. The language code is written before any activity is created, and
 * BaseActivity relies on it when choosing its locale. The logged-in user is cached in a field and
 * reloaded from UserInfoUtils whenever that field is null.
 */
package com.raldezo.qyxpblocks.base;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.raldezo.blelibrary.BleManager;
import com.raldezo.qyxpblocks.model.ProductListModel;
import com.raldezo.qyxpblocks.model.UserModel;
import com.raldezo.qyxpblocks.utils.UserInfoUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        if (instance == null) {
            instance = new BaseApplication();
        }
        return instance;
    }

    private UserModel loginUser;

    public UserModel getLoginUser() {
        // After setLoginUser(null), the next call reads the stored user again.
        if (loginUser == null) {
            loginUser = UserInfoUtils.getUserInfo();
        }
        return loginUser;
    }

    public void setLoginUser(UserModel loginUser) {
        this.loginUser = loginUser;
    }

    @Override
    public void onCreate() {
        instance = this;
        Utils.init(this);
        loginUser = UserInfoUtils.getUserInfo();
        // A saved code of "zh" maps to 1, and any other code maps to 2.
        AppConfig.CURRENT_LANGUAGE = UserInfoUtils.getLanguage().equals("zh") ? 1 : 2;
        BleManager.getInstance().init(this);
        BleManager.getInstance().enableLog(false);
        //网络请求配置
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Agent", AppConfig.TAG);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(AppConfig.TAG);
        // With print level NONE the interceptor stays attached but logs no request or response.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        //设置请求的超时时间
        builder.connectTimeout(3000, TimeUnit.MILLISECONDS);
        //设置响应的超时时间
        builder.readTimeout(3000, TimeUnit.MILLISECONDS);
        // Retry count 0 with 3000 ms connect and read timeouts means a slow request fails without
        // being resent.
        OkGo.getInstance().init(this)                       //必须调用初始化
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .setRetryCount(0)                               //全局统一超时重连次数
                .addCommonHeaders(headers);                     //设置全局公共头

        //弹窗初始化
        DialogX.init(this);
        DialogX.globalStyle = new CusIOSStyle();
        // Dialogs default to non-cancelable, and BaseActivity.showLoading opts back in for each
        // dialog.
        DialogX.cancelable = false;


        LogUtils.getConfig().setLogSwitch(false);

        // 腾讯BUG收集
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        AppConfig.productListModel = new ProductListModel();
        AppConfig.productListModel.setPid("0");

        super.onCreate();
    }


}
