/*
 * Stand-in for the app's own server (not available here): the older square of works, its search
 * and the works' comments.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SquareEndpoints implements BackendServer.Endpoints {
    /**
     * A work: type 1 pictures, 2 a video.
     */
    public static class Work {
        public String id;
        public String uid;
        public int type;
        public String title;
        public List<String> imgs = new ArrayList<>();
        public String video = "";
        public int looks;
        public long time;
        public final List<Map<String, Object>> comments = new ArrayList<>();
    }

    private final Store store;
    /**
     * Oldest first.
     */
    private final List<Work> works = new ArrayList<>();
    /**
     * uid to the words that user searched, oldest first.
     */
    private final Map<String, Set<String>> searched = new LinkedHashMap<>();

    public SquareEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public void register(BackendServer server) {
        server.on("/works/index", this::index);
        server.on("/works/search-words", this::searchWords);
        server.on("/works/search-title", this::searchTitle);
        server.on("/works/comments-chat", this::comments);
        server.on("/works/set-user-works-comments", this::comment);
        server.on("/works/user-works-center", this::userWorks);
    }

    /**
     * Adds a work by a user, as the upload of works does.
     */
    public Work addWork(String uid, int type, String title, List<String> imgs, String video) {
        synchronized (store) {
            Work work = new Work();
            work.id = store.nextId();
            work.uid = uid;
            work.type = type;
            work.title = title;
            work.imgs.addAll(imgs);
            work.video = video;
            work.time = System.currentTimeMillis();
            works.add(work);
            return work;
        }
    }

    /**
     * Works whose title holds the word (all for none), newest first, page_size to a page: {count: the
     * rows of this page, data: the rows}. A word searched is kept in the user's history.
     */
    private Reply index(ApiRequest request) {
        User viewer = request.user();
        String word = request.param("word").trim();
        if (!word.isEmpty() && viewer != null) {
            searched.computeIfAbsent(viewer.uid, k -> new LinkedHashSet<>()).add(word);
        }
        int page = Math.max(1, request.intParam("page", 1));
        int size = Math.max(1, request.intParam("page_size", 10));
        List<Map<String, Object>> rows = new ArrayList<>();
        int skip = (page - 1) * size;
        for (int i = works.size() - 1; i >= 0 && rows.size() < size; i--) {
            Work work = works.get(i);
            if (work.title.contains(word) && skip-- <= 0) {
                rows.add(article(work));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", rows.size());
        data.put("data", rows);
        return Reply.ok(data);
    }

    private Map<String, Object> article(Work work) {
        User author = store.users.get(work.uid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", work.id);
        row.put("uid", work.uid);
        row.put("type", work.type);
        row.put("title", work.title);
        row.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(work.time)));
        row.put("nick_name", author == null ? "" : author.nickName);
        row.put("head_img", author == null ? "" : author.headImg);
        row.put("level", String.valueOf(author == null ? 0 : author.activeLevel()));
        row.put("level_name", author == null ? "" : User.LEVEL_NAMES[author.activeLevel()]);
        row.put("hot", String.valueOf(work.looks));
        row.put("comments", String.valueOf(work.comments.size()));
        row.put("looks", String.valueOf(work.looks));
        row.put("imgs", work.imgs.size() > 3 ? work.imgs.subList(0, 3) : work.imgs);
        row.put("more_imgs", Math.max(0, work.imgs.size() - 3));
        row.put("cover_img", work.imgs.isEmpty() ? "" : work.imgs.get(0));
        row.put("video", work.video);
        return row;
    }

    /**
     * A user's page: {user: {uid, nick_name, head_img, level_name, level, hot}, data: that user's works,
     * newest first, page_size to a page, total: how many works the user has}.
     */
    private Reply userWorks(ApiRequest request) {
        User owner = store.users.get(request.param("works_uid"));
        if (owner == null) {
            return Reply.fail(404, "用户不存在");
        }
        int page = Math.max(1, request.intParam("page", 1));
        int size = Math.max(1, request.intParam("page_size", 10));
        List<Map<String, Object>> rows = new ArrayList<>();
        int total = 0;
        int looks = 0;
        for (int i = works.size() - 1; i >= 0; i--) {
            Work work = works.get(i);
            if (work.uid.equals(owner.uid)) {
                if (total++ >= (page - 1) * size && rows.size() < size) {
                    rows.add(article(work));
                }
                looks += work.looks;
            }
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", owner.uid);
        user.put("nick_name", owner.nickName);
        user.put("head_img", owner.headImg);
        user.put("level_name", User.LEVEL_NAMES[owner.activeLevel()]);
        user.put("level", owner.activeLevel());
        user.put("hot", String.valueOf(looks));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", user);
        data.put("data", rows);
        data.put("total", total);
        return Reply.ok(data);
    }

    /**
     * The search page's words: default = titles of the newest works, history = what this user searched.
     */
    private Reply searchWords(ApiRequest request) {
        User viewer = request.user();
        List<String> hot = new ArrayList<>();
        for (int i = works.size() - 1; i >= 0 && hot.size() < 5; i--) {
            hot.add(works.get(i).title);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("default", hot);
        data.put("history", viewer == null || !searched.containsKey(viewer.uid)
                ? new ArrayList<String>() : new ArrayList<>(searched.get(viewer.uid)));
        return Reply.ok(data);
    }

    /**
     * Titles that hold the typed word, as suggestions: a list of {id, type, title}.
     */
    private Reply searchTitle(ApiRequest request) {
        String word = request.param("word").trim();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = works.size() - 1; i >= 0 && !word.isEmpty(); i--) {
            Work work = works.get(i);
            if (work.title.contains(word)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", Integer.parseInt(work.id));
                row.put("type", work.type);
                row.put("title", work.title);
                list.add(row);
            }
        }
        return Reply.ok(list);
    }

    private Work work(String id) {
        for (Work work : works) {
            if (work.id.equals(id)) {
                return work;
            }
        }
        return null;
    }

    /**
     * A work's comments, oldest first: {list: [{level, nick_name, comment}]}.
     */
    private Reply comments(ApiRequest request) {
        Work work = work(request.param("works_id"));
        if (work == null) {
            return Reply.fail(404, "作品不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", work.comments);
        return Reply.ok(data);
    }

    /**
     * Comments on a work with the text the app sends as config_id.
     */
    private Reply comment(ApiRequest request) {
        User user = request.user();
        Work work = work(request.param("works_id"));
        String text = request.param("config_id").trim();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        if (work == null) {
            return Reply.fail(404, "作品不存在");
        }
        if (text.isEmpty()) {
            return Reply.fail(400, "评论不能为空");
        }
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("level", user.activeLevel());
        comment.put("nick_name", user.nickName);
        comment.put("comment", text);
        work.comments.add(comment);
        return Reply.ok(null);
    }
}
