// Stand-in for the JH SDK's application: a plain Application.
package com.jh.game.sdk;

import android.app.Application;

public class JHApplication extends Application {
}
