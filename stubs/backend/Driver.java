// Backend stand-in for tests and runs: a stand-in for the app's real server, which can't be had here.
// Driver serves /stub/...: the event queues the RTM / IM stand-ins poll, the anchors' side of call
// invitations, and endpoints through which tests and runs make an anchor call or write, complete a
// payment, age a call, read a user's state, end a user's sessions, withdraw Facebook login or reset the anchors. Answers are plain JSON (no envelope, no encryption).
package backend;

import backend.Store.Call;
import backend.Store.Order;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Api.o;
import static backend.Store.G;

/**
 * Each request is matched on its exact path in one switch, and an unknown path gets a 404 with ok
 * false. An answer set for an anchor through /stub/anchor/answer waits in nextAnswer until invite
 * removes it, so it applies to that anchor's next invitation only, and /stub/reset clears all of
 * them.
 */
final class Driver {
    final Store st;
    final java.util.Map<Long, String> nextAnswer = new java.util.concurrent.ConcurrentHashMap<>();

    Driver(Store st) { this.st = st; }

    static BackendServer.Resp json(Object o) { return BackendServer.Resp.json(G.toJson(o)); }
    static BackendServer.Resp fail(int status, String msg) { return BackendServer.Resp.status(status, G.toJson(o("ok", false, "error", msg))); }

