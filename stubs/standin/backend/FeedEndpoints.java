/*
 * Stand-in for the app's own server (not available here): the ground feed and the circles.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeedEndpoints implements BackendServer.Endpoints {
    static final int PAGE_SIZE = 10;

    private final Store store;

    public FeedEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public void register(BackendServer server) {
        server.on("/works/labels", this::labels);
        server.on("/user/news-list", this::newsList);
    }

    /**
     * The circles: a list of {id, title}.
     */
    private Reply labels(ApiRequest request) {
        return Reply.ok(new ArrayList<>(store.labels));
    }

    /**
     * The posts the viewer may see, newest first, PAGE_SIZE to a page (page counts from 1): data {list, count}, each
     * row {news, user} as the viewer sees it.
     */
    private Reply newsList(ApiRequest request) {
        User viewer = request.user();
        int page = Math.max(1, request.intParam("page", 1));
        List<Map<String, Object>> rows = new ArrayList<>();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = store.posts.size() - 1 - from; i >= 0 && rows.size() < PAGE_SIZE; i--) {
            Post post = store.posts.get(i);
            if (!visible(post, viewer)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("news", post.news(viewer));
            row.put("user", store.users.get(post.uid).card(store, viewer));
            rows.add(row);
        }
        return Reply.ok(page(rows, store.posts.size()));
    }

    /**
     * Whether the viewer may see the post: one's own always; public_type 0 is public, 1 only its
     * author, 2 only the users who follow its author.
     */
    boolean visible(Post post, User viewer) {
        if (viewer != null && viewer.uid.equals(post.uid)) {
            return true;
        }
        return post.publicType == 0 || post.publicType == 2 && viewer != null && store.follows(viewer.uid, post.uid);
    }

    static Map<String, Object> page(List<?> list, int count) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("count", count);
        return data;
    }
}
