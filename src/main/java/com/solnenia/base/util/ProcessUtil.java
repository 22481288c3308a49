/*
 * Looks up a process name by pid by scanning the running app processes that the ActivityManager
 * reports, and returns the first match. A null list or no matching pid gives null, so callers must
 * handle null.
 */
package com.solnenia.base.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 描述：进程工具类
 */
public class ProcessUtil {

    /**
     * @return 该pid对应的运行中进程名，没有时为null
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }
}
