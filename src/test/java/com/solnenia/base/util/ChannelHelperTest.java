/*
 * Checks how ChannelHelper reads the channel from an entry of the installed APK. Each test writes
 * a zip holding the given empty entries, points the application's sourceDir at it and calls
 * loadChannel.
 */
package com.solnenia.base.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChannelHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String loadChannelFromApkWith(String... entries) throws Exception {
        File apk = folder.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.closeEntry();
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = apk.getPath();
        // Resets the static default channel and the loaded flag, so each test starts from the same
        // default and an unloaded state.
        ChannelHelper.channel = "xiaomi";
        ChannelHelper.channelLoaded = false;
        ChannelHelper.loadChannel(app);
        return ChannelHelper.getChannel();
    }

    @Test
    public void readsChannelAfterFirstUnderscoreOfTheEntry() throws Exception {
        // The channel is what follows the first underscore of the entry name: zlchannel_huawei_2
        // gives huawei_2, keeping the later underscore.
        assertEquals("huawei_2", loadChannelFromApkWith("AndroidManifest.xml", "META-INF/zlchannel_huawei_2"));
    }

    @Test
    public void keepsDefaultWithoutEntry() throws Exception {
        // With no such entry the default set above stays.
        assertEquals("xiaomi", loadChannelFromApkWith("AndroidManifest.xml", "META-INF/MANIFEST.MF"));
    }
}
