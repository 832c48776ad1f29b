package com.bratevio.irRemote.irblaster.tvremote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric (not part of the test run): `mvn -q test -Dtest=StartApp`.
 * Launches the launcher activity as Android does, lets its timer run, reaches the home screen and
 * saves a screenshot of each screen it passes under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The manifest's launcher activity; null when the manifest names none, and then no screen
        // is started or shot.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screen = 1; intent != null; screen++) {
            // setup() runs the activity through create, start, resume and visible, so its window
            // is attached before the shot.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shot(activity, "target/screen" + screen + "-" + activity.getClass().getSimpleName() + ".png");
            // the screen's timers run; a screen that opens no other ends the start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Null when the screen started nothing, which ends the loop; each call takes the
            // intent off the queue, so it is never read twice.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    static void shot(Activity activity, String file) throws Exception {
        View v = activity.getWindow().getDecorView();
        // createBitmap throws when the decor view's width or height is 0, so a screen that is not
        // laid out fails the run.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // The path is relative to the working directory, and FileOutputStream throws when target/
        // does not exist.
        try (FileOutputStream o = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("StartApp: " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
