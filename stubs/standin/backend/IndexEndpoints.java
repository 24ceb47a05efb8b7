/*
 * Stand-in for the app's own server (not available here): the app's pages.
 */
package standin.backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class IndexEndpoints implements BackendServer.Endpoints {
    private final Store store;

    public IndexEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public void register(BackendServer server) {
        server.on("/index/get-app-info-by-title", this::appInfoByTitle);
    }

    /**
     * The page kept under the title: data {title, content}, content being the address this server
     * serves it at (the splash image, an agreement's web page).
     */
    private Reply appInfoByTitle(ApiRequest request) {
        String title = request.param("title");
        String file = store.pages.get(title);
        if (file == null) {
            return Reply.fail(404, "没有该页面：" + title);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", title);
        data.put("content", request.baseUrl + Store.FILES_PATH + file);
        return Reply.ok(data);
    }
}
