/*
 * Exercises GameMainActivity, which holds a UnityPlayer in its content view, under Robolectric.
 * Calls that Unity would make are invoked straight on the activity. Results are read from the log
 * tags QCentroSDK (platform calls), Unity (messages to the game) and @obvifen-log. To answer as
 * the platform would, platform() runs InitSdk and takes the ICommonCallback that QCentroSDK kept;
 * tests then call commonCallFunc with a result code and a Bundle. Unity messages have the form
 * Name#field|field and are compared once their _AppRoot prefix is stripped.
 */
package com.gardabex.g1.androidu3d_obvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.obvifen.commonsdk.ICommonCallback;
import com.obvifen.commonsdk.QCentroSDK;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {
    private ActivityController<GameMainActivity> controller;
    private GameMainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        activity = controller.get();
    }

    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What reached Unity's OnNativeMessage of _AppRoot. */
    private static List<String> unity() {
        // The prefix is removed only at the start of a message, so a line such as QuitGame comes
        // back unchanged.
        return log("Unity").stream().map(m -> m.replaceFirst("^_AppRoot OnNativeMessage ", "")).collect(Collectors.toList());
    }

    private static String lastUnity() {
        List<String> messages = unity();
        // This throws when nothing has been sent to Unity yet.
        return messages.get(messages.size() - 1);
    }

    /** The callback that the platform SDK kept from InitSdk, to answer as the platform would. */
    private ICommonCallback platform() throws Exception {
        // InitSdk must run first, because it is the call that hands QCentroSDK the callback; it
        // also sends the init_sdk_s2 game point to Unity.
        activity.InitSdk();
        // The field is read by reflection from the singleton, since the test needs the very object
        // the activity registered.
        Field field = QCentroSDK.class.getDeclaredField("callback");
        field.setAccessible(true);
        return (ICommonCallback) field.get(QCentroSDK.getInstance());
    }

    private static Bundle bundle(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Arguments are read as key-value pairs, so an odd count throws at the last key; a null
        // value is stored as null, which the missing-uid case relies on.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    private static HashMap<String, String> map(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static void idle() {
        // Runs the work that is due on the main looper now, so anything a call posted has taken
        // effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // C1: the Unity view with the splash on top, which goes once both the timer and the engine are done.
    @Test
    public void startShowsSplashUntilTimerAndEngineLoaded() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The UnityPlayer is the first child of the content view, and while the splash shows it is
        // the player's only child.
        UnityPlayer player = (UnityPlayer) content.getChildAt(0);
        assertEquals(1, player.getChildCount());
        // The launch image is reported to the platform as an action during setup.
        assertTrue(log("QCentroSDK").contains("submitAction LAUNCH_IMAGE"));
        // After the wait and idle() the splash is still there, so the timer alone does not remove
        // it; the child count drops to 0 only after OnUnityEngineLoaded and another idle().
        Thread.sleep(2400);
        idle();
        assertEquals(1, player.getChildCount());
        activity.OnUnityEngineLoaded();
        idle();
        assertEquals(0, player.getChildCount());
    }

    // C2: InitSdk reports the point and inits the SDK with the platform's app id and key.
    @Test
    public void initSdk() throws Exception {
        ICommonCallback platform = platform();
        // The game point is action|account, and init_sdk_s2 has no account, hence the trailing |.
        assertEquals("SendLogForGamePoint#init_sdk_s2|", lastUnity());
        assertTrue(log("QCentroSDK").contains("initSDK YOUR_QD_COMMON_APPID YOUR_QD_COMMON_APPKEY"));
        assertTrue(log("@obvifen-log").contains("sdk do init success"));
        // Result code 101 is logged as an init failure; the status and message arguments are 0 and
        // empty here.
        platform.commonCallFunc(101, 0, "", null);
        assertTrue(log("@obvifen-log").contains("sdk do init fail"));
    }

    // C3: login hands Unity the guest's authorisation with the manifest's app id and key.
    @Test
    public void loginSendsAuthSuccess() throws Exception {
        platform();
        activity.CallSdkLogin();
        List<String> messages = unity();
        // The auth message must come right after the arouse_sdk point, and the sdk_success point
        // right after it.
        int arouse = messages.indexOf("SendLogForGamePoint#arouse_sdk|");
        // The pattern needs a guest uid, a 36-character token of hex digits and dashes, a run of
        // digits, the common app id, the same uid again through the back-reference \1, then the US
        // app id and key.
        assertTrue(messages.get(arouse + 1), messages.get(arouse + 1).matches("AuthSuccess#(guest-[0-9a-f-]+)\\|[0-9a-f-]{36}\\|\\d+"
                + "\\|YOUR_QD_COMMON_APPID\\|\\1\\|YOUR_QD_US_APPID\\|YOUR_QD_US_APPKEY"));
        assertEquals("SendLogForGamePoint#sdk_success|", messages.get(arouse + 2));
        // Login also opens the pay-limit view on the platform.
        assertTrue(log("QCentroSDK").contains("openPayLimit"));
    }

    @Test
    public void loginWithAMissingValueOnlyToasts() throws Exception {
        ICommonCallback platform = platform();
        int sent = unity().size();
        // Code 115 carries the login bundle. A null bundle, an empty comsdk_token and a null uid
        // each only toast, naming the key and whether its value was "" or null.
        platform.commonCallFunc(115, 0, "", null);
        assertEquals("bundle is null", ShadowToast.getTextOfLatestToast());
        platform.commonCallFunc(115, 0, "", bundle("uid", "u", "comsdk_token", ""));
        assertEquals("comsdk_token's value is \"\"", ShadowToast.getTextOfLatestToast());
        platform.commonCallFunc(115, 0, "", bundle("uid", null));
        assertEquals("uid's value is null", ShadowToast.getTextOfLatestToast());
        // Codes 111 and 113 are logged as login fail and login cancel, and they send nothing to
        // Unity, so the message count stays at sent.
        platform.commonCallFunc(111, 0, "", null);
        platform.commonCallFunc(113, 0, "", null);
        assertEquals(sent, unity().size());
        assertTrue(log("@obvifen-log").containsAll(List.of("sdk do login fail", "sdk do login cancel")));
    }

    // C4
    @Test
    public void logoutSendsLogoutSuccess() throws Exception {
        platform();
        // Logout needs no reply from the platform: LogoutSuccess is the last Unity message as soon
        // as the call returns.
        activity.CallSdkLogout();
        assertEquals("LogoutSuccess", lastUnity());
    }

    // C5: the SDK leaves exit to the game's dialog; 继续游戏 stays, 退出游戏 and callback 142 quit.
    @Test
    public void exitAsksThenQuits() throws Exception {
        ICommonCallback platform = platform();
        // CallExitSdk shows the game's own dialog, and its positive button keeps the game running.
        activity.CallExitSdk();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(unity().contains("QuitGame"));

        // CallExitGame shows a dialog whose negative button quits, sending QuitGame to Unity and
        // exitGame to the platform.
        activity.CallExitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("QuitGame", lastUnity());
        assertTrue(log("QCentroSDK").contains("exitGame"));

        int sent = unity().size();
        // Code 143 sends nothing, while 142 sends exactly one message, QuitGame, so the count goes
        // from sent to sent + 1.
        platform.commonCallFunc(143, 0, "", null);
        assertEquals(sent, unity().size());
        platform.commonCallFunc(142, 0, "", null);
        assertEquals(sent + 1, unity().size());
        assertEquals("QuitGame", lastUnity());
    }

    // C6: the action indexes GAME_ACTION; statistics for the early ones, role data for the rest.
    @Test
    public void sendUserData() {
        // The action string is parsed as an index: 1 gives LOGIN_GAME, which goes out as
        // statistics and needs no other keys.
        activity.CallSendUserData(map("action", "1"));
        assertTrue(log("QCentroSDK").contains("sendStatistics LOGIN_GAME"));
        // Action 5 gives ROLE_LEVEL_UP, which needs all eight role keys and uploads them as
        // roleId, roleName, userId, userName, serverId, serverName, roleCTime, roleLevel.
        activity.CallSendUserData(map("action", "5", "roleId", "r1", "roleName", "n1", "userId", "u1", "userName", "un",
                "serverId", "s1", "serverName", "sn", "roleCTime", "123", "roleLevel", "7"));
        assertTrue(log("QCentroSDK").contains("uploadUserData ROLE_LEVEL_UP r1 n1 u1 un s1 sn 123 7"));
    }

    @Test
    public void sendUserDataDropsBadActionsAndMissingKeys() {
        int calls = log("QCentroSDK").size();
        // Each call here must be dropped: no action key, a non-number, the indexes 6 and -1, and
        // action 3 with only roleId. The log count therefore stays the same.
        activity.CallSendUserData(map("roleId", "r1"));
        activity.CallSendUserData(map("action", "first"));
        activity.CallSendUserData(map("action", "6"));
        activity.CallSendUserData(map("action", "-1"));
        activity.CallSendUserData(map("action", "3", "roleId", "r1"));
        assertEquals(calls, log("QCentroSDK").size());
    }

    // C7: the pay data goes to the SDK, which answers nothing (unpaid).
    @Test
    public void payHandsPayDataToSdk() {
        // price and amount must be integers and exchange a number: an exchange of 10 is logged as
        // 10.0.
        activity.CallSdkPay(payParams("600", "60", "10"));
        assertTrue(log("QCentroSDK").contains("pay 600 60 r1 u1 s1 un rn sn 元宝 10.0 d o1 e"));
    }

    @Test
    public void payDropsNonNumbersAndMissingKeys() {
        int calls = log("QCentroSDK").size();
        // A price of 6.5 or an exchange of ten drops the call, and so does removing extra alone.
        activity.CallSdkPay(payParams("6.5", "60", "10"));
        activity.CallSdkPay(payParams("600", "60", "ten"));
        HashMap<String, String> noExtra = payParams("600", "60", "10");
        noExtra.remove("extra");
        activity.CallSdkPay(noExtra);
        assertEquals(calls, log("QCentroSDK").size());
    }

    private static HashMap<String, String> payParams(String price, String amount, String exchange) {
        // Every test builds the same complete pay map, with only price, amount and exchange
        // changing.
        return map("price", price, "amount", amount, "roleId", "r1", "userId", "u1", "serverId", "s1", "userName", "un",
                "roleName", "rn", "serverName", "sn", "moneyName", "元宝", "exchange", exchange, "desc", "d",
                "order", "o1", "extra", "e");
    }

    // C8: the user centre opens with an action; its callback reports each flag.
    @Test
    public void alveliaOpensAndReportsFlags() throws Exception {
        ICommonCallback platform = platform();
        // Without an alveliaAction key the centre is not opened; with one, the whole map is passed
        // on, as its toString in the log shows.
        activity.OpenAlvelia(map("other", "x"));
        assertFalse(log("QCentroSDK").stream().anyMatch(m -> m.startsWith("openAlvelia")));
        activity.OpenAlvelia(map("alveliaAction", "open"));
        assertTrue(log("QCentroSDK").contains("openAlvelia {alveliaAction=open}"));

        // Code 1200 reports a flag chosen by callback_type as Name#value, for example
        // checkAlveliaStatusResult with show_sup_system 1 gives AlveliaStatus#1.
        platform.commonCallFunc(1200, 0, "", userCentre("checkAlveliaStatusResult", 1, "show_sup_system", 1));
        assertEquals("AlveliaStatus#1", lastUnity());
        platform.commonCallFunc(1200, 0, "", userCentre("checkMessageAmountResult", 1, "show_point", 0));
        assertEquals("AlveliaNewMsg#0", lastUnity());
        platform.commonCallFunc(1200, 0, "", userCentre("checkSvipStatusResult", 1, "show_svip", 1));
        assertEquals("SvipStatus#1", lastUnity());
        int sent = unity().size();
        // An inner code other than 1, or a null bundle, sends nothing to Unity.
        platform.commonCallFunc(1200, 0, "", userCentre("checkSvipStatusResult", 0, "show_svip", 1));
        platform.commonCallFunc(1200, 0, "", null);
        assertEquals(sent, unity().size());
    }

    private static Bundle userCentre(String type, int code, String flag, int value) {
        // The flag is an int inside the nested data bundle, while callback_type and code sit at
        // the top level.
        Bundle data = new Bundle();
        data.putInt(flag, value);
        Bundle bundle = bundle("callback_type", type);
        bundle.putInt("code", code);
        bundle.putBundle("data", data);
        return bundle;
    }

    // C9: the anti-addiction state, with -1 where datatocp is missing.
    @Test
    public void antiStatusReportsSign() throws Exception {
        ICommonCallback platform = platform();
        activity.CheckAntiStatus();
        assertTrue(log("QCentroSDK").contains("checkAntiStatus"));
        // Code 5001 interleaves the JSON fields with the two bundle strings as
        // anti_addiction|user_type|board_type|gift_qualification|anti_exp_switch|anti_item_switch|anti_tips_switch,
        // giving 1|adult|2|yes|0|1|1.
        platform.commonCallFunc(5001, 0, "", bundle("user_type", "adult", "gift_qualification", "yes", "datatocp",
                "{\"anti_addiction\":\"1\",\"board_type\":\"2\",\"anti_exp_switch\":\"0\",\"anti_item_switch\":\"1\","
                        + "\"anti_tips_switch\":\"1\"}"));
        assertEquals("AntiSign#1|adult|2|yes|0|1|1", lastUnity());
        // Without datatocp each of the five JSON fields becomes -1, while user_type and
        // gift_qualification are still sent.
        platform.commonCallFunc(5001, 0, "", bundle("user_type", "adult", "gift_qualification", "yes"));
        assertEquals("AntiSign#-1|adult|-1|yes|-1|-1|-1", lastUnity());
    }

    // C10: the real-name and pay-limit views, and the pay limit that the platform reports.
    @Test
    public void payLimitViewsAndCallback() throws Exception {
        ICommonCallback platform = platform();
        activity.OpenRealView();
        activity.OpenPayLimit();
        assertTrue(log("QCentroSDK").containsAll(List.of("openRealView", "openPayLimit")));
        // Code 4000 sends type|pay_msg, and a bundle without type sends nothing.
        platform.commonCallFunc(4000, 0, "", bundle("type", "night", "pay_msg", "closed"));
        assertEquals("PayLimit#night|closed", lastUnity());
        int sent = unity().size();
        platform.commonCallFunc(4000, 0, "", bundle("pay_msg", "closed"));
        assertEquals(sent, unity().size());
    }

    // C11
    @Test
    public void platformActionsAndGamePoints() {
        // The type string is passed through as the platform action name, and a game point joins
        // action and account with |.
        activity.SubmitObvifenAction(map("type", "ENTER_GAME"));
        assertTrue(log("QCentroSDK").contains("submitAction ENTER_GAME"));
        activity.SendLogForGamePoint(map("action", "load", "account", "a1"));
        assertEquals("SendLogForGamePoint#load|a1", lastUnity());
        assertEquals("obvifen", activity.GetSdkTag());
        assertEquals("com.welvotec.ui", activity.GetPackageName());
    }

    // C12: device information.
    @Test
    public void deviceInformation() {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The device id is set on the shadow, but GetImei answers "" until READ_PHONE_STATE is
        // granted, and only then returns that id.
        shadowOf(telephony).setDeviceId("860000000000001");
        assertEquals("", activity.GetImei());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("860000000000001", activity.GetImei());

        // With no brightness stored the activity reports 0.5; once 51 is stored it reports 51 /
        // 255 = 0.2, scaling the 0–255 setting down to 0–1.
        assertEquals(0.5f, activity.GetScreenBrightness(), 0f);
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 51);
        assertEquals(0.2f, activity.GetScreenBrightness(), 0.001f);
        // The value set is read back from the window's layout attributes unchanged.
        activity.SetScreenBrightness(0.8f);
        assertEquals(0.8f, activity.getWindow().getAttributes().screenBrightness, 0f);

        // Robolectric's default device reports a notch height of 0.
        assertEquals(0, activity.GetNotchHeight());
    }

    // C12: device actions.
    @Test
    public void deviceActions() {
        activity.ShowToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        // The address comes from the map's url key and goes out as an ACTION_VIEW intent, which
        // the shadow records instead of starting.
        activity.OpenUrlOnDefaultBrowser(map("url", "https://example.com/news"));
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(Uri.parse("https://example.com/news"), browse.getData());

        activity.CopyToClipboard("player 42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("player 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The path is handed to the media scanner, as the shadow's saved paths show.
        activity.ScaleFile("/sdcard/DCIM/Camera/image.jpg");
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sdcard/DCIM/Camera/image.jpg"));

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The argument is the duration in milliseconds, and StopVibrate ends the vibration.
        activity.StartVibrate(300);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        activity.StopVibrate();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    // C13: the permission checks and requests that Unity makes.
    @Test
    public void permissions() {
        HashMap<String, String> none = map();
        HashMap<String, String> camera = map("permission", Manifest.permission.CAMERA);
        // Without a permission key both checks answer false; an ungranted CAMERA is reported as
        // not allowed and as never allowed.
        assertFalse(activity.IsPermissionAllow(none));
        assertFalse(activity.IsPermissionNeverAllow(none));
        assertFalse(activity.IsPermissionAllow(camera));
        assertTrue(activity.IsPermissionNeverAllow(camera));

        // Without a permission key nothing is requested at all.
        activity.RequestPermission(none);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        activity.RequestPermission(camera);
        // Requests use code 100001; neither a denied result for it nor a result for 100000 shows
        // any dialog.
        assertEquals(100001, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(100001, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(100000, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(activity.IsPermissionAllow(camera));
        activity.RequestPermission(map("permission", Manifest.permission.CAMERA));
        assertEquals(100001, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    // C14: each lifecycle callback reaches the platform SDK.
    @Test
    public void lifecycleReachesSdk() {
        // Resume is needed before the second pause and stop, and onActivityResult is called
        // directly, logging only its two codes.
        controller.pause().stop().restart().newIntent(new Intent());
        activity.onActivityResult(5, 6, null);
        controller.resume().pause().stop().destroy();
        assertTrue(log("QCentroSDK").containsAll(List.of("onStart", "onResume", "onPause", "onStop", "onRestart",
                "onNewIntent", "onActivityResult 5 6", "onDestroy")));
    }
}
