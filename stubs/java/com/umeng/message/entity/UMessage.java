// Stand-in for Umeng push's message (com.umeng.message.entity, not served), read from a push
// payload: {"body": {"title", "text", "builder_id"}, "extra": {...}}.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads only title, text, builder_id and extra; Umeng's UMessage also keeps msg_id, custom and
 * after_open.
 */
public class UMessage {
    public String title;
    public String text;
    public int builder_id;
    public Map<String, String> extra;

    public UMessage(JSONObject json) throws JSONException {
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        builder_id = body.optInt("builder_id");
        JSONObject extraJson = json.optJSONObject("extra");
        if (extraJson != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = extraJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extraJson.getString(key));
            }
        }
    }
}
