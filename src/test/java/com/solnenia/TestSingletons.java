package com.solnenia;

import java.lang.reflect.Field;

/**
 * The app's singletons outlive Robolectric's per-test Application: tests start them afresh.
 */
public final class TestSingletons {

    public static void reset(Class<?>... singletons) throws Exception {
        for (Class<?> singleton : singletons) {
            // Each class must declare a static field named instance. Otherwise getDeclaredField
            // throws NoSuchFieldException.
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
