// Stand-in for the NetEase IM SDK (nimlib) service side: one in-memory store per logged-in account (messages,
// recent contacts, pinned sessions, friends, black list, teams, user infos, system messages) and the single object
// that NIMClient.getService hands out for every service interface. Messages sent to another account (or a team)
// are also delivered into that account's store, so a later login as that account sees them as received.
// The IM service and the business server share their users, teams and friends: on the first login the users' names
// and avatars and the teams (chat groups: name, icon, members) are taken from the business server stand-in's records
// (stubs/server, through its control path), and each account's friends are its friends records there, read on each
// look-up (so a friend its endpoints add, e.g. an accepted request, is known here) and added or deleted there by the IM;
// an account that joins a team is written to that chat group's members there.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class NimLocal implements MsgService, MsgServiceObserve, SystemMessageObserver, SystemMessageService,
        FriendService, FriendServiceObserve, UserService, TeamService, MixPushService {

    static final NimLocal INSTANCE = new NimLocal();
    static Context context;
    static String account;
    static boolean notificationOn = true;
    static StatusBarNotificationConfig statusBarConfig;
    static MsgAttachmentParser parser;
    private static long lastTime;
    private static final Map<String, Store> STORES = new HashMap<>();
    /** Users and teams are shared by all accounts, as on a server. */
    private static final Map<String, User> USERS = new HashMap<>();
    private static final Map<String, TeamImpl> TEAMS = new LinkedHashMap<>();
    private static final Map<String, List<Observer>> OBSERVERS = new HashMap<>();
    private static boolean seeded;

    private static final class Store {
        final List<Msg> messages = new ArrayList<>();
        final Map<String, Recent> recents = new HashMap<>();
        final Map<String, Stick> sticks = new LinkedHashMap<>();
        final Map<String, FriendImpl> friends = new LinkedHashMap<>();
        final Set<String> black = new LinkedHashSet<>();
        final Set<String> muted = new HashSet<>();
        final List<SystemMessage> systemMessages = new ArrayList<>();
        boolean mixPush = true;
    }

    private NimLocal() {
    }

    static void login(String acc) {
        account = acc;
        if (acc != null && !seeded) {
            seed();
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    private static Store store() {
        return store(account == null ? "" : account);
    }

    private static Store store(String acc) {
        Store s = STORES.get(acc);
        if (s == null) {
            STORES.put(acc, s = new Store());
        }
        return s;
    }

    private static String key(String id, SessionTypeEnum type) {
        return type + "|" + id;
    }

    private static synchronized long now() {
        long t = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime = t;
    }

    // ---- callbacks and events, both delivered on the main looper as the SDK does ----

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static <T> InvocationFuture<T> done(final T value) {
        return new InvocationFuture<T>() {
            @Override
            public void setCallback(final RequestCallback<T> callback) {
                if (callback != null) {
                    post(() -> callback.onSuccess(value));
                }
            }
        };
    }

    public static <T> InvocationFuture<T> failed(final int code) {
        return new InvocationFuture<T>() {
            @Override
            public void setCallback(final RequestCallback<T> callback) {
                if (callback != null) {
                    post(() -> callback.onFailed(code));
                }
            }
        };
    }

    private static void observe(String event, Observer observer, boolean register) {
        List<Observer> list = OBSERVERS.get(event);
        if (list == null) {
            OBSERVERS.put(event, list = new ArrayList<>());
        }
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    @SuppressWarnings("unchecked")
    private static void fire(String event, final Object value) {
        List<Observer> list = OBSERVERS.get(event);
        if (list == null) {
            return;
        }
        for (final Observer o : new ArrayList<>(list)) {
            post(() -> o.onEvent(value));
        }
    }

    // ---- models ----

    public static final class Msg implements IMMessage {
        String uuid = UUID.randomUUID().toString();
        String sessionId;
        SessionTypeEnum sessionType;
        String from;
        MsgTypeEnum type;
        MsgDirectionEnum direct = MsgDirectionEnum.Out;
        MsgStatusEnum status = MsgStatusEnum.sending;
        long time;
        String content;
        MsgAttachment attachment;
        Map<String, Object> localExtension;
        CustomMessageConfig config;
        String pushContent;
        Map<String, Object> pushPayload;

        public Msg(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, String content, MsgAttachment attachment) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.type = type;
            this.content = content;
            this.attachment = attachment;
            this.from = account;
            this.time = now();
        }

        Msg copyFor(String sessionId) {
            Msg m = new Msg(sessionId, sessionType, type, content, attachment);
            m.uuid = uuid;
            m.from = from;
            m.time = time;
            m.direct = MsgDirectionEnum.In;
            m.status = MsgStatusEnum.unread;
            m.config = config;
            return m;
        }

        @Override public String getUuid() { return uuid; }
        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getFromAccount() { return from; }
        @Override public MsgTypeEnum getMsgType() { return type; }
        @Override public MsgDirectionEnum getDirect() { return direct; }
        @Override public MsgStatusEnum getStatus() { return status; }
        @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
        @Override public long getTime() { return time; }
        public void setTime(long time) { this.time = time; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
        @Override public Map<String, Object> getLocalExtension() { return localExtension; }
        @Override public void setLocalExtension(Map<String, Object> e) { this.localExtension = e; }
        @Override public CustomMessageConfig getConfig() { return config; }
        @Override public void setConfig(CustomMessageConfig config) { this.config = config; }
        @Override public String getPushContent() { return pushContent; }
        @Override public void setPushContent(String pushContent) { this.pushContent = pushContent; }
        @Override public Map<String, Object> getPushPayload() { return pushPayload; }
        @Override public void setPushPayload(Map<String, Object> p) { this.pushPayload = p; }
    }

    private static final class Recent implements RecentContact {
        final String contactId;
        final SessionTypeEnum type;
        String from, messageId, content;
        int unread;
        long time, tag;
        Map<String, Object> extension;

        Recent(String contactId, SessionTypeEnum type) {
            this.contactId = contactId;
            this.type = type;
        }

        @Override public String getContactId() { return contactId; }
        @Override public SessionTypeEnum getSessionType() { return type; }
        @Override public String getFromAccount() { return from; }
        @Override public String getRecentMessageId() { return messageId; }
        @Override public String getContent() { return content; }
        @Override public int getUnreadCount() { return unread; }
        @Override public long getTime() { return time; }
        public void setTime(long time) { this.time = time; }
        @Override public long getTag() { return tag; }
        @Override public Map<String, Object> getExtension() { return extension; }
        @Override public void setExtension(Map<String, Object> extension) { this.extension = extension; }
    }

    private static final class Stick implements StickTopSessionInfo {
        final String id, ext;
        final SessionTypeEnum type;
        final long created = now();

        Stick(String id, SessionTypeEnum type, String ext) {
            this.id = id;
            this.type = type;
            this.ext = ext;
        }

        @Override public String getSessionId() { return id; }
        @Override public SessionTypeEnum getSessionType() { return type; }
        @Override public String getExt() { return ext; }
        @Override public long getCreateTime() { return created; }
    }

    private static final class FriendImpl implements Friend {
        final String account;
        String alias;
        Map<String, Object> extension;

        FriendImpl(String account) {
            this.account = account;
        }

        @Override public String getAccount() { return account; }
        @Override public String getAlias() { return alias; }
        @Override public Map<String, Object> getExtension() { return extension; }
    }

    private static final class User implements NimUserInfo {
        final String account;
        final Map<UserInfoFieldEnum, Object> fields = new EnumMap<>(UserInfoFieldEnum.class);

        User(String account) {
            this.account = account;
        }

        private String s(UserInfoFieldEnum f) {
            Object v = fields.get(f);
            return v == null ? null : String.valueOf(v);
        }

        @Override public String getAccount() { return account; }
        @Override public String getName() { return s(UserInfoFieldEnum.Name); }
        @Override public String getAvatar() { return s(UserInfoFieldEnum.AVATAR); }
        @Override public String getSignature() { return s(UserInfoFieldEnum.SIGNATURE); }
        @Override public String getEmail() { return s(UserInfoFieldEnum.EMAIL); }
        @Override public String getBirthday() { return s(UserInfoFieldEnum.BIRTHDAY); }
        @Override public String getMobile() { return s(UserInfoFieldEnum.MOBILE); }
        @Override public String getExtension() { return s(UserInfoFieldEnum.EXTEND); }

        @Override
        public GenderEnum getGenderEnum() {
            Object v = fields.get(UserInfoFieldEnum.GENDER);
            for (GenderEnum g : GenderEnum.values()) {
                if (v != null && g.getValue().toString().equals(v.toString())) {
                    return g;
                }
            }
            return GenderEnum.UNKNOWN;
        }
    }

    private static final class TeamImpl implements Team {
        final String id;
        String name, icon;
        VerifyTypeEnum verifyType = VerifyTypeEnum.Free;
        final Map<String, String> members = new LinkedHashMap<>(); // account -> team nick

        TeamImpl(String id) {
            this.id = id;
            this.name = id;
        }

        @Override public String getId() { return id; }
        @Override public String getName() { return name; }
        @Override public String getIcon() { return icon; }
        @Override public int getMemberCount() { return members.size(); }
        @Override public VerifyTypeEnum getVerifyType() { return verifyType; }
        @Override public boolean isMyTeam() { return members.containsKey(account); }
    }

    /** A team as the in-process server knows it; unknown ids are registered on first look-up. */
    private static TeamImpl team(String id) {
        TeamImpl t = TEAMS.get(id);
        if (t == null) {
            TEAMS.put(id, t = new TeamImpl(id));
        }
        return t;
    }

    private static User user(String acc) {
        User u = USERS.get(acc);
        if (u == null) {
            USERS.put(acc, u = new User(acc));
        }
        return u;
    }

    // ---- the business server's records ----

    private static final String SEED = "{'raw': true, 'auth': false, 'result': {"
            + "'users': {'$list': 'users', 'each': {'accid': '$it.accid', 'name': '$it.user_name', 'avatar': '$it.avatar'}},"
            + "'teams': {'$list': 'chat_groups', 'each': {'id': '$it.teamid', 'name': '$it.name', 'icon': '$it.logo',"
            + " 'members': {'$list': 'users', 'filter': {'user_id': {'$in': '$it.members'}}, 'each': '$it.accid'}}}}}";
    private static final String FRIENDS = "{'raw': true, 'auth': false, 'result': {'$list': 'friends', 'filter':"
            + " {'customer_id': {'$get': 'users', 'filter': {'accid': %s}, 'field': 'user_id'}}, 'each': '$it.accid'}}";
    /** Adds the friends record of the first account for the second, as the server's Chat/acceptApply does. */
    private static final String BEFRIEND = "{'raw': true, 'auth': false, 'steps': ["
            + "{'op': 'check', 'collection': 'users', 'filter': {'accid': %s}, 'as': 'a', 'error': ''},"
            + "{'op': 'check', 'collection': 'users', 'filter': {'accid': %s}, 'as': 'b', 'error': ''},"
            + "{'op': 'ensure', 'collection': 'friends', 'filter': {'customer_id': '$a.user_id', 'friend_id': '$b.user_id'},"
            + " 'record': {'customer_id': '$a.user_id', 'friend_id': '$b.user_id', 'accid': '$b.accid',"
            + " 'real_name': '$b.real_name', 'initial': '$b.initial', 'avatar': '$b.avatar', 'remark': '', 'mobile': '$b.mobile'}}]}";
    private static final String UNFRIEND = "{'raw': true, 'auth': false, 'steps': [{'op': 'delete', 'collection': 'friends',"
            + " 'filter': {'customer_id': {'$get': 'users', 'filter': {'accid': %s}, 'field': 'user_id'}, 'accid': %s}}]}";

    /** Adds the account (once) to the members of the team's chat group, as the server's own group records keep them. */
    private static final String JOIN = "{'raw': true, 'auth': false, 'steps': ["
            + "{'op': 'check', 'collection': 'users', 'filter': {'accid': %s}, 'as': 'a', 'error': ''},"
            + "{'op': 'update', 'collection': 'chat_groups', 'filter': {'teamid': %s},"
            + " 'when': {'$exists': 'chat_groups', 'filter': {'teamid': %2$s, 'members': {'$contains': ',${a.user_id},'}},"
            + " 'then': false, 'else': true},"
            + " 'set': {'members': '${it.members}${a.user_id},', 'num': {'$add': ['$it.num', 1]}}}]}";

    /**
     * Runs an entry in the form of the business server's endpoint table (stubs/server/data/endpoints.json, quoted
     * here with ') on the server stand-in's records, with each %s given as a JSON string, and answers its result;
     * null when no server stand-in runs in this JVM.
     */
    private static JsonElement server(String entry, String... values) {
        String control = System.getProperty("com.dorrivel.stubserver.running");
        if (control == null) {
            return null;
        }
        Object[] quoted = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            quoted[i] = new JsonPrimitive(values[i]).toString();
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(control + "run").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(String.format(entry.replace('\'', '"'), quoted).getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonObject o, String key) {
        return o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    /** Users and teams as the server's records have them when the IM starts. */
    private static void seed() {
        JsonElement records = server(SEED);
        if (records == null) {
            return;
        }
        seeded = true;
        for (JsonElement e : records.getAsJsonObject().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = user(text(u, "accid"));
            user.fields.put(UserInfoFieldEnum.Name, text(u, "name"));
            user.fields.put(UserInfoFieldEnum.AVATAR, text(u, "avatar"));
        }
        for (JsonElement e : records.getAsJsonObject().getAsJsonArray("teams")) {
            JsonObject g = e.getAsJsonObject();
            TeamImpl t = team(text(g, "id"));
            t.name = text(g, "name");
            t.icon = text(g, "icon");
            for (JsonElement member : g.getAsJsonArray("members")) {
                t.members.put(member.getAsString(), null);
            }
        }
    }

    /** The account's friends: its friends records on the server now, each with the alias kept here. */
    private static Map<String, FriendImpl> friends() {
        Map<String, FriendImpl> mine = store().friends;
        JsonElement now = server(FRIENDS, String.valueOf(account));
        if (now != null) {
            Set<String> accounts = new LinkedHashSet<>();
            for (JsonElement e : now.getAsJsonArray()) {
                accounts.add(e.getAsString());
            }
            mine.keySet().retainAll(accounts);
            for (String a : accounts) {
                if (!mine.containsKey(a)) {
                    mine.put(a, new FriendImpl(a));
                }
            }
        }
        return mine;
    }

    // ---- MsgService ----

    private static Recent touchRecent(Store s, Msg m, boolean countUnread) {
        String k = key(m.sessionId, m.sessionType);
        Recent r = s.recents.get(k);
        if (r == null) {
            s.recents.put(k, r = new Recent(m.sessionId, m.sessionType));
        }
        r.from = m.from;
        r.messageId = m.uuid;
        r.content = m.content != null ? m.content : m.attachment != null ? m.attachment.toJson(false) : null;
        r.time = m.time;
        if (countUnread && (m.config == null || m.config.enableUnreadCount)) {
            r.unread++;
        }
        return r;
    }

    private static void put(Store s, Msg m, boolean notify) {
        s.messages.remove(m);
        s.messages.add(m);
        Recent r = touchRecent(s, m, m.direct == MsgDirectionEnum.In);
        if (notify && s == store()) {
            if (m.direct == MsgDirectionEnum.In) {
                fire("receive", Collections.singletonList((IMMessage) m));
            }
            fire("recent", Collections.singletonList((RecentContact) r));
        }
    }

    /** Hands a sent message to the other side(s): the peer of a P2P session or the other members of a team. */
    private static void deliver(Msg m) {
        if (m.sessionType == SessionTypeEnum.P2P) {
            if (!m.sessionId.equals(m.from) && !store(m.sessionId).black.contains(m.from)) {
                put(store(m.sessionId), m.copyFor(m.from), false);
            }
        } else if (m.sessionType == SessionTypeEnum.Team) {
            // a team message the server accepted means the sender is in the team
            if (!team(m.sessionId).members.containsKey(m.from)) {
                team(m.sessionId).members.put(m.from, null);
            }
            for (String member : team(m.sessionId).members.keySet()) {
                if (!member.equals(m.from)) {
                    put(store(member), m.copyFor(m.sessionId), false);
                }
            }
        }
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        Msg m = (Msg) msg;
        m.from = account;
        m.direct = MsgDirectionEnum.Out;
        m.status = MsgStatusEnum.success;
        if (!resend || !store().messages.contains(m)) {
            m.time = now();
        }
        put(store(), m, true);
        deliver(m);
        fire("status", m);
        return done(null);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify) {
        Msg m = (Msg) msg;
        if (m.from == null || !m.from.equals(account)) {
            m.direct = MsgDirectionEnum.In;
        }
        put(store(), m, notify);
        return done(null);
    }

    @Override
    public void updateIMMessage(IMMessage msg) {
        List<Msg> list = store().messages;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).uuid.equals(msg.getUuid())) {
                list.set(i, (Msg) msg);
            }
        }
    }

    @Override
    public void deleteChattingHistory(IMMessage msg) {
        for (Iterator<Msg> it = store().messages.iterator(); it.hasNext(); ) {
            if (it.next().uuid.equals(msg.getUuid())) {
                it.remove();
            }
        }
    }

    @Override
    public void clearChattingHistory(String sessionId, SessionTypeEnum type) {
        for (Iterator<Msg> it = store().messages.iterator(); it.hasNext(); ) {
            Msg m = it.next();
            if (m.sessionId.equals(sessionId) && m.sessionType == type) {
                it.remove();
            }
        }
    }

    @Override
    public void clearServerHistory(String sessionId, SessionTypeEnum type) {
        // Here the server history and the local history are the same list. So this call only
        // removes the current account's local messages for the session, exactly as
        // clearChattingHistory does. The SDK call instead removes the session's history kept on
        // the server.
        clearChattingHistory(sessionId, type);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> out = new ArrayList<>();
        List<Msg> list = store().messages;
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        for (int i = old ? list.size() - 1 : 0; i >= 0 && i < list.size() && out.size() < limit; i += old ? -1 : 1) {
            Msg m = list.get(i);
            if (m.sessionId.equals(anchor.getSessionId()) && m.sessionType == anchor.getSessionType()
                    && !m.uuid.equals(anchor.getUuid()) && (old ? m.time <= anchor.getTime() : m.time >= anchor.getTime())) {
                out.add(m);
            }
        }
        if (old == asc) {
            Collections.reverse(out);
        }
        return done(out);
    }

    @Override
    public List<MsgIndexRecord> searchAllSessionBlock(String query, int limit) {
        Map<String, Msg> newest = new LinkedHashMap<>();
        Map<String, Integer> counts = new HashMap<>();
        List<Msg> list = store().messages;
        for (int i = list.size() - 1; i >= 0; i--) {
            Msg m = list.get(i);
            if (query != null && m.content != null && m.content.contains(query)) {
                String k = key(m.sessionId, m.sessionType);
                if (!newest.containsKey(k)) {
                    newest.put(k, m);
                }
                counts.put(k, counts.containsKey(k) ? counts.get(k) + 1 : 1);
            }
        }
        List<MsgIndexRecord> out = new ArrayList<>();
        for (Map.Entry<String, Msg> e : newest.entrySet()) {
            if (out.size() < limit) {
                out.add(new MsgIndexRecord(e.getValue(), counts.get(e.getKey()), query));
            }
        }
        return out;
    }

    @Override
    public List<MsgIndexRecord> searchSessionBlock(String query, SessionTypeEnum type, String sessionId) {
        List<MsgIndexRecord> out = new ArrayList<>();
        List<Msg> list = store().messages;
        for (int i = list.size() - 1; i >= 0; i--) {
            Msg m = list.get(i);
            if (query != null && m.content != null && m.content.contains(query) && m.sessionType == type
                    && m.sessionId.equals(sessionId)) {
                out.add(new MsgIndexRecord(m, 1, query));
            }
        }
        return out;
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return done(queryRecentContactsBlock());
    }

    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> out = new ArrayList<>(store().recents.values());
        Collections.sort(out, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return out;
    }

    @Override
    public RecentContact queryRecentContact(String contactId, SessionTypeEnum type) {
        return store().recents.get(key(contactId, type));
    }

    @Override
    public RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum type, long tag, long time, boolean saveToDB) {
        Recent r = new Recent(contactId, type);
        r.tag = tag;
        r.time = time;
        if (saveToDB) {
            store().recents.put(key(contactId, type), r);
        }
        return r;
    }

    @Override
    public void updateRecentAndNotify(RecentContact recent) {
        store().recents.put(key(recent.getContactId(), recent.getSessionType()), (Recent) recent);
        fire("recent", Collections.singletonList(recent));
    }

    @Override
    public void deleteRecentContact2(String contactId, SessionTypeEnum type) {
        Recent r = store().recents.remove(key(contactId, type));
        if (r != null) {
            fire("recentDeleted", r);
        }
    }

    @Override
    public void deleteMySession(String[] sessionKeys) {
        for (String k : sessionKeys) {
            int bar = k.indexOf('|');
            SessionTypeEnum type = SessionTypeEnum.valueOf(k.substring(0, bar));
            String id = k.substring(bar + 1);
            clearChattingHistory(id, type);
            deleteRecentContact2(id, type);
        }
    }

    @Override
    public void clearUnreadCount(String contactId, SessionTypeEnum type) {
        Recent r = store().recents.get(key(contactId, type));
        if (r != null && r.unread > 0) {
            r.unread = 0;
            fire("recent", Collections.singletonList((RecentContact) r));
        }
    }

    @Override
    public InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum type, String ext) {
        Stick s = new Stick(sessionId, type, ext);
        store().sticks.put(key(sessionId, type), s);
        return done((StickTopSessionInfo) s);
    }

    @Override
    public InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum type, String ext) {
        store().sticks.remove(key(sessionId, type));
        return done(null);
    }

    @Override
    public boolean isStickTopSession(String sessionId, SessionTypeEnum type) {
        return store().sticks.containsKey(key(sessionId, type));
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser p) {
        parser = p;
    }

    // ---- observers ----

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> o, boolean register) {
        observe("receive", o, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> o, boolean register) {
        observe("status", o, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> o, boolean register) {
        observe("recent", o, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> o, boolean register) {
        observe("recentDeleted", o, register);
    }

    @Override
    public void observeReceiveSystemMsg(Observer<SystemMessage> o, boolean register) {
        observe("system", o, register);
    }

    @Override
    public void observeFriendChangedNotify(Observer<FriendChangedNotify> o, boolean register) {
        observe("friend", o, register);
    }

    @Override
    public void observeBlackListChangedNotify(Observer<List<String>> o, boolean register) {
        observe("black", o, register);
    }

    // ---- SystemMessageService ----

    @Override
    public List<SystemMessage> querySystemMessagesBlock(int offset, int limit) {
        List<SystemMessage> all = store().systemMessages;
        List<SystemMessage> out = new ArrayList<>();
        for (int i = all.size() - 1 - offset; i >= 0 && out.size() < limit; i--) {
            out.add(all.get(i));
        }
        return out;
    }

    // ---- FriendService ----

    private static void befriend(String a, String b) {
        if (!store(a).friends.containsKey(b)) {
            store(a).friends.put(b, new FriendImpl(b));
        }
        user(b);
        server(BEFRIEND, a, b);
    }

    private static void unfriend(String a, String b) {
        store(a).friends.remove(b);
        server(UNFRIEND, a, b);
    }

    private static void friendChanged(Friend added, String deleted) {
        fire("friend", new FriendChangedNotify(
                added == null ? Collections.<Friend>emptyList() : Collections.singletonList(added),
                deleted == null ? Collections.<String>emptyList() : Collections.singletonList(deleted)));
    }

    @Override
    public InvocationFuture<Void> addFriend(AddFriendData data) {
        String other = data.getAccount();
        if (data.getVerifyType() == VerifyType.DIRECT_ADD) {
            befriend(account, other);
            befriend(other, account);
            friendChanged(store().friends.get(other), null);
        } else {
            SystemMessage sm = new SystemMessage();
            sm.setType(SystemMessageType.AddFriend);
            sm.setFromAccount(account);
            sm.setTargetId(other);
            sm.setContent(data.getMsg());
            sm.setTime(now());
            store(other).systemMessages.add(sm);
        }
        return done(null);
    }

    @Override
    public InvocationFuture<Void> ackAddFriendRequest(String other, boolean agree) {
        if (agree) {
            befriend(account, other);
            befriend(other, account);
            friendChanged(store().friends.get(other), null);
        }
        return done(null);
    }

    @Override
    public InvocationFuture<Void> deleteFriend(String other) {
        unfriend(account, other);
        unfriend(other, account);
        friendChanged(null, other);
        return done(null);
    }

    @Override
    public InvocationFuture<Void> updateFriendFields(String other, Map<FriendFieldEnum, Object> fields) {
        FriendImpl f = friends().get(other);
        if (f == null) {
            return failed(ResponseCode.RES_ENONEXIST);
        }
        if (fields.containsKey(FriendFieldEnum.ALIAS)) {
            f.alias = (String) fields.get(FriendFieldEnum.ALIAS);
        }
        if (fields.containsKey(FriendFieldEnum.EXTENSION)) {
            f.extension = (Map<String, Object>) fields.get(FriendFieldEnum.EXTENSION);
        }
        friendChanged(f, null);
        return done(null);
    }

    @Override
    public boolean isMyFriend(String other) {
        return friends().containsKey(other);
    }

    @Override
    public Friend getFriendByAccount(String other) {
        return friends().get(other);
    }

    @Override
    public List<String> getFriendAccounts() {
        return new ArrayList<>(friends().keySet());
    }

    @Override
    public InvocationFuture<Void> addToBlackList(String other) {
        store().black.add(other);
        fire("black", Collections.singletonList(other));
        return done(null);
    }

    @Override
    public InvocationFuture<Void> removeFromBlackList(String other) {
        store().black.remove(other);
        fire("black", Collections.singletonList(other));
        return done(null);
    }

    @Override
    public boolean isInBlackList(String other) {
        return store().black.contains(other);
    }

    @Override
    public InvocationFuture<Void> setMessageNotify(String other, boolean notify) {
        if (notify) {
            store().muted.remove(other);
        } else {
            store().muted.add(other);
        }
        return done(null);
    }

    @Override
    public boolean isNeedMessageNotify(String other) {
        return !store().muted.contains(other);
    }

    // ---- UserService ----

    @Override
    public NimUserInfo getUserInfo(String acc) {
        return acc == null ? null : USERS.get(acc);
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> out = new ArrayList<>();
        for (String a : accounts) {
            out.add(user(a));
        }
        return done(out);
    }

    @Override
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        if (account == null) {
            return failed(ResponseCode.RES_ENONEXIST);
        }
        user(account).fields.putAll(fields);
        return done(null);
    }

    // ---- TeamService ----

    @Override
    public InvocationFuture<Team> searchTeam(String teamId) {
        return done((Team) team(teamId));
    }

    @Override
    public InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) {
        TeamImpl t = team(teamId);
        if (t.verifyType == VerifyTypeEnum.Private) {
            return failed(ResponseCode.RES_FORBIDDEN);
        }
        if (t.verifyType == VerifyTypeEnum.Free) {
            t.members.put(account, null);
            server(JOIN, account, teamId);
        }
        return done((Team) t);
    }

    @Override
    public List<Team> queryTeamListBlock() {
        List<Team> out = new ArrayList<>();
        for (TeamImpl t : TEAMS.values()) {
            if (t.isMyTeam()) {
                out.add(t);
            }
        }
        return out;
    }

    /** Any team id the app holds came from its server, so an unknown one is registered here. */
    @Override
    public Team queryTeamBlock(String teamId) {
        return teamId == null ? null : team(teamId);
    }

    @Override
    public TeamMember queryTeamMemberBlock(final String teamId, final String acc) {
        final TeamImpl t = TEAMS.get(teamId);
        if (t == null || !t.members.containsKey(acc)) {
            return null;
        }
        return new TeamMember() {
            @Override public String getTid() { return teamId; }
            @Override public String getAccount() { return acc; }
            @Override public String getTeamNick() { return t.members.get(acc); }
        };
    }

    // ---- MixPushService ----

    @Override
    public InvocationFuture<Void> enable(boolean enable) {
        store().mixPush = enable;
        return done(null);
    }
}
