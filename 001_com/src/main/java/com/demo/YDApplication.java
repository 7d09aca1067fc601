/*
 * Application class built on JHApplication that also implements the U8 proxy application hooks,
 * each left empty so those callbacks do nothing here.
 */
package com.demo;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.jh.game.sdk.JHApplication;
import com.u8.sdk.IApplicationListener;

public class YDApplication extends JHApplication implements IApplicationListener {

    @Override
    public void onProxyCreate() {
    }

	@Override
	public void onProxyAttachBaseContext(Application application,
			Context context) {
	}

	@Override
	public void onProxyConfigurationChanged(Configuration configuration) {
	}
}
