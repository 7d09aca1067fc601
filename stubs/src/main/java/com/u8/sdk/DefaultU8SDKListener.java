// Stand-in for the U8 SDK: a listener that ignores every event, for the game to override.
package com.u8.sdk;

public class DefaultU8SDKListener implements IU8SDKListener {
    @Override
    public void onInitResult(InitResult result) {
    }

    @Override
    public void onLoginResult(String result) {
    }

    @Override
    public void onLogout() {
    }

    @Override
    public void onPayResult(PayResult result) {
    }

    @Override
    public void onSwitchAccount() {
    }

    @Override
    public void onSwitchAccount(String result) {
    }
}
