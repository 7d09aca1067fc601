// Stand-in for the platform SDK: the app id and key that the platform gave the game, read from
// the app's meta-data QD_COMMON_APPID and QD_COMMON_APPKEY.
package com.obvifen.commonsdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class QdPlatInfo {

    public static String getCommAppid(Context context) {
        return metaData(context, "QD_COMMON_APPID");
    }

    public static String getCommAppkey(Context context) {
        return metaData(context, "QD_COMMON_APPKEY");
    }

    private static String metaData(Context context, String name) {
        try {
            Bundle bundle = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return bundle == null ? "" : String.valueOf(bundle.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
