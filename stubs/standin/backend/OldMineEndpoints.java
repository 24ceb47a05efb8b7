/*
 * Stand-in for the app's own server (not available here): the older mine tab's summary and the
 * account settings it edits (nickname, avatar, sign-out).
 */
package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OldMineEndpoints implements BackendServer.Endpoints {
    private final Store store;

    public OldMineEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public void register(BackendServer server) {
        server.on("/site/index", this::index);
        server.on("/user/update-nickname", this::updateNickname);
        server.on("/user/update-headimg", this::updateHeadImg);
        server.on("/user/sign-out", this::signOut);
    }

    /**
     * The tab's summary: {menu, ad (is_show "0": no ad), level_info: the membership plans}.
     */
    private Reply index(ApiRequest request) {
        if (request.user() == null) {
            return UserEndpoints.notSignedIn();
        }
        List<Map<String, Object>> levels = new ArrayList<>();
        for (Object[] level : GiftEndpoints.LEVELS) {
            levels.add(GiftEndpoints.levelInfo(level));
        }
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("is_show", "0");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("menu", new LinkedHashMap<>());
        data.put("ad", ad);
        data.put("level_info", levels);
        return Reply.ok(data);
    }

    private Reply updateNickname(ApiRequest request) {
        User user = request.user();
        String name = request.param("nick_name").trim();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        if (name.isEmpty()) {
            return Reply.fail(400, "昵称不能为空");
        }
        user.nickName = name;
        store.registerChat(user);
        return Reply.ok(null);
    }

    private Reply updateHeadImg(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        user.headImg = request.param("head_img");
        store.registerChat(user);
        return Reply.ok(null);
    }

    /**
     * Ends the session of the token the app sent: the next call with it is the device's own account.
     */
    private Reply signOut(ApiRequest request) {
        if (request.user() == null) {
            return UserEndpoints.notSignedIn();
        }
        store.signOut(request.accessToken);
        return Reply.ok(null);
    }
}
