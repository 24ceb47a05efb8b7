/*
 * Stand-in for the app's own server (not available here): achievements, which a user claims when
 * reached, and titles (claimed title achievements), one of which the user wears.
 */
package standin.backend;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AchievementEndpoints implements BackendServer.Endpoints {
    /**
     * Title achievements (types 1..) and base achievements (types 101..): what each takes.
     */
    private static final String[][] TITLES = {{"1", "新人报到", "注册成为缘猫用户"}, {"2", "花朵达人", "拥有100朵花"}};
    private static final String[][] BASES = {{"101", "初来乍到", "第一次启动缘猫"}, {"102", "人气之星", "拥有10朵花"}};

    private final Store store;
    /**
     * uid to the achievement types that user claimed.
     */
    private final Map<String, Set<Integer>> claimed = new HashMap<>();
    /**
     * uid to the title type that user wears.
     */
    private final Map<String, Integer> worn = new HashMap<>();

    public AchievementEndpoints(Store store) {
        this.store = store;
        for (String[] t : TITLES) {
            store.files.put("title-" + t[0] + ".png", new Store.StoredFile("image/png", Store.solidPng(new Color(0xFF, 0xC1, 0x07), 120, 40)));
        }
    }

    @Override
    public void register(BackendServer server) {
        server.on("/user/my-achievement", this::achievements);
        server.on("/user/get-achievement", this::claim);
        server.on("/user/use-achievement", this::wear);
        server.on("/user/my-title", this::titles);
    }

    /**
     * The title type a user wears, or null.
     */
    public Integer worn(String uid) {
        synchronized (store) {
            return worn.get(uid);
        }
    }

    /**
     * The address of the badge of the title the user wears, "" for none.
     */
    String badge(ApiRequest request, String uid) {
        Integer type = worn.get(uid);
        return type == null ? "" : img(request, type);
    }

    private static String img(ApiRequest request, int type) {
        return request.baseUrl + Store.FILES_PATH + "title-" + type + ".png";
    }

    private static boolean reached(User user, int type) {
        switch (type) {
            case 2:
                return user.flower >= 100;
            case 101:
                return user.starts > 0;
            case 102:
                return user.flower >= 10;
            default:
                return true;
        }
    }

    private Set<Integer> claimed(User user) {
        return claimed.computeIfAbsent(user.uid, k -> new HashSet<>());
    }

    private Reply achievements(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        List<Map<String, Object>> titleList = new ArrayList<>();
        for (String[] t : TITLES) {
            Map<String, Object> row = row(user, t);
            row.put("img", img(request, Integer.parseInt(t[0])));
            row.put("popup_title_01", "恭喜获得称号「" + t[1] + "」");
            row.put("popup_title_02", "佩戴后会显示在你的昵称旁");
            titleList.add(row);
        }
        List<Map<String, Object>> baseList = new ArrayList<>();
        for (String[] b : BASES) {
            Map<String, Object> row = row(user, b);
            row.put("title", b[1]);
            baseList.add(row);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("title", section("称号成就", "达成后可领取称号", titleList));
        list.put("base", section("基础成就", "完成任务获得成就", baseList));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return Reply.ok(data);
    }

    private Map<String, Object> row(User user, String[] achievement) {
        int type = Integer.parseInt(achievement[0]);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("type", type);
        row.put("note", achievement[2]);
        row.put("is_up", reached(user, type) ? 1 : 0);
        row.put("is_get", claimed(user).contains(type) ? 1 : 0);
        return row;
    }

    private static Map<String, Object> section(String title, String note, List<Map<String, Object>> list) {
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("title", title);
        section.put("note", note);
        section.put("list", list);
        return section;
    }

    /**
     * Claims a reached achievement once.
     */
    private Reply claim(ApiRequest request) {
        User user = request.user();
        int type = request.intParam("type", 0);
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        if (name(type) == null || !reached(user, type)) {
            return Reply.fail(400, "成就未达成");
        }
        if (!claimed(user).add(type)) {
            return Reply.fail(400, "已领取");
        }
        return Reply.ok(null);
    }

    /**
     * Wears a claimed title.
     */
    private Reply wear(ApiRequest request) {
        User user = request.user();
        int type = request.intParam("type", 0);
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        if (type >= 101 || !claimed(user).contains(type)) {
            return Reply.fail(400, "尚未获得该称号");
        }
        worn.put(user.uid, type);
        user.achievementNote = "已佩戴「" + name(type) + "」";
        return Reply.ok(null);
    }

    /**
     * The user's titles: {list: [{title, expire_text, img, is_used, type}]}.
     */
    private Reply titles(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] t : TITLES) {
            int type = Integer.parseInt(t[0]);
            if (claimed(user).contains(type)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", t[1]);
                row.put("expire_text", "永久有效");
                row.put("img", img(request, type));
                row.put("is_used", Integer.valueOf(type).equals(worn.get(user.uid)) ? 1 : 0);
                row.put("type", type);
                list.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return Reply.ok(data);
    }

    private static String name(int type) {
        for (String[][] group : new String[][][]{TITLES, BASES}) {
            for (String[] a : group) {
                if (a[0].equals(String.valueOf(type))) {
                    return a[1];
                }
            }
        }
        return null;
    }
}
