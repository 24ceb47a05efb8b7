/*
 * Stand-in for the app's own server (not available here): gifts, cat coins (猫猫币, User.miaoCash),
 * recharge orders for coins and membership, and refund applications, with the records of each.
 * No payment is ever taken here: an order is placed, its payment parameters are handed out, and it
 * stays unpaid, so it grants no coins and no membership. Nothing but the tests' own code can change
 * that.
 */
package standin.backend;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Serves the gift catalogue, each user's bag, gifting, cat-coin and membership orders with their
 * payment parameters, and refund applications, all kept in memory in maps keyed by uid. The
 * constructor stores a solid-colour PNG for each gift and one for the VIP perks, so the icon
 * addresses built under FILES_PATH resolve. reward takes cat coins or bag gifts, notifies the
 * receiver through store.messages, and writes records newest first. The record endpoints page
 * those lists with FeedEndpoints.slice, ten rows to a page unless the request says otherwise.
 */
public class GiftEndpoints implements BackendServer.Endpoints {
    /**
     * ret of a gift the balance does not cover (the chat screens read 5001 as "喵币不足").
     */
    public static final int NOT_ENOUGH_MIAO = 5001;
    static final int PAGE_SIZE = 10;
    /**
     * The gifts on offer: id, name, price in cat coins, colour of the placeholder icon.
     */
    private static final Object[][] GIFTS = {
            {"1", "玫瑰", 1, new Color(0xE5, 0x39, 0x35)},
            {"2", "咖啡", 10, new Color(0x79, 0x55, 0x48)},
            {"3", "蛋糕", 52, new Color(0xFF, 0xB3, 0x00)},
            {"4", "小猫", 66, new Color(0x9E, 0x9E, 0x9E)},
            {"5", "钻戒", 520, new Color(0x1E, 0x88, 0xE5)},
            {"6", "跑车", 1314, new Color(0x43, 0xA0, 0x47)},
    };
    /**
     * Cat coin packages: coins, price in yuan.
     */
    private static final int[][] MIAO_PACKAGES = {{60, 6}, {300, 30}, {980, 98}};
    /**
     * Membership plans: level_id, title, price, days, level, coins given.
     */
    static final Object[][] LEVELS = {
            {"3", "绿钻会员", 30, 30, 1, 60},
            {"4", "黄钻会员", 88, 90, 2, 200},
            {"5", "紫钻会员", 298, 365, 3, 980},
    };

