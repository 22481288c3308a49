/*
 * Checks that isOk holds for status 200 but not for 201, another success code.
 */
package com.solnenia.base.datasource.remote.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseTwoModelTest {

    @Test
    public void okOnlyForStatus200() {
        BaseTwoModel<String> model = new BaseTwoModel<>();
        model.status = 200;
        assertTrue(model.isOk());
        model.status = 201;
        assertFalse(model.isOk());
    }
}
