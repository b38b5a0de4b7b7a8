// Backend stand-in for tests and runs: a stand-in for the app's real server, which can't be had here.
// Store holds the server's whole state in memory (seeded from seed.json) and the operations that
// move it: accounts, tokens, balances and their flow, calls, orders, feeds and the event queues.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

final class Store {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final long DAY = 86_400_000L;
    static final String SYSTEM_ID = "100001";

    static final class User {
        long uid, balance, totalCost, vipUntil, birthday, busyCall;
        String nickName, avatar, country, region, intro = "", pwd, dontDisturb = "closed";
        int age = 25, gender = 1, online, chargePerMin, userLevel = 1, fans, heartbeats;
        boolean anchor, frozen;                                              // frozen: disabled in settings
        List<String> topics = new ArrayList<>(), album = new ArrayList<>(), robotMsgs = new ArrayList<>();  // robotMsgs: "answered:<msgId>", "pause:<msgId>"
        final LinkedHashMap<Long, Integer> follows = new LinkedHashMap<>();   // target -> cursor
        final LinkedHashMap<Long, Long> black = new LinkedHashMap<>();        // target -> time
        final List<JsonObject> flows = new ArrayList<>();
        final List<Call> records = new ArrayList<>();
        final Map<String, Integer> giftWall = new LinkedHashMap<>();
    }

    static final class Feed {
        int id, type, baseLikes; long uid, time; String content, resUrl;
        final Set<Long> likers = new HashSet<>();
    }

    static final class Call {
        long id, userId, anchorId, start, end; boolean anchorCalls; int price, callDiamond, giftDiamond, duration, recSeq;
        String state = "created", userToken, anchorToken;   // created, active, ended, canceled, refused
    }

    static final class Order { long id, uid; String productId, channelId, country; boolean paid, tradeReported; }

    final String url, bucket;
    final JsonObject seed;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>(), accounts = new HashMap<>();
    final List<Feed> feeds = new ArrayList<>();
    final Map<Long, Call> calls = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<Long, List<JsonObject>> events = new HashMap<>();
    final List<JsonObject> messages = new ArrayList<>(), googleOrders = new ArrayList<>(), winnings = new ArrayList<>();
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    boolean loginOpened = true;                                          // /chat/login-opened: Facebook login offered
    long nextUid = 10_000_100, nextChannel = 700_001, nextOrder = 900_001;
    int nextFeed = 5000, seq = 1;

    Store(String url) {
        this.url = url;
        this.seed = JsonParser.parseString(loadSeed().replace("$URL", url)).getAsJsonObject();
        this.bucket = str(def(), "bucket", "kiya-bucket");
        for (JsonElement e : arr("anchors")) user(e.getAsJsonObject(), true);
        for (JsonElement e : arr("users")) {
            JsonObject j = e.getAsJsonObject();
            User u = user(j, false);
            if (j.has("email")) accounts.put("5:" + j.get("email").getAsString().toLowerCase(), u.uid);
            u.pwd = md5(str(j, "password", ""));
            u.balance = j.has("balance") ? j.get("balance").getAsLong() : 0;
            u.totalCost = j.has("totalCost") ? j.get("totalCost").getAsLong() : 0;
            if (j.has("vipDays")) u.vipUntil = now() + j.get("vipDays").getAsLong() * DAY;
        }
        for (JsonElement e : arr("feeds")) {
            JsonObject j = e.getAsJsonObject();
            Feed f = new Feed();
            f.id = j.get("id").getAsInt(); f.uid = j.get("uid").getAsLong();
            f.content = str(j, "content", ""); f.resUrl = str(j, "resUrl", "");
            f.time = now() - j.get("hoursAgo").getAsLong() * 3_600_000L; f.baseLikes = j.get("likedTimes").getAsInt();
            feeds.add(f);
        }
    }

