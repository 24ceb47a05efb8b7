/*
 * Stand-in for the app's own server (not available here): the message centre. It keeps what other
 * users did to a user's posts (likes, comments, collections, gifts) and the system notices, each
 * unread until the user opens the list of its kind.
 */
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints that make the events call the public methods love/unlove, comment, collect/uncollect,
 * gift and notice, through {@code store.messages}.
 */
public class MsgEndpoints implements BackendServer.Endpoints {
    static final String LOVE = "点赞", COMMENT = "评论", GIFT = "礼物", COLLECT = "收藏", NOTICE = "通知";
    private static final String[] KINDS = {COMMENT, LOVE, GIFT, COLLECT, NOTICE};

    /**
     * One event: from did it to the user "to" (the post's author), on the post (null for a gift
     * sent outside a post and for a notice).
     */
    static class Event {
        String kind;
        String fromUid;
        String toUid;
        Post post;
        String content = "";
        String giftName = "";
        String icon = "";
        int amount;
        long time = System.currentTimeMillis();
        boolean read;
    }

    private final Store store;
    /**
     * Oldest first.
     */
    private final List<Event> events = new ArrayList<>();

    public MsgEndpoints(Store store) {
        this.store = store;
        store.messages = this;
    }

    @Override
    public void register(BackendServer server) {
        server.on("/user/message-type-list", this::typeList);
        server.on("/user/message-tip", this::tip);
        server.on("/user/message-news-comment-list", r -> list(r, COMMENT));
        server.on("/user/message-news-love-list", r -> list(r, LOVE));
        server.on("/user/message-gift-list", r -> list(r, GIFT));
        server.on("/user/message-news-collection-list", r -> list(r, COLLECT));
        server.on("/user/message-notice-list", r -> list(r, NOTICE));
    }

    /** from liked the post (/user/news-love, when it turns the like on). */
    public void love(User from, Post post) {
        add(LOVE, from, post.uid, post);
    }

    /** from took the like back (/user/news-love, when it turns the like off). */
    public void unlove(User from, Post post) {
        remove(LOVE, from, post);
    }

    /** from commented on (or replied under) the post (/user/news-comment). */
    public void comment(User from, Post post, String content) {
        add(COMMENT, from, post.uid, post).content = content;
    }

    /** from collected the post (/user/news-collection, when it turns the collection on). */
    public void collect(User from, Post post) {
        add(COLLECT, from, post.uid, post);
    }

    /** from took the collection back (/user/news-collection, when it turns it off). */
    public void uncollect(User from, Post post) {
        remove(COLLECT, from, post);
    }

    /** from sent amount of the gift to the user "to", on the post or (post null) in a chat. */
    public void gift(User from, User to, Post post, String giftName, String icon, int amount) {
        Event event = add(GIFT, from, to.uid, post);
        event.giftName = giftName;
        event.icon = icon;
        event.amount = amount;
    }

    /** A system notice to the user. */
    public void notice(String uid, String content) {
        add(NOTICE, null, uid, null).content = content;
    }

    private Event add(String kind, User from, String toUid, Post post) {
        Event event = new Event();
        event.kind = kind;
        event.fromUid = from == null ? null : from.uid;
        event.toUid = toUid;
        event.post = post;
        // nobody is told of what he did himself
        event.read = from != null && from.uid.equals(toUid);
        events.add(event);
        return event;
    }

    private void remove(String kind, User from, Post post) {
        events.removeIf(e -> e.kind.equals(kind) && e.post == post && from.uid.equals(e.fromUid));
    }

    private int unread(String uid, String kind) {
        int count = 0;
        for (Event e : events) {
            if (!e.read && e.toUid.equals(uid) && (kind == null || e.kind.equals(kind))) {
                count++;
            }
        }
        return count;
    }

    /** The unread count of each kind: a list of {title, count}. */
    private Reply typeList(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        List<Map<String, Object>> types = new ArrayList<>();
        for (String kind : KINDS) {
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("title", kind);
            type.put("count", unread(user.uid, kind));
            types.add(type);
        }
        return Reply.ok(types);
    }

    /** All unread messages: data {tip_num}. */
    private Reply tip(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tip_num", unread(user.uid, null));
        return Reply.ok(data);
    }

    /**
     * One kind, newest first, a page at a time: type 1 (and the lists without a type) what others
     * did to the user, which reading marks as read; type 2 what the user did to others.
     */
    private Reply list(ApiRequest request, String kind) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        boolean sent = request.intParam("type", 1) == 2;
        List<Event> mine = new ArrayList<>();
        for (int i = events.size() - 1; i >= 0; i--) {
            Event e = events.get(i);
            if (e.kind.equals(kind) && (sent ? user.uid.equals(e.fromUid) : e.toUid.equals(user.uid) && !user.uid.equals(e.fromUid))) {
                mine.add(e);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Event e : FeedEndpoints.slice(mine, request.intParam("page", 1), FeedEndpoints.PAGE_SIZE)) {
            if (!sent) {
                e.read = true;
            }
            rows.add(row(e, user, sent));
        }
        return Reply.ok(FeedEndpoints.page(rows, mine.size()));
    }

    /** An event as the list of its kind shows it: the other user, what was done, on which post. */
    private Map<String, Object> row(Event e, User viewer, boolean sent) {
        User other = store.users.get(sent ? e.toUid : e.fromUid);
        Map<String, Object> row = new LinkedHashMap<>();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(e.time));
        if (e.kind.equals(COLLECT)) {
            row.put("title", "收藏了你的动态");
            row.put("user", other.card(store, viewer));
            row.put("news", e.post.news(store, viewer));
            return row;
        }
        row.put("add_time_text", time);
        row.put("content", e.content);
        if (other != null) {
            row.put("uid", other.uid);
            row.put("nick_name", other.nickName);
            row.put("head_img", other.headImg);
        }
        if (e.post != null) {
            row.put("news_id", e.post.newsId);
            row.put("news_cover_img", e.post.coverImg.isEmpty() && !e.post.content.isEmpty() ? e.post.content.get(0) : e.post.coverImg);
        }
        if (e.kind.equals(GIFT)) {
            row.put("amount", e.amount);
            row.put("gift_type_name", e.giftName);
            row.put("icon", e.icon);
            row.put("is_system", 0);
            row.put("des", e.post == null ? "聊天中赠送" : "动态：" + e.post.title);
        }
        return row;
    }

    /** The gifts sent on the post. */
    int gifts(Post post) {
        int count = 0;
        for (Event e : events) {
            if (e.kind.equals(GIFT) && e.post == post) {
                count++;
            }
        }
        return count;
    }
}
