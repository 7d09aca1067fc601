// Stand-in for the U8 SDK (outside SDK, served by no registry). It logs each call under the tag
// "U8SDK" and hands each event to every listener that was set; init answers {"initCode":1}.
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class U8SDK {
    private static final String TAG = "U8SDK";
    private static U8SDK instance;
    private final List<IU8SDKListener> listeners = new ArrayList<>();
    private Activity context;

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    public void setSDKListener(IU8SDKListener listener) {
        listeners.add(listener);
    }

    public void init(Activity activity) {
        Log.d(TAG, "init");
        context = activity;
        onInitResult(new InitResult("{\"initCode\":1}"));
    }

    public Activity getContext() {
        return context;
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void onInitResult(InitResult result) {
        each(listener -> listener.onInitResult(result));
    }

    public void onLoginResult(String result) {
        each(listener -> listener.onLoginResult(result));
    }

    public void onLogout() {
        each(IU8SDKListener::onLogout);
    }

    public void onSwitchAccount() {
        each(IU8SDKListener::onSwitchAccount);
    }

    public void onPayResult(PayResult result) {
        each(listener -> listener.onPayResult(result));
    }

    private void each(Consumer<IU8SDKListener> event) {
        for (IU8SDKListener listener : new ArrayList<>(listeners)) {
            event.accept(listener);
        }
    }

    public void onCreate() {
        Log.d(TAG, "onCreate");
    }

    public void onStart() {
        Log.d(TAG, "onStart");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    /** The game's screen is gone, and with it the listeners that it set. */
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        listeners.clear();
    }

    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
