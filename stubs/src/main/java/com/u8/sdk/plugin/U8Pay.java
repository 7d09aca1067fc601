// Stand-in for the U8 SDK's pay plugin: no payment service here, so every order answers "fail"
// (unpaid) with its order ID. Each call is logged under the tag "U8SDK".
package com.u8.sdk.plugin;

import android.util.Log;

import com.u8.sdk.PayParams;
import com.u8.sdk.PayResult;
import com.u8.sdk.U8SDK;

public class U8Pay {
    private static final String TAG = "U8SDK";
    private static U8Pay instance;

    public static U8Pay getInstance() {
        if (instance == null) {
            instance = new U8Pay();
        }
        return instance;
    }

    public void pay(PayParams params) {
        Log.d(TAG, "pay " + params);
        U8SDK.getInstance().onPayResult(new PayResult("fail", params.getOrderID()));
    }

    public void getChannelInfo() {
        Log.d(TAG, "getChannelInfo");
    }
}
