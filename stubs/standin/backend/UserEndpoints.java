/*
 * Stand-in for the app's own server (not available here): the account endpoints.
 */
package standin.backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserEndpoints implements BackendServer.Endpoints {
    private final Store store;

    public UserEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public void register(BackendServer server) {
        server.on("/user/user-info", this::userInfo);
        server.on("/user/first-start", this::firstStart);
    }

    static Reply notSignedIn() {
        return Reply.fail(401, "请先登录");
    }

    /**
     * The asking app's account: made for its device on first contact, then the same one.
     */
    private Reply userInfo(ApiRequest request) {
        User user = request.user();
        return user == null ? notSignedIn() : Reply.ok(user.info());
    }

    /**
     * Counts the app's starts; data.is_first is 1 on the account's first one.
     */
    private Reply firstStart(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return notSignedIn();
        }
        user.starts++;
        if (user.firstStartTime == 0) {
            user.firstStartTime = System.currentTimeMillis();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_first", user.starts == 1 ? 1 : 0);
        data.put("starts", user.starts);
        return Reply.ok(data);
    }
}
