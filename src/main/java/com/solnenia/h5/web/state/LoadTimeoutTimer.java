/*
 * Keeps at most one pending timeout message. start first cancels the previous message on its
 * stored handler, then posts what after the delay. For example, start(h, 1, 60000) followed ten
 * seconds later by the same call leaves one message, due at seventy seconds.
 */
package com.solnenia.h5.web.state;

import android.os.Handler;

/**
 * 描述：页面加载超时计时
 */
public class LoadTimeoutTimer {

    private static volatile LoadTimeoutTimer instance;

    private Handler handler;
    private int what;

    private LoadTimeoutTimer() {

    }

    public static LoadTimeoutTimer getInstance() {
        if (instance == null) {
            synchronized (LoadTimeoutTimer.class) {
                if (instance == null) {
                    instance = new LoadTimeoutTimer();
                }
            }
        }
        return instance;
    }

    /**
     * 延迟后发送消息what，替换未发送的消息
     */
    public void start(Handler handler, int what, long delayMillis) {
        cancel();
        this.handler = handler;
        this.what = what;
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void cancel() {
        if (handler != null) {
            handler.removeMessages(what);
            handler = null;
        }
    }
}
