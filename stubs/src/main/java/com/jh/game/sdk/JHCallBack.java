// Stand-in for the JH SDK (outside SDK, served by no registry): what the SDK tells the game.
package com.jh.game.sdk;

public interface JHCallBack {
    void InitResults();

    void LoginResults(boolean isSuccess, String userId, int state, String info);

    void LogoutResults();

    void PayResults(int state, String info, String orderId);

    void ExitResults(boolean isExit);
}
