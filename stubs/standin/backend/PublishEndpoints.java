/*
 * Stand-in for the app's own server (not available here): publishing a post.
 */
package standin.backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class PublishEndpoints implements BackendServer.Endpoints {
    private final Store store;

    public PublishEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public void register(BackendServer server) {
        server.on("/user/news-sub", this::newsSub);
    }

    /**
     * A new post of the asking user: type (0 text, 1 pictures, 2 video), public_type (0 public, 1 self,
     * 2 matched users), title (the text) and content (the "|"-joined addresses of the uploaded files).
     * A post with neither text nor files is refused; a picture post's cover is its first picture.
     * The day's first post earns growth (MineEndpoints). data {news_id}.
     */
    private Reply newsSub(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        Post post = new Post();
        post.type = request.intParam("type", 0);
        post.publicType = request.intParam("public_type", 0);
        post.title = request.param("title");
        for (String url : request.param("content").split("\\|")) {
            if (!url.trim().isEmpty()) {
                post.content.add(url.trim());
            }
        }
        if (post.title.trim().isEmpty() && post.content.isEmpty()) {
            return Reply.fail(400, "请先输入内容");
        }
        if (post.type == 1 && !post.content.isEmpty()) {
            post.coverImg = post.content.get(0);
        }
        post.newsId = store.nextId();
        post.uid = user.uid;
        store.posts.add(post);
        MineEndpoints.of(store).published(user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("news_id", post.newsId);
        return new Reply(Reply.OK, "发布成功", data);
    }
}
