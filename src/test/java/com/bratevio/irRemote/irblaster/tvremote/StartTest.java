package com.bratevio.irRemote.irblaster.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the Application the manifest names, then the splash screen's timer opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensTheHomeScreenAfterItsTimer() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppClass);
        assertNotNull(backupAppclass.adManager);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The launch itself opens nothing; only the posted timer does.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Idling exactly SPLASH_DELAY_MS is enough, because tasks due at that moment run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        assertEquals(MainUIActivitywithDb.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash must also be finishing, not only have started the home screen.
        assertTrue(splash.isFinishing());
    }
}
