/*
 * Stand-in for the app's own server (not available here): the envelope every answer comes in.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * {"ret": 200, "msg": "…", "data": …}. ret 200 is success; data is left out when there is none.
 * The [Api] screens read data in the shape of their DTO's DataBean (an object or a list); the
 * [Repo] path reads it as a list, and takes a single object as a list of one.
 */
public class Reply {
    public static final int OK = 200;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final int ret;
    public final String msg;
    public final Object data;
    /**
     * An answer that goes out as it is, with this HTTP status, outside the envelope (see raw).
     */
    public final Object rawBody;
    public final int status;

    public Reply(int ret, String msg, Object data) {
        this.ret = ret;
        this.msg = msg;
        this.data = data;
        this.rawBody = null;
        this.status = 200;
    }

    private Reply(int status, Object rawBody) {
        this.ret = status;
        this.msg = null;
        this.data = null;
        this.rawBody = rawBody;
        this.status = status;
    }

    /**
     * An answer in another service's own form (no envelope), such as the upload host's {key, hash}.
     */
    public static Reply raw(int status, Object body) {
        return new Reply(status, body);
    }

    public static Reply ok(Object data) {
        return new Reply(OK, "success", data);
    }

    public static Reply fail(int ret, String msg) {
        return new Reply(ret, msg, null);
    }

    public String toJson() {
        if (rawBody != null) {
            return GSON.toJson(rawBody);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("ret", ret);
        envelope.put("msg", msg);
        if (data != null) {
            envelope.put("data", data);
        }
        return GSON.toJson(envelope);
    }
}
