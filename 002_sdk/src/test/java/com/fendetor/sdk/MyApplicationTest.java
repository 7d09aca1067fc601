/*
 * Checks that Robolectric builds MyApplication from the manifest as the application, and that its
 * start-up passes keys to the Umeng and WeChat setup seen under the Umeng log tag.
 */
package com.fendetor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    // D1: the host creates MyApplication from the manifest, which hands Umeng and WeChat their keys.
    @Test
    public void startConfiguresUmengAndWeChat() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        List<String> umeng = ShadowLog.getLogsForTag("Umeng").stream().map(item -> item.msg).collect(Collectors.toList());
        // The list must match exactly and in order; the init line ends in a space because its last
        // argument is empty.
        assertEquals(List.of("init YOUR_UMENG_APPKEY umeng 1 ", "setWeixin YOUR_WECHAT_APPID YOUR_WECHAT_APPSECRET"), umeng);
    }
}
