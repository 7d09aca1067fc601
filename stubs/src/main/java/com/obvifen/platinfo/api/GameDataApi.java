// Stand-in for the platform SDK's data API, which the game finds by name: logs each action under
// the tag "QCentroSDK".
package com.obvifen.platinfo.api;

import android.util.Log;

public class GameDataApi {
    public void submitAction(String type) {
        Log.d("QCentroSDK", "submitAction " + type);
    }
}
