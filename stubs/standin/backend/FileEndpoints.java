/*
 * Stand-in for the app's own server (not available here) and for Qiniu's upload host: files the app
 * uploads are stored in the Store and served back under /files/.
 */
package standin.backend;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FileEndpoints implements BackendServer.Endpoints {
    private final Store store;
    /**
     * Upload tokens handed out, to the folder (path) each was asked for.
     */
    private final Map<String, String> tokens = new LinkedHashMap<>();

    public FileEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public void register(BackendServer server) {
        server.on("/user/get-qiniu-upload-token", this::qiniuToken);
        server.on("/qiniu/upload", this::qiniuUpload);
        server.on("/common/upload-file", this::uploadFile);
    }

    /**
     * An upload token for a folder (path); files uploaded with it are served from kodo_domain + "/" + key.
     */
    private Reply qiniuToken(ApiRequest request) {
        if (request.user() == null) {
            return Reply.fail(401, "未登录");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, request.param("path"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("path", request.param("path"));
        data.put("kodo_domain", request.baseUrl + "/files");
        return Reply.ok(data);
    }

    /**
     * Qiniu's upload: a multipart form with token, key and file. It answers as Qiniu does, {key, hash},
     * with no envelope; a token this server did not give is refused.
     */
    private Reply qiniuUpload(ApiRequest request) {
        String path = tokens.get(request.param("token"));
        List<ApiRequest.Part> parts = request.files.get("file");
        if (path == null || parts == null || parts.isEmpty()) {
            return Reply.raw(401, error("invalid upload token or no file"));
        }
        ApiRequest.Part part = parts.get(0);
        String key = request.param("key");
        if (key.isEmpty()) {
            key = (path.isEmpty() ? "" : path + "/") + UUID.randomUUID().toString().replace("-", "") + extension(part.fileName);
        }
        store.files.put(key, new Store.StoredFile(part.contentType, part.bytes));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("key", key);
        answer.put("hash", md5(part.bytes));
        return Reply.raw(200, answer);
    }

    /**
     * The app's own upload (multipart, field name per file, header "type" = the folder): each file is
     * stored and listed as {file: its address, original_name, size}.
     */
    private Reply uploadFile(ApiRequest request) {
        if (request.user() == null) {
            return Reply.fail(401, "未登录");
        }
        List<Map<String, Object>> stored = new ArrayList<>();
        for (List<ApiRequest.Part> parts : request.files.values()) {
            for (ApiRequest.Part part : parts) {
                String key = request.header("type") + "/" + UUID.randomUUID().toString().replace("-", "") + extension(part.fileName);
                store.files.put(key, new Store.StoredFile(part.contentType, part.bytes));
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("file", request.baseUrl + Store.FILES_PATH + key);
                file.put("original_name", part.fileName);
                file.put("size", part.bytes.length);
                stored.add(file);
            }
        }
        if (stored.isEmpty()) {
            return Reply.fail(400, "没有文件");
        }
        return Reply.ok(stored);
    }

    private static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot);
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", message);
        return answer;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
