/*
 * Stand-in for the app's own server (not available here): the ground feed and the circles, a post's
 * detail with its likes, collections and comments, follows, reports, blocks and one's own posts.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FeedEndpoints implements BackendServer.Endpoints {
    static final int PAGE_SIZE = 10;
    /**
     * The reasons a post or a user can be reported for.
     */
    static final List<String> REPORT_REASONS = Arrays.asList("色情低俗", "广告骚扰", "政治敏感", "违法犯罪", "其他");

    private final Store store;
    /**
     * uid to the posts that user marked "not interested" in, or reported (reports are for the
     * server's staff to read; the reporter sees the post no more).
     */
    private final Map<String, Set<String>> hiddenPosts = new HashMap<>();
    /**
     * uid to the authors whose posts that user no longer wants to see ("不喜欢作者", or reported).
     */
    private final Map<String, Set<String>> hiddenAuthors = new HashMap<>();

    public FeedEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public void register(BackendServer server) {
        server.on("/works/labels", this::labels);
        server.on("/user/news-list", this::newsList);
        server.on("/user/match-news-list", this::matchNewsList);
        server.on("/user/news-love", this::newsLove);
        server.on("/user/news-dislove", this::newsDislove);
        server.on("/chat/check-netease-access-id", this::neteaseAccessId);
        server.on("/user/news-detail", this::newsDetail);
        server.on("/user/news-comment-list", this::commentList);
        server.on("/user/news-comment", this::comment);
        server.on("/user/news-comment-love", this::commentLove);
        server.on("/user/news-collection", this::collection);
        server.on("/user/news-report-option", request -> Reply.ok(REPORT_REASONS));
        server.on("/user/news-report", this::newsReport);
        server.on("/user/user-report", this::userReport);
        server.on("/user/set-news-permission", this::setPermission);
        server.on("/user/news-del", this::newsDel);
    }

    /**
     * The circles: a list of {id, title}.
     */
    private Reply labels(ApiRequest request) {
        return Reply.ok(new ArrayList<>(store.labels));
    }

    /**
     * Whether the viewer may see the post: one's own always; else not when either side blocked
     * the other or the viewer hid it or its author; public_type 0 is public, 1 only its author,
     * 2 only the users who follow its author.
     */
    boolean visible(Post post, User viewer) {
        if (viewer == null) {
            return post.publicType == 0;
        }
        if (post.uid.equals(viewer.uid)) {
            return true;
        }
        User author = store.users.get(post.uid);
        if (viewer.blocked.containsKey(post.uid) || author != null && author.blocked.containsKey(viewer.uid)
                || contains(hiddenPosts, viewer.uid, post.newsId) || contains(hiddenAuthors, viewer.uid, post.uid)) {
            return false;
        }
        return post.publicType == 0 || post.publicType == 2 && store.follows(viewer.uid, post.uid);
    }

    private static boolean contains(Map<String, Set<String>> sets, String key, String value) {
        Set<String> set = sets.get(key);
        return set != null && set.contains(value);
    }

    private Post find(String newsId) {
        for (Post post : store.posts) {
            if (post.newsId.equals(newsId)) {
                return post;
            }
        }
        return null;
    }

    private Map<String, Object> row(Post post, User viewer) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("news", post.news(store, viewer));
        User author = store.users.get(post.uid);
        Map<String, Object> user = author.card(store, viewer);
        user.put("age", store.profiles.age(author));
        user.put("location_city", store.profiles.city(author));
        if (viewer != null && viewer.uid.equals(post.uid)) {
            // the app's mark for one's own post: no follow button
            user.put("is_match", -1);
        }
        row.put("user", user);
        return row;
    }

    /**
     * The posts the viewer may see, newest first, that the filter keeps.
     */
    List<Post> feed(User viewer, java.util.function.Predicate<Post> filter) {
        List<Post> out = new ArrayList<>();
        for (int i = store.posts.size() - 1; i >= 0; i--) {
            Post post = store.posts.get(i);
            if (visible(post, viewer) && filter.test(post)) {
                out.add(post);
            }
        }
        return out;
    }

    /**
     * Page page (counting from 1) of the posts as rows {news, user}.
     */
    List<Map<String, Object>> rows(List<Post> posts, int page, User viewer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post post : slice(posts, page, PAGE_SIZE)) {
            rows.add(row(post, viewer));
        }
        return rows;
    }

    /**
     * The posts the viewer may see, newest first, PAGE_SIZE to a page (page counts from 1): data
     * {list, count}, each row {news, user} as the viewer sees it.
     */
    private Reply newsList(ApiRequest request) {
        User viewer = request.user();
        List<Post> posts = feed(viewer, post -> true);
        return Reply.ok(page(rows(posts, request.intParam("page", 1), viewer), posts.size()));
    }

    /**
     * The posts of the users the viewer follows (match_list); the other users' posts as
     * recommend_list.
     */
    private Reply matchNewsList(ApiRequest request) {
        User viewer = request.user();
        if (viewer == null) {
            return UserEndpoints.notSignedIn();
        }
        int page = request.intParam("page", 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("match_list", rows(feed(viewer, post -> store.follows(viewer.uid, post.uid)), page, viewer));
        data.put("recommend_list", rows(feed(viewer, post -> !post.uid.equals(viewer.uid)
                && !store.follows(viewer.uid, post.uid)), page, viewer));
        return Reply.ok(data);
    }

    /**
     * The post the request names, if the viewer may see it.
     */
    private Post visiblePost(ApiRequest request, User viewer) {
        Post post = find(request.param("news_id"));
        return post != null && visible(post, viewer) ? post : null;
    }

    private static Reply noPost() {
        return Reply.fail(404, "动态不存在或已删除");
    }

    /**
     * The action on the post the request names, for a signed-in viewer who may see it.
     */
    private Reply onVisiblePost(ApiRequest request, java.util.function.BiFunction<User, Post, Reply> action) {
        User viewer = request.user();
        if (viewer == null) {
            return UserEndpoints.notSignedIn();
        }
        Post post = visiblePost(request, viewer);
        if (post == null) {
            return noPost();
        }
        return action.apply(viewer, post);
    }

    /**
     * Likes the post, or takes the like back when the viewer liked it already.
     */
    private Reply newsLove(ApiRequest request) {
        return onVisiblePost(request, (viewer, post) -> {
            if (post.lovers.remove(viewer.uid)) {
                store.messages.unlove(viewer, post);
                return new Reply(Reply.OK, "已取消点赞", null);
            }
            post.lovers.add(viewer.uid);
            store.messages.love(viewer, post);
            return new Reply(Reply.OK, "点赞成功", null);
        });
    }

    /**
     * "Not interested": type 1 hides the post obj_id from the viewer, type 2 all posts of its author.
     */
    private Reply newsDislove(ApiRequest request) {
        User viewer = request.user();
        if (viewer == null) {
            return UserEndpoints.notSignedIn();
        }
        Post post = find(request.param("obj_id"));
        if (post == null) {
            return noPost();
        }
        if (request.intParam("type", 1) == 2) {
            hiddenAuthors.computeIfAbsent(viewer.uid, k -> new HashSet<>()).add(post.uid);
        } else {
            hiddenPosts.computeIfAbsent(viewer.uid, k -> new HashSet<>()).add(post.newsId);
        }
        return new Reply(Reply.OK, "将减少此类动态推荐", null);
    }

    /**
     * A user's chat account: {netease_access_id, netease_access_token}.
     */
    private Reply neteaseAccessId(ApiRequest request) {
        User user = store.users.get(request.param("uid"));
        if (user == null) {
            return Reply.fail(404, "用户不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("netease_access_id", user.neteaseAccessId);
        data.put("netease_access_token", user.neteaseAccessToken);
        return Reply.ok(data);
    }

    /**
     * A post: {news, user, newest_love_user}.
     */
    private Reply newsDetail(ApiRequest request) {
        User viewer = request.user();
        Post post = visiblePost(request, viewer);
        if (post == null) {
            return noPost();
        }
        Map<String, Object> news = post.news(store, viewer);
        news.put("is_collection", viewer != null && post.collectors.contains(viewer.uid) ? 1 : 0);
        news.put("collects", String.valueOf(post.collectors.size()));
        List<Map<String, Object>> lovers = new ArrayList<>();
        for (String uid : post.lovers) {
            Map<String, Object> lover = new LinkedHashMap<>();
            lover.put("head_img", store.users.get(uid).headImg);
            lovers.add(lover);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("news", news);
        data.put("user", store.users.get(post.uid).card(store, viewer));
        data.put("newest_love_user", lovers);
        return Reply.ok(data);
    }

    /**
     * The post's comments, newest first, PAGE_SIZE to a page, each with its replies (floor_list,
     * oldest first); count is all comments and replies.
     */
    private Reply commentList(ApiRequest request) {
        User viewer = request.user();
        Post post = visiblePost(request, viewer);
        if (post == null) {
            return noPost();
        }
        List<Comment> top = new ArrayList<>();
        for (int i = post.comments.size() - 1; i >= 0; i--) {
            if (post.comments.get(i).parentId.isEmpty()) {
                top.add(post.comments.get(i));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment comment : slice(top, request.intParam("page", 1), PAGE_SIZE)) {
            Map<String, Object> row = comment.row(store, viewer);
            List<Map<String, Object>> floor = new ArrayList<>();
            for (Comment reply : post.comments) {
                if (reply.parentId.equals(comment.commentId)) {
                    floor.add(reply.row(store, viewer));
                }
            }
            row.put("floor_list", floor);
            list.add(row);
        }
        return Reply.ok(page(list, post.comments.size()));
    }

    /**
     * Comments on the post, or replies to its comment comment_id; an empty content is refused.
     */
    private Reply comment(ApiRequest request) {
        return onVisiblePost(request, (viewer, post) -> {
            if (request.param("content").trim().isEmpty()) {
                return Reply.fail(400, "评论内容不能为空");
            }
            Comment comment = new Comment();
            comment.commentId = store.nextId();
            comment.newsId = post.newsId;
            comment.uid = viewer.uid;
            comment.toUid = request.param("to_uid");
            comment.content = request.param("content");
            String parentId = request.param("comment_id");
            for (Comment other : post.comments) {
                if (other.commentId.equals(parentId)) {
                    // a reply to a reply joins the thread of the comment it answers
                    comment.parentId = other.parentId.isEmpty() ? other.commentId : other.parentId;
                }
            }
            post.comments.add(comment);
            store.messages.comment(viewer, post, comment.content);
            return new Reply(Reply.OK, "评论成功", null);
        });
    }

    /**
     * Likes the comment news_comment_id, or takes the like back.
     */
    private Reply commentLove(ApiRequest request) {
        User viewer = request.user();
        if (viewer == null) {
            return UserEndpoints.notSignedIn();
        }
        for (Post post : store.posts) {
            for (Comment comment : post.comments) {
                if (comment.commentId.equals(request.param("news_comment_id")) && visible(post, viewer)) {
                    if (!comment.lovers.remove(viewer.uid)) {
                        comment.lovers.add(viewer.uid);
                    }
                    return Reply.ok(null);
                }
            }
        }
        return Reply.fail(404, "评论不存在");
    }

    /**
     * Collects the post, or takes the collection back.
     */
    private Reply collection(ApiRequest request) {
        return onVisiblePost(request, (viewer, post) -> {
            if (post.collectors.remove(viewer.uid)) {
                store.messages.uncollect(viewer, post);
                return new Reply(Reply.OK, "已取消收藏", null);
            }
            post.collectors.add(viewer.uid);
            store.messages.collect(viewer, post);
            return new Reply(Reply.OK, "收藏成功", null);
        });
    }

    private Reply report(User viewer, String value, String reason, Map<String, Set<String>> hidden) {
        if (!REPORT_REASONS.contains(reason)) {
            return Reply.fail(400, "请选择举报原因");
        }
        hidden.computeIfAbsent(viewer.uid, k -> new HashSet<>()).add(value);
        return new Reply(Reply.OK, "举报成功，我们会尽快处理", null);
    }

    /**
     * Reports the post; the reporter no longer sees it.
     */
    private Reply newsReport(ApiRequest request) {
        return onVisiblePost(request, (viewer, post) -> report(viewer, post.newsId, request.param("reason"), hiddenPosts));
    }

    /**
     * Reports the user to_uid; the reporter no longer sees that user's posts.
     */
    private Reply userReport(ApiRequest request) {
        User viewer = request.user();
        if (viewer == null) {
            return UserEndpoints.notSignedIn();
        }
        if (!store.users.containsKey(request.param("to_uid"))) {
            return Reply.fail(404, "用户不存在");
        }
        return report(viewer, request.param("to_uid"), request.param("reason"), hiddenAuthors);
    }

    /**
     * The post of the asking user that the request names, or null.
     */
    private Post ownPost(ApiRequest request, User viewer) {
        Post post = find(request.param("news_id"));
        return post != null && viewer != null && post.uid.equals(viewer.uid) ? post : null;
    }

    /**
     * Sets who may see one's own post: public_type 0 everyone, 1 oneself, 2 the users who follow one.
     */
    private Reply setPermission(ApiRequest request) {
        Post post = ownPost(request, request.user());
        int type = request.intParam("public_type", -1);
        if (post == null) {
            return noPost();
        }
        if (type < 0 || type > 2) {
            return Reply.fail(400, "权限无效");
        }
        post.publicType = type;
        return new Reply(Reply.OK, "设置成功", null);
    }

    private Reply newsDel(ApiRequest request) {
        Post post = ownPost(request, request.user());
        if (post == null) {
            return noPost();
        }
        store.posts.remove(post);
        return new Reply(Reply.OK, "删除成功", null);
    }

    /**
     * The items on page page (counting from 1; a lower page is the first) of size items each.
     */
    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = (Math.max(1, page) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> page(List<?> list, int count) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("count", count);
        return data;
    }
}
