/*
 * Stand-in for the app's own server (not available here): the works (videos and picture sets) of
 * the circles, the recommend page, views, flowers and complaints.
 */
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the works (each in one circle, Store.labels) with their looks, full views and flowers, and
 * the complaints filed. Flowers are sent out of the sender's own flowers (User.flower); each one
 * adds FLOWER_HOT to the work's hot, and an author's hot is that of all their works.
 */
public class WorksEndpoints implements BackendServer.Endpoints {
    public static final int FLOWER_HOT = 10;
    /**
     * The amounts offered in the flower package.
     */
    static final int[] FLOWER_AMOUNTS = {1, 5, 10, 20};
    static final String[] COMPLAINT_REASONS = {"色情低俗", "政治敏感", "广告营销", "侵犯版权", "其他"};

    public static class Work {
        public String id;
        public String labelId;
        public String uid;
        /**
         * 1 = picture set (imgs), 2 = video.
         */
        public int type;
        public String title = "";
        public final List<String> imgs = new ArrayList<>();
        public String coverImg = "";
        public String video = "";
        /**
         * Seconds.
         */
        public int duration;
        /**
         * Seconds that one who is not a member may watch (0 = the whole work), and what the app says
         * when playing ends.
         */
        public int limit;
        public String notice = "";
        public long addTime = System.currentTimeMillis();
        public int looks;
        public int views;
        public int flowers;
        /**
         * Oldest first: {level, nick_name, comment} (SquareEndpoints takes them).
         */
        public final List<Map<String, Object>> comments = new ArrayList<>();

        public int hot() {
            return flowers * FLOWER_HOT;
        }
    }

    public static class Complaint {
        public String uid;
        public String worksUid;
        public String worksId;
        public final List<String> reasons = new ArrayList<>();
    }

    private final Store store;
    /**
     * Oldest first.
     */
    public final List<Work> works = new ArrayList<>();
    public final List<Complaint> complaints = new ArrayList<>();

    private final FlowerEndpoints flowers;
    private final AchievementEndpoints achievements;

    /**
     * flowers: the leaderboard and records that the flowers sent to a work's author count in;
     * achievements: the titles the authors wear.
     */
    public WorksEndpoints(Store store, FlowerEndpoints flowers, AchievementEndpoints achievements) {
        this.store = store;
        this.flowers = flowers;
        this.achievements = achievements;
    }

    @Override
    public void register(BackendServer server) {
        server.on("/activity/recommend", this::recommend);
        server.on("/activity/young-model", this::youthList);
        server.on("/works/qz-list", this::circleList);
        server.on("/works/video-info", this::videoInfo);
        server.on("/works/set-user-works-looks", this::look);
        server.on("/user/set-works-view", this::view);
        server.on("/user/flower-package", this::flowerPackage);
        server.on("/user/flower-reward", this::flowerReward);
        server.on("/user/complain", this::complainOptions);
        server.on("/user/complain-sub", this::complain);
    }

    /**
     * Adds a video work of the given author to a circle; the caller holds the store's lock.
     */
    public Work addVideo(String labelId, String uid, String title, String video, String coverImg, int duration) {
        Work work = new Work();
        work.id = store.nextId();
        work.labelId = labelId;
        work.uid = uid;
        work.type = 2;
        work.title = title;
        work.video = video;
        work.coverImg = coverImg;
        work.duration = duration;
        works.add(work);
        return work;
    }

    public Work work(String id) {
        for (Work work : works) {
            if (work.id.equals(id)) {
                return work;
            }
        }
        return null;
    }

    private int authorHot(String uid) {
        int hot = 0;
        for (Work work : works) {
            if (work.uid.equals(uid)) {
                hot += work.hot();
            }
        }
        return hot;
    }

    private List<Work> newestFirst(String labelId) {
        List<Work> out = new ArrayList<>();
        for (int i = works.size() - 1; i >= 0; i--) {
            if (labelId == null || works.get(i).labelId.equals(labelId)) {
                out.add(works.get(i));
            }
        }
        return out;
    }

