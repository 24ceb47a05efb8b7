// Stand-in for the NetEase NIM SDK (not served here): the NIM cloud cannot be reached, so this is
// a small IM server kept in the process, behind every service NIMClient.getService hands out.
// Server side (kept for the life of the process): user records (each account's token, name and
// avatar, which the app's server registers through updateAccount, the chat server's server API),
// each account's message history and conversation list, online accounts and event subscriptions. A message sent to an account is
// stored in the sender's and the receiver's history, counted unread for the receiver unless that
// chat is open, and the receiver's observers fire, as a server would deliver it.
// Device side (reset by NIMClient.init): the logged-in account, the chat on screen, observers.
// An observer belongs to the account logged in when it registered (or, if none was, to whichever
// is logged in when an event comes). Callbacks and observers run on the main thread.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;
import com.netease.nimlib.sdk.event.model.NimOnlineStateEvent;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InProcessServer implements AuthService, MsgService, MsgServiceObserve, UserService,
        UserServiceObserve, FriendService, EventSubscribeService, EventSubscribeServiceObserver, MixPushService {

    static final int CODE_SUCCESS = 200;
    static final int CODE_WRONG_LOGIN = 302;
    static final int CODE_NOT_FOUND = 404;
    static final int CODE_BAD_PARAM = 414;
    /** Also the answer to calls that need a logged-in account when there is none. */
    static final int CODE_EXCEPTION = 1000;

    private static final InProcessServer INSTANCE = new InProcessServer();

    // server side
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, List<LocalMessage>> histories = new HashMap<>();
    private final Map<String, Map<String, Recent>> recents = new HashMap<>();
    /** subscriber -> publisher -> end of the subscription (ms). */
    private final Map<String, Map<String, Long>> subscriptions = new HashMap<>();
    private final Set<String> online = new HashSet<>();

    // device side
    private Context context;
    private SDKOptions options = new SDKOptions();
    private String account;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private boolean notificationOn;
    private MsgAttachmentParser parser;
    private final List<Registration<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Registration<List<RecentContact>>> recentObservers = new ArrayList<>();
    private final List<Registration<List<NimUserInfo>>> userObservers = new ArrayList<>();
    private final List<Registration<List<Event>>> eventObservers = new ArrayList<>();

    private InProcessServer() {
    }

    public static InProcessServer get() {
        return INSTANCE;
    }

    /** The logged-in account, or null. */
    public synchronized String currentAccount() {
        return account;
    }

    synchronized void startDevice(Context context, SDKOptions options) {
        if (account != null) {
            logout();
        }
        this.context = context;
        this.options = options;
        chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        notificationOn = false;
        parser = null;
        receiveObservers.clear();
        recentObservers.clear();
        userObservers.clear();
        eventObservers.clear();
    }

    synchronized void setNotificationOn(boolean on) {
        notificationOn = on;
    }

    // ---- AuthService

    /** Refused unless the token is the one the app's server registered for the account. */
    @Override
    public synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
        User user = info == null ? null : users.get(info.getAccount());
        if (user == null || user.token == null || !user.token.equals(info.getToken())) {
            return CompletedFuture.failed(CODE_WRONG_LOGIN);
        }
        if (account != null && !account.equals(info.getAccount())) {
            logout();
        }
        account = info.getAccount();
        if (online.add(account)) {
            publishOnlineState(account, NimOnlineStateEvent.EVENT_VALUE_LOGIN);
        }
        return CompletedFuture.success(info);
    }

    @Override
    public synchronized void logout() {
        String leaving = account;
        account = null;
        chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        if (leaving != null && online.remove(leaving)) {
            publishOnlineState(leaving, NimOnlineStateEvent.EVENT_VALUE_LOGOUT);
        }
    }

    // ---- MsgService

    @Override
    public synchronized void setChattingAccount(String chatting, SessionTypeEnum sessionType) {
        chattingAccount = chatting == null ? MSG_CHATTING_ACCOUNT_NONE : chatting;
        if (account == null || TextUtils.isEmpty(chatting)) {
            return;
        }
        Recent recent = recents(account).get(chatting);
        if (recent != null && recent.unread > 0) {
            Recent read = new Recent(recent.contactId, recent.content, recent.time, 0);
            recents(account).put(chatting, read);
            fire(recentObservers, account, Collections.<RecentContact>singletonList(read));
        }
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (account == null) {
            return CompletedFuture.failed(CODE_EXCEPTION);
        }
        if (!(message instanceof LocalMessage) || TextUtils.isEmpty(message.getSessionId())
                || message.getMsgType() == MsgTypeEnum.undef) {
            return CompletedFuture.failed(CODE_BAD_PARAM);
        }
        LocalMessage out = (LocalMessage) message;
        if (out.getAttachment() instanceof FileAttachment && !store((FileAttachment) out.getAttachment(), out.getUuid())) {
            return CompletedFuture.failed(CODE_BAD_PARAM);
        }
        out.setFromAccount(account);
        out.setTime(System.currentTimeMillis());
        List<LocalMessage> history = history(account);
        // The resend flag is not read in this stub. A message whose uuid is already in the
        // sender's history replaces the earlier copy whether or not resend is set, so sending the
        // same object twice leaves one entry.
        removeByUuid(history, out.getUuid());
        history.add(out);
        Recent recent = updateRecent(account, out.getSessionId(), out, false);
        fire(recentObservers, account, Collections.<RecentContact>singletonList(recent));
        // Only P2P messages reach a receiver here. A team message is kept in the sender's history
        // and conversation list but is delivered to no member, unlike the NIM SDK, whose server
        // passes it on to the team.
        if (out.getSessionType() == SessionTypeEnum.P2P) {
            deliver(out, out.getSessionId());
        }
        return CompletedFuture.success(null);
    }

    /**
     * A text or custom message that another client of the server, logged in as sender on another
     * device, sends (the start command and tests play that client): stored in the sender's history
     * and delivered as any other, while this device's login stays as it is.
     */
    public synchronized InvocationFuture<Void> sendFromOtherClient(String sender, IMMessage message) {
        if (!(message instanceof LocalMessage) || TextUtils.isEmpty(sender) || TextUtils.isEmpty(message.getSessionId())) {
            return CompletedFuture.failed(CODE_BAD_PARAM);
        }
        LocalMessage out = (LocalMessage) message;
        out.setFromAccount(sender);
        out.setTime(System.currentTimeMillis());
        user(sender);
        history(sender).add(out);
        updateRecent(sender, out.getSessionId(), out, false);
        deliver(out, out.getSessionId());
        return CompletedFuture.success(null);
    }

    private void deliver(LocalMessage out, String receiver) {
        String sender = out.getFromAccount();
        user(receiver);
        LocalMessage in = new LocalMessage(out.getUuid(), sender, out.getSessionType(), out.getMsgType(),
                out.getContent(), receivedAttachment(out), out.getTime(), sender);
        in.setConfig(out.getConfig());
        List<LocalMessage> history = history(receiver);
        removeByUuid(history, in.getUuid());
        history.add(in);
        boolean read = receiver.equals(account) && sender.equals(chattingAccount);
        Recent recent = updateRecent(receiver, sender, in, !read);
        fire(receiveObservers, receiver, Collections.<IMMessage>singletonList(in));
        fire(recentObservers, receiver, Collections.<RecentContact>singletonList(recent));
        if (!read && receiver.equals(account) && notificationOn && context != null
                && options.statusBarNotificationConfig != null
                && options.statusBarNotificationConfig.notificationEntrance != null) {
            MessageNotifier.show(context, options.statusBarNotificationConfig, in, user(sender).getName(), recent.content);
        }
    }

    /** What the receiver gets: the attachment as sent (JSON), pointing at the stored file. */
    private MsgAttachment receivedAttachment(LocalMessage out) {
        MsgAttachment sent = out.getAttachment();
        if (sent == null) {
            return null;
        }
        String json = sent.toJson(true);
        if (out.getMsgType() == MsgTypeEnum.custom) {
            MsgAttachment parsed = parser == null ? null : parser.parse(json);
            return parsed != null ? parsed : sent;
        }
        FileAttachment copy;
        if (sent instanceof ImageAttachment) {
            copy = new ImageAttachment(json);
        } else if (sent instanceof AudioAttachment) {
            copy = new AudioAttachment(json);
        } else if (sent instanceof VideoAttachment) {
            copy = new VideoAttachment(json);
        } else {
            copy = new FileAttachment(json);
        }
        // The receiver's copy gets its path set to the stored file at once, so it counts as
        // already downloaded on arrival, rather than gaining a local path only after a download as
        // with the NIM SDK.
        copy.setPath(copy.getUrl());
        return copy;
    }

    /** Stores the attachment's file under files/nim and points its url at the stored copy. */
    private boolean store(FileAttachment attachment, String uuid) {
        if (!TextUtils.isEmpty(attachment.getUrl()) || attachment.getPath() == null) {
            return true;
        }
        File source = new File(attachment.getPath());
        if (!source.isFile()) {
            return false;
        }
        File target = source;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            if (context != null) {
                String ext = attachment.getExtension();
                target = new File(new File(context.getFilesDir(), "nim"), uuid + (ext.isEmpty() ? "" : "." + ext));
                target.getParentFile().mkdirs();
            }
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(source);
                 OutputStream copy = target == source ? null : new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    md5.update(buffer, 0, n);
                    if (copy != null) {
                        copy.write(buffer, 0, n);
                    }
                }
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                hex.append(String.format("%02x", b));
            }
            attachment.setMd5(hex.toString());
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
        attachment.setSize(target.length());
        // The url becomes an absolute path on this device, not the download link the NIM SDK sets
        // after uploading the file to its storage. Anything that loads the url must therefore
        // accept a local file path.
        attachment.setUrl(target.getAbsolutePath());
        return true;
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                             int limit, boolean asc) {
        if (account == null) {
            return CompletedFuture.failed(CODE_EXCEPTION);
        }
        if (anchor == null || direction == null) {
            return CompletedFuture.failed(CODE_BAD_PARAM);
        }
        String anchorUuid = anchor instanceof LocalMessage ? ((LocalMessage) anchor).getUuid() : null;
        long time = anchor.getTime();
        List<IMMessage> found = new ArrayList<>();
        for (LocalMessage m : history(account)) {
            if (!m.getSessionId().equals(anchor.getSessionId()) || m.getSessionType() != anchor.getSessionType()
                    || m.getUuid().equals(anchorUuid)) {
                continue;
            }
            boolean inRange = direction == QueryDirectionEnum.QUERY_OLD ? time == 0 || m.getTime() < time : m.getTime() > time;
            if (inRange) {
                found.add(m);
            }
        }
        Collections.sort(found, new Comparator<IMMessage>() {
            @Override
            public int compare(IMMessage a, IMMessage b) {
                return Long.compare(a.getTime(), b.getTime());
            }
        });
        int n = Math.min(Math.max(limit, 0), found.size());
        List<IMMessage> page = new ArrayList<>(direction == QueryDirectionEnum.QUERY_OLD
                ? found.subList(found.size() - n, found.size()) : found.subList(0, n));
        if (!asc) {
            Collections.reverse(page);
        }
        return CompletedFuture.success(page);
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        if (account == null) {
            return CompletedFuture.failed(CODE_EXCEPTION);
        }
        List<RecentContact> list = new ArrayList<RecentContact>(recents(account).values());
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return CompletedFuture.success(list);
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        if (account != null) {
            for (Recent recent : recents(account).values()) {
                total += recent.unread;
            }
        }
        return total;
    }

    @Override
    public synchronized void deleteRecentContact2(String contact, SessionTypeEnum sessionType) {
        if (account != null && contact != null) {
            recents(account).remove(contact);
        }
    }

    @Override
    public synchronized InvocationFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        if (message == null || !(message.getAttachment() instanceof FileAttachment)) {
            return CompletedFuture.failed(CODE_BAD_PARAM);
        }
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // Nothing is downloaded, and thumb is not read. The call succeeds only when the stored
        // file already exists on this device and fails with 404 otherwise, whereas the NIM SDK
        // fetches the file from its storage.
        String stored = attachment.getUrl() != null ? attachment.getUrl() : attachment.getPath();
        return stored != null && new File(stored).isFile()
                ? CompletedFuture.<Void>success(null) : CompletedFuture.<Void>failed(CODE_NOT_FOUND);
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    // ---- observers

    @Override
    public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public synchronized void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    @Override
    public synchronized void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        observe(userObservers, observer, register);
    }

    @Override
    public synchronized void observeEventChanged(Observer<List<Event>> observer, boolean register) {
        observe(eventObservers, observer, register);
    }

    private <T> void observe(List<Registration<T>> list, Observer<T> observer, boolean register) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).observer == observer) {
                list.remove(i);
            }
        }
        if (register && observer != null) {
            list.add(new Registration<>(observer, account));
        }
    }

    /** Posts the event to the observers that belong to target. */
    private <T> void fire(final List<Registration<T>> list, String target, final T event) {
        for (final Registration<T> registration : new ArrayList<>(list)) {
            String owner = registration.owner != null ? registration.owner : account;
            if (!target.equals(owner)) {
                continue;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    synchronized (InProcessServer.this) {
                        if (!list.contains(registration)) {
                            return;
                        }
                    }
                    registration.observer.onEvent(event);
                }
            });
        }
    }

    // ---- UserService, FriendService

    /**
     * The server API that the app's server calls (over HTTP, for a real chat server) when it makes
     * an account or its user's profile changes: the account's token, name and avatar. The account
     * logged in on this device hears of the change.
     */
    public synchronized void updateAccount(String userAccount, String token, String name, String avatar) {
        User user = user(userAccount);
        user.token = token;
        user.name = name;
        user.avatar = avatar;
        if (account != null) {
            fire(userObservers, account, Collections.<NimUserInfo>singletonList(user));
        }
    }

    @Override
    public synchronized NimUserInfo getUserInfo(String userAccount) {
        return users.get(userAccount);
    }

    @Override
    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> found = new ArrayList<>();
        if (accounts != null) {
            for (String a : accounts) {
                if (users.containsKey(a)) {
                    found.add(users.get(a));
                }
            }
        }
        return CompletedFuture.success(found);
    }

    /**
     * The NIM blacklist is never filled: the app blocks users through its own backend, and no NIM
     * call adds to the list.
     */
    @Override
    public boolean isInBlackList(String userAccount) {
        return false;
    }

    // ---- events

    @Override
    public synchronized InvocationFuture<List<String>> subscribeEvent(EventSubscribeRequest request) {
        if (account == null) {
            return CompletedFuture.failed(CODE_EXCEPTION);
        }
        // Only the online-state event type is accepted, and any positive expiry is kept as given.
        // The NIM SDK also bounds the expiry (from 60 seconds to 30 days), which is not checked
        // here.
        if (request == null || request.getEventType() != NimOnlineStateEvent.EVENT_TYPE || request.getExpiry() <= 0) {
            return CompletedFuture.failed(CODE_BAD_PARAM);
        }
        long now = System.currentTimeMillis();
        Map<String, Long> mine = subscriptions.get(account);
        if (mine == null) {
            mine = new HashMap<>();
            subscriptions.put(account, mine);
        }
        List<String> failed = new ArrayList<>();
        List<Event> current = new ArrayList<>();
        for (String publisher : request.getPublishers()) {
            if (TextUtils.isEmpty(publisher)) {
                failed.add(publisher);
                continue;
            }
            mine.put(publisher, now + request.getExpiry() * 1000);
            current.add(new Event(NimOnlineStateEvent.EVENT_TYPE, online.contains(publisher)
                    ? NimOnlineStateEvent.EVENT_VALUE_LOGIN : NimOnlineStateEvent.EVENT_VALUE_LOGOUT, publisher, now));
        }
        if (request.isSyncCurrentValue() && !current.isEmpty()) {
            fire(eventObservers, account, current);
        }
        return CompletedFuture.success(failed);
    }

    private void publishOnlineState(String publisher, int value) {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Map<String, Long>> entry : subscriptions.entrySet()) {
            Long end = entry.getValue().get(publisher);
            if (end != null && end > now) {
                fire(eventObservers, entry.getKey(), Collections.singletonList(
                        new Event(NimOnlineStateEvent.EVENT_TYPE, value, publisher, now)));
            }
        }
    }

    // ---- MixPushService

    /** Vendor push is a remote service that is not reached here; the switch has nothing to turn. */
    @Override
    public InvocationFuture<Void> enable(boolean enable) {
        return CompletedFuture.success(null);
    }

    // ---- store helpers

    private User user(String userAccount) {
        User user = users.get(userAccount);
        if (user == null) {
            user = new User(userAccount);
            users.put(userAccount, user);
        }
        return user;
    }

    private List<LocalMessage> history(String owner) {
        List<LocalMessage> list = histories.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            histories.put(owner, list);
        }
        return list;
    }

    private Map<String, Recent> recents(String owner) {
        Map<String, Recent> map = recents.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            recents.put(owner, map);
        }
        return map;
    }

    private Recent updateRecent(String owner, String contact, IMMessage last, boolean countUnread) {
        Recent old = recents(owner).get(contact);
        int unread = (old == null ? 0 : old.unread) + (countUnread ? 1 : 0);
        Recent recent = new Recent(contact, label(last), last.getTime(), unread);
        recents(owner).put(contact, recent);
        return recent;
    }

    private static String label(IMMessage message) {
        if (!TextUtils.isEmpty(message.getContent())) {
            return message.getContent();
        }
        switch (message.getMsgType()) {
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case video:
                return "[视频]";
            case custom:
                return "[消息]";
            default:
                return "";
        }
    }

    private static void removeByUuid(List<LocalMessage> list, String uuid) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getUuid().equals(uuid)) {
                list.remove(i);
            }
        }
    }

    private static final class Registration<T> {
        final Observer<T> observer;
        final String owner;

        Registration(Observer<T> observer, String owner) {
            this.observer = observer;
            this.owner = owner;
        }
    }

    private static final class User implements NimUserInfo {
        private final String account;
        String token;
        String name;
        String avatar;

        User(String account) {
            this.account = account;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name != null ? name : account;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }
    }

    private static final class Recent implements RecentContact {
        final String contactId;
        final String content;
        final long time;
        final int unread;

        Recent(String contactId, String content, long time, int unread) {
            this.contactId = contactId;
            this.content = content;
            this.time = time;
            this.unread = unread;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }
    }
}
