// Stand-in for the Qiniu Android SDK: the end of an upload, called on the main thread. response is
// the server's JSON ({"key":..., "hash":...}), null when the upload failed.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
