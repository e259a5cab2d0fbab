/*
 * Uses the shared AccentRemover instance: marked Vietnamese letters become plain Latin ones, đ
 * becomes d, and null input gives an empty string.
 */
package com.landeria.moneyoi.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The currency search matches names with their Vietnamese accents removed. */
@RunWith(RobolectricTestRunner.class)
public class AccentRemoverTest {
    @Test
    public void removesVietnameseMarksAndStrokedD() {
        AccentRemover remover = AccentRemover.getInstance();
        assertEquals("Viet Nam dong", remover.removeAccents("Việt Nam đồng"));
        assertEquals("", remover.removeAccents(null));
    }
}
