/*
 * Checks that the Application sets its channel and service URLs from the config, and that the
 * splash routes a first run to the guide and any later run to the main screen.
 */
package com.module.app;

import android.content.Intent;

import com.common.repository.share_preference.SPApi;
import com.module.app.guide.GuideActivity;
import com.module.app.guide.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends JobTest {

    @Test
    public void s1AppSetsItselfUpFromConfig() {
        assertEquals("xyyp", MyApplication.app.getChannelName());
        assertTrue(MyApplication.getConfig().getServiceUrl("creditTabBarList").startsWith("http://127.0.0.1:18188/"));
    }

    @Test
    public void s2SplashGoesToGuideThenMain() {
        start(SplashActivity.class, new Intent());
        // The idle runs past the splash delay so its next launch is queued.
        idle(4000);
        Intent guide = nextStarted();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // Clearing the first-run flag is what sends the second splash to the main screen instead
        // of the guide.
        SPApi.app().setFirstIn(false);
        start(SplashActivity.class, new Intent());
        idle(4000);
        Intent main = nextStarted();
        assertNotNull(main);
        assertEquals(StoreMainActivity.class.getName(), main.getComponent().getClassName());
    }
}
