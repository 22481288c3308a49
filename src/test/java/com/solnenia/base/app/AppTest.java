/*
 * Checks that the Application Robolectric builds from the manifest is App, that it stored itself
 * as the static context, and that the main-process setup loaded the index URL from the
 * game_index_url string.
 */
package com.solnenia.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.h5.zl4177.seo.R;
import com.solnenia.h5.web.config.WebConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void manifestAppRunsMainProcessInit() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getContext());
        assertEquals(app.getString(R.string.game_index_url), WebConfig.getInstance().getIndexUrl());
    }
}
