/*
 * Stand-in for the app's own server, which cannot be had here: a small HTTP server on a free
 * localhost port that keeps its state in memory (Store) and answers the app's POST form requests
 * in the server's envelope {"ret":200,"msg":"…","data":…} (see Reply). Endpoints live in groups
 * (UserEndpoints, IndexEndpoints, FeedEndpoints, …), all registered in the constructor below; a
 * new group is one more line there.
 *
 * Use (start command and tests):
 *     BackendServer backend = new BackendServer();
 *     String baseUrl = backend.start();   // also sets -Dfatecat.baseUrl, which RequestConfig reads
 *     ...
 *     backend.stop();
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    /**
     * The setting the app's RequestConfig reads its base URL from.
     */
    public static final String BASE_URL_PROPERTY = "fatecat.baseUrl";

    /**
     * One endpoint: computes the answer from the request and the store.
     */
    public interface Endpoint {
        Reply handle(ApiRequest request);
    }

    /**
     * A group of endpoints that registers its paths with {@link #on}.
     */
    public interface Endpoints {
        void register(BackendServer server);
    }

    /**
     * The initialisation vector the app's AES class decrypts with.
     */
    private static final String AES_IV = "z8tZwSJeY64NnfD7";
    /**
     * The recharge agreement page, which the recharge screens open in a web view.
     */
    static final String RECHARGE_AGREEMENT_PATH = "/index/recharge-agreement";

    private final Store store = new Store();
    private final LoginEndpoints login = new LoginEndpoints(store);
    private final FlowerEndpoints flowers = new FlowerEndpoints(store);
    private final AchievementEndpoints achievements = new AchievementEndpoints(store);
    private final Map<String, Endpoint> routes = new HashMap<>();
    private HttpServer server;
    public final WorksEndpoints works = new WorksEndpoints(store, flowers, achievements);
    private final SquareEndpoints square = new SquareEndpoints(store, works);
    public final UploadEndpoints uploads = new UploadEndpoints(store, square);

    public BackendServer() {
        new UserEndpoints(store).register(this);
        new IndexEndpoints(store).register(this);
        FeedEndpoints feed = new FeedEndpoints(store);
        feed.register(this);
        new FileEndpoints(store).register(this);
        new MsgEndpoints(store).register(this);
        GiftEndpoints gifts = new GiftEndpoints(store);
        gifts.register(this);
        new RechargeEndpoints(gifts).register(this);
        new PublishEndpoints(store).register(this);
        login.register(this);
        square.register(this);
        flowers.register(this);
        new OldMineEndpoints(store).register(this);
        uploads.register(this);
        achievements.register(this);
        works.register(this);
        new MineEndpoints(store, gifts).register(this);
        new ProfileEndpoints(store, feed).register(this);
        new ChatEndpoints(store).register(this);
    }

    public void on(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    public Store store() {
        return store;
    }

    /**
     * Flowers given between users.
     */
    public FlowerEndpoints flowers() {
        return flowers;
    }

    /**
     * Codes sent by SMS, as the phone's owner reads them.
     */
    public LoginEndpoints sms() {
        return login;
    }

    /**
     * Achievements and worn titles.
     */
    public AchievementEndpoints achievements() {
        return achievements;
    }

    /**
     * Starts on a free port of 127.0.0.1 and points the app at it. Returns the base URL, for
     * example "http://127.0.0.1:41234".
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(BASE_URL_PROPERTY, baseUrl + "/");
        return baseUrl;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            ApiRequest request = new ApiRequest(exchange, store);
            if ("GET".equals(request.method) && (request.path.startsWith(Store.FILES_PATH) || request.path.equals(RECHARGE_AGREEMENT_PATH))) {
                Store.StoredFile file;
                synchronized (store) {
                    file = store.files.get(request.path.equals(RECHARGE_AGREEMENT_PATH) ? store.pages.get("recharge_agreement")
                            : request.path.substring(Store.FILES_PATH.length()));
                }
                if (file == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String range = exchange.getRequestHeaders().getFirst("Range");
                    if (range != null && range.startsWith("bytes=")) {
                        // "bytes=from-to" (to may be left out): a resumed download asks for the rest
                        String[] ends = range.substring(6).split("-", -1);
                        int from = Integer.parseInt(ends[0].trim());
                        int to = ends[1].trim().isEmpty() ? file.bytes.length - 1 : Math.min(Integer.parseInt(ends[1].trim()), file.bytes.length - 1);
                        send(exchange, 206, file.contentType, java.util.Arrays.copyOfRange(file.bytes, from, to + 1));
                    } else {
                        send(exchange, 200, file.contentType, file.bytes);
                    }
                }
                return;
            }
            Endpoint endpoint = routes.get(request.path);
            if (endpoint == null || !"POST".equals(request.method)) {
                sendJson(exchange, 404, Reply.fail(404, "no such endpoint: " + request.method + " " + request.path));
                return;
            }
            Reply reply;
            synchronized (store) {
                reply = endpoint.handle(request);
            }
            send(exchange, reply.status, "text/plain; charset=utf-8", encrypt(reply.toJson(), request.deviceId));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 500, Reply.fail(500, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    /**
     * The server's answers are AES/CBC (PKCS#7 padding) encrypted and Base64 encoded, keyed with the
     * MD5 hex of the device id the app sends, as the app's AesDecodeCallBack decodes them; without a
     * device id the answer goes out plain.
     */
    static byte[] encrypt(String json, String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) {
            return json.getBytes(StandardCharsets.UTF_8);
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(deviceId.getBytes(StandardCharsets.UTF_8));
            StringBuilder key = new StringBuilder();
            for (byte b : md5) {
                key.append(String.format("%02x", b & 0xff));
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.toString().getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(StandardCharsets.US_ASCII)));
            return Base64.getEncoder().encode(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sendJson(HttpExchange exchange, int status, Reply reply) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", reply.toJson().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
