/*
 * Drives NewMainActivity under Robolectric against the JHApi classes. Their calls are read from
 * the JHSDK log tag, the activity's own replies from the tag kk0, and the rest from toasts and
 * dialogs. Each test starts from a fully set-up activity, and every click is followed by draining
 * the main looper so that posted work has run. There is no teardown, so each activity is left in
 * whatever state its test ends in.
 */
package com.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.welvotec.ui.R;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {
    private ActivityController<NewMainActivity> controller;
    private NewMainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        activity = controller.get();
    }

    private static List<String> jhLog() {
        return ShadowLog.getLogsForTag("JHSDK").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // B1: JHApi.Init answers InitResults, and the cloud save is set up.
    @Test
    public void startInitsJH() {
        // containsAll ignores order, so Init, onCreate and ServerApi.Init only need to have been
        // logged at some point during setup.
        assertTrue(jhLog().containsAll(List.of("Init", "onCreate", "ServerApi.Init")));
        // The first kk0 line is the activity's answer to InitResults, which JHApi.Init calls
        // before returning.
        assertEquals("初始化回调", ShadowLog.getLogsForTag("kk0").get(0).msg);
    }

    // B2: the pay button hands the screen's fields to JHApi.Pay.
    @Test
    public void payButtonPays() {
        click(R.id.pay);
        // The order id is 123456 followed by more digits; the amount here is 1, against 100 on the
        // U8 screen.
        assertTrue(jhLog().stream().anyMatch(m -> m.matches("Pay test020 123456\\d+ 1 钻石 99 1001001 令狐冲 1001 笑傲江湖")));
    }

    // B3 and B4: login, and a logout that leads to login again.
    @Test
    public void loginAndLogoutButtons() {
        click(R.id.login);
        // Only the last log entry is compared, so lines logged at start-up do not matter.
        assertEquals(List.of("Login"), jhLog().subList(jhLog().size() - 1, jhLog().size()));
        click(R.id.logout);
        // Logout calls LogoutResults, and the activity answers by logging in again, so the last
        // two entries are Logout then Login; the second kk0 line is the logout reply.
        assertEquals(List.of("Logout", "Login"), jhLog().subList(jhLog().size() - 2, jhLog().size()));
        assertEquals("登出回调", ShadowLog.getLogsForTag("kk0").get(1).msg);
    }

    // B5: the SDK leaves exit to the game, which asks with its own dialog; 好吧 keeps it running.
    @Test
    public void exitButtonAsksAndOkayKeepsPlaying() {
        click(R.id.exit);
        // JHApi.Exit reports false to ExitResults, and the activity answers by showing its own
        // confirm dialog, which is the latest one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出确认", shadowOf(dialog).getTitle());
        assertEquals("一会再玩", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        // After the positive button the dialog must be dismissed and the activity must not be
        // finishing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    // B6: the chained role data goes to UserGameInfo as a created role.
    @Test
    public void infoButtonSubmitsCreatedRole() {
        click(R.id.info);
        // The expected text is UserGameInfo's type followed by JHUserInfo's toString, so its field
        // order follows that toString.
        assertTrue(jhLog().contains(
                "UserGameInfo createRole 令狐冲 JH12025500 100 元宝 1000 100000 3 231332 光明顶 231321313221 321313213123"));
    }

    // B7: the save and read buttons store testkey and read it back.
    @Test
    public void saveAndReadButtons() {
        // save and read come from the R class of com.welvotec.ui.demo, not from the ui R class
        // that the other buttons use.
        click(com.welvotec.ui.demo.R.id.save);
        assertEquals("保存结果：1", ShadowToast.getTextOfLatestToast());
        // The read expects testValue, so it must follow the save.
        click(com.welvotec.ui.demo.R.id.read);
        assertEquals("读取结果：testValue", ShadowToast.getTextOfLatestToast());
    }

    // B8: back reaches JHApi and then finishes; each lifecycle callback reaches JHApi.
    @Test
    public void backKeyAndLifecycleReachJH() {
        // The back key finishes the activity at once, without a dialog, after the call has reached
        // JHApi.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Resume is needed before the second pause and stop, and only the final destroy logs
        // onDestroy.
        controller.pause().stop().restart().newIntent(new Intent());
        activity.onActivityResult(3, 4, null);
        controller.resume().pause().stop().destroy();
        assertTrue(jhLog().containsAll(List.of("onBackPressed", "onStart", "onResume", "onPause", "onStop",
                "onRestart", "onNewIntent", "onActivityResult 3 4", "onDestroy")));
    }
}
