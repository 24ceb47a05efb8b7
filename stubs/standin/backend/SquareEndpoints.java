/*
 * Stand-in for the app's own server (not available here): the older square of the works
 * (WorksEndpoints holds them), its search and the works' comments.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SquareEndpoints implements BackendServer.Endpoints {
    private final Store store;
    /**
     * The works (WorksEndpoints keeps them), oldest first.
     */
    private final List<WorksEndpoints.Work> works;
    private final WorksEndpoints worksEndpoints;
    /**
     * uid to the words that user searched, oldest first.
     */
    private final Map<String, Set<String>> searched = new LinkedHashMap<>();

    public SquareEndpoints(Store store, WorksEndpoints works) {
        this.store = store;
        this.works = works.works;
        this.worksEndpoints = works;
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
     * Works whose title holds the word (all for none), newest first, page_size to a page: {count: the
     * rows of this page, data: the rows}. A word searched is kept in the user's history.
     */
    private Reply index(ApiRequest request) {
        User viewer = request.user();
        String word = request.param("word").trim();
        if (!word.isEmpty() && viewer != null) {
            searched.computeIfAbsent(viewer.uid, k -> new LinkedHashSet<>()).add(word);
        }
        List<WorksEndpoints.Work> found = new ArrayList<>();
        for (int i = works.size() - 1; i >= 0; i--) {
            if (works.get(i).title.contains(word)) {
                found.add(works.get(i));
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (WorksEndpoints.Work work : FeedEndpoints.slice(found, request.intParam("page", 1), Math.max(1, request.intParam("page_size", 10)))) {
            rows.add(worksEndpoints.article(work));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", rows.size());
        data.put("data", rows);
        return Reply.ok(data);
    }

    /**
     * A square work's detail for the video screen (UploadEndpoints serves the uploads'): {works: {id,
     * type, title, time, cover_img, video, imgs, limit, notice, comments_list: [{title}]}, user: {uid,
     * nick_name, head_img, level}}.
     */
    Reply info(ApiRequest request) {
        WorksEndpoints.Work work = worksEndpoints.work(request.param("works_id"));
        if (work == null) {
            return Reply.fail(404, "作品不存在或未通过审核");
        }
        Map<String, Object> works = worksEndpoints.article(work);
        works.put("limit", work.limit);
        works.put("notice", work.notice);
        List<Map<String, Object>> titles = new ArrayList<>();
        for (Map<String, Object> comment : work.comments) {
            titles.add(java.util.Collections.singletonMap("title", comment.get("comment")));
        }
        works.put("comments_list", titles);
        return detail(works, store.users.get(work.uid));
    }

    /**
     * A work's detail, {works, user: {uid, nick_name, head_img, level}}, for the square's and the uploads'.
     */
    static Reply detail(Map<String, Object> works, User author) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", author.uid);
        user.put("nick_name", author.nickName);
        user.put("head_img", author.headImg);
        user.put("level", author.activeLevel());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("works", works);
        data.put("user", user);
        return Reply.ok(data);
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
        List<WorksEndpoints.Work> owned = new ArrayList<>();
        int hot = 0;
        for (int i = works.size() - 1; i >= 0; i--) {
            if (works.get(i).uid.equals(owner.uid)) {
                owned.add(works.get(i));
                hot += works.get(i).hot();
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (WorksEndpoints.Work work : FeedEndpoints.slice(owned, request.intParam("page", 1), Math.max(1, request.intParam("page_size", 10)))) {
            rows.add(worksEndpoints.article(work));
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", owner.uid);
        user.put("nick_name", owner.nickName);
        user.put("head_img", owner.headImg);
        user.put("level_name", User.LEVEL_NAMES[owner.activeLevel()]);
        user.put("level", owner.activeLevel());
        user.put("hot", String.valueOf(hot));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", user);
        data.put("data", rows);
        data.put("total", owned.size());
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
            WorksEndpoints.Work work = works.get(i);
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

    /**
     * A work's comments, oldest first: {list: [{level, nick_name, comment}]}.
     */
    private Reply comments(ApiRequest request) {
        WorksEndpoints.Work work = worksEndpoints.work(request.param("works_id"));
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
        WorksEndpoints.Work work = worksEndpoints.work(request.param("works_id"));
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
