// Backend stand-in for tests and runs: a stand-in for the app's real server, which can't be had here.
// Api answers the app's own endpoints (/roc/kiya/..., /chat/...) in the app's envelope
// {code, msg, message, result, data}; the "strong" endpoints send data AES-encrypted.
package backend;

import backend.Store.Call;
import backend.Store.Feed;
import backend.Store.Order;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.*;
import java.util.function.Predicate;

import static backend.Store.G;
import static backend.Store.now;
import static backend.Store.str;

final class Api {
    static final String SIGN_MIX = "*yame*";
    final Store st;

    Api(Store st) { this.st = st; }

    /** Builds a JSON object from key/value pairs; null values are left out when written. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : G.toJsonTree(kv[i + 1]));
        return j;
    }

    static BackendServer.Resp env(int code, String msg, JsonElement data) {
        JsonObject e = o("code", code, "msg", msg, "message", msg, "result", code);
        if (data != null) e.add("data", data);
        return BackendServer.Resp.json(G.toJson(e));
    }
    static BackendServer.Resp ok(Object data) { return env(0, "success", G.toJsonTree(data)); }
    static BackendServer.Resp err(int code, String msg) { return env(code, msg, null); }
    static BackendServer.Resp enc(Object data) { return env(0, "success", G.toJsonTree(BackendServer.encrypt(G.toJson(data)))); }

    BackendServer.Resp handle(BackendServer.Req r) {
        String p = r.path;
        switch (p) {
            case "/chat/login-opened": return ok(st.loginOpened);
            case "/chat/terms-conditions": return BackendServer.Resp.html(page("Terms and Conditions", "These are the terms of the Kiya test service."));
            case "/chat/privacy-policy": return BackendServer.Resp.html(page("Privacy Policy", "The Kiya test service keeps its data in memory only."));
            case "/roc/kiya/login": return login(r);
        }
        User u = st.byToken(r.token);
        if (u == null) return err(5001, "Please log in again");
        switch (p.startsWith("/roc/kiya/") ? p.substring(10) : p) {
            // ---- encrypted ----
            case "strong/basic-data": return enc(basicData(u, r.token));
            case "strong/user-basic": return enc(o("platform", "android", "uid", u.uid, "country", u.country, "nickName", u.nickName,
                    "gender", u.gender, "region", u.region, "age", u.age, "role", 1, "balance", u.balance, "intro", u.intro,
                    "vipMember", st.vip(u), "vipExpiredDate", u.vipUntil, "totalCost", u.totalCost, "avatar", u.avatar, "online", "0"));
            case "strong/user-extra": return enc(o("topics", u.topics, "intro", u.intro, "birthday", u.birthday));
            case "strong/search-anchor": return enc(searchAnchor(u, r.l("targetUid")));
            case "strong/detail/main": return enc(detail(u, r.l("viewedId")));
            case "strong/detail/album": {
                User a = st.users.get(r.l("viewedId"));
                JsonArray media = new JsonArray();
                if (a != null) for (int i = 0; i < a.album.size(); i++) media.add(o("id", String.valueOf(a.uid * 100 + i), "resUrl", a.album.get(i), "type", 0));
                return enc(o("media", media));
            }
            case "strong/user-anchor": {
                int size = Math.max(1, r.i("pageSize", 15)), from = (Math.max(1, r.i("pageNo", 1)) - 1) * size;
                JsonArray shows = new JsonArray();
                List<User> anchors = anchors(u);
                for (int i = from; i < Math.min(anchors.size(), from + size); i++) shows.add(show(anchors.get(i), u, String.valueOf(i + 1)));
                return enc(o("userShows", shows));
            }
            case "strong/feed-all": return enc(feeds(u, r, f -> !u.black.containsKey(f.uid)));
            case "strong/feed-personal": { long v = r.l("viewedId"); return enc(feeds(u, r, f -> f.uid == v)); }
            case "strong/user-follow": {
                int cursor = r.i("pageId", 0), size = r.i("pageSize", 20);
                JsonArray shows = new JsonArray();
                List<Map.Entry<Long, Integer>> l = new ArrayList<>(u.follows.entrySet());
                Collections.reverse(l);
                for (Map.Entry<Long, Integer> e : l) {
                    User a = st.users.get(e.getKey());
                    if (a != null && (cursor <= 0 || e.getValue() < cursor) && (size <= 0 || shows.size() < size)) shows.add(show(a, u, String.valueOf(e.getValue())));
                }
                return enc(o("userShows", shows));
            }
            case "strong/call-records": {
                int cursor = r.i("pageId", 0), size = r.i("pageSize", 30);
                JsonArray recs = new JsonArray();
                for (int i = u.records.size() - 1; i >= 0 && (size <= 0 || recs.size() < size); i--) {
                    Call c = u.records.get(i);
                    User a = st.users.get(c.anchorId);
                    if (a == null || (cursor > 0 && c.recSeq >= cursor)) continue;
                    recs.add(o("pageId", c.recSeq, "online", a.online, "callerId", c.anchorCalls ? a.uid : u.uid, "calleeId", c.anchorCalls ? u.uid : a.uid,
                            "startTime", c.start > 0 ? c.start : c.end, "avatar", a.avatar, "gender", a.gender, "age", a.age, "country", a.country,
                            "userLevel", a.userLevel, "nickName", a.nickName, "chargePerMin", a.chargePerMin, "duration", c.duration));
                }
                return enc(o("callRecords", recs));
            }
            case "strong/user-flow": {
                int cursor = r.i("pageId", 0), size = r.i("pageSize", 30);
                JsonArray flows = new JsonArray();
                for (int i = u.flows.size() - 1; i >= 0 && (size <= 0 || flows.size() < size); i--) {
                    JsonObject f = u.flows.get(i);
                    if (cursor <= 0 || f.get("pageId").getAsInt() < cursor) flows.add(f);
                }
                return enc(o("flows", flows));
            }
            case "strong/recommend-anchors": {
                JsonArray l = new JsonArray();
                for (User a : anchors(u)) if (l.size() < 6) l.add(o("age", a.age, "nickName", a.nickName, "avatar", a.avatar, "chargePerMin", a.chargePerMin,
                        "uid", a.uid, "countryCode", a.country, "gender", a.gender, "online", a.online, "vipMember", false, "region", a.region,
                        "followed", u.follows.containsKey(a.uid) ? 1 : 0, "role", 2));
                return enc(o("anchors", l));
            }
            case "strong/mock-call/anchor": {
                JsonObject m = st.seed.getAsJsonObject("mockCall");
                User a = st.anchor(m.get("uid").getAsLong());
                if (a == null) return enc(o("showType", 1));
                return enc(o("uid", a.uid, "nickName", a.nickName, "avatar", a.avatar, "gender", a.gender, "age", a.age,
                        "videoUrl", str(m, "videoUrl", ""), "userLevel", a.userLevel, "answerNeeded", 0, "chargePerMin", a.chargePerMin,
                        "answerItem1", str(m, "answerItem1", ""), "answerItem2", str(m, "answerItem2", ""), "replyItem1", str(m, "replyItem1", ""),
                        "replyItem2", str(m, "replyItem2", ""), "showType", a.online == 0 && !u.dontDisturb.equals("opened") ? 0 : 1));
            }
            case "strong/payment-channel": {
                JsonObject prod = st.product(r.s("productId"));
                long price = prod == null ? 0 : prod.get("currentPrice").getAsLong();
                String cur = str(prod, "currency", "USD"), pid = r.s("productId");
                return enc(o("channels", List.of(
                        o("bonus", 0, "productId", pid, "channelId", "google", "currency", cur, "methodCode", "google", "name", "Google Pay", "iconUrl", st.url + "/files/pay_google.png", "currentPrice", price),
                        o("bonus", 0, "productId", pid, "channelId", "web", "currency", cur, "methodCode", "card", "name", "Card", "iconUrl", st.url + "/files/pay_card.png", "currentPrice", price),
                        o("bonus", 0, "productId", pid, "channelId", "browser", "currency", cur, "methodCode", "wallet", "name", "Wallet", "iconUrl", st.url + "/files/pay_wallet.png", "currentPrice", price))));
            }
            // ---- plain ----
            case "logout": u.frozen = true; st.tokens.remove(r.token); return ok(true);   // settings' "disable account"
            case "report/heartbeat": u.heartbeats++; return ok(true);
            case "robot/chat-msg/pause": case "robot/chat-msg/answered": u.robotMsgs.add(p.substring(p.lastIndexOf('/') + 1) + ":" + r.s("msgId")); return ok(true);
            case "report/trade": {   // the app's report of a purchase it was told of (trade id = order id here)
                Order od = st.orders.get(r.l("tradeId"));
                if (od != null && od.uid == u.uid) od.tradeReported = true;
                return ok(true);
            }
            case "robot/mock-call/report":
                return ok(true);
            case "user-info/edit": {
                if (!r.s("nickName").isEmpty()) u.nickName = r.s("nickName");
                if (!r.s("avatar").isEmpty()) u.avatar = r.s("avatar");
                if (r.has("intro")) u.intro = r.s("intro");
                if (!r.s("age").isEmpty()) u.age = r.i("age", u.age);
                if (r.has("gender")) u.gender = r.i("gender", u.gender);
                if (r.has("birthday")) u.birthday = r.l("birthday");
                return ok(true);
            }
            case "pref/save": if (r.s("name").equals("dont_disturb")) u.dontDisturb = r.s("value"); return ok(true);
            case "call/change-dontdisturb": u.dontDisturb = r.s("status").equals("0") ? "opened" : "closed"; return ok(true);
            case "user-info/check-follow": return ok(u.follows.containsKey(r.l("followUid")) ? 1 : 0);
            case "user-show/detail/follow": {
                long t = r.l("followUid");
                if (!st.users.containsKey(t)) return err(5301, "User not found");
                if (r.i("type", 0) == 0) { if (!u.follows.containsKey(t)) { u.follows.put(t, st.seq++); st.users.get(t).fans++; } }
                else if (u.follows.remove(t) != null) st.users.get(t).fans--;
                return ok(true);
            }
            case "app/load-black-list": {
                JsonArray l = new JsonArray();
                u.black.forEach((id, ts) -> { User b = st.users.get(id); l.add(o("blackUid", id, "avatar", b == null ? "" : b.avatar, "nickName", b == null ? "" : b.nickName, "timestamp", ts)); });
                return ok(o("blacklists", l));
            }
            case "app/update-black-list": {
                long t = r.l("targetUid");
                if (r.i("type", 0) == 0) u.black.put(t, now()); else u.black.remove(t);
                return ok(true);
            }
            case "discover/feed-like": {
                Feed f = feed(r.i("feedId", 0));
                if (f == null) return err(5302, "Post not found");
                boolean liked = f.likers.add(u.uid) || !f.likers.remove(u.uid);
                return ok(liked);
            }
            case "discover/feed-delete": {
                Feed f = feed(r.i("feedId", 0));
                if (f == null) return err(5302, "Post not found");
                if (f.uid != u.uid) return err(5303, "You can only delete your own posts");
                st.feeds.remove(f);
                return ok(true);
            }
            case "discover/feed-pub": {
                if (r.s("content").isEmpty() && r.s("resUrl").isEmpty()) return err(5304, "Empty post");
                Feed f = new Feed();
                f.id = st.nextFeed++; f.uid = u.uid; f.time = now(); f.content = r.s("content"); f.resUrl = r.s("resUrl"); f.type = r.i("type", 0);
                st.feeds.add(f);
                return ok(o("id", f.id));
            }
            case "gift/send": return sendGift(u, r);
            case "call/create": return createCall(u, r);
            case "call/accept": { Call c = st.call(r.s("channelId")); if (c == null) return err(5105, "Call not found"); st.activate(c); return ok(true); }
            case "call/cancel": { Call c = st.call(r.s("channelId")); if (c != null) st.finish(c, "canceled"); return ok(true); }
            case "call/renew-token": return renew(u, r);
            case "call/complete": {
                Call c = st.call(r.s("channelId"));
                if (c == null || c.userId != u.uid) return err(5105, "Call not found");
                st.finish(c, "ended");
                return ok(o("callDiamond", c.callDiamond, "giftDiamond", c.giftDiamond, "balance", u.balance, "duration", c.duration));
            }
            case "common/load-lottery-info": {
                JsonArray mine = new JsonArray(), others = new JsonArray();
                for (int i = st.winnings.size() - 1; i >= 0; i--) {
                    JsonObject w = st.winnings.get(i);
                    if (w.get("uid").getAsLong() == u.uid) mine.add(w); else if (others.size() < 20) others.add(w);
                }
                if (others.size() == 0) others.add(o("bonus", 50, "finishedTime", Store.iso(now() - 60_000), "nickName", "Lucky***"));
                return ok(o("awardItems", st.arr("lottery"), "myWinnings", mine, "otherWinnings", others));
            }
            case "common/buy-lottery": return spin(u);
            case "create/order": {
                String pid = r.s("productId"), ch = r.s("channelId");
                if (st.product(pid) == null) return err(5601, "Unknown product");
                Order od = new Order();
                od.id = st.nextOrder++; od.uid = u.uid; od.productId = pid; od.channelId = ch.isEmpty() ? "web" : ch; od.country = r.s("country");
                st.orders.put(od.id, od);
                boolean google = od.channelId.equals("google");
                return ok(o("channelName", google ? "google" : od.channelId, "orderId", String.valueOf(od.id),
                        "pageUrl", google ? "" : st.url + "/stub/pay-page?orderId=" + od.id, "linkType", od.channelId.equals("browser") ? 1 : 0));
            }
            case "report/google-order": st.googleOrders.add(r.json == null ? new JsonObject() : r.json); return ok(true);
            case "submit/google-receipt": {
                Order od = null;
                try {
                    JsonObject rc = JsonParser.parseString(r.s("receipt")).getAsJsonObject();
                    od = st.orders.get(Long.parseLong(str(rc, "obfuscatedProfileId", "0").replaceAll("\\D", "")));
                } catch (Exception ignored) { }
                if (od == null) return err(5602, "Order not found");
                st.completeOrder(od);
                return ok(true);
            }
        }
        return BackendServer.Resp.status(404, G.toJson(o("code", 404, "msg", "no such endpoint: " + p)));
    }

    // ---- login ----
    BackendServer.Resp login(BackendServer.Req r) {
        int src = r.i("source", -1), opt = r.i("optType", 1), ec = 0;
        String openId = r.s("openId").trim(), pwd = r.s("password");
        User u = null;
        if (src == 5) {                                      // e-mail account: 0 register, 1 log in
            Long id = st.accounts.get("5:" + openId.toLowerCase());
            if (openId.isEmpty()) ec = 5201;                 // invalid user id
            else if (pwd.isEmpty()) ec = 5203;               // no password
            else if (opt == 0) {
                if (id != null) ec = 5201;                   // already taken: not a valid new id
                else { u = st.newUser(openId.split("@")[0]); u.pwd = pwd.toLowerCase(); st.accounts.put("5:" + openId.toLowerCase(), u.uid); }
            } else if (id == null) ec = 5404;                // no such account
            else if (!pwd.equalsIgnoreCase(st.users.get(id).pwd)) ec = 5202;  // wrong password
            else u = st.users.get(id);
        } else if (src == 4) {                               // hidden uid login
            u = st.users.get(r.l("uid"));
            if (u == null || u.anchor) { u = null; ec = 5201; }
        } else if (src == 0 || src == 1) {                   // Facebook / Google: log in or create
            String id = openId.isEmpty() ? r.s("token") : openId;
            if (id.isEmpty()) ec = 5201;
            else {
                Long uid = st.accounts.get(src + ":" + id);
                u = uid == null ? st.newUser(null) : st.users.get(uid);
                st.accounts.put(src + ":" + id, u.uid);
            }
        } else ec = 5201;
        if (u != null && u.frozen) { u = null; ec = 5204; }  // account disabled
        return ok(o("accessToken", u == null ? "" : st.issueToken(u), "errorCode", ec));
    }

    // ---- bodies ----
    JsonObject basicData(User u, String token) {
        JsonObject d = st.def(), prod = st.seed.getAsJsonObject("products");
        JsonObject basic = o("uId", u.uid, "adAppKey", "stub-ad-key", "aiHelpInfo", str(d, "aiHelpInfo", "stubApiKey#stub.aihelp.net#stub_app"),
                "helpInfoGo888", false, "agoraAppId", "stubagoraappid", "rongCloudToken", "rong-token-" + u.uid, "rongAppKey", "stubrongkey",
                "adjustAppId", "stubadjust", "ossBucketName", st.bucket, "ossEndpoint", st.url, "versionName", str(d, "versionName", "1.0.0"),
                "imageDomain", st.url + "/" + st.bucket, "agoraRtmToken", "rtm-token-" + u.uid, "dontDisturbMode", u.dontDisturb);
        JsonObject user = o("uid", u.uid, "nickName", u.nickName, "avatar", u.avatar, "gender", u.gender, "age", u.age, "role", 1, "online", 0,
                "vipMember", st.vip(u), "vipExpiredDate", u.vipUntil, "balance", u.balance, "totalCost", u.totalCost, "country", u.country,
                "vipStrExpiredDate", Store.date(u.vipUntil), "loginToken", token);
        JsonObject products = o("vipMembers", prod.get("vipMembers"), "diamonds", prod.get("diamonds"), "recmdProductId", str(prod, "recmdProductId", ""),
                "serviceId", "100002", "whatsId", "", "region", u.region);
        return o("gifts", st.arr("gifts"), "basicData", basic, "userInfo", user,
                "countryInfo", o("country", u.country, "region", u.region, "countries", st.arr("countries")),
                "banners", st.arr("banners"), "productInfo", products);
    }

    List<User> anchors(User viewer) {
        List<User> l = new ArrayList<>();
        for (User a : st.users.values()) if (a.anchor && !viewer.black.containsKey(a.uid)) l.add(a);
        l.sort(Comparator.comparingInt(a -> a.online));    // online first, then busy, then offline
        return l;
    }

    JsonObject show(User a, User viewer, String pageId) {
        return o("age", a.age, "nickName", a.nickName, "avatar", a.avatar, "chargePerMin", a.chargePerMin, "uid", String.valueOf(a.uid),
                "countryCode", a.country, "gender", a.gender, "online", a.online, "liveType", 0, "region", a.region,
                "followed", viewer.follows.containsKey(a.uid) ? 1 : 0, "intro", a.intro, "tops", a.topics, "topUrls", a.album, "role", "2",
                "countryIcon", st.url + "/files/flag_" + a.country.toLowerCase() + ".png", "userLevel", a.userLevel, "balance", "0", "pageId", pageId);
    }

    JsonObject searchAnchor(User viewer, long id) {
        User a = st.users.get(id);
        if (a == null) {
            String name = String.valueOf(id).equals(Store.SYSTEM_ID) ? "System" : id == 100002 ? "Customer Service" : "User " + id;
            return o("uid", id, "nickName", name, "avatar", st.url + "/files/sys" + id + ".png", "age", 0, "online", 2, "chargePerMin", 0,
                    "followed", 0, "fansNumber", 0, "albumResUrls", List.of(), "giftWalls", List.of(), "sourceType", 0);
        }
        return o("uid", a.uid, "nickName", a.nickName, "avatar", a.avatar, "age", a.age, "online", a.anchor ? a.online : 2,
                "chargePerMin", a.chargePerMin, "followed", viewer.follows.containsKey(a.uid) ? 1 : 0, "fansNumber", a.fans,
                "albumResUrls", a.album, "giftWalls", walls(a), "sourceType", 0);
    }

    JsonArray walls(User a) {
        JsonArray w = new JsonArray();
        a.giftWall.forEach((g, n) -> w.add(o("count", n, "giftId", g)));
        return w;
    }

    JsonObject detail(User viewer, long id) {
        User a = st.users.get(id);
        if (a == null) return o("uid", String.valueOf(id), "online", 2, "albumResUrls", List.of(), "feeds", List.of());
        JsonArray fs = new JsonArray();
        for (int i = st.feeds.size() - 1; i >= 0 && fs.size() < 10; i--) if (st.feeds.get(i).uid == a.uid) fs.add(feedDto(st.feeds.get(i), viewer));
        return o("age", a.age, "followed", viewer.follows.containsKey(a.uid) ? 1 : 0, "online", a.anchor ? a.online : 2, "gender", a.gender,
                "fansNumber", a.fans, "userLevel", a.userLevel, "region", a.region, "intro", a.intro, "albumResUrls", a.album, "topics", a.topics,
                "uid", String.valueOf(a.uid), "nickName", a.nickName, "avatar", a.avatar, "countryCode", a.country, "giftWalls", walls(a),
                "feeds", fs, "imgUrls", a.album, "chargePerMin", a.chargePerMin, "sourceType", 0);
    }

    Feed feed(int id) { for (Feed f : st.feeds) if (f.id == id) return f; return null; }

    JsonObject feeds(User viewer, BackendServer.Req r, Predicate<Feed> keep) {
        int cursor = r.i("pageId", 0), size = r.i("pageSize", 30);
        List<Feed> l = new ArrayList<>(st.feeds);
        l.sort((x, y) -> y.id - x.id);
        JsonArray out = new JsonArray();
        for (Feed f : l) if ((cursor <= 0 || f.id < cursor) && keep.test(f) && (size <= 0 || out.size() < size)) out.add(feedDto(f, viewer));
        return o("feeds", out);
    }

    JsonObject feedDto(Feed f, User viewer) {
        User a = st.users.get(f.uid);
        return o("id", f.id, "uid", f.uid, "nickName", a == null ? "" : a.nickName, "avatar", a == null ? "" : a.avatar, "avatarFrameId", "",
                "content", f.content, "type", f.type, "publishTime", f.time, "resUrl", f.resUrl, "likedTimes", f.baseLikes + f.likers.size(),
                "followed", viewer.follows.containsKey(f.uid) ? 1 : 0, "online", a != null && a.anchor ? a.online : 2, "region", a == null ? "" : a.region,
                "status", 0, "gender", a == null ? 0 : a.gender, "age", a == null ? 0 : a.age, "country", a == null ? "" : a.country,
                "chargePerMin", a == null ? 0 : a.chargePerMin, "isLike", f.likers.contains(viewer.uid));
    }

    // ---- money ----
    BackendServer.Resp sendGift(User u, BackendServer.Req r) {
        String recv = r.s("recvId"), gid = r.s("giftId");
        if (!Store.md5(recv + SIGN_MIX + gid).equalsIgnoreCase(r.s("sign"))) return err(5003, "Invalid signature");
        JsonObject g = st.gift(gid);
        if (g == null) return err(5004, "Unknown gift");
        int price = g.get("diamond").getAsInt();
        if (u.balance < price) return err(5102, "Insufficient balance");
        st.move(u, -price, "4", "Gift " + str(g, "name", gid));
        User a = st.users.get(Long.parseLong("0" + recv.replaceAll("\\D", "")));
        if (a != null) a.giftWall.merge(gid, 1, Integer::sum);
        Call c = st.call(r.s("channelId"));
        if (c != null && c.userId == u.uid && c.state.equals("active")) c.giftDiamond += price;
        return ok(o("balance", u.balance, "giftId", gid));
    }

    BackendServer.Resp createCall(User u, BackendServer.Req r) {
        User a = st.anchor(r.l("calleeId"));
        int ec = a == null ? 5107 : u.balance < (a.chargePerMin == 0 ? 60 : a.chargePerMin) ? 5102 : a.online == 1 ? 5104 : a.online == 2 ? 5107 : 0;
        if (ec != 0) return ok(o("errorCode", ec));
        Call c = st.newCall(u, a, false);
        return ok(o("channelId", c.id, "callerToken", c.userToken, "calleeToken", c.anchorToken, "errorCode", 0));
    }

    /** Charges one minute of the call when the balance covers it; expireTs = seconds the balance still pays for. */
    BackendServer.Resp renew(User u, BackendServer.Req r) {
        Call c = st.call(r.s("channelId"));
        if (c == null || c.userId != u.uid) return err(5105, "Call not found");
        if (c.state.equals("created")) st.activate(c);
        int expire = 0;
        if (c.state.equals("active") && u.balance >= c.price) {
            st.move(u, -c.price, "3", "Video call");
            c.callDiamond += c.price;
            expire = (int) (60 + (u.balance / c.price) * 60);
        }
        return ok(o("token", c.userToken, "expireTs", expire));
    }

    BackendServer.Resp spin(User u) {
        int price = st.def().has("spinPrice") ? st.def().get("spinPrice").getAsInt() : 10;
        if (u.balance < price) return ok(o("awardId", "0000", "amount", 0));
        JsonArray items = st.arr("lottery");
        int total = 0;
        for (JsonElement e : items) total += e.getAsJsonObject().get("weight").getAsInt();
        int pick = new Random().nextInt(Math.max(1, total));
        JsonObject won = items.get(0).getAsJsonObject();
        for (JsonElement e : items) { pick -= e.getAsJsonObject().get("weight").getAsInt(); if (pick < 0) { won = e.getAsJsonObject(); break; } }
        int amount = won.get("amount").getAsInt();
        st.move(u, -price, "5", "Lucky spin");
        if (amount > 0) {
            st.move(u, amount, "6", "Lucky spin award");
            st.winnings.add(o("uid", u.uid, "nickName", u.nickName, "bonus", amount, "finishedTime", Store.iso(now())));
        }
        return ok(o("awardId", won.get("awardId").getAsString(), "amount", amount));
    }

    static String page(String title, String body) {
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>";
    }
}
