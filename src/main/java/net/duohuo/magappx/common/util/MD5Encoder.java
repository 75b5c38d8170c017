package net.duohuo.magappx.common.util;

import net.duohuo.core.util.StrUtil;

/** MD5 of a text, for file names made from urls. */
public class MD5Encoder {
    /** The MD5 of text's UTF-8 bytes as 32 lower-case hex digits. */
    public static String encode(String text) {
        return StrUtil.md5(text);
    }
}