    /**
     * A membership plan as the recharge page and the older mine tab show it.
     */
    static Map<String, Object> levelInfo(Object[] level) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("level", String.valueOf(level[4]));
        row.put("title", level[1]);
        row.put("days", level[3] + "天");
        row.put("day_price", String.format("%.2f", (int) level[2] / (double) (int) level[3]));
        row.put("give_flower", String.valueOf(level[5]));
        return row;
    }

    private static final String[] PERKS = {"专属标识", "尊贵头像框", "送礼特权", "成长加速", "每日喵币", "聊天气泡",
            "专属表情", "隐身访问", "优先推荐", "无限私信", "专属客服", "免广告"};

    private final Store store;
    /**
     * uid to gift id to the count in that user's bag.
     */
    final Map<String, Map<String, Integer>> bags = new HashMap<>();
    /**
     * uid to its records, newest first.
     */
    final Map<String, List<Map<String, Object>>> coinRecords = new HashMap<>();
    final Map<String, List<Map<String, Object>>> giftRecords = new HashMap<>();
    final Map<String, List<Order>> orders = new HashMap<>();
    final Map<String, List<Map<String, Object>>> refunds = new HashMap<>();

    /**
     * A recharge order: cat coins or a membership plan, never paid here.
     */
    static class Order {
        String orderSn;
        String title;
        int price;
        int payType;
        long addTime = System.currentTimeMillis();
    }

    public GiftEndpoints(Store store) {
        this.store = store;
        for (Object[] gift : GIFTS) {
            store.files.put("gift-" + gift[0] + ".png", new Store.StoredFile("image/png", Store.solidPng((Color) gift[3], 96, 96)));
        }
        store.files.put("vip-perk.png", new Store.StoredFile("image/png", Store.solidPng(new Color(0x90, 0x62, 0xFF), 96, 96)));
    }

    @Override
    public void register(BackendServer server) {
        server.on("/gift/gift-type-list", this::giftTypeList);
        server.on("/gift/bag-gift-list", this::bagGiftList);
        server.on("/gift/reward", this::reward);
        server.on("/chat/recharge-info", this::rechargeInfo);
        server.on("/chat/miao-recharge-sub", this::miaoRechargeSub);
        server.on("/user/member-info", this::memberInfo);
        server.on("/user/recharge-sub", this::rechargeSub);
        server.on("/payment/format-args", this::paymentArgs);
        server.on("/user/recharge-record", this::rechargeRecord);
        server.on("/user/miao-record", request -> records(request, coinRecords));
        server.on("/user/gift-record", request -> records(request, giftRecords));
        server.on("/user/refund", this::refund);
        server.on("/user/refund-list", this::refundList);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private static Object[] gift(String id) {
        for (Object[] gift : GIFTS) {
            if (gift[0].equals(id)) {
                return gift;
            }
        }
        return null;
    }

    private static Map<String, Object> giftRow(ApiRequest request, Object[] gift, int amount) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("gift_type_id", gift[0]);
        row.put("name", gift[1]);
        row.put("icon", request.baseUrl + Store.FILES_PATH + "gift-" + gift[0] + ".png");
        row.put("miao", gift[2]);
        row.put("amount", amount);
        return row;
    }

    private static Map<String, Object> list(List<?> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        return data;
    }

    private Reply giftTypeList(ApiRequest request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object[] gift : GIFTS) {
            rows.add(giftRow(request, gift, 0));
        }
        return Reply.ok(rows);
    }

    private Reply bagGiftList(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> held : bags.getOrDefault(user.uid, new HashMap<>()).entrySet()) {
            if (held.getValue() > 0) {
                rows.add(giftRow(request, gift(held.getKey()), held.getValue()));
            }
        }
        return Reply.ok(rows);
    }

    /**
     * pay_type 1 buys the gifts with cat coins, 2 gives them from the bag. The giver's coin and gift
     * records, and the receiver's gift record and gift count (when reward_uid names an account),
     * show it.
     */
    private Reply reward(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        Object[] gift = gift(request.param("gift_type_id"));
        int amount = request.intParam("amount", 0);
        if (gift == null || amount <= 0) {
            return Reply.fail(400, "请先选择礼物");
        }
        User receiver = store.users.get(request.param("reward_uid"));
        String label = gift[1] + "x" + amount;
        if (request.intParam("pay_type", 1) == 2) {
            Map<String, Integer> bag = bags.computeIfAbsent(user.uid, k -> new HashMap<>());
            int held = bag.getOrDefault((String) gift[0], 0);
            if (held < amount) {
                return Reply.fail(400, "背包礼物不足");
            }
            bag.put((String) gift[0], held - amount);
        } else {
            int cost = (int) gift[2] * amount;
            if (user.miaoCash < cost) {
                return Reply.fail(NOT_ENOUGH_MIAO, "喵币不足");
            }
            user.miaoCash -= cost;
            addRecord(coinRecords, user.uid, "赠送" + label, "-" + cost, 1, null);
        }
        String to = receiver == null ? "" : receiver.nickName;
        addRecord(giftRecords, user.uid, "送出" + label, "-" + amount, "1", receiver == null ? "" : "送给" + to);
        if (receiver != null) {
            receiver.giftNums += amount;
            addRecord(giftRecords, receiver.uid, "收到" + label, "+" + amount, "2", "来自" + user.nickName);
            Post post = null;
            for (Post p : store.posts) {
                if (p.newsId.equals(request.param("news_id"))) {
                    post = p;
                }
            }
            store.messages.gift(user, receiver, post, (String) gift[1], request.baseUrl + Store.FILES_PATH + "gift-" + gift[0] + ".png", amount);
        }
        return new Reply(Reply.OK, "赠送成功", null);
    }

    void addRecord(Map<String, List<Map<String, Object>>> records, String uid, String title, String amount, Object type, String des) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("add_time_text", time(System.currentTimeMillis()));
        row.put("amount", amount);
        row.put("type", type);
        if (des != null) {
            row.put("des", des);
        }
        records.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, row);
    }

    private Reply rechargeInfo(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        List<Map<String, Object>> flowers = new ArrayList<>();
        for (int num : new int[]{1, 10, 99}) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("num", num);
            row.put("title", num + "朵");
            flowers.add(row);
        }
        List<Map<String, Object>> packages = new ArrayList<>();
        for (int[] pack : MIAO_PACKAGES) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("miao", String.valueOf(pack[0]));
            row.put("rmb", String.valueOf(pack[1]));
            packages.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("chat_flower_list", flowers);
        data.put("miao_recharge_list", packages);
        data.put("exchange_flower_miao", 10);
        data.put("flower", user.flower);
        data.put("miao_cash", user.miaoCash);
        return Reply.ok(data);
    }

    /**
     * price is the package's price in yuan.
     */
    private Reply miaoRechargeSub(ApiRequest request) {
        int price = request.intParam("price", -1);
        for (int[] pack : MIAO_PACKAGES) {
            if (pack[1] == price) {
                return placeOrder(request, pack[0] + "猫猫币", price);
            }
        }
        return Reply.fail(400, "没有这个充值套餐");
    }

    /**
     * The user's membership (unchanged by any order placed here), the plans and the perks.
     */
    private Reply memberInfo(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("head_img", user.headImg);
        member.put("level", user.activeLevel());
        member.put("days", user.vipDays());
        List<Map<String, Object>> levels = new ArrayList<>();
        for (Object[] level : LEVELS) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("level_id", level[0]);
            row.put("title", level[1]);
            row.put("price", level[2]);
            row.put("days", level[3]);
            row.put("avg_day_price", String.format("%.2f", (int) level[2] / (double) (int) level[3]));
            row.put("growth_rate", String.valueOf(level[4]));
            row.put("give_miao", level[5]);
            row.put("level", level[4]);
            levels.add(row);
        }
        List<Map<String, Object>> icons = new ArrayList<>();
        // the member page shows them on three pages of four
        for (String title : PERKS) {
            Map<String, Object> icon = new LinkedHashMap<>();
            icon.put("img", request.baseUrl + Store.FILES_PATH + "vip-perk.png");
            icon.put("title", title);
            icons.add(icon);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", member);
        data.put("level", levels);
        data.put("icons", icons);
        return Reply.ok(data);
    }

    private Reply rechargeSub(ApiRequest request) {
        String levelId = request.param("level_id");
        for (Object[] level : LEVELS) {
            if (level[0].equals(levelId)) {
                return placeOrder(request, level[1] + " " + level[3] + "天", (int) level[2]);
            }
        }
        return Reply.fail(400, "请选择会员套餐");
    }

    private Reply placeOrder(ApiRequest request, String title, int price) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        Order order = new Order();
        order.orderSn = "FC" + System.currentTimeMillis() + store.nextId();
        order.title = title;
        order.price = price;
        order.payType = request.intParam("pay_type", 2);
        orders.computeIfAbsent(user.uid, k -> new ArrayList<>()).add(0, order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_sn", order.orderSn);
        return new Reply(Reply.OK, "下单成功", data);
    }

    /**
     * The payment parameters of one of the user's orders, for Alipay (an unsigned order string)
     * and for WeChat Pay. Paying them is left to the payment services, which are not reached here.
     */
    private Reply paymentArgs(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        String orderSn = request.param("order_sn");
        for (Order order : orders.getOrDefault(user.uid, new ArrayList<>())) {
            if (order.orderSn.equals(orderSn)) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("alipay_sign", "out_trade_no=" + order.orderSn + "&total_amount=" + order.price + "&subject=" + order.title);
                data.put("appid", "wxstandin");
                data.put("partnerid", "standin");
                data.put("prepayid", order.orderSn);
                data.put("package", "Sign=WXPay");
                data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                data.put("timestamp", (int) (System.currentTimeMillis() / 1000));
                // The sign is left empty here, whereas WeChat Pay checks a signature over these
                // parameters before it accepts a payment request, so the client cannot complete a
                // payment with them.
                data.put("sign", "");
                return Reply.ok(data);
            }
        }
        return Reply.fail(404, "订单不存在");
    }

    private Reply rechargeRecord(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order order : FeedEndpoints.slice(orders.getOrDefault(user.uid, new ArrayList<>()), request.intParam("page", 1), PAGE_SIZE)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", order.title);
            row.put("status_text", "未支付");
            row.put("add_time_text", time(order.addTime));
            row.put("price", "¥" + order.price);
            row.put("des", order.payType == 1 ? "支付宝" : "微信支付");
            rows.add(row);
        }
        return Reply.ok(list(rows));
    }

    private Reply records(ApiRequest request, Map<String, List<Map<String, Object>>> records) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        return Reply.ok(list(FeedEndpoints.slice(records.getOrDefault(user.uid, new ArrayList<>()), request.intParam("page", 1), PAGE_SIZE)));
    }

    /**
     * An application for a refund: real_name, mobile, account, amount and reason, none empty.
     */
    private Reply refund(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        for (String field : Arrays.asList("real_name", "mobile", "account", "amount", "reason")) {
            if (request.param(field).trim().isEmpty()) {
                return Reply.fail(400, "请完整输入内容");
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", "退款审核中");
        row.put("price", request.param("amount"));
        row.put("time", time(System.currentTimeMillis()));
        row.put("des", request.param("reason"));
        row.put("status", 1);
        refunds.computeIfAbsent(user.uid, k -> new ArrayList<>()).add(0, row);
        return new Reply(Reply.OK, "提交成功", null);
    }

    /**
     * data is one object whose data is the page of refunds (the app takes the first of a list).
     */
    private Reply refundList(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", FeedEndpoints.slice(refunds.getOrDefault(user.uid, new ArrayList<>()), request.intParam("page", 1),
                request.intParam("page_size", PAGE_SIZE)));
        return Reply.ok(data);
    }
}
