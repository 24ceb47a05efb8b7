/*
 * Stand-in for the app's own server (not available here): the older recharge page. Its plans and
 * orders are GiftEndpoints' (/user/recharge-sub, /payment/format-args); no payment is taken here,
 * so each order stays unpaid. An Alipay result other than paid, which the app reports, is kept on
 * the order and shown in the pay records.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RechargeEndpoints implements BackendServer.Endpoints {
    private final GiftEndpoints gifts;
    /**
     * order_sn to the Alipay result the app reported for it.
     */
    private final Map<String, String> alipayResults = new HashMap<>();

    public RechargeEndpoints(GiftEndpoints gifts) {
        this.gifts = gifts;
    }

    @Override
    public void register(BackendServer server) {
        server.on("/user/recharge", this::recharge);
        server.on("/user/recharge-list", this::rechargeList);
        server.on("/payment/alipay-exception-result", this::alipayResult);
    }

    /**
     * {user, level: the plans, level_auth: what each level gives, pay_new: WeChat and Alipay on}.
     */
    private Reply recharge(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        Map<String, Object> me = new LinkedHashMap<>();
        me.put("nick_name", user.nickName);
        me.put("head_img", user.headImg);
        me.put("level_name", User.LEVEL_NAMES[user.activeLevel()]);
        me.put("expired", user.activeLevel() == 0 ? "未开通会员" : "会员剩余" + user.vipDays() + "天");
        me.put("level", user.activeLevel());
        List<Map<String, Object>> levels = new ArrayList<>();
        List<Map<String, Object>> options = new ArrayList<>();
        options.add(option("普通用户", 0, 0));
        for (Object[] level : GiftEndpoints.LEVELS) {
            Map<String, Object> row = GiftEndpoints.levelInfo(level);
            row.put("id", Integer.parseInt((String) level[0]));
            row.put("price", String.valueOf(level[2]));
            row.put("original_price", String.valueOf((int) level[2] * 2));
            levels.add(row);
            options.add(option((String) level[1], 1, (int) level[4]));
        }
        Map<String, Object> title = new LinkedHashMap<>();
        title.put("content", Arrays.asList("专属标识", "下载作品", "每日赠花"));
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("title", title);
        auth.put("option", options);
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("weixin", "1");
        pay.put("alipay", "1");
        pay.put("third_pay_type", 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", me);
        data.put("level", levels);
        data.put("level_auth", auth);
        data.put("pay_new", pay);
        return Reply.ok(data);
    }

    private static Map<String, Object> option(String name, int mark, int flowers) {
        Map<String, Object> option = new LinkedHashMap<>();
        option.put("name", name);
        option.put("content", Arrays.asList(mark, mark, flowers));
        return option;
    }

    /**
     * The user's orders, newest first: {data: [{title, price, status_text, time, des, status}]};
     * status 1 would be paid, which no order here is.
     */
    private Reply rechargeList(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (GiftEndpoints.Order order : FeedEndpoints.slice(gifts.orders.getOrDefault(user.uid, new ArrayList<>()),
                request.intParam("page", 1), request.intParam("page_size", GiftEndpoints.PAGE_SIZE))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", order.title);
            row.put("price", "¥" + order.price);
            row.put("status_text", "未支付");
            row.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(order.addTime)));
            row.put("des", alipayResults.containsKey(order.orderSn) ? "支付宝：" + alipayResults.get(order.orderSn) : "");
            row.put("status", 0);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", rows);
        return Reply.ok(data);
    }

    /**
     * result (the Alipay result text, may be empty) for one of the user's orders (order_sn).
     */
    private Reply alipayResult(ApiRequest request) {
        User user = request.user();
        if (user == null) {
            return UserEndpoints.notSignedIn();
        }
        for (GiftEndpoints.Order order : gifts.orders.getOrDefault(user.uid, new ArrayList<>())) {
            if (order.orderSn.equals(request.param("order_sn"))) {
                String result = request.param("result");
                alipayResults.put(order.orderSn, result.isEmpty() ? "支付未完成" : result);
                return Reply.ok(null);
            }
        }
        return Reply.fail(404, "订单不存在");
    }
}
