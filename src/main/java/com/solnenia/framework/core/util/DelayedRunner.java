/*
 * Posts a Runnable after a delay using a new Handler, which needs a Looper on the calling thread.
 */
package com.solnenia.framework.core.util;

import android.os.Handler;

/**
 * 描述：延迟执行代码工具类
 */

public class DelayedRunner {

    public static void postDelayed(Runnable runnable, long delayMillis) {
        Handler handler = new Handler();
        handler.postDelayed(runnable, delayMillis);
    }
}
