/*
 * Pins SignUtils.sign to fixed lowercase hex digests for two inputs, the empty string and a
 * sentence, so any change to the hashing breaks the test.
 */
package com.ralranex.jkzx.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SignUtilsTest {

    @Test
    public void md5HexOfKnownVectors() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", SignUtils.sign(""));
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", SignUtils.sign("The quick brown fox jumps over the lazy dog"));
    }
}
