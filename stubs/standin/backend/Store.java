/*
 * Stand-in for the app's own server (not available here): all of its state, in memory.
 */
package standin.backend;

import com.netease.nimlib.sdk.InProcessServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Accounts (by uid, reachable by device id and access token), posts, follows, circle labels, the
 * pages the app asks for by title, and files served back under {@value #FILES_PATH}. The server
 * holds this lock while an endpoint runs; code outside the server (tests) should too.
 */
public class Store {
    public static final String FILES_PATH = "/files/";

    public static class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        public StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> uidByDevice = new HashMap<>();
    private final Map<String, String> uidByToken = new HashMap<>();
    /**
     * Oldest first.
     */
    public final List<Post> posts = new ArrayList<>();
    /**
     * uid to the uids that user follows.
     */
    public final Map<String, Set<String>> follows = new HashMap<>();
    /**
     * Circle labels, each {"id", "title"}.
     */
    public final List<Map<String, String>> labels = new ArrayList<>();
    /**
     * App page title (/index/get-app-info-by-title) to the name of the file that holds it.
     */
    public final Map<String, String> pages = new HashMap<>();
    public final Map<String, StoredFile> files = new HashMap<>();
    /**
     * The message centre, which records what users do to each other's posts.
     */
    public MsgEndpoints messages;
    /**
     * The profiles, whose age and city the feed shows.
     */
    public ProfileEndpoints profiles;
    private int nextUid = 10001;
    private int nextId = 1;

    public Store() {
        addLabel("摄影");
        addLabel("旅行");
        addLabel("美食");
        addLabel("萌宠");
        files.put("splash.png", new StoredFile("image/png", solidPng(new Color(0xFF, 0x8A, 0x65), 360, 640)));
        pages.put("splash_img", "splash.png");
        addPage("user_agreement", "用户协议", "使用缘猫即表示你同意遵守本协议：文明发言，不发布违法或侵犯他人权益的内容。");
        addPage("privacy_agreement", "隐私政策", "缘猫只为提供服务而保存你的设备标识、资料和发布的内容，不会出售给他人。");
        addPage("disclaimer", "免责声明", "用户发布的内容仅代表其本人观点，与缘猫无关。");
        addPage("recharge_agreement", "充值协议", "猫猫币和会员购买后不可转让；未使用部分可按退款规则申请退款。");
    }

    /**
     * See {@link ApiRequest#user()}.
     */
    public User userFor(String deviceId, String accessToken) {
        String uid = accessToken == null ? null : uidByToken.get(accessToken);
        if (uid == null && deviceId != null && !deviceId.isEmpty()) {
            uid = uidByDevice.get(deviceId);
            if (uid == null) {
                uid = newUser(deviceId).uid;
            }
        }
        return uid == null ? null : users.get(uid);
    }

    private User newUser(String deviceId) {
        User user = new User();
        user.uid = String.valueOf(nextUid++);
        user.deviceId = deviceId;
        newToken(user);
        user.nickName = "用户" + user.uid;
        user.neteaseAccessId = "fc" + user.uid;
        user.neteaseAccessToken = UUID.randomUUID().toString().replace("-", "");
        users.put(user.uid, user);
        uidByDevice.put(deviceId, user.uid);
        registerChat(user);
        return user;
    }

    /**
     * Registers the user's NetEase account with the chat server (its token, nickname and avatar), as
     * this server does through the chat server's server API when it makes an account and when the
     * profile changes. Tests that set these fields themselves call it too.
     */
    public void registerChat(User user) {
        InProcessServer.get().updateAccount(user.neteaseAccessId, user.neteaseAccessToken, user.nickName, user.headImg);
    }

    /**
     * Starts a session of the account: a fresh token, which the answers then hand out.
     */
    public void newToken(User user) {
        user.accessToken = UUID.randomUUID().toString().replace("-", "");
        uidByToken.put(user.accessToken, user.uid);
    }

    /**
     * Forgets a session token; the account stays.
     */
    public void signOut(String accessToken) {
        if (accessToken != null) {
            uidByToken.remove(accessToken);
        }
    }

    public String nextId() {
        return String.valueOf(nextId++);
    }

    public boolean follows(String uid, String otherUid) {
        Set<String> followed = follows.get(uid);
        return followed != null && followed.contains(otherUid);
    }

    private void addLabel(String title) {
        Map<String, String> label = new LinkedHashMap<>();
        label.put("id", String.valueOf(labels.size() + 1));
        label.put("title", title);
        labels.add(label);
    }

    private void addPage(String title, String heading, String text) {
        files.put(title + ".html", htmlPage(heading, text));
        pages.put(title, title + ".html");
    }

    /**
     * A plain web page: the heading as its title and on top, the text below.
     */
    static StoredFile htmlPage(String heading, String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + heading + "</title></head>"
                + "<body><h3>" + heading + "</h3><p>" + text + "</p></body></html>";
        return new StoredFile("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] solidPng(Color color, int width, int height) {
        return solidImage(color, width, height, "png");
    }

    /**
     * A picture of one colour in the given ImageIO format.
     */
    static byte[] solidImage(Color color, int width, int height, String format) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
