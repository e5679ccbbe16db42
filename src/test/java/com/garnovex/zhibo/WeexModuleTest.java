/*
 * Tests that the Weex module's show call opens the screen matching the class type in its options.
 * A plain Robolectric activity stands in as the Weex host. Each call starts at most one activity,
 * or none, and the test reads it from the host's shadow.
 */
package com.garnovex.zhibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Weex JS calls show(options) on the module that the host gave a WXSDKInstance. */
@RunWith(RobolectricTestRunner.class)
public class WeexModuleTest {

    private static Intent show(int classType) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        zhiboActicty module = new zhiboActicty();
        // The module gets its context from this instance, so it must be set before show is called.
        module.mWXSDKInstance = new WXSDKInstance(host);
        module.show(JSON.parseObject(Classroom.options(classType, "1001", "tok-27")));
        // Starting a class screen does not leave the module's dialog open.
        assertFalse(module.dialogPopus.Popu.isShowing());
        // This returns null when show started no activity, as it does for class type 4.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void classTypePicksTheScreen() {
        assertEquals(ZhiboMainActivity.class.getName(), show(1).getComponent().getClassName());
        assertEquals(ZhiboMainOntoOneActivity.class.getName(), show(2).getComponent().getClassName());
        Intent oneToOne = show(3);
        assertEquals(ZhiboMainOntoOneActivity.class.getName(), oneToOne.getComponent().getClassName());
        // The options travel as a JSON string extra named option. The class type and token come
        // out of it unchanged.
        JSONObject option = JSON.parseObject(oneToOne.getStringExtra("option"));
        assertEquals(3, option.getIntValue("classType"));
        assertEquals("tok-27", option.getString("token"));
        assertNull(show(4));
    }
}
