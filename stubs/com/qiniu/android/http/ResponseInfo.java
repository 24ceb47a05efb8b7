// Stand-in for the Qiniu Android SDK: the outcome of one upload: the HTTP status (or a negative
// code when no answer came) and the error text.
package com.qiniu.android.http;

public final class ResponseInfo {
    /** No HTTP answer (connection failed). */
    public static final int NetworkError = -1;
    /** The file to upload cannot be read. */
    public static final int InvalidFile = -3;

    public final int statusCode;
    public final String error;
    public final long duration;

    public ResponseInfo(int statusCode, String error, long duration) {
        this.statusCode = statusCode;
        this.error = error;
        this.duration = duration;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + ", duration:" + duration + " ms}";
    }
}
