/*
 * Finds the app's channel name by scanning the installed APK's zip entries for one whose name
 * starts with META-INF/zlchannel_, then caches the result in static fields. Both methods are
 * synchronized on the class, so the scan runs at most once.
 */
package com.solnenia.base.util;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelHelper {

    /**
     * Default value, kept when no matching entry exists or the scan fails.
     */
    public static String channel = "xiaomi";
    public static boolean channelLoaded = false;

    /**
     * 加载渠道名称
     */
    public synchronized static void loadChannel(Context context) {
        if (!channelLoaded) {
            String sourceDir = context.getApplicationInfo().sourceDir;
            ZipFile zipfile = null;
            String channelWithTag = "";
            try {
                zipfile = new ZipFile(sourceDir);
                Enumeration<?> entries = zipfile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry element = (ZipEntry) entries.nextElement();
                    String entryName = element.getName();
                    if (entryName.startsWith("META-INF/zlchannel_")) {
                        channelWithTag = entryName;
                        // Only the first matching entry counts.
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (null != zipfile) {
                    try {
                        zipfile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            //分割出渠道名
            String[] split = channelWithTag.split("_");
            // An empty channelWithTag splits into a single element, so the default stays.
            if (null != split && split.length >= 2) {
                // Everything after the first underscore is kept, so later underscores remain part
                // of the name: META-INF/zlchannel_abc_1 gives abc_1.
                channel = channelWithTag.substring(split[0].length() + 1);
            }
            // The flag is set even when nothing was found, so a failed scan is not retried.
            channelLoaded = true;
        }
    }

    /**
     * @return 获取渠道标识
     */
    public synchronized static String getChannel() {
        // Returns the default if loadChannel has not run yet.
        return channel;
    }
}
