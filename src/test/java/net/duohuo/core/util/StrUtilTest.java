/*
 * Checks that camel2Underline puts an underscore before each capital and lowercases it, and that
 * md5 returns 32 lowercase hex digits.
 */
package net.duohuo.core.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StrUtilTest {

    @Test
    public void camel2UnderlineSplitsAtEachCapital() {
        assertEquals("user_id", StrUtil.camel2Underline("userId"));
        assertEquals("punch_card_circle_id", StrUtil.camel2Underline("punchCardCircleId"));
        assertEquals("url", StrUtil.camel2Underline("url"));
    }

    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", StrUtil.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StrUtil.md5("abc"));
    }
}
