package com.solnenia.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.h5.zl4177.seo.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric as Android does: the manifest's Application, then the launcher
 * intent, then each screen that the running screen starts. Prints each screen reached and the
 * address that its web view loaded. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The walk starts from the manifest's launcher intent. It ends when a screen starts
        // nothing within its wait.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long millis = 0;
        while (intent != null) {
            // getNextStartedActivity hands out each started intent once, so every screen in the
            // chain is built exactly once.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume, as a launch does.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("screen at " + millis + " ms: " + screen.getName());
            View web = activity.findViewById(R.id.x5web);
            if (web != null) {
                System.out.println("web view loaded: " + shadowOf((android.webkit.WebView) ((WebView) web).getView()).getLastLoadedUrl());
            }
            // Runs the main looper on until the screen starts another one, for at most 5 s.
            intent = null;
            for (int step = 0; step < 50 && intent == null; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Time advances in 100 ms steps, so a screen started at 800 ms is reported at 800.
                millis += 100;
                intent = shadowOf(app).getNextStartedActivity();
            }
            // A screen that started the next one but stays open is reported as running.
            System.out.println(activity.isFinishing() ? "finished: " + screen.getName() : "running: " + screen.getName());
        }
    }
}
