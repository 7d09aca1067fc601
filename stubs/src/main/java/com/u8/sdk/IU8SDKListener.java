// Stand-in for the U8 SDK (outside SDK, served by no registry): what the SDK tells the game.
package com.u8.sdk;

public interface IU8SDKListener {
    void onInitResult(InitResult result);

    void onLoginResult(String result);

    void onLogout();

    void onPayResult(PayResult result);

    void onSwitchAccount();

    void onSwitchAccount(String result);
}
