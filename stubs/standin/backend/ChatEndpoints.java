/*
 * Stand-in for the app's own server (not available here): the chat endpoints. Each account's NetEase
 * (NIM) account id and token, the content check of what is sent in chat, the cat stickers, the
 * topics, and the image library from which a user picks the figure shown in chat.
 */
package standin.backend;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class ChatEndpoints implements BackendServer.Endpoints {
    /**
     * Words the content check refuses in a chat text.
     */
    static final List<String> FORBIDDEN = Arrays.asList("转账", "汇款", "银行卡", "赌博");
    /**
     * The sticker pages hold ten each, the first page full.
     */
    static final int STICKERS = 15;
    static final int MY_IMAGES = 3;
    static final int VIP_IMAGES = 3;
    private static final List<String> TOPICS = Arrays.asList("你平时喜欢做什么？", "最近看了什么好看的电影？",
            "周末一般怎么过？", "你养过小动物吗？", "最想去哪里旅行？");

    private final Store store;
    /**
     * uid to the library image in use, "my<n>" or "vip<n>"; none until one is picked.
     */
    private final Map<String, String> imageInUse = new HashMap<>();
    private int topicTurn;

    public ChatEndpoints(Store store) {
        this.store = store;
        for (int i = 1; i <= STICKERS; i++) {
            store.files.put("chat/cat" + i + ".gif", new Store.StoredFile("image/gif",
                    Store.solidImage(Color.getHSBColor(i / (float) STICKERS, 0.6f, 1f), 96, 96, "gif")));
        }
        for (int i = 1; i <= MY_IMAGES + VIP_IMAGES; i++) {
            store.files.put("chat/figure" + i + ".png", new Store.StoredFile("image/png",
                    Store.solidImage(Color.getHSBColor(i / 6f, 0.3f, 0.9f), 180, 320, "png")));
        }
    }

    @Override
    public void register(BackendServer server) {
        server.on("/chat/get-app-uid", this::appUid);
        server.on("/chat/check-msg", this::checkMsg);
        server.on("/chat/chat-icon", this::chatIcon);
        server.on("/chat/topic", this::topic);
        server.on("/chat/image-library", this::imageLibrary);
        server.on("/chat/use-my-image", request -> useImage(request, "my", request.param("my_image_id"), MY_IMAGES));
        server.on("/chat/use-vip-image", request -> useImage(request, "vip", request.param("vip_image_id"), VIP_IMAGES));
    }

    /**
     * The app uid of the NetEase account netease_access_id.
     */
    private Reply appUid(ApiRequest request) {
        for (User user : store.users.values()) {
            if (user.neteaseAccessId.equals(request.param("netease_access_id"))) {
                return Reply.ok(Map.of("uid", user.uid));
            }
        }
        return Reply.fail(404, "用户不存在");
    }

    /**
     * type 1: a text, refused (status 2) when it holds a forbidden word; type 2: a picture's address,
     * passed only when it is a file this server stores that reads as an image. status 1 = passed.
     */
    private Reply checkMsg(ApiRequest request) {
        if (request.user() == null) {
            return UserEndpoints.notSignedIn();
        }
        String content = request.param("content");
        boolean passed;
        if (request.intParam("type", 0) == 1) {
            passed = !content.trim().isEmpty();
            for (String word : FORBIDDEN) {
                passed &= !content.contains(word);
            }
        } else if (request.intParam("type", 0) == 2) {
            int at = content.indexOf(Store.FILES_PATH);
            Store.StoredFile file = at < 0 ? null : store.files.get(content.substring(at + Store.FILES_PATH.length()));
            passed = file != null && isImage(file.bytes);
        } else {
            return Reply.fail(400, "type 错误");
        }
        return Reply.ok(Map.of("status", passed ? 1 : 2));
    }

    /**
     * The cat stickers: data.cat, their addresses.
     */
    private Reply chatIcon(ApiRequest request) {
        List<String> cat = new ArrayList<>();
        for (int i = 1; i <= STICKERS; i++) {
            cat.add(request.baseUrl + Store.FILES_PATH + "chat/cat" + i + ".gif");
        }
        return Reply.ok(Map.of("cat", cat));
    }

    /**
     * Two topics to start a chat with, the next two of the list on each call.
     */
    private Reply topic(ApiRequest request) {
        List<String> two = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            two.add(TOPICS.get(topicTurn++ % TOPICS.size()));
        }
        return Reply.ok(two);
    }

    /**
     * The figures free to every user (my) and those for VIP members (vip), each flagged when in use.
     */
    private Reply imageLibrary(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        String inUse = imageInUse.get(user.uid);
        List<Map<String, Object>> my = new ArrayList<>();
        for (int i = 1; i <= MY_IMAGES; i++) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("my_image_id", String.valueOf(i));
            image.put("my_image", request.baseUrl + Store.FILES_PATH + "chat/figure" + i + ".png");
            image.put("my_image_is_used", ("my" + i).equals(inUse) ? 1 : 0);
            my.add(image);
        }
        List<Map<String, Object>> vip = new ArrayList<>();
        for (int i = 1; i <= VIP_IMAGES; i++) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("vip_image_id", String.valueOf(i));
            image.put("vip_image", request.baseUrl + Store.FILES_PATH + "chat/figure" + (MY_IMAGES + i) + ".png");
            image.put("vip_image_is_used", ("vip" + i).equals(inUse) ? 1 : 0);
            vip.add(image);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("my", my);
        data.put("vip", vip);
        return Reply.ok(data);
    }

    /**
     * Puts the figure kind + id in use; a VIP figure only while the membership runs.
     */
    private Reply useImage(ApiRequest request, String kind, String id, int count) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        int n = ApiRequest.parse(id, 0);
        if (n < 1 || n > count) {
            return Reply.fail(404, "形象不存在");
        }
        if (kind.equals("vip") && user.activeLevel() == 0) {
            return Reply.fail(5005, "VIP用户可自定义形象");
        }
        imageInUse.put(user.uid, kind + n);
        return new Reply(Reply.OK, "设置成功", null);
    }

    private static boolean isImage(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes)) != null;
        } catch (IOException e) {
            return false;
        }
    }
}
