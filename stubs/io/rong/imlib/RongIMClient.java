// A plain stand-in for the Rong IM client (the real one talks to Rong's servers): an in-memory message store per
// connected user (conversations, history, unread counts). Sending stores the message and POSTs it to the backend
// stand-in (<backend>/stub/im/send); `message` events polled from the backend (standin.BackendEvents) become received
// messages, decoded through the registered message types and handed to the receive listener on the main thread.
// Rong user ids are the app's chat head + uid (as the app's server registers them); the backend speaks plain uids.
// Callbacks run on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.teldatec.universe.basic.other.ConstantChatKiya;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import standin.BackendEvents;

public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN(-1), RC_NET_UNAVAILABLE(30002), RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /** Backend msgType ↔ Rong object name, and the body key a plain (non-JSON) content goes under. */
    private static final String[][] TYPES = {{"text", "RC:TxtMsg", "content"}, {"system", "RC:TxtMsg", "content"},
            {"image", "RC:ImgMsg", "imageUri"}, {"voice", "RC:VcMsg", "uri"}, {"gift", "FD:GiftMsg", "content"}};

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    /**
     * Messages live only in these maps and are lost when the process ends, unlike the real client,
     * which keeps them in a local database.
     */
    private static final Map<String, Map<String, Conv>> stores = new HashMap<>();
    private static final Map<String, JSONObject> senders = new HashMap<>();
    private static final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stand-in-rong-send");
        t.setDaemon(true);
        return t;
    });
    private static OnReceiveMessageListener receiveListener;
    private static String userId;
    private static int nextMessageId = 1;

    private static final class Conv {
        final List<Message> messages = new ArrayList<>();
        int unread;
    }

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(VoiceMessage.class);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * This stub's init does nothing; the real init sets up the SDK with the app key, while here
     * messages work without it.
     */
    public static void init(Context context, String appKey) {
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        synchronized (RongIMClient.class) {
            types.put(type.getAnnotation(MessageTag.class).value(), type);
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** The backend's tokens are "rong-token-<uid>"; the connected user is head + uid. */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        // Any token holding a digit connects: its digits become the uid, so "rong-token-42"
        // connects as head() + "42", and a token with no digits fails with
        // RC_CONN_TOKEN_INCORRECT; the real connect checks the token with Rong's servers.
        String uid = token == null ? "" : token.replaceAll("\\D", "");
        if (uid.isEmpty()) {
            main(() -> callback.onError(ErrorCode.RC_CONN_TOKEN_INCORRECT));
            return INSTANCE;
        }
        synchronized (RongIMClient.class) {
            userId = head() + uid;
        }
        BackendEvents.listen(uid, INSTANCE::onEvent, "message");
        main(() -> callback.onSuccess(head() + uid));
        return INSTANCE;
    }

    public void logout() {
        BackendEvents.stop("message");
        synchronized (RongIMClient.class) {
            userId = null;
        }
    }

    /**
     * The conversationTypes argument is ignored: every conversation in the current user's store is
     * listed, while the real call filters by these types.
     */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... conversationTypes) {
        List<Conversation> list = new ArrayList<>();
        synchronized (RongIMClient.class) {
            for (Map.Entry<String, Conv> e : store().entrySet()) {
                Conversation c = new Conversation();
                c.setTargetId(e.getKey());
                c.setUnreadMessageCount(e.getValue().unread);
                List<Message> ms = e.getValue().messages;
                if (!ms.isEmpty()) {
                    Message last = ms.get(ms.size() - 1);
                    c.setConversationType(last.getConversationType());
                    c.setLatestMessage(last.getContent());
                    c.setLatestMessageId(last.getMessageId());
                    c.setSentTime(last.getSentTime());
                }
                list.add(c);
            }
        }
        list.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        result(callback, list);
    }

    /** Newest first: the count messages older than oldestMessageId (-1: the latest ones). */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> list = new ArrayList<>();
        synchronized (RongIMClient.class) {
            // Conversations are keyed by targetId alone in this stub, so the type argument is
            // ignored; an oldestMessageId of 0 or below acts like -1 and gives the latest ones.
            Conv conv = store().get(targetId);
            if (conv != null) {
                for (int i = conv.messages.size() - 1; i >= 0 && list.size() < count; i--) {
                    Message m = conv.messages.get(i);
                    if (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId) list.add(m);
                }
            }
        }
        result(callback, list);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (RongIMClient.class) {
            for (Conv conv : store().values()) total += conv.unread;
        }
        result(callback, total);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (RongIMClient.class) {
            Conv conv = store().get(targetId);
            if (conv != null) conv.unread = 0;
        }
        result(callback, true);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (RongIMClient.class) {
            removed = store().remove(targetId) != null;
        }
        result(callback, removed);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        synchronized (RongIMClient.class) {
            for (Conv conv : store().values()) {
                conv.messages.removeIf(m -> {
                    for (int id : messageIds) if (m.getMessageId() == id) return true;
                    return false;
                });
            }
        }
        result(callback, true);
    }

    /** Stores the message and posts it to the backend; SENT when the backend took it, FAILED otherwise. */
    public void sendMessage(Message message, String pushContent, String pushData, ISendMessageCallback callback) {
        String from;
        synchronized (RongIMClient.class) {
            from = userId == null ? "" : userId;
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(from);
        message.setSentStatus(Message.SentStatus.SENDING);
        store(message, System.currentTimeMillis());
        if (callback != null) main(() -> callback.onAttached(message));
        sender.execute(() -> {
            boolean ok;
            try {
                MessageContent c = message.getContent();
                String objectName = message.getObjectName(), type = objectName, content;
                for (String[] t : TYPES) if (t[1].equals(objectName) && !t[0].equals("system")) type = t[0];
                if (c instanceof TextMessage) content = ((TextMessage) c).getContent();
                else if (c instanceof ImageMessage) content = String.valueOf(((ImageMessage) c).getRemoteUri());
                else if (c instanceof VoiceMessage) content = String.valueOf(((VoiceMessage) c).getUri());
                else content = new String(c.encode(), StandardCharsets.UTF_8);
                BackendEvents.post("/stub/im/send", new JSONObject().put("from", plain(from)).put("to", plain(message.getTargetId()))
                        .put("content", content).put("msgType", type).put("extra", c.getExtra() == null ? "" : c.getExtra()));
                ok = true;
            } catch (Exception e) {
                ok = false;
            }
            boolean sent = ok;
            main(() -> {
                message.setSentStatus(sent ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
                if (callback == null) return;
                if (sent) callback.onSuccess(message);
                else callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
            });
        });
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.SEND);
        synchronized (RongIMClient.class) {
            m.setSenderUserId(userId);
        }
        m.setSentStatus(sentStatus);
        store(m, sentTime);
        result(callback, m);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        result(callback, incoming(targetId, senderUserId, content, sentTime));
    }

    // ---- the stand-in's own plumbing ----

    private static String head() {
        return ConstantChatKiya.getChatHeadId();
    }

    private static String plain(String rongId) {
        return rongId == null ? "" : rongId.replace(head(), "");
    }

    private static Map<String, Conv> store() {
        return stores.computeIfAbsent(userId == null ? "" : userId, k -> new LinkedHashMap<>());
    }

    private static void store(Message m, long sentTime) {
        synchronized (RongIMClient.class) {
            m.setMessageId(nextMessageId++);
            m.setSentTime(sentTime);
            MessageTag tag = m.getContent().getClass().getAnnotation(MessageTag.class);
            if (m.getObjectName() == null && tag != null) m.setObjectName(tag.value());
            Conv conv = store().computeIfAbsent(m.getTargetId(), k -> new Conv());
            conv.messages.add(m);
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && tag != null && (tag.flag() & MessageTag.ISCOUNTED) != 0) {
                conv.unread++;
            }
        }
    }

    private static Message incoming(String targetId, String senderUserId, MessageContent content, long sentTime) {
        Message m = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSenderUserId(senderUserId);
        m.setSentStatus(Message.SentStatus.SENT);
        store(m, sentTime);
        return m;
    }

    /** A `message` event from the backend (poller thread): decode it, store it, hand it to the listener on the main thread. */
    private void onEvent(JSONObject e) {
        try {
            String from = e.optString("from"), msgType = e.optString("msgType", "text"), content = e.optString("content");
            String objectName = msgType.contains(":") ? msgType : "RC:TxtMsg", key = "content";
            for (String[] t : TYPES) if (t[0].equals(msgType)) { objectName = t[1]; key = t[2]; }
            boolean plainText = objectName.equals("RC:TxtMsg") || !content.trim().startsWith("{");
            JSONObject body = plainText ? new JSONObject().put(key, content) : new JSONObject(content);
            if (!e.optString("extra").isEmpty()) body.put("extra", e.optString("extra"));
            JSONObject user = sender(from, e);
            if (user != null && !body.has("user")) body.put("user", user);
            String name = objectName;
            MessageContent c = decode(name, body.toString().getBytes(StandardCharsets.UTF_8));
            main(() -> {
                Message m = incoming(head() + from, head() + from, c, e.optLong("time", System.currentTimeMillis()));
                m.setObjectName(name);
                // left is always 0 here, since each backend event is handed on alone; the real SDK
                // uses it for the number of messages still to come in a batch.
                if (receiveListener != null) receiveListener.onReceived(m, 0);
            });
        } catch (JSONException ignored) {
        }
    }

    /** The sender's user info as the sender's client would attach it: from the event, else the backend's user state. */
    private static JSONObject sender(String from, JSONObject e) throws JSONException {
        if (e.has("name")) return new JSONObject().put("id", head() + from).put("name", e.optString("name")).put("portrait", e.optString("avatar"));
        synchronized (RongIMClient.class) {
            if (senders.containsKey(from)) return senders.get(from);
        }
        JSONObject user = null;
        try {
            JSONObject s = new JSONObject(BackendEvents.get("/stub/state?uid=" + from));
            user = new JSONObject().put("id", head() + from).put("name", s.optString("nickName")).put("portrait", s.optString("avatar"));
        } catch (Exception ignored) {
            // not a user the backend knows (the system account): no user info
        }
        synchronized (RongIMClient.class) {
            senders.put(from, user);
        }
        return user;
    }

    private static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (RongIMClient.class) {
            type = types.get(objectName);
        }
        try {
            return type == null ? new UnknownMessage(data) : type.getConstructor(byte[].class).newInstance(data);
        } catch (ReflectiveOperationException e) {
            return new UnknownMessage(data);
        }
    }

    private static <T> void result(ResultCallback<T> callback, T value) {
        if (callback != null) main(() -> callback.onSuccess(value));
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