    private static String loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception ignored) { }
        List<Path> tries = new ArrayList<>();
        if (!System.getProperty("backend.seed", "").isEmpty()) tries.add(Path.of(System.getProperty("backend.seed")));
        for (Path d = Path.of("").toAbsolutePath(); d != null; d = d.getParent()) tries.add(d.resolve("stubs/backend/seed.json"));
        for (Path p : tries) {
            try { if (Files.isRegularFile(p)) return Files.readString(p); } catch (Exception ignored) { }
        }
        throw new IllegalStateException("backend seed.json not found: not on the class path (backend/seed.json), nor at stubs/backend/seed.json"
                + " in the working directory or a parent; set -Dbackend.seed=<file>");
    }

    private User user(JsonObject j, boolean anchor) {
        User u = new User();
        u.uid = j.get("uid").getAsLong(); u.anchor = anchor;
        u.nickName = str(j, "nickName", "User"); u.avatar = str(j, "avatar", url + "/files/u.png");
        u.age = j.has("age") ? j.get("age").getAsInt() : 25; u.gender = j.has("gender") ? j.get("gender").getAsInt() : 1;
        u.country = str(j, "country", str(def(), "country", "US")); u.region = str(j, "region", str(def(), "region", "us"));
        u.intro = str(j, "intro", ""); u.online = j.has("online") ? j.get("online").getAsInt() : 0;
        u.chargePerMin = j.has("chargePerMin") ? j.get("chargePerMin").getAsInt() : 0;
        u.userLevel = j.has("userLevel") ? j.get("userLevel").getAsInt() : 1; u.fans = j.has("fans") ? j.get("fans").getAsInt() : 0;
        if (j.has("topics")) u.topics = strings(j.getAsJsonArray("topics"));
        if (j.has("album")) u.album = strings(j.getAsJsonArray("album"));
        if (j.has("giftWall")) j.getAsJsonObject("giftWall").entrySet().forEach(g -> u.giftWall.put(g.getKey(), g.getValue().getAsInt()));
        users.put(u.uid, u);
        return u;
    }

    // ---- seed access ----
    JsonObject def() { return seed.getAsJsonObject("defaults"); }
    JsonArray arr(String k) { return seed.has(k) ? seed.getAsJsonArray(k) : new JsonArray(); }
    JsonObject gift(String id) { return find(arr("gifts"), "giftId", id); }
    JsonObject product(String id) {
        JsonObject p = seed.getAsJsonObject("products"), f = find(p.getAsJsonArray("diamonds"), "productId", id);
        return f != null ? f : find(p.getAsJsonArray("vipMembers"), "productId", id);
    }
    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonElement e : a) if (e.getAsJsonObject().has(k) && e.getAsJsonObject().get(k).getAsString().equals(v)) return e.getAsJsonObject();
        return null;
    }

    // ---- users and tokens ----
    User newUser(String nick) {
        User u = new User();
        u.uid = nextUid++; u.nickName = nick == null || nick.isEmpty() ? "User" + (u.uid % 10000) : nick;
        u.avatar = url + "/files/u" + u.uid + ".png"; u.country = str(def(), "country", "US"); u.region = str(def(), "region", "us");
        long gift = def().has("newUserBalance") ? def().get("newUserBalance").getAsLong() : 0;
        users.put(u.uid, u);
        if (gift > 0) move(u, gift, "7", "Welcome gift");
        return u;
    }
    String issueToken(User u) { String t = "tk" + UUID.randomUUID().toString().replace("-", ""); tokens.put(t, u.uid); return t; }
    User byToken(String t) { Long id = t == null ? null : tokens.get(t); return id == null ? null : users.get(id); }
    User anchor(long id) { User a = users.get(id); return a != null && a.anchor ? a : null; }
    boolean vip(User u) { return u.vipUntil > now(); }

    /**
     * Moves diamonds (positive = in) and records the movement in the user's flow. Categories, labelled by the app's
     * values/arrays.xml s_kiya_diamond_flow_category: 1 recharge, 3 call, 4 gift, 5 spin, 6 spin award, 7 credit.
     */
    void move(User u, long diamonds, String category, String title) {
        u.balance += diamonds;
        JsonObject f = new JsonObject();
        f.addProperty("pageId", seq++); f.addProperty("direction", diamonds >= 0 ? 0 : 1);
        f.addProperty("categoryId", category); f.addProperty("finishedTime", now());
        f.addProperty("diamond", Math.abs(diamonds)); f.addProperty("title", title);
        u.flows.add(f);
    }

    // ---- calls ----
    Call newCall(User user, User anchor, boolean anchorCalls) {
        Call c = new Call();
        c.id = nextChannel++; c.userId = user.uid; c.anchorId = anchor.uid; c.anchorCalls = anchorCalls;
        c.price = anchor.chargePerMin == 0 ? 60 : anchor.chargePerMin;
        c.userToken = "rtc-" + c.id + "-" + user.uid; c.anchorToken = "rtc-" + c.id + "-" + anchor.uid;
        calls.put(c.id, c);
        return c;
    }
    Call call(String channelId) {
        String d = channelId == null ? "" : channelId.replaceAll("\\D", "");
        return d.isEmpty() ? null : calls.get(Long.parseLong(d));
    }
    void activate(Call c) {
        if (!c.state.equals("created")) return;
        c.state = "active"; c.start = now();
        User a = users.get(c.anchorId);
        if (a != null) { a.online = 1; a.busyCall = c.id; }
    }
    /** Ends a call in the given final state (once), frees the anchor and files the call record. */
    void finish(Call c, String state) {
        if (!c.state.equals("created") && !c.state.equals("active")) return;
        c.end = now();
        if (c.state.equals("active")) c.duration = (int) ((c.end - c.start) / 1000);
        c.state = state;
        User a = users.get(c.anchorId), u = users.get(c.userId);
        if (a != null && a.busyCall == c.id) { a.online = 0; a.busyCall = 0; }
        if (u != null) { c.recSeq = seq++; u.records.add(c); }
    }

    // ---- orders ----
    /** Credits an order's product once; queues the payment notice for the system chat. */
    boolean completeOrder(Order o) {
        if (o == null || o.paid) return false;
        User u = users.get(o.uid);
        JsonObject p = product(o.productId);
        if (u == null || p == null) return false;
        o.paid = true;
        int vipDays = p.has("vipDays") ? p.get("vipDays").getAsInt() : 0, bonus = p.has("bonus") ? p.get("bonus").getAsInt() : 0;
        long price = p.get("currentPrice").getAsLong();
        if (vipDays > 0) u.vipUntil = Math.max(now(), u.vipUntil) + vipDays * DAY;
        else move(u, p.get("diamond").getAsLong() + bonus, "1", "Recharge");
        u.totalCost += price;
        JsonObject n = new JsonObject();
        n.addProperty("content", vipDays > 0 ? "VIP purchase successful" : "Diamond purchase successful");
        n.addProperty("sendTime", String.valueOf(now())); n.addProperty("bonus", bonus);
        n.addProperty("orderId", o.id); n.addProperty("tradeId", o.id); n.addProperty("region", u.region);
        n.addProperty("channelName", o.channelId); n.addProperty("fbAmount", price); n.addProperty("currency", str(p, "currency", "USD"));
        n.addProperty("productId", o.productId); n.addProperty("amount", price); n.addProperty("type", vipDays > 0 ? 1 : 0);
        event(u.uid, "message", SYSTEM_ID, "", G.toJson(n), "system", "");
        return true;
    }

    // ---- events for the RTM / IM stand-ins ----
    void event(long to, String type, String from, String channelId, String content, String msgType, String extra) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type); e.addProperty("from", from); e.addProperty("to", String.valueOf(to));
        e.addProperty("channelId", channelId); e.addProperty("content", content);
        e.addProperty("msgType", msgType); e.addProperty("extra", extra); e.addProperty("time", now());
        events.computeIfAbsent(to, k -> new ArrayList<>()).add(e);
        if (type.equals("message")) messages.add(e);
    }
    JsonArray drain(long uid) {
        JsonArray a = new JsonArray();
        List<JsonObject> l = events.remove(uid);
        if (l != null) l.forEach(a::add);
        return a;
    }

    // ---- helpers ----
    static long now() { return System.currentTimeMillis(); }
    static String str(JsonObject j, String k, String d) { return j != null && j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : d; }
    static List<String> strings(JsonArray a) { List<String> l = new ArrayList<>(); a.forEach(e -> l.add(e.getAsString())); return l; }
    static String date(long ms) { return ms <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(ms)); }
    static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }
    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
