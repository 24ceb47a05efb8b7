/*
 * Stand-in for the app's own server (not available here): one post ("news") of the feed.
 */
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Post {
    public String newsId;
    public String uid;
    /**
     * As the app sends it with /user/news-sub.
     */
    public int type;
    public int publicType;
    public String title = "";
    /**
     * Picture (or video) addresses.
     */
    public final List<String> content = new ArrayList<>();
    public String coverImg = "";
    public long addTime = System.currentTimeMillis();
    /**
     * uids of the users who like it.
     */
    public final Set<String> lovers = new HashSet<>();
    /**
     * Comments and replies, oldest first.
     */
    public final List<Comment> comments = new ArrayList<>();
    /**
     * uids of the users who collected it.
     */
    public final Set<String> collectors = new HashSet<>();

    /**
     * The post as a feed row shows it to the viewer, with the gifts given on it (the message
     * centre's count).
     */
    public Map<String, Object> news(Store store, User viewer) {
        Map<String, Object> news = new LinkedHashMap<>();
        news.put("news_id", newsId);
        news.put("type", type);
        news.put("public_type", publicType);
        news.put("title", title);
        news.put("content", content);
        news.put("cover_img", coverImg);
        news.put("loves", lovers.size());
        news.put("is_love", viewer != null && lovers.contains(viewer.uid) ? 1 : 0);
        news.put("comments", comments.size());
        news.put("gifts", store.messages.gifts(this));
        news.put("add_time_text", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(addTime)));
        return news;
    }
}
