// Stand-in for Umeng's share set-up: logs the WeChat app id and secret under the tag "Umeng".
package com.umeng.socialize;

import android.util.Log;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
        // Umeng keeps these for WeChat sharing; this stub keeps nothing.
        Log.d("Umeng", "setWeixin " + appId + " " + appSecret);
    }
}
