/*
 * Stand-in for the app's own server (not available here): the works a user uploads in the older
 * mine tab. An upload waits for review (status 0, "审核中"); review is the server staff's work and
 * not done here (tests approve with approve(id)). Deleting removes it from the user's uploads.
 */
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UploadEndpoints implements BackendServer.Endpoints {
    private final Store store;
    private final SquareEndpoints square;
    /**
     * Every upload, newest first.
     */
    final List<Work> uploads = new ArrayList<>();

    /**
     * One uploaded work: type 1 pictures (content: addresses joined by "|"), 2 a video (content: its address).
     */
    public static class Work {
        public int id;
        public String uid;
        public int type;
        public int status;
        public int isUp;
        public String title;
        public String coverImg;
        public String content;
        long time = System.currentTimeMillis();

        Map<String, Object> row() {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id);
            row.put("type", type);
            row.put("status", status);
            row.put("status_cn", status == 1 ? "审核通过" : "审核中");
            row.put("title", title);
            row.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)));
            row.put("cover_img", coverImg);
            row.put("imgs", type == 1 ? Arrays.asList(content.split("\\|")) : new ArrayList<>());
            row.put("is_recommend", isUp);
            return row;
        }
    }

    /**
     * square: the square's works, whose detail the same endpoint serves.
     */
    public UploadEndpoints(Store store, SquareEndpoints square) {
        this.store = store;
        this.square = square;
    }

    @Override
    public void register(BackendServer server) {
        server.on("/user/works-upload-start", request -> list(request, false));
        server.on("/user/upload-list", request -> list(request, true));
        server.on("/user/works-upload", this::upload);
        server.on("/user/del-works", this::delete);
        server.on("/works/works-info", this::info);
    }

    /**
     * The user's uploads, newest first: {data: [...]} for the upload page, and, paged, for the file page
     * (which reads is_show and count too).
     */
    private Reply list(ApiRequest request, boolean paged) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Work work : uploads) {
            if (work.uid.equals(user.uid)) {
                rows.add(work.row());
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (paged) {
            data.put("is_show", 0);
            data.put("count", rows.size());
            rows = FeedEndpoints.slice(rows, request.intParam("page", 1), request.intParam("page_size", GiftEndpoints.PAGE_SIZE));
        }
        data.put("data", rows);
        return Reply.ok(data);
    }

    /**
     * title, type (1 pictures, 2 video), cover_img, content (the files' addresses), is_up (1: put
     * forward for the recommend page). The files must be ones this server stores.
     */
    private Reply upload(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        Work work = new Work();
        work.title = request.param("title").trim();
        work.type = request.intParam("type", 0);
        work.coverImg = request.param("cover_img");
        work.content = request.param("content");
        work.isUp = request.intParam("is_up", 0);
        if (work.title.isEmpty()) {
            return Reply.fail(400, "请输入标题");
        }
        if (work.type != 1 && work.type != 2) {
            return Reply.fail(400, "作品类型错误");
        }
        for (String address : (work.coverImg + "|" + work.content).split("\\|")) {
            int at = address.indexOf(Store.FILES_PATH);
            if (at < 0 || !store.files.containsKey(address.substring(at + Store.FILES_PATH.length()))) {
                return Reply.fail(400, "文件不存在，请重新上传");
            }
        }
        work.id = Integer.parseInt(store.nextId());
        work.uid = user.uid;
        uploads.add(0, work);
        return new Reply(Reply.OK, "上传成功", null);
    }

    /**
     * ids: one id or several joined by ","; only the user's own works are removed.
     */
    private Reply delete(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        List<String> ids = Arrays.asList(request.param("ids").split(","));
        boolean removed = uploads.removeIf(work -> work.uid.equals(user.uid) && ids.contains(String.valueOf(work.id)));
        return removed ? new Reply(Reply.OK, "删除成功", null) : Reply.fail(404, "作品不存在");
    }

    /**
     * works_id: an uploaded work that passed review, {works, user}, as the download service reads it;
     * else a work of the square (SquareEndpoints.info).
     */
    private Reply info(ApiRequest request) {
        for (Work work : uploads) {
            if (String.valueOf(work.id).equals(request.param("works_id")) && work.status == 1) {
                Map<String, Object> works = work.row();
                works.put("video", work.type == 2 ? work.content : "");
                works.put("limit", 0);
                works.put("notice", "");
                works.put("comments_list", new ArrayList<>());
                return SquareEndpoints.detail(works, store.users.get(work.uid));
            }
        }
        return square.info(request);
    }

    /**
     * The review passes the work (the server staff's step).
     */
    public void approve(int id) {
        synchronized (store) {
            for (Work work : uploads) {
                if (work.id == id) {
                    work.status = 1;
                }
            }
        }
    }

    public List<Work> uploads() {
        return uploads;
    }
}
