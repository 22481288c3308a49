/*
 * Checks that the logo screen, once created, waits exactly 800 ms and then starts GameWebActivity
 * with the configured index URL in the webUrl extra and finishes itself.
 */
package com.solnenia.base.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solnenia.h5.web.config.WebConfig;
import com.solnenia.h5.web.view.GameWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

    @Test
    public void opensGameScreenWithIndexUrlAfter800ms() {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).create().get();
        // At 799 ms nothing has started and the screen is still open, which pins the lower edge of
        // the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(799));
        assertNull(shadowOf(logo).getNextStartedActivity());
        assertFalse(logo.isFinishing());

        // One more millisecond reaches 800 ms, where the start and the finish both happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = shadowOf(logo).getNextStartedActivity();
        assertEquals(GameWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(WebConfig.getInstance().getIndexUrl(), started.getStringExtra("webUrl"));
        assertTrue(logo.isFinishing());
    }
}
