// Stand-in for Unity's player view (the engine is not rebuilt): a plain FrameLayout, and
// UnitySendMessage only logs what the game would receive, under the tag "Unity".
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Unity calls the named GameObject's method; this stub calls nothing.
        Log.d("Unity", gameObject + " " + method + " " + message);
    }
}
