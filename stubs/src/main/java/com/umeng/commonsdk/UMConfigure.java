// Stand-in for Umeng's analytics set-up (outside SDK, served by no registry): logs what it was
// given under the tag "Umeng".
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        // Umeng's init starts its analytics; this stub starts nothing.
        Log.d("Umeng", "init " + appkey + " " + channel + " " + deviceType + " " + pushSecret);
    }
}
