// Stand-in for the U8 SDK's user plugin: login answers a local guest, logout and switch answer at
// once, exit finishes the screen given to init. Each call is logged under the tag "U8SDK".
package com.u8.sdk.plugin;

import android.util.Log;

import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;

import java.util.UUID;

public class U8User {
    private static final String TAG = "U8SDK";
    private static U8User instance;
    private final String guestId = "guest-" + UUID.randomUUID();

    public static U8User getInstance() {
        if (instance == null) {
            instance = new U8User();
        }
        return instance;
    }

    public void login() {
        Log.d(TAG, "login");
        U8SDK.getInstance().onLoginResult("{\"uid\":\"" + guestId + "\",\"key\":\"" + UUID.randomUUID() + "\"}");
    }

    public void logout() {
        Log.d(TAG, "logout");
        U8SDK.getInstance().onLogout();
    }

    public void switchLogin() {
        Log.d(TAG, "switchLogin");
        U8SDK.getInstance().onSwitchAccount();
    }

    public boolean isSupport(String method) {
        return "exit".equals(method);
    }

    public void exit() {
        Log.d(TAG, "exit");
        U8SDK.getInstance().getContext().finish();
    }

    public void submitExtraData(UserExtraData data) {
        Log.d(TAG, "submitExtraData " + data);
    }
}
