/*
 * Drives MainActivity under Robolectric and checks it through what the U8 SDK classes log under
 * the tag U8SDK and through the toasts the activity shows. Each test starts from a freshly built,
 * fully set-up activity, and teardown destroys it unless the test already did. Button tests click
 * a view and then drain the main looper, because some results only arrive through posted work. SDK
 * callbacks are fed straight to the U8SDK singleton to see how the activity reacts. A test that
 * swaps the U8User singleton by reflection sets it back to null in a finally block.
 */
package com.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.u8.sdk.InitResult;
import com.u8.sdk.PayResult;
import com.u8.sdk.U8SDK;
import com.u8.sdk.plugin.U8User;
import com.welvotec.ui.R;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs create, start, postCreate, resume and visible, so the activity's start-up
        // calls to the SDK have all been logged before a test body begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void destroy() {
        // Tests such as lifecycleReachesU8 destroy the activity themselves, and this check keeps
        // teardown from driving a second destroy.
        if (!activity.isDestroyed()) {
            controller.destroy();
        }
    }

    private static List<String> u8Log() {
        // Only the message text is kept, so tests can compare exact strings or match regexes
        // against it.
        return ShadowLog.getLogsForTag("U8SDK").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private void click(int id) {
        // performClick runs the listener at once, but anything it posts to the main looper waits
        // until idle() runs it, so callers see the finished effect.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A1: U8 init at start, then the cloud save and read of testkey.
    @Test
    public void startInitsU8AndSavesThenReads() {
        assertTrue(u8Log().contains("init"));
        assertTrue(ShadowToast.showedToast("保存结果：1"));
        assertTrue(ShadowToast.showedToast("读取结果：testValue"));
    }

    @Test
    public void initResultToastsErrorMessageUnlessCodeIsOne() {
        // The count after the start-up toasts is the baseline. initCode 1 and {} must add nothing,
        // while initCode 2 and a missing initCode each toast their errorMessage, giving shown + 2
        // at the end.
        int shown = ShadowToast.shownToastCount();
        U8SDK.getInstance().onInitResult(new InitResult("{\"initCode\":1,\"errorMessage\":\"one\"}"));
        U8SDK.getInstance().onInitResult(new InitResult("{}"));
        assertEquals(shown, ShadowToast.shownToastCount());
        U8SDK.getInstance().onInitResult(new InitResult("{\"initCode\":2,\"errorMessage\":\"code two\"}"));
        assertEquals("code two", ShadowToast.getTextOfLatestToast());
        U8SDK.getInstance().onInitResult(new InitResult("{\"errorMessage\":\"no code\"}"));
        assertEquals("no code", ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 2, ShadowToast.shownToastCount());
    }

    // A2: the pay button hands the screen's fields to U8Pay; unpaid comes back as a failure.
    @Test
    public void payButtonPaysAndToastsUnpaid() {
        click(R.id.pay);
        // findFirst().get() throws if the click logged no pay line, which fails the test here.
        String pay = u8Log().stream().filter(m -> m.startsWith("pay ")).findFirst().get();
        // The order id is 123456 followed by more digits, so it is matched with \d+; the other
        // fields are the fixed values from the screen, in the order the pay log writes them.
        assertTrue(pay, pay.matches("pay test001 123456\\d+ 100 钻石 99 1001001 令狐冲 1001 笑傲江湖"));
        // Splitting on spaces puts the order id at index 2, so a line such as "pay test001
        // 123456789 100 …" gives 123456789, which the failure toast must repeat.
        assertEquals("订购失败，订单号：" + pay.split(" ")[2], ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payResultToastsByCode() {
        U8SDK.getInstance().onPayResult(new PayResult("sucess", "o1"));
        assertEquals("订购成功，订单号：o1", ShadowToast.getTextOfLatestToast());
        U8SDK.getInstance().onPayResult(new PayResult("quit", "o2"));
        assertEquals("订购取消，订单号：o2", ShadowToast.getTextOfLatestToast());
        // Only the codes "sucess" and "quit" produce a toast here; the call with "success" must
        // leave the toast count unchanged.
        int shown = ShadowToast.shownToastCount();
        U8SDK.getInstance().onPayResult(new PayResult("success", "o3"));
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    // A3: login runs on the main thread and the screen reads the guest's uid and key.
    @Test
    public void loginButtonLogsInAGuest() {
        activity.findViewById(R.id.login).performClick();
        // The click only posts the login to the main thread, so nothing has been logged until the
        // looper runs.
        assertTrue(!u8Log().contains("login"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(u8Log().contains("login"));
        // The result line must carry a uid that starts with guest- and a non-empty key.
        assertTrue(u8Log().stream().anyMatch(m -> m.matches("result:\\{\"uid\":\"guest-.+\",\"key\":\".+\"}")));
    }

    // A4: both listeners hear the logout, and the second starts login again.
    @Test
    public void logoutButtonReachesBothListenersAndLogsInAgain() {
        click(R.id.logout);
        List<String> log = u8Log();
        // A listener message that was never logged gives -1 from indexOf, and -1 is never greater
        // than the index of a logged logout.
        int logout = log.indexOf("logout");
        assertTrue(log.indexOf("activity on receive onLogout") > logout);
        assertTrue(log.indexOf("login") > logout);
        // The logout click must produce exactly one line under the tag kk.
        assertEquals(1, ShadowLog.getLogsForTag("kk").size());
    }

    // A5: the exit button and the back key both end the game's screen through U8User.exit.
    @Test
    public void exitButtonAndBackKeyExit() {
        click(R.id.exit);
        assertTrue(activity.isFinishing());

        // The first activity is destroyed and start() replaces both controller and activity, so
        // the back-key half runs on a fresh screen and teardown handles only that second one.
        controller.destroy();
        start();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    // Where the channel has no exit of its own, the back key closes the screen as usual.
    @Test
    public void backKeyClosesScreenWhenExitIsNotSupported() throws Exception {
        Field instance = U8User.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The replacement U8User answers false to isSupport for every method, which sends the back
        // key down the path that finishes the screen without the channel's exit.
        instance.set(null, new U8User() {
            @Override
            public boolean isSupport(String method) {
                return false;
            }
        });
        try {
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        } finally {
            // Clearing the static field in finally keeps the replacement out of later tests even
            // when the assertion fails.
            instance.set(null, null);
        }
    }

    // A6: role data goes as JSON in the server name; Info() and switchUser() reach the SDK too.
    @Test
    public void infoButtonSubmitsRoleData() throws Exception {
        click(R.id.info);
        String submitted = u8Log().stream().filter(m -> m.startsWith("submitExtraData ")).findFirst().get();
        // Parsing starts at the first '{', so any words before the JSON in the log line are
        // ignored.
        JSONObject json = new JSONObject(submitted.substring(submitted.indexOf('{')));
        assertEquals(28, json.length());
        assertEquals(1, json.getInt("roleid"));

        activity.Info();
        // Info() logs its role data as space-separated fields, not as the JSON that the button
        // sends.
        assertTrue(u8Log().contains("submitExtraData 3 1000 99 1001001 令狐冲 1001 笑傲江湖"));
        activity.switchUser();
        assertTrue(u8Log().contains("activity on receive onSwitchAccount"));
    }

    // A7: each lifecycle callback reaches U8SDK.
    @Test
    public void lifecycleReachesU8() {
        // pause and stop come first so that restart and newIntent run on a stopped activity.
        // onActivityResult is called directly and logs only the request and result codes. The
        // final destroy logs onDestroy and leaves nothing for teardown to destroy.
        controller.pause().stop().restart().newIntent(new Intent());
        activity.onActivityResult(1, 2, null);
        controller.resume().pause().stop().destroy();
        assertTrue(u8Log().containsAll(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
                "onNewIntent", "onActivityResult 1 2", "onDestroy")));
    }
}
