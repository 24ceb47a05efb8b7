package com.lorvolio.fatecat.utils;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the app's custom chat attachments back from their JSON, {"type": n, "data": {...}};
 * registered with NIM by AiShareApplication.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    /** A gift picture (SnapChatAttachment). */
    public static final int TYPE_SNAP_CHAT = 1;

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String attach) {
        try {
            JSONObject json = new JSONObject(attach);
            JSONObject data = json.optJSONObject(KEY_DATA);
            if (json.optInt(KEY_TYPE) == TYPE_SNAP_CHAT && data != null) {
                return new SnapChatAttachment(data.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The JSON of a custom attachment of the given type. */
    static String packData(int type, String data) {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_TYPE, type);
            json.put(KEY_DATA, new JSONObject(data));
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
