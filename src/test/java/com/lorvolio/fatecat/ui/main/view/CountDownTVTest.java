/*
 * Checks a countdown on a TextView: once started, the view takes no clicks and its text shows the
 * seconds left. When the countdown ends, the text "send" replaces the app name and clicks work
 * again. Idling Robolectric's main looper moves the clock, so nothing waits in real time.
 */
package com.lorvolio.fatecat.ui.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.lorvolio.fatecat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CountDownTVTest {

    @Test
    public void countsDownThenGivesTheButtonBack() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertEquals("com.lorvolio.fatecat", ctx.getPackageName());
        TextView button = new TextView(ctx);
        button.setText(R.string.app_name);
        CountDownTV countDown = new CountDownTV(button, "send", 60, 1);
        countDown.start();
        assertFalse(button.isClickable());
        // Two seconds on the main looper's clock run the ticks due by then, so from 60 the label
        // must hold (58).
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(button.getText().toString(), button.getText().toString().contains("(58)"));
        // Sixty more seconds go past the end of the countdown.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("send", button.getText().toString());
        assertTrue(button.isClickable());
    }
}