    BackendServer.Resp handle(BackendServer.Req r) {
        switch (r.path) {
            case "/stub/events": return json(st.drain(r.l("uid")));
            case "/stub/reset": {                           // anchors back to their seeded state, open calls ended
                for (Call c : new java.util.ArrayList<>(st.calls.values())) st.finish(c, "canceled");
                for (JsonElement e : st.arr("anchors")) {
                    JsonObject j = e.getAsJsonObject();
                    User a = st.anchor(j.get("uid").getAsLong());
                    a.online = j.has("online") ? j.get("online").getAsInt() : 0;
                    a.busyCall = 0;
                }
                nextAnswer.clear();
                return json(o("ok", true));
            }
            case "/stub/login-opened": st.loginOpened = !"false".equals(r.s("open")); return json(o("ok", true));
            case "/stub/expire": st.tokens.values().removeIf(id -> id == r.l("uid")); return json(o("ok", true));   // sessions end
            case "/stub/rtm/invite": return invite(r);
            case "/stub/rtm/cancel": case "/stub/rtm/refuse": {
                Call c = st.call(r.s("channelId"));
                if (c != null) st.finish(c, r.path.endsWith("cancel") ? "canceled" : "refused");
                return json(o("ok", c != null));
            }
            case "/stub/rtm/accept": {
                Call c = st.call(r.s("channelId"));
                if (c != null) st.activate(c);
                return json(o("ok", c != null));
            }
            case "/stub/call/age": {                        // an ongoing call began the given seconds earlier (a long call without the wait)
                Call c = st.call(r.s("channelId"));
                if (c != null) c.start -= r.l("seconds") * 1000;
                return json(o("ok", c != null));
            }
            case "/stub/anchor/call": {
                User a = st.anchor(r.l("anchorId")), u = st.users.get(r.l("userId"));
                if (a == null || u == null || u.anchor) return fail(404, "unknown anchor or user");
                Call c = st.newCall(u, a, true);
                String content = G.toJson(o("callType", 0, "gender", a.gender, "age", a.age, "callId", String.valueOf(a.uid),
                        "calleeToken", c.userToken, "channelId", String.valueOf(c.id), "callerToken", c.userToken,
                        "nickName", a.nickName, "avatar", a.avatar, "userLevel", a.userLevel, "chargePerMin", a.chargePerMin));
                st.event(u.uid, "invite", String.valueOf(a.uid), String.valueOf(c.id), content, "", "");
                return json(o("ok", true, "channelId", String.valueOf(c.id), "content", content));
            }
            case "/stub/anchor/cancel": {
                Call c = st.call(r.s("channelId"));
                if (c == null) return fail(404, "unknown call");
                st.finish(c, "canceled");
                st.event(c.userId, "canceled", String.valueOf(c.anchorId), String.valueOf(c.id), "", "", "");
                return json(o("ok", true));
            }
            case "/stub/anchor/message": {
                User a = st.users.get(r.l("anchorId"));
                if (a == null || !st.users.containsKey(r.l("userId"))) return fail(404, "unknown anchor or user");
                String type = r.s("msgType").isEmpty() ? "text" : r.s("msgType");
                st.event(r.l("userId"), "message", String.valueOf(a.uid), "", r.s("text"), type, r.s("extra"));
                return json(o("ok", true));
            }
            case "/stub/anchor/answer": {                   // how the anchor answers the next invitation: refuse | none (rings on)
                if (st.anchor(r.l("anchorId")) == null) return fail(404, "unknown anchor");
                nextAnswer.put(r.l("anchorId"), r.s("answer"));
                return json(o("ok", true));
            }
            case "/stub/anchor/state": {
                User a = st.anchor(r.l("anchorId"));
                if (a == null) return fail(404, "unknown anchor");
                a.online = r.i("online", a.online);
                if (a.online != 1) a.busyCall = 0;
                return json(o("ok", true, "online", a.online));
            }
            case "/stub/im/send": {
                JsonObject m = o("type", "message", "from", r.s("from"), "to", r.s("to"), "channelId", "", "content", r.s("content"),
                        "msgType", r.s("msgType").isEmpty() ? "text" : r.s("msgType"), "extra", r.s("extra"), "time", Store.now());
                st.messages.add(m);
                return json(o("ok", true));
            }
            case "/stub/im/log": {
                String uid = r.s("uid");
                JsonArray l = new JsonArray();
                for (JsonObject m : st.messages) if (uid.isEmpty() || uid.equals(m.get("from").getAsString()) || uid.equals(m.get("to").getAsString())) l.add(m);
                return json(l);
            }
            case "/stub/pay-page": {
                Order od = st.orders.get(r.l("orderId"));
                if (od == null) return BackendServer.Resp.html(Api.page("Payment", "Unknown order."));
                JsonObject p = st.product(od.productId);
                return BackendServer.Resp.html(Api.page("Payment", "Order " + od.id + ": " + Store.str(p, "title", od.productId) + ", "
                        + p.get("currentPrice").getAsLong() / 100.0 + " " + Store.str(p, "currency", "USD")
                        + (od.paid ? " &mdash; paid." : " <a id=\"pay\" href=\"/stub/pay?orderId=" + od.id + "\">Pay now</a>")));
            }
            case "/stub/pay": {
                Order od = st.orders.get(r.l("orderId"));
                if (od == null) return fail(404, "unknown order");
                boolean done = st.completeOrder(od);
                return json(o("ok", true, "completed", done, "orderId", String.valueOf(od.id), "balance", st.users.get(od.uid).balance));
            }
            case "/stub/version": st.def().addProperty("versionName", r.s("versionName")); return json(o("ok", true));  // basic-data's versionName
            case "/stub/credit": {
                User u = st.users.get(r.l("uid"));
                if (u == null) return fail(404, "unknown user");
                if (r.l("diamonds") != 0) st.move(u, r.l("diamonds"), "7", "Credit");
                if (r.l("vipDays") > 0) u.vipUntil = Math.max(Store.now(), u.vipUntil) + r.l("vipDays") * Store.DAY;
                if (r.has("totalCost")) u.totalCost = r.l("totalCost");
                return json(o("ok", true, "balance", u.balance));
            }
            case "/stub/state": {
                User u = st.users.get(r.l("uid"));
                if (u == null) return fail(404, "unknown user");
                JsonArray calls = new JsonArray(), orders = new JsonArray(), feeds = new JsonArray();
                for (Call c : st.calls.values()) if (c.userId == u.uid || c.anchorId == u.uid)
                    calls.add(o("channelId", String.valueOf(c.id), "userId", c.userId, "anchorId", c.anchorId, "state", c.state,
                            "duration", c.duration, "callDiamond", c.callDiamond, "giftDiamond", c.giftDiamond));
                for (Order od : st.orders.values()) if (od.uid == u.uid) orders.add(o("orderId", String.valueOf(od.id), "productId", od.productId, "country", od.country, "paid", od.paid, "tradeReported", od.tradeReported));
                st.feeds.forEach(f -> { if (f.uid == u.uid) feeds.add(o("id", f.id, "content", f.content, "resUrl", f.resUrl)); });
                return json(o("uid", u.uid, "nickName", u.nickName, "avatar", u.avatar, "age", u.age, "intro", u.intro,
                        "balance", u.balance, "totalCost", u.totalCost, "vipMember", st.vip(u), "vipExpiredDate", u.vipUntil,
                        "follows", u.follows.keySet(), "blacklist", u.black.keySet(), "dontDisturb", u.dontDisturb, "heartbeats", u.heartbeats, "robotMsgs", u.robotMsgs,
                        "online", u.online, "giftWall", u.giftWall, "calls", calls, "orders", orders, "feeds", feeds));
            }
        }
        return fail(404, "no such stub endpoint: " + r.path);
    }

    /** The user invites an anchor: a free anchor accepts at once, a busy one refuses, an offline one never answers
     *  (unless /stub/anchor/answer told it otherwise for this invitation). */
    private BackendServer.Resp invite(BackendServer.Req r) {
        User u = st.users.get(r.l("from")), a = st.anchor(r.l("to"));
        if (u == null || a == null) return fail(404, "unknown caller or anchor");
        String ch = r.s("channelId");
        Call c = st.call(ch);
        if (c == null) {                                   // invitation without call/create: track it anyway
            c = st.newCall(u, a, false);
            String d = ch.replaceAll("\\D", "");
            if (!d.isEmpty()) { st.calls.remove(c.id); c.id = Long.parseLong(d); st.calls.put(c.id, c); }
        }
        String answer, told = nextAnswer.remove(a.uid);
        if (told != null) answer = told.equals("refuse") ? "refused" : "none";
        else if (a.online == 0) { st.activate(c); answer = "accepted"; }
        else if (a.online == 1) answer = "refused";
        else answer = "none";
        if (answer.equals("refused")) st.finish(c, "refused");
        if (!answer.equals("none")) st.event(u.uid, answer, String.valueOf(a.uid), ch, "", "", "");
        return json(o("ok", true, "answer", answer));
    }
}
