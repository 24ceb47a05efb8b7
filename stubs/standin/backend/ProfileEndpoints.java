/*
 * Stand-in for the app's own server (not available here): profiles (view, edit, the first-run
 * wizard's saves), a user's page with their posts, and follows and fans (Store.follows).
 */
package standin.backend;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProfileEndpoints implements BackendServer.Endpoints {
    /**
     * The character (motto) choices, by id.
     */
    static final String[] MOTTOS = {"温柔体贴", "开朗活泼", "成熟稳重", "幽默风趣", "安静内向", "独立自信"};
    static final List<String> INTERESTS = Arrays.asList("旅行", "摄影", "美食", "音乐", "电影", "健身", "阅读", "游戏", "宠物", "绘画");

    /**
     * What a profile holds beyond the User's own fields (nick_name, head_img, autograph, sex,
     * years, constellation).
     */
    static class Profile {
        String birthday = "";
        String city = "";
        int mottoId;
        String height = "";
        String weight = "";
        List<String> interest = new ArrayList<>();
        List<String> photos = new ArrayList<>();
    }

    private final Store store;
    private final FeedEndpoints feed;
    private final Map<String, Profile> profiles = new HashMap<>();

    /**
     * feed: the posts a user's page lists, as the feed shows them.
     */
    public ProfileEndpoints(Store store, FeedEndpoints feed) {
        this.store = store;
        this.feed = feed;
        store.profiles = this;
    }

    @Override
    public void register(BackendServer server) {
        server.on("/user/basic-info", this::basicInfo);
        server.on("/user/basic-info-save", this::basicInfoSave);
        server.on("/user/motto-list", this::mottoList);
        server.on("/user/interest-list", r -> Reply.ok(INTERESTS));
        server.on("/user/user-center-news-list", this::userCenterNewsList);
        server.on("/user/match-user-list", this::followList);
        server.on("/user/passive-match-user-list", this::fansList);
        server.on("/user/match-set", this::follow);
        server.on("/user/match-del", this::unfollow);
    }

    private Profile profile(User user) {
        return profiles.computeIfAbsent(user.uid, k -> new Profile());
    }

    /**
     * Whole years since the birthday; "0", the app's "unknown", without one.
     */
    String age(User user) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(profile(user).birthday), LocalDate.now()).getYears());
        } catch (DateTimeParseException e) {
            return "0";
        }
    }

    /**
     * The city of the region ("province-city").
     */
    String city(User user) {
        String region = profile(user).city;
        return region.substring(region.lastIndexOf('-') + 1);
    }

    /**
     * The user named by the "uid" parameter, or the asker when it is empty.
     */
    private User target(ApiRequest request, User viewer) {
        String uid = request.param("uid");
        return uid.isEmpty() ? viewer : store.users.get(uid);
    }

    private Reply basicInfo(ApiRequest request) {
        User viewer = request.user();
        if (viewer == null) {
            return UserEndpoints.notSignedIn();
        }
        User user = target(request, viewer);
        if (user == null) {
            return Reply.fail(404, "用户不存在");
        }
        Profile p = profile(user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nick_name", user.nickName);
        data.put("head_img", user.headImg);
        data.put("chat_image", p.photos.isEmpty() ? user.headImg : p.photos.get(0));
        data.put("sex", user.sex);
        data.put("birthday", p.birthday);
        data.put("years", user.years);
        data.put("constellation", user.constellation);
        data.put("city", p.city);
        data.put("motto", p.mottoId > 0 ? MOTTOS[p.mottoId - 1] : "");
        data.put("autograph", user.autograph);
        data.put("height", p.height);
        data.put("weight", p.weight);
        data.put("interest", p.interest);
        data.put("interest_text", String.join(",", p.interest));
        data.put("photo", p.photos);
        data.put("level", user.activeLevel());
        data.put("is_match", store.follows(viewer.uid, user.uid) ? 1 : 0);
        data.put("status", setUp(user) ? 1 : 0);
        return Reply.ok(data);
    }

    /**
     * Saves one field of the asker's profile: type 1 head image, 2 nickname, 3 age band,
     * 4 constellation, 5 birthday, 6 region, 7 motto id, 8 interests (comma-joined), 9 signature,
     * 10 sex (1 or 2), 11 photos (comma-joined, the whole list; empty for none), 12 height,
     * 13 weight.
     */
    private Reply basicInfoSave(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        int type = request.intParam("type", 0);
        String val = request.param("val").trim();
        if (val.isEmpty() && type != 11) {
            return Reply.fail(400, "内容不能为空");
        }
        Profile p = profile(user);
        switch (type) {
            case 1: user.headImg = val; store.registerChat(user); break;
            case 2: user.nickName = val; store.registerChat(user); break;
            case 3: user.years = val; break;
            case 4: user.constellation = val; break;
            case 5: p.birthday = val; break;
            case 6: p.city = val; break;
            case 7:
                int motto = request.intParam("val", 0);
                if (motto < 1 || motto > MOTTOS.length) {
                    return Reply.fail(400, "没有这个选项");
                }
                p.mottoId = motto;
                break;
            case 8:
                List<String> interest = split(val);
                if (!INTERESTS.containsAll(interest)) {
                    return Reply.fail(400, "没有这个兴趣");
                }
                p.interest = interest;
                break;
            case 9: user.autograph = val; break;
            case 10:
                int sex = request.intParam("val", 0);
                if (sex != 1 && sex != 2) {
                    return Reply.fail(400, "没有这个选项");
                }
                user.sex = sex;
                break;
            case 11: p.photos = split(val); break;
            case 12: p.height = val; break;
            case 13: p.weight = val; break;
            default:
                return Reply.fail(400, "不能修改的资料");
        }
        return new Reply(Reply.OK, "保存成功", null);
    }

    private Reply mottoList(ApiRequest request) {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < MOTTOS.length; i++) {
            Map<String, String> motto = new LinkedHashMap<>();
            motto.put("id", String.valueOf(i + 1));
            motto.put("content", MOTTOS[i]);
            list.add(motto);
        }
        return Reply.ok(list);
    }

    /**
     * A user's page: data {user, list}, user with the profile as the viewer sees it, list that
     * user's posts the viewer may see, newest first, a page (from 1) at a time, as the feed rows.
     */
    private Reply userCenterNewsList(ApiRequest request) {
        User viewer = request.user();
        if (viewer == null) {
            return UserEndpoints.notSignedIn();
        }
        User user = target(request, viewer);
        if (user == null) {
            return Reply.fail(404, "用户不存在");
        }
        Profile p = profile(user);
        Map<String, Object> head = user.card(store, viewer);
        head.put("autograph", user.autograph);
        head.put("region", p.city);
        head.put("user_info_percentage", percentage(user));
        head.put("photos", p.photos);
        head.put("interest", p.interest);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", head);
        data.put("list", feed.rows(feed.feed(viewer, post -> post.uid.equals(user.uid)), request.intParam("page", 1), viewer));
        return Reply.ok(data);
    }

    /**
     * Whom the asker follows, most recent first: {list: [{match_uid, …}], count}.
     */
    private Reply followList(ApiRequest request) {
        User viewer = request.user();
        if (viewer == null) {
            return UserEndpoints.notSignedIn();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String uid : followed(viewer.uid)) {
            User user = store.users.get(uid);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("match_uid", uid);
            row.put("nick_name", user.nickName);
            row.put("head_img", user.headImg);
            row.put("autograph", user.autograph);
            row.put("netease_access_id", user.neteaseAccessId);
            rows.add(row);
        }
        return Reply.ok(FeedEndpoints.page(page(rows, request), rows.size()));
    }

    /**
     * Who follows the asker: {list: [{uid, …, is_match: whether the asker follows them back}], count}.
     */
    private Reply fansList(ApiRequest request) {
        User viewer = request.user();
        if (viewer == null) {
            return UserEndpoints.notSignedIn();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User user : store.users.values()) {
            if (store.follows(user.uid, viewer.uid)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", user.uid);
                row.put("nick_name", user.nickName);
                row.put("head_img", user.headImg);
                row.put("autograph", user.autograph);
                row.put("is_match", store.follows(viewer.uid, user.uid) ? 1 : 0);
                rows.add(row);
            }
        }
        return Reply.ok(FeedEndpoints.page(page(rows, request), rows.size()));
    }

    /**
     * Follows match_uid: data {matching_rate (shared interests), user: [asker, followed]}.
     */
    private Reply follow(ApiRequest request) {
        User viewer = request.user();
        if (viewer == null) {
            return UserEndpoints.notSignedIn();
        }
        User user = store.users.get(request.param("match_uid"));
        if (user == null || user == viewer) {
            return Reply.fail(400, "不能关注此用户");
        }
        store.follows.computeIfAbsent(viewer.uid, k -> new LinkedHashSet<>()).add(user.uid);
        Set<String> shared = new HashSet<>(profile(viewer).interest);
        Set<String> all = new HashSet<>(shared);
        all.addAll(profile(user).interest);
        shared.retainAll(profile(user).interest);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("matching_rate", (all.isEmpty() ? 60 : 60 + 40 * shared.size() / all.size()) + "%");
        data.put("user", Arrays.asList(viewer.card(store, viewer), user.card(store, viewer)));
        return new Reply(Reply.OK, "结缘成功", data);
    }

    private Reply unfollow(ApiRequest request) {
        User viewer = request.user();
        if (viewer == null) {
            return UserEndpoints.notSignedIn();
        }
        Set<String> followed = store.follows.get(viewer.uid);
        if (followed == null || !followed.remove(request.param("match_uid"))) {
            return Reply.fail(400, "没有关注此用户");
        }
        return new Reply(Reply.OK, "已取消关注", null);
    }

    private List<String> followed(String uid) {
        List<String> list = new ArrayList<>(store.follows.getOrDefault(uid, Collections.emptySet()));
        Collections.reverse(list);
        return list;
    }

    /**
     * The wizard's fields are all set: name, sex, age band, height, weight, constellation, region,
     * head image and signature.
     */
    private boolean setUp(User user) {
        Profile p = profile(user);
        for (String field : Arrays.asList(user.nickName, user.years, user.constellation, user.headImg, user.autograph, p.height, p.weight, p.city)) {
            if (field == null || field.isEmpty()) {
                return false;
            }
        }
        return user.sex != 0;
    }

    /**
     * The share of the 13 savable fields that are filled, in percent.
     */
    private int percentage(User user) {
        Profile p = profile(user);
        int filled = 0;
        for (String field : Arrays.asList(user.headImg, user.nickName, user.years, user.constellation, p.birthday, p.city,
                user.autograph, p.height, p.weight)) {
            filled += field == null || field.isEmpty() ? 0 : 1;
        }
        filled += (p.mottoId > 0 ? 1 : 0) + (p.interest.isEmpty() ? 0 : 1) + (user.sex != 0 ? 1 : 0) + (p.photos.isEmpty() ? 0 : 1);
        return filled * 100 / 13;
    }

    private static <T> List<T> page(List<T> rows, ApiRequest request) {
        return FeedEndpoints.slice(rows, request.intParam("page", 1), FeedEndpoints.PAGE_SIZE);
    }

    private static List<String> split(String val) {
        List<String> list = new ArrayList<>();
        for (String part : val.split(",")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }
}
