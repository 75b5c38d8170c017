package net.duohuo.core.net;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * A server reply. The server answers with one JSON object:
 * <pre>
 * {"success": true, "code": "1004", "msg": "text for the user",
 *  "data": {...} or a value, "list": [...], other keys of the call}
 * </pre>
 * "success" says whether the call worked; "code" and "msg" tell why not; "data" carries the
 * call's object (or a single value, read with {@link #get}); a page of a list comes as "list".
 * Missing keys read as false / null.
 */
public class Result {
    /** true when this reply was read from the local copy kept by {@link Net#cache()}. */
    public boolean cache;

    private final JSONObject json;

    public Result(JSONObject json) {
        this.json = json;
    }

    public boolean success() {
        return json.getBooleanValue("success");
    }

    public String code() {
        return json.getString("code");
    }

    public String msg() {
        return json.getString("msg");
    }

    /** The whole reply; changes to it show through every other reader. */
    public JSONObject json() {
        return json;
    }

    public JSONObject getData() {
        return json.getJSONObject("data");
    }

    public JSONArray getList() {
        return json.getJSONArray("list");
    }

    public Object get(String key) {
        return json.get(key);
    }

    @Override
    public String toString() {
        return json.toJSONString();
    }
}
