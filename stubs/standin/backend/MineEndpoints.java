/*
 * Stand-in for the app's own server (not available here): the mine tab, tasks and sign-in, the
 * phone binding with its SMS codes, the block list, the app settings and the update check.
 */
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

public class MineEndpoints implements BackendServer.Endpoints {
    /**
     * Growth value a grade needs over the one before it; grades run up to GRADE_MAX.
     */
    static final int GRADE_STEP = 30;
    static final int GRADE_MAX = 10;
    /**
     * Growth value the first post of a day gives.
     */
    static final int POST_GROWTH = 10;
    private static final Map<Store, MineEndpoints> BY_STORE = new WeakHashMap<>();

    /**
     * One account's growth: value earned, the days signed in a row, the grade whose reward was
     * taken, the day the VIP gift was last taken and the day a post last earned growth.
     */
    private static class Growth {
        int value;
        int signinDays;
        int rewardedGrade;
        String vipGiftDay = "";
        String postDay = "";
    }

    private final Store store;
    private final GiftEndpoints gifts;
    private final Map<String, Growth> growth = new HashMap<>();
    /**
     * The last SMS code sent to each number, as the phone would receive it.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    /**
     * Accounts whose bound number passed /user/check-mobile, the first step of a change.
     */
    private final Set<String> mobileChecked = new HashSet<>();
    private final Random random = new Random();
    /**
     * Where the newer release is downloaded from; null while none is announced.
     */
    private String upgradeUrl;

    /**
     * gifts: the coin records the VIP gift's coins are written in.
     */
    public MineEndpoints(Store store, GiftEndpoints gifts) {
        this.store = store;
        this.gifts = gifts;
        BY_STORE.put(store, this);
        addPage("service", "联系客服", "有问题请留言，客服会在一个工作日内回复你。");
        addPage("growth_des", "等级说明", "每日签到、完成任务可获得成长值，每" + GRADE_STEP + "点成长值升一级，最高" + GRADE_MAX + "级；升级后可领取升级奖励。");
        addPage("integral_shop", "积分商城", "积分可在这里兑换礼物和会员天数。");
    }

    /**
     * The group registered on the server's store, for tests and runs: the SMS codes sent, the
     * announced release.
     */
    public static MineEndpoints of(BackendServer server) {
        return BY_STORE.get(server.store());
    }

    @Override
    public void register(BackendServer server) {
        server.on("/user/user-center-home-page", this::userCenter);
        server.on("/index/get-app-info", this::appInfo);
        server.on("/growth/task", this::taskList);
        server.on("/user/user-signin", this::signin);
        server.on("/growth/get-grade-gift", this::gradeGift);
        server.on("/gift/get-vip-gift", this::vipGift);
        server.on("/common/send-sms", this::sendSms);
        server.on("/user/bind-mobile", this::bindMobile);
        server.on("/user/check-mobile", this::checkMobile);
        server.on("/user/update-mobile-new", this::updateMobile);
        server.on("/user/user-block-list", this::blockList);
        server.on("/user/user-block", this::block);
        server.on("/common/check-app-version-upgrade", this::checkUpgrade);
    }

    static MineEndpoints of(Store store) {
        return BY_STORE.get(store);
    }

    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /**
     * Announces a newer release, downloaded from url; null withdraws it.
     */
    public synchronized void announceUpgrade(String url) {
        upgradeUrl = url;
    }

