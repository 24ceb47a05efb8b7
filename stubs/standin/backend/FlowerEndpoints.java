/*
 * Stand-in for the app's own server (not available here): the flower leaderboard, the flower market
 * and each user's flower records.
 */
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlowerEndpoints implements BackendServer.Endpoints {
    /**
     * What the market offers: {id, flower_text (the product and its price), img, price (in flowers)}.
     */
    private final List<Map<String, String>> products = new ArrayList<>();
    private final Store store;
    /**
     * uid to the flowers that user received.
     */
    private final Map<String, Integer> received = new HashMap<>();
    /**
     * uid to that user's records, oldest first: {title, time, flower_text, type (1 in, 2 out)}.
     */
    private final Map<String, List<Map<String, String>>> records = new HashMap<>();

    public FlowerEndpoints(Store store) {
        this.store = store;
        addProduct("10元话费", 100);
        addProduct("30元话费", 300);
        addProduct("50元话费", 500);
    }

    @Override
    public void register(BackendServer server) {
        server.on("/user/flower-top", this::top);
        server.on("/user/flower-market", this::market);
        server.on("/user/flower-exchange", this::exchange);
        server.on("/user/flower-record", this::record);
    }

    private void addProduct(String text, int price) {
        Map<String, String> product = new LinkedHashMap<>();
        product.put("id", String.valueOf(products.size() + 1));
        product.put("flower_text", text + " " + price + "朵花");
        product.put("img", "");
        product.put("price", String.valueOf(price));
        products.add(product);
    }

    /**
     * One user gives another flowers (the sender's balance is the caller's to lower): the receiver
     * counts them on the leaderboard and both keep a record.
     */
    public void reward(String fromUid, String toUid, int flowers, String what) {
        synchronized (store) {
            received.merge(toUid, flowers, Integer::sum);
            User from = store.users.get(fromUid);
            User to = store.users.get(toUid);
            addRecord(toUid, "收到" + (from == null ? "" : from.nickName) + "的花 " + what, "+" + flowers, "1");
            addRecord(fromUid, "送给" + (to == null ? "" : to.nickName) + "的花 " + what, "-" + flowers, "2");
        }
    }

    private void addRecord(String uid, String title, String flowers, String type) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        row.put("flower_text", flowers);
        row.put("type", type);
        records.computeIfAbsent(uid, k -> new ArrayList<>()).add(row);
    }

    /**
     * Every user, most flowers received first: {list: [{uid, name, head_img, level_name, hot}]}.
     */
    private Reply top(ApiRequest request) {
        List<User> users = new ArrayList<>(store.users.values());
        users.sort((a, b) -> Integer.compare(received.getOrDefault(b.uid, 0), received.getOrDefault(a.uid, 0)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (User user : users) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", user.uid);
            row.put("name", user.nickName);
            row.put("head_img", user.headImg);
            row.put("level_name", User.LEVEL_NAMES[user.activeLevel()]);
            row.put("hot", String.valueOf(received.getOrDefault(user.uid, 0)));
            list.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return Reply.ok(data);
    }

    private Reply market(ApiRequest request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", products);
        return Reply.ok(data);
    }

    /**
     * Exchanges a product for the asking user's flowers, for the phone number given as ids.
     */
    private Reply exchange(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        Map<String, String> product = null;
        for (Map<String, String> p : products) {
            if (p.get("id").equals(request.param("product_id"))) {
                product = p;
            }
        }
        if (product == null) {
            return Reply.fail(404, "商品不存在");
        }
        int price = Integer.parseInt(product.get("price"));
        if (user.flower < price) {
            return Reply.fail(400, "花朵不足");
        }
        user.flower -= price;
        addRecord(user.uid, "兑换" + product.get("flower_text") + " " + request.param("ids"), "-" + price, "2");
        return new Reply(Reply.OK, "兑换成功", null);
    }

    /**
     * The asking user's records, newest first, page_size to a page: {data: [...]}.
     */
    private Reply record(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        List<Map<String, String>> all = new ArrayList<>(records.getOrDefault(user.uid, new ArrayList<>()));
        Collections.reverse(all);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", FeedEndpoints.slice(all, request.intParam("page", 1), Math.max(1, request.intParam("page_size", 10))));
        return Reply.ok(data);
    }
}
