// Stand-in for the U8 SDK: hooks of the SDK's proxy application.
package com.u8.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {
    void onProxyCreate();

    void onProxyAttachBaseContext(Application application, Context context);

    void onProxyConfigurationChanged(Configuration configuration);
}
