// Stand-in for the JH SDK (outside SDK, served by no registry). It logs each call under the tag
// "JHSDK" and answers through the JHCallBack given to Init: login as a local guest, pay unpaid
// (no payment service here), exit with no exit screen of its own.
package com.jh.game.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.jh.game.sdk.data.JHUserInfo;
import com.jh.game.sdk.data.PayParams;

import java.util.UUID;

public class JHApi {
    private static final String TAG = "JHSDK";
    private static final String GUEST_ID = "guest-" + UUID.randomUUID();
    private static JHCallBack callBack;

    public static void Init(Activity activity, JHCallBack jhCallBack) {
        Log.d(TAG, "Init");
        callBack = jhCallBack;
        callBack.InitResults();
    }

    public static void Login(Activity activity) {
        Log.d(TAG, "Login");
        callBack.LoginResults(true, GUEST_ID, 0, "guest");
    }

    public static void Logout(Activity activity) {
        Log.d(TAG, "Logout");
        callBack.LogoutResults();
    }

    public static void Pay(Activity activity, PayParams params) {
        Log.d(TAG, "Pay " + params);
        callBack.PayResults(0, "unpaid", params.getOrderID());
    }

    public static void Exit(Activity activity) {
        Log.d(TAG, "Exit");
        callBack.ExitResults(false);
    }

    public static void UserGameInfo(Activity activity, String type, JHUserInfo info) {
        Log.d(TAG, "UserGameInfo " + type + " " + info);
    }

    public static void onCreate() {
        Log.d(TAG, "onCreate");
    }

    public static void onStart() {
        Log.d(TAG, "onStart");
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    public static void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public static void onStop() {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public static void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onBackPressed() {
        Log.d(TAG, "onBackPressed");
    }
}
