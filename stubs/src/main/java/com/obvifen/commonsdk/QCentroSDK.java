// Stand-in for the platform SDK (outside SDK, served by no registry). It logs each call under the
// tag "QCentroSDK" and answers through the callback kept from initSDK: init 100, login 115 as a
// local guest, logout 120, exit 144 (the game asks the player); pay answers nothing (unpaid).
package com.obvifen.commonsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

public class QCentroSDK {
    private static final String TAG = "QCentroSDK";
    private static QCentroSDK instance;
    private final String guestId = "guest-" + UUID.randomUUID();
    private ICommonCallback callback;

    public static QCentroSDK getInstance() {
        if (instance == null) {
            instance = new QCentroSDK();
        }
        return instance;
    }

    public void initSDK(Activity activity, String appId, String appKey, ICommonCallback commonCallback) {
        Log.d(TAG, "initSDK " + appId + " " + appKey);
        callback = commonCallback;
        callback.commonCallFunc(100, 0, "init success", null);
    }

    public void loginSDK() {
        Log.d(TAG, "loginSDK");
        Bundle bundle = new Bundle();
        bundle.putString("uid", guestId);
        bundle.putString("comsdk_token", UUID.randomUUID().toString());
        bundle.putString("comsdk_time", String.valueOf(System.currentTimeMillis() / 1000));
        bundle.putString("sdk_uid", guestId);
        callback.commonCallFunc(115, 0, "login success", bundle);
    }

    public void logoutSDK() {
        Log.d(TAG, "logoutSDK");
        callback.commonCallFunc(120, 0, "logout success", null);
    }

    public void exitSDK() {
        Log.d(TAG, "exitSDK");
        callback.commonCallFunc(144, 0, "exit confirm", null);
    }

    public void pay(PayData payData) {
        Log.d(TAG, "pay " + payData);
    }

    public void sendStatistics(GAME_ACTION action) {
        Log.d(TAG, "sendStatistics " + action);
    }

    public void uploadUserData(UserData userData) {
        Log.d(TAG, "uploadUserData " + userData);
    }

    public void openAlvelia(HashMap params) {
        Log.d(TAG, "openAlvelia " + params);
    }

    public void checkAntiStatus() {
        Log.d(TAG, "checkAntiStatus");
    }

    public void openRealView() {
        Log.d(TAG, "openRealView");
    }

    public void openPayLimit() {
        Log.d(TAG, "openPayLimit");
    }

    public void exitGame() {
        Log.d(TAG, "exitGame");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onStart() {
        Log.d(TAG, "onStart");
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
