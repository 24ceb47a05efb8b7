/*
 * Stand-in for the app's own server (not available here): the login with a phone and the SMS code
 * sent to it.
 */
package standin.backend;

public class LoginEndpoints implements BackendServer.Endpoints {
    private final Store store;

    public LoginEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public void register(BackendServer server) {
        server.on("/site/sign-in", this::signIn);
    }

    /**
     * The code the phone received last (sent by MineEndpoints' SMS service), as its owner reads it
     * off the phone (null if none is waiting).
     */
    public String receivedCode(String mobile) {
        return MineEndpoints.of(store).smsCode(mobile);
    }

    /**
     * Logs in with a phone number and the code sent to it: the account that phone belongs to, or else
     * the asking device's account, which then keeps the phone, in a new session. A code serves once.
     */
    private Reply signIn(ApiRequest request) {
        String mobile = request.param("mobile").trim();
        Reply refused = MineEndpoints.of(store).useCode(mobile, request.param("code").trim());
        if (refused != null) {
            return refused;
        }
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
        store.newToken(user);
        return Reply.ok(user.info());
    }
}
