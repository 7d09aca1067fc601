/*
 * Application subclass whose startup initializes the Umeng SDK for a phone device and registers
 * WeChat credentials with Umeng's sharing configuration.
 */
package com.fendetor.sdk;

import android.app.Application;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class MyApplication extends Application {

    private Context context;
    private String umAppkey, wxkey, wxSecret, qqKey, qqSecret;
    @Override
    public void onCreate() {
        // The superclass call must come first; the SDK setup after it runs once per process start.
        super.onCreate();
        //友盟初始化
        UMConfigure.init(this, "YOUR_UMENG_APPKEY",
                "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        //微信
        PlatformConfig.setWeixin("YOUR_WECHAT_APPID",
                "YOUR_WECHAT_APPSECRET");
    }
}
