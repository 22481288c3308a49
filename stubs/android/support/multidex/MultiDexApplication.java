package android.support.multidex;

import android.app.Application;

/**
 * Stand-in for the support library's MultiDexApplication, which no registry here serves. On the
 * API levels that Robolectric runs, the platform loads every dex itself, so it only needs to be
 * the Application.
 */
public class MultiDexApplication extends Application {
}
