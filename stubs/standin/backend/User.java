/*
 * Stand-in for the app's own server (not available here): one account the server keeps.
 */
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An account. Each device gets an anonymous one on first contact; the profile, membership and
 * wallet fields start empty and are changed by the endpoints that edit them.
 */
public class User {
    public static final long DAY_MS = 24L * 60 * 60 * 1000;
    /**
     * Membership level names, by level (0 = none).
     */
    public static final String[] LEVEL_NAMES = {"", "绿钻会员", "黄钻会员", "紫钻会员"};

    public String uid;
    public String accessToken;
    public String deviceId;
    public String mobile = "";
    public String nickName;
    public String headImg = "";
    public String autograph = "";
    /**
     * 0 = not set, 1 = male, 2 = female.
     */
    public int sex;
    public String years = "";
    public String constellation = "";
    /**
     * Membership level, valid until vipExpire (epoch ms).
     */
    public int level;
    public long vipExpire;
    public int flower;
    public int giftNums;
    public int miaoCash;
    public int integral;
    public int growthGrade;
    /**
     * Day of the last daily sign-in, "yyyy-MM-dd"; "" for never.
     */
    public String lastSigninDay = "";
    public String neteaseAccessId;
    public String neteaseAccessToken;
    public long firstStartTime;
    /**
     * The worn title, as the profile shows it; "" for none.
     */
    public String achievementNote = "";
    public int starts;
    /**
     * uids this account blocked (/user/user-block), in blocking order, to the time (epoch ms).
     */
    public final Map<String, Long> blocked = new LinkedHashMap<>();

    /**
     * The level while the membership runs, else 0.
     */
    public int activeLevel() {
        return vipExpire > System.currentTimeMillis() ? level : 0;
    }

    /**
     * Whole days of membership left, a started day counting as one.
     */
    public int vipDays() {
        long left = vipExpire - System.currentTimeMillis();
        return left > 0 ? (int) ((left + DAY_MS - 1) / DAY_MS) : 0;
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * The account as /user/user-info answers it.
     */
    public Map<String, Object> info() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", uid);
        info.put("access_token", accessToken);
        info.put("nick_name", nickName);
        info.put("head_img", headImg);
        info.put("autograph", autograph);
        info.put("sex", sex);
        info.put("mobile", mobile);
        info.put("level", activeLevel());
        info.put("level_name", LEVEL_NAMES[activeLevel()]);
        info.put("days", vipDays());
        info.put("expired", activeLevel() > 0 ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(vipExpire)) : "");
        info.put("flower", flower);
        info.put("gift_nums", giftNums);
        info.put("miao_cash", miaoCash);
        info.put("integral", integral);
        info.put("growth_grade", growthGrade);
        info.put("is_signin_today", today().equals(lastSigninDay) ? 1 : 0);
        info.put("netease_access_id", neteaseAccessId);
        info.put("netease_access_token", neteaseAccessToken);
        info.put("my_achievement_note", achievementNote);
        return info;
    }

    /**
     * The author of a post as a feed row shows it to the viewer.
     */
    public Map<String, Object> card(Store store, User viewer) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("uid", uid);
        card.put("nick_name", nickName);
        card.put("head_img", headImg);
        card.put("sex", sex);
        card.put("years", years);
        card.put("constellation", constellation);
        card.put("level", activeLevel());
        card.put("is_match", viewer != null && store.follows(viewer.uid, uid) ? 1 : 0);
        return card;
    }
}