    private static String time(long at) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(at));
    }

    private Map<String, Object> recommendItem(Work work) {
        User author = store.users.get(work.uid);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("works_id", work.id);
        item.put("works_title", work.title);
        item.put("works_cover_img", work.coverImg);
        item.put("user_nick_name", author.nickName);
        item.put("user_head_img", author.headImg);
        return item;
    }

    private static Map<String, Object> img(String url) {
        Map<String, Object> img = new LinkedHashMap<>();
        img.put("img", url);
        return img;
    }

    /**
     * The banner (top) holds the five works with the most hot, then views, then looks; list has a
     * section per circle with its four newest works.
     */
    private Reply recommend(ApiRequest request) {
        User viewer = request.user();
        List<Work> ranked = newestFirst(null);
        ranked.sort(Comparator.comparingInt(Work::hot).thenComparingInt(w -> w.views).thenComparingInt(w -> w.looks).reversed());
        List<Map<String, Object>> top = new ArrayList<>();
        for (int i = 0; i < ranked.size() && i < 5; i++) {
            top.add(recommendItem(ranked.get(i)));
        }
        List<Map<String, Object>> sections = new ArrayList<>();
        for (Map<String, String> label : store.labels) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Work work : newestFirst(label.get("id"))) {
                if (items.size() < 4) {
                    items.add(recommendItem(work));
                }
            }
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("title", label.get("title"));
            section.put("img", "");
            section.put("works", items);
            sections.add(section);
        }
        Map<String, Object> topBlock = new LinkedHashMap<>();
        topBlock.put("works", top);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_show_member_vip", viewer != null && viewer.activeLevel() > 0 ? 1 : 0);
        data.put("ad_recharge", img(""));
        data.put("ad_works_more", img(""));
        data.put("top", topBlock);
        data.put("list", sections);
        return Reply.ok(data);
    }

    /**
     * A work as the lists of works (a circle, the square, a user's works) show it: at most three of
     * its pictures (more_imgs: how many more), its comments and looks.
     */
    Map<String, Object> article(Work work) {
        User author = store.users.get(work.uid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", work.id);
        row.put("uid", work.uid);
        row.put("type", work.type);
        row.put("title", work.title);
        row.put("time", time(work.addTime));
        row.put("nick_name", author == null ? "" : author.nickName);
        row.put("head_img", author == null ? "" : author.headImg);
        row.put("level", String.valueOf(author == null ? 0 : author.activeLevel()));
        row.put("level_name", author == null ? "" : User.LEVEL_NAMES[author.activeLevel()]);
        row.put("hot", String.valueOf(work.hot()));
        row.put("comments", String.valueOf(work.comments.size()));
        row.put("looks", String.valueOf(work.looks));
        row.put("imgs", work.imgs.size() > 3 ? work.imgs.subList(0, 3) : work.imgs);
        row.put("more_imgs", Math.max(0, work.imgs.size() - 3));
        row.put("cover_img", work.coverImg.isEmpty() && !work.imgs.isEmpty() ? work.imgs.get(0) : work.coverImg);
        row.put("video", work.video);
        row.put("video_daration", String.format("%d:%02d", work.duration / 60, work.duration % 60));
        return row;
    }

    /**
     * The youth list: the works, newest first, page_size (default 10) to a page.
     */
    private Reply youthList(ApiRequest request) {
        List<Work> all = newestFirst(null);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Work work : FeedEndpoints.slice(all, request.intParam("page", 1), Math.max(1, request.intParam("page_size", 10)))) {
            rows.add(recommendItem(work));
        }
        return Reply.ok(FeedEndpoints.page(rows, all.size()));
    }

    /**
     * One page of a circle's works, newest first: {count (all the circle's works), data [article]}.
     */
    private Reply circleList(ApiRequest request) {
        List<Work> all = newestFirst(request.param("label_id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Work work : FeedEndpoints.slice(all, request.intParam("page", 1), Math.max(1, request.intParam("page_size", 10)))) {
            rows.add(article(work));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", all.size());
        data.put("data", rows);
        return Reply.ok(data);
    }

    /**
     * The asked work first, then the other works of its circle, newest first; ten to a page.
     */
    private Reply videoInfo(ApiRequest request) {
        Work asked = work(request.param("works_id"));
        if (asked == null) {
            return Reply.fail(404, "作品不存在");
        }
        List<Work> all = new ArrayList<>();
        all.add(asked);
        for (Work work : newestFirst(asked.labelId)) {
            if (work != asked) {
                all.add(work);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Work work : FeedEndpoints.slice(all, request.intParam("page", 1), 10)) {
            User author = store.users.get(work.uid);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("uid", author.uid);
            user.put("nick_name", author.nickName);
            user.put("head_img", author.headImg);
            user.put("achievement", achievements.badge(request, author.uid));
            user.put("hot", authorHot(author.uid));
            user.put("level", author.activeLevel());
            Map<String, Object> works = new LinkedHashMap<>();
            works.put("id", work.id);
            works.put("title", work.title);
            works.put("time", time(work.addTime));
            works.put("cover_img", work.coverImg);
            works.put("video", work.video);
            works.put("duration", work.duration);
            works.put("limit", work.limit);
            works.put("notice", work.notice);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user", user);
            row.put("works", works);
            list.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return Reply.ok(data);
    }

    /**
     * A work was opened: one more look.
     */
    private Reply look(ApiRequest request) {
        Work work = work(request.param("works_id"));
        if (work == null) {
            return Reply.fail(404, "作品不存在");
        }
        work.looks++;
        return Reply.ok(null);
    }

    /**
     * A work was watched to the end (or its pictures seen): one more view.
     */
    private Reply view(ApiRequest request) {
        Work work = work(request.param("works_id"));
        if (work == null) {
            return Reply.fail(404, "作品不存在");
        }
        work.views++;
        return Reply.ok(null);
    }

    /**
     * What one flower is worth in hot, and the amounts to send.
     */
    private Reply flowerPackage(ApiRequest request) {
        Map<String, Object> exchange = new LinkedHashMap<>();
        exchange.put("flower", 1);
        exchange.put("hot", FLOWER_HOT);
        List<Map<String, Object>> amounts = new ArrayList<>();
        for (int amount : FLOWER_AMOUNTS) {
            Map<String, Object> option = img("");
            option.put("text", amount + "朵");
            option.put("value", String.valueOf(amount));
            amounts.add(option);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("exchange", exchange);
        data.put("package", amounts);
        return Reply.ok(data);
    }

    /**
     * Sends num of the sender's flowers to a work; refused when the sender has fewer.
     */
    private Reply flowerReward(ApiRequest request) {
        User sender = request.user();
        if (sender == null) {
            return UserEndpoints.notSignedIn();
        }
        Work work = work(request.param("works_id"));
        int num = request.intParam("num", 0);
        if (work == null || num <= 0) {
            return Reply.fail(400, "参数错误");
        }
        if (sender.flower < num) {
            return Reply.fail(5005, "鲜花不足，剩余" + sender.flower + "朵");
        }
        sender.flower -= num;
        work.flowers += num;
        flowers.reward(sender.uid, work.uid, num, work.title);
        return new Reply(Reply.OK, "送出" + num + "朵鲜花", null);
    }

    /**
     * The author to complain about and the reasons to choose from.
     */
    private Reply complainOptions(ApiRequest request) {
        User author = store.users.get(request.param("works_uid"));
        if (author == null) {
            return Reply.fail(404, "用户不存在");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", author.uid);
        user.put("nick_name", author.nickName);
        List<Map<String, Object>> options = new ArrayList<>();
        for (int i = 0; i < COMPLAINT_REASONS.length; i++) {
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("id", String.valueOf(i + 1));
            option.put("text", COMPLAINT_REASONS[i]);
            options.add(option);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", user);
        data.put("options", options);
        return Reply.ok(data);
    }

    /**
     * Files a complaint about a work with the chosen reason ids (content, comma separated); one
     * complaint per user and work.
     */
    private Reply complain(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        Work work = work(request.param("works_id"));
        if (work == null || !work.uid.equals(request.param("works_uid"))) {
            return Reply.fail(404, "作品不存在");
        }
        Complaint complaint = new Complaint();
        for (String id : request.param("content").split(",")) {
            int reason = ApiRequest.parse(id, 0);
            if (reason >= 1 && reason <= COMPLAINT_REASONS.length) {
                complaint.reasons.add(COMPLAINT_REASONS[reason - 1]);
            }
        }
        if (complaint.reasons.isEmpty()) {
            return Reply.fail(400, "请选择投诉理由");
        }
        for (Complaint filed : complaints) {
            if (filed.uid.equals(user.uid) && filed.worksId.equals(work.id)) {
                return Reply.fail(5005, "你已投诉过该作品");
            }
        }
        complaint.uid = user.uid;
        complaint.worksUid = work.uid;
        complaint.worksId = work.id;
        complaints.add(complaint);
        return new Reply(Reply.OK, "投诉成功", null);
    }
}
