/*
 * Builds the intent WeChat sends back after a request, with the response in a bundle plus token,
 * content, version, sender and checksum extras. It then launches WXEntryActivity with that intent
 * and reads whether the activity finishes. A SendMessageToWX response must close it for both
 * success and user cancel and log the cancel code, while a SendAuth response leaves it open.
 */
package com.garnovex.jinningmeng.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Plays WeChat: a response intent signed as the SDK's handleIntent checks it. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private static boolean finishedAfter(BaseResp resp, int errCode) {
        // The code is set before toBundle so it travels in the extras.
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        // content and sdkVersion each go into an extra and into the checksum below, so both places
        // change together.
        int sdkVersion = 638058496;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The SDK's own checksum of content, version and sender.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // setup() runs onCreate, where the intent is handled, so isFinishing is read straight
        // after.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing();
    }

    @Test
    public void aType2ResponseClosesTheActivityOkOrNot() {
        assertEquals(true, finishedAfter(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_OK));
        assertEquals(true, finishedAfter(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL));
        // ERR_USER_CANCEL is -2, so this log line comes from the second launch.
        assertTrue(ShadowLog.getLogsForTag("WXEntryActivity").stream().anyMatch(log -> log.msg.equals(">>>errCode = -2")));
    }

    @Test
    public void anotherTypeLeavesItOpen() {
        assertEquals(false, finishedAfter(new SendAuth.Resp(), BaseResp.ErrCode.ERR_OK));
    }
}
