/*
 * Stand-in for the app's own server (not available here): one comment on a post, or a reply to one.
 */
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Comment {
    public String commentId;
    public String newsId;
    public String uid;
    /**
     * The comment this one replies to; "" for a comment on the post itself.
     */
    public String parentId = "";
    public String toUid = "";
    public String content;
    public long addTime = System.currentTimeMillis();
    /**
     * uids of the users who like it.
     */
    public final Set<String> lovers = new HashSet<>();

    /**
     * The comment as the comment list shows it to the viewer.
     */
    public Map<String, Object> row(Store store, User viewer) {
        User author = store.users.get(uid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("comment_id", commentId);
        row.put("uid", uid);
        row.put("nick_name", author.nickName);
        row.put("head_img", author.headImg);
        row.put("comment_content", content);
        row.put("add_time_text", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(addTime)));
        row.put("loves", lovers.size());
        row.put("is_love", viewer != null && lovers.contains(viewer.uid) ? 1 : 0);
        row.put("level", author.activeLevel());
        row.put("is_match", String.valueOf(viewer != null && store.follows(viewer.uid, uid) ? 1 : 0));
        return row;
    }
}
