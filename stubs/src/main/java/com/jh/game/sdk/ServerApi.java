// Stand-in for the JH game server's cloud save (no server here): set keeps the value on the
// device and answers 1, get answers what was set.
package com.jh.game.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class ServerApi {

    public interface SetListener {
        void results(int type);
    }

    public interface GetListener {
        void results(String value);
    }

    public static void Init(Context context) {
        Log.d("JHSDK", "ServerApi.Init");
    }

    public static void set(Context context, String key, String value, SetListener listener) {
        listener.results(store(context).edit().putString(key, value).commit() ? 1 : 0);
    }

    public static void get(Context context, String key, GetListener listener) {
        listener.results(store(context).getString(key, ""));
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("jh_cloud_save", Context.MODE_PRIVATE);
    }
}
