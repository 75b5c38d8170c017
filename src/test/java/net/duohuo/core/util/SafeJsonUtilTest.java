/*
 * Checks SafeJsonUtil lookups on a fixed fastjson object. Values stored as strings convert to int
 * and boolean. Dotted paths step into arrays by index and into objects by key. A missing key, null
 * input, bad index or wrong type gives a neutral value (empty string, 0, false, or an empty object
 * or array) instead of throwing, while the two parse helpers give null.
 */
package net.duohuo.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

public class SafeJsonUtilTest {
    private final JSONObject json = JSON.parseObject(
            "{\"name\":\"a\",\"n\":\"12\",\"flag\":\"1\",\"word\":\"abc\",\"pic_list\":[{\"pic\":\"p.jpg\"}],\"obj\":{\"k\":1}}");

    @Test
    public void presentValuesAndDottedPaths() {
        assertEquals("a", SafeJsonUtil.getString(json, "name"));
        // "12" is a string in the JSON but reads as the int 12.
        assertEquals(12, SafeJsonUtil.getInteger(json, "n"));
        // The string "1" reads as true.
        assertTrue(SafeJsonUtil.getBoolean(json, "flag"));
        // The key pic_list, then array index 0, then the key pic.
        assertEquals("p.jpg", SafeJsonUtil.getString(json, "pic_list.0.pic"));
        assertEquals(1, SafeJsonUtil.getJSONObject(json, "obj").getIntValue("k"));
    }

    @Test
    public void missingKeysGiveNeutralValues() {
        assertEquals("", SafeJsonUtil.getString(json, "none"));
        assertEquals("", SafeJsonUtil.getString(null, "name"));
        assertEquals("", SafeJsonUtil.getString(json, "pic_list.5.pic"));
        assertEquals(0, SafeJsonUtil.getInteger(json, "none"));
        assertFalse(SafeJsonUtil.getBoolean(json, "none"));
        assertTrue(SafeJsonUtil.getJSONObject(json, "none").isEmpty());
        assertTrue(SafeJsonUtil.getJSONArray(json, "none").isEmpty());
        assertTrue(SafeJsonUtil.getJSONObjectFromArray(json.getJSONArray("pic_list"), 3).isEmpty());
    }

    @Test
    public void wrongTypesGiveNeutralValues() {
        assertEquals(0, SafeJsonUtil.getInteger(json, "word"));
        assertFalse(SafeJsonUtil.getBoolean(json, "word"));
        // This getDouble overload takes the text itself rather than an object and a key.
        assertEquals(0, SafeJsonUtil.getDouble("word"), 0);
        assertTrue(SafeJsonUtil.getJSONObject(json, "name").isEmpty());
        assertTrue(SafeJsonUtil.getJSONArray(json, "obj").isEmpty());
        // name holds a string, so stepping into it with .x gives "".
        assertEquals("", SafeJsonUtil.getString(json, "name.x"));
        assertNull(SafeJsonUtil.parseJSONObject("not json"));
        // Parsing an object's text as an array gives null.
        assertNull(SafeJsonUtil.parseJSONArray("{}"));
    }
}
