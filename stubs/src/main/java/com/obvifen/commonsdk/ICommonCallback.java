// Stand-in for the platform SDK: the one callback through which it answers the game.
package com.obvifen.commonsdk;

import android.os.Bundle;

public interface ICommonCallback {
    void commonCallFunc(int type, int status, String desc, Bundle bundle);
}
