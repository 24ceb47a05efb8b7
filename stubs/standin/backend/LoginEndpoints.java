/*
 * Stand-in for the app's own server (not available here): SMS codes and the login with a phone.
 */
package standin.backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class LoginEndpoints implements BackendServer.Endpoints {
    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /**
     * The last code sent to each phone number, until it is used.
     */
    private final Map<String, String> codes = new HashMap<>();

    public LoginEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public void register(BackendServer server) {
        server.on("/common/send-sms", this::sendSms);
        server.on("/site/sign-in", this::signIn);
    }

    /**
     * The code the phone received last, as its owner reads it off the phone (null if none is waiting).
     */
    public String receivedCode(String mobile) {
        synchronized (store) {
            return codes.get(mobile);
        }
    }

    /**
     * Sends a new 4-digit code to a phone number of 11 digits.
     */
    private Reply sendSms(ApiRequest request) {
        String mobile = request.param("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail(400, "请输入正确的手机号");
        }
        codes.put(mobile, String.format("%04d", random.nextInt(10000)));
        return Reply.ok(null);
    }

    /**
     * Logs in with a phone number and the code sent to it: the account that phone belongs to, or else
     * the asking device's account, which then keeps the phone. A code serves once.
     */
    private Reply signIn(ApiRequest request) {
        String mobile = request.param("mobile").trim();
        String code = codes.get(mobile);
        if (code == null || !code.equals(request.param("code").trim())) {
            return Reply.fail(400, "验证码错误");
        }
        codes.remove(mobile);
        User user = null;
        for (User u : store.users.values()) {
            if (mobile.equals(u.mobile)) {
                user = u;
            }
        }
        if (user == null) {
            user = request.user();
            if (user == null) {
                return UserEndpoints.notSignedIn();
            }
            user.mobile = mobile;
        }
        return Reply.ok(user.info());
    }
}
