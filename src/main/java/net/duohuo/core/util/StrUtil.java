/*
 * String helpers: camel case to underscores, MD5 hex digests, joining with a separator and HTML to
 * styled text.
 */
package net.duohuo.core.util;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StrUtil {

    /**
     * "userId" gives "user_id": each upper-case letter after the first character becomes "_" and
     * its lower case.
     */
    public static String camel2Underline(String name) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Skipping index 0 stops a leading capital from adding an underscore, so "UserId"
            // gives "user_id"; each capital in a run splits, so "getURL" gives "get_u_r_l".
            if (i > 0 && Character.isUpperCase(c)) {
                sb.append('_');
            }
            sb.append(Character.toLowerCase(c));
        }
        return sb.toString();
    }

    /** The MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking makes the signed byte 0 to 255, and %02x pads to two digits: byte -1
                // gives ff, byte 10 gives 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected.
            throw new IllegalStateException(e);
        }
    }

    public static String join(String[] parts, String separator) {
        // The separator goes only between parts: {"a", "b"} with "," gives "a,b".
        return TextUtils.join(separator, parts);
    }

    public static Spanned htmlToSpan(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(html, imageGetter, tagHandler);
    }
}