    /**
     * The counts of the mine tab, the mall address, the own posts others liked (with the head of
     * one who liked it) and the own posts that were commented on.
     */
    private Reply userCenter(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        Set<String> followed = store.follows.get(user.uid);
        int fans = 0;
        for (Set<String> set : store.follows.values()) {
            fans += set.contains(user.uid) ? 1 : 0;
        }
        int news = 0;
        List<Map<String, Object>> loved = new ArrayList<>();
        List<Map<String, Object>> commented = new ArrayList<>();
        for (int i = store.posts.size() - 1; i >= 0; i--) {
            Post post = store.posts.get(i);
            if (!post.uid.equals(user.uid)) {
                continue;
            }
            news++;
            for (String uid : post.lovers) {
                User lover = store.users.get(uid);
                if (lover != null && lover != user) {
                    loved.add(postCard(post, lover.headImg));
                    break;
                }
            }
            if (!post.comments.isEmpty()) {
                commented.add(postCard(post, user.headImg));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("match_nums", followed == null ? 0 : followed.size());
        data.put("passive_match_nums", fans);
        data.put("news_nums", news);
        data.put("integral_shop_url", pageUrl(request, "integral_shop"));
        data.put("loved_list", loved);
        data.put("commented_list", commented);
        return Reply.ok(data);
    }

    private static Map<String, Object> postCard(Post post, String headImg) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("news_id", post.newsId);
        card.put("cover_img", post.coverImg);
        card.put("head_img", headImg);
        return card;
    }

    /**
     * The app's settings: upload limits (in KB, as the upload page compares them: 10 MB a picture,
     * 100 MB a video), contacts and the customer-service page.
     */
    private Reply appInfo(ApiRequest request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("img_max_size", String.valueOf(10 * 1024));
        data.put("img_ext", "jpg,jpeg,png,gif");
        data.put("video_max_size", String.valueOf(100 * 1024));
        data.put("video_ext", "mp4");
        data.put("qq", "10000");
        data.put("email", "service@fatecat.example");
        data.put("login_notice", "登录即表示同意用户协议和隐私政策");
        data.put("service_img", pageUrl(request, "service"));
        data.put("upload_bg_img", request.baseUrl + Store.FILES_PATH + "splash.png");
        return Reply.ok(data);
    }

    private Growth growth(User user) {
        Growth g = growth.get(user.uid);
        if (g == null) {
            g = new Growth();
            growth.put(user.uid, g);
        }
        return g;
    }

    private static int grade(Growth g) {
        return Math.min(GRADE_MAX, g.value / GRADE_STEP);
    }

    /**
     * Days signed in a row up to today; 0 once a day has been missed.
     */
    private static int streak(User user, Growth g) {
        return User.today().equals(user.lastSigninDay) || yesterday().equals(user.lastSigninDay) ? g.signinDays : 0;
    }

    private static String yesterday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - User.DAY_MS));
    }

    /**
     * The growth value the n-th day of a seven-day sign-in round gives.
     */
    private static int signinValue(int day) {
        return 5 * day;
    }

    /**
     * The task centre: the growth state, the seven days of the current sign-in round, the daily
     * tasks (publish a post, the VIP gift) and the newcomer tasks, each done or not as the
     * account's state says.
     */
    private Reply taskList(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        Growth g = growth(user);
        boolean signedToday = User.today().equals(user.lastSigninDay);
        int streak = streak(user, g);
        int grade = grade(g);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("growth_grade", grade);
        u.put("growth_rate", user.activeLevel() > 0 ? "1.5" : "1.0");
        u.put("signin_days", streak);
        u.put("diff_growth_value", grade >= GRADE_MAX ? 0 : (grade + 1) * GRADE_STEP - g.value);
        u.put("growth_value", g.value);
        u.put("is_upgrade_status", grade > g.rewardedGrade ? 1 : 0);
        u.put("is_signin_today", signedToday ? 1 : 0);

        int signedInRound = streak == 0 ? 0 : (signedToday ? (streak - 1) % 7 + 1 : streak % 7);
        List<Map<String, Object>> signinList = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("num", "+" + signinValue(day));
            row.put("title", "成长值");
            row.put("day_text", "第" + day + "天");
            row.put("is_signin", day <= signedInRound ? 1 : 0);
            signinList.add(row);
        }

        boolean posted = false;
        for (Post post : store.posts) {
            posted |= post.uid.equals(user.uid);
        }
        boolean postedToday = User.today().equals(g.postDay);
        boolean vipGiftTaken = User.today().equals(g.vipGiftDay);
        List<Map<String, Object>> daily = new ArrayList<>();
        daily.add(task(2, "发布一条动态", "每日发布动态得" + POST_GROWTH + "成长值", postedToday ? "已完成" : "去发布", postedToday, 1, postedToday ? 1 : 0));
        daily.add(task(100, "会员每日礼包", "会员每天可领取猫猫币", vipGiftTaken ? "已领取" : user.activeLevel() > 0 ? "领取" : "去开通VIP", vipGiftTaken, 1, vipGiftTaken ? 1 : 0));
        List<Map<String, Object>> newer = new ArrayList<>();
        newer.add(task(7, "绑定手机号", "绑定后可用手机号登录", user.mobile.isEmpty() ? "去绑定" : "已完成", !user.mobile.isEmpty(), -1, -1));
        boolean named = !user.nickName.equals("用户" + user.uid);
        newer.add(task(8, "设置昵称", "给自己起个名字", named ? "已完成" : "去设置", named, -1, -1));
        newer.add(task(9, "发布第一条动态", "和大家打个招呼", posted ? "已完成" : "去发布", posted, -1, -1));
        newer.add(task(14, "上传头像", "完善资料更容易结缘", user.headImg.isEmpty() ? "去上传" : "已完成", !user.headImg.isEmpty(), -1, -1));

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_growth_des_h5_url", pageUrl(request, "growth_des"));
        data.put("growth_grade_max", GRADE_MAX);
        data.put("user", u);
        data.put("signin_list", signinList);
        data.put("day_task", listOf(daily));
        data.put("newer_task", listOf(newer));
        return Reply.ok(data);
    }

    /**
     * A task row; times and usedTimes below 0 are left out (newcomer tasks have none).
     */
    private static Map<String, Object> task(int type, String title, String des, String button, boolean done, int times, int usedTimes) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("icon", "");
        row.put("title", title);
        row.put("des", des);
        row.put("button_text", button);
        if (times >= 0) {
            row.put("times", times);
            row.put("used_times", usedTimes);
        }
        row.put("type", type);
        row.put("is_done", done ? 1 : 0);
        return row;
    }

    private static Map<String, Object> listOf(List<?> list) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("list", list);
        return map;
    }

    /**
     * The daily sign-in: once a day; days in a row count up, a missed day starts again at one.
     * The n-th day of a seven-day round gives signinValue(n) growth value.
     */
    private Reply signin(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        if (User.today().equals(user.lastSigninDay)) {
            return Reply.fail(5005, "今天已经签到过了");
        }
        Growth g = growth(user);
        g.signinDays = streak(user, g) + 1;
        user.lastSigninDay = User.today();
        int value = signinValue((g.signinDays - 1) % 7 + 1);
        g.value += value;
        user.growthGrade = grade(g);
        return new Reply(Reply.OK, "签到成功，成长值+" + value, null);
    }

    /**
     * The user published a post: the first of the day gives POST_GROWTH growth value.
     */
    void published(User user) {
        Growth g = growth(user);
        if (!User.today().equals(g.postDay)) {
            g.postDay = User.today();
            g.value += POST_GROWTH;
            user.growthGrade = grade(g);
        }
    }

    /**
     * The reward of the grades reached since the last one taken: 10 points a grade.
     */
    private Reply gradeGift(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        Growth g = growth(user);
        int grade = grade(g);
        if (grade <= g.rewardedGrade) {
            return Reply.fail(5005, "暂无可领取的升级奖励");
        }
        int points = 10 * (grade - g.rewardedGrade);
        g.rewardedGrade = grade;
        user.integral += points;
        return new Reply(Reply.OK, "领取成功，积分+" + points, null);
    }

    /**
     * The members' daily gift: 10 cat coins a membership level, once a day.
     */
    private Reply vipGift(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        if (user.activeLevel() == 0) {
            return Reply.fail(5005, "开通会员后才能领取");
        }
        Growth g = growth(user);
        if (User.today().equals(g.vipGiftDay)) {
            return Reply.fail(5005, "今天已经领取过了");
        }
        g.vipGiftDay = User.today();
        int coins = 10 * user.activeLevel();
        user.miaoCash += coins;
        gifts.addRecord(gifts.coinRecords, user.uid, "会员每日礼包", "+" + coins, 2, null);
        return new Reply(Reply.OK, "领取成功，猫猫币+" + coins, null);
    }

    private static boolean isMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    /**
     * Makes a six-digit code for the number; the phone "receives" it through smsCode() and the log.
     */
    private Reply sendSms(ApiRequest request) {
        String mobile = request.param("mobile").trim();
        if (mobile.isEmpty()) {
            return Reply.fail(5005, "请输入手机号");
        }
        if (!isMobile(mobile)) {
            return Reply.fail(5005, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (this) {
            smsCodes.put(mobile, code);
        }
        System.out.println("[sms stand-in] code for " + mobile + ": " + code);
        return new Reply(Reply.OK, "验证码已发送", null);
    }

    /**
     * Null when the code is the one last sent to the number (it is used up then), else the refusal.
     */
    synchronized Reply useCode(String mobile, String code) {
        if (mobile.isEmpty() || code.isEmpty()) {
            return Reply.fail(5005, "请填写手机号和验证码");
        }
        if (!code.equals(smsCodes.get(mobile))) {
            return Reply.fail(5005, "验证码错误");
        }
        smsCodes.remove(mobile);
        return null;
    }

    private User owner(String mobile) {
        for (User other : store.users.values()) {
            if (mobile.equals(other.mobile)) {
                return other;
            }
        }
        return null;
    }

    /**
     * Refuses a wrong code or a number bound to another account than the user's; else null.
     */
    private Reply refuseMobile(User user, String mobile, String code) {
        Reply refused = useCode(mobile, code);
        if (refused != null) {
            return refused;
        }
        User owner = owner(mobile);
        if (owner != null && owner != user) {
            return Reply.fail(5005, "该手机号已绑定其他账号");
        }
        return null;
    }

    private Reply bindMobile(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        String mobile = request.param("mobile").trim();
        Reply refused = refuseMobile(user, mobile, request.param("code").trim());
        if (refused != null) {
            return refused;
        }
        user.mobile = mobile;
        return new Reply(Reply.OK, "绑定成功", null);
    }

    /**
     * The first step of a number change: the code sent to the bound number.
     */
    private Reply checkMobile(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        String mobile = request.param("mobile").trim();
        if (!mobile.isEmpty() && !mobile.equals(user.mobile)) {
            return Reply.fail(5005, "不是当前绑定的手机号");
        }
        Reply refused = useCode(mobile, request.param("code").trim());
        if (refused != null) {
            return refused;
        }
        mobileChecked.add(user.uid);
        return new Reply(Reply.OK, "验证成功", null);
    }

    /**
     * The second step: the new number with its code, after the old one passed check-mobile.
     */
    private Reply updateMobile(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        if (!mobileChecked.contains(user.uid) || !request.param("old_mobile").equals(user.mobile)) {
            return Reply.fail(5005, "请先验证原手机号");
        }
        String mobile = request.param("new_mobile").trim();
        Reply refused = refuseMobile(user, mobile, request.param("code").trim());
        if (refused != null) {
            return refused;
        }
        mobileChecked.remove(user.uid);
        user.mobile = mobile;
        return new Reply(Reply.OK, "更换成功", null);
    }

    /**
     * The users the asker blocked, last blocked first, FeedEndpoints.PAGE_SIZE to a page.
     */
    private Reply blockList(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        List<Map.Entry<String, Long>> entries = new ArrayList<>(user.blocked.entrySet());
        Collections.reverse(entries);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Long> entry : FeedEndpoints.slice(entries, request.intParam("page", 1), FeedEndpoints.PAGE_SIZE)) {
            User other = store.users.get(entry.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("block_uid", other.uid);
            row.put("nick_name", other.nickName);
            row.put("add_time_text", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(entry.getValue())));
            row.put("head_img", other.headImg);
            row.put("sex", other.sex);
            row.put("age", other.years);
            rows.add(row);
        }
        return Reply.ok(FeedEndpoints.page(rows, entries.size()));
    }

    /**
     * type 1 blocks block_uid (and ends the asker's follow of that user), type 2 lifts the block.
     */
    private Reply block(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        String other = request.param("block_uid");
        if (!store.users.containsKey(other) || other.equals(user.uid)) {
            return Reply.fail(404, "没有该用户");
        }
        int type = request.intParam("type", 0);
        if (type == 1) {
            user.blocked.remove(other);
            user.blocked.put(other, System.currentTimeMillis());
            // a block also ends the follow
            Set<String> followed = store.follows.get(user.uid);
            if (followed != null) {
                followed.remove(other);
            }
            return new Reply(Reply.OK, "已加入黑名单", null);
        } else if (type == 2) {
            if (user.blocked.remove(other) == null) {
                return Reply.fail(5005, "Ta不在黑名单中");
            }
            return new Reply(Reply.OK, "已移出黑名单", null);
        }
        return Reply.fail(400, "没有这种操作");
    }

    private synchronized Reply checkUpgrade(ApiRequest request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_upgrade", upgradeUrl == null ? 0 : 1);
        data.put("upgrade_url", upgradeUrl == null ? "" : upgradeUrl);
        return Reply.ok(data);
    }

    private void addPage(String name, String heading, String text) {
        store.files.put(name + ".html", Store.htmlPage(heading, text));
    }

    private static String pageUrl(ApiRequest request, String name) {
        return request.baseUrl + Store.FILES_PATH + name + ".html";
    }
}
