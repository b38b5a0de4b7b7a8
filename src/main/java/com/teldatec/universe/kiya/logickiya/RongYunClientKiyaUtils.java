/*
 * Wraps RongIMClient for private one-to-one chat. initRongyun must run first: it starts the SDK,
 * registers the custom message types and routes each received message into receiveMsgKiya on the
 * shared instance. connectRYKiya then connects with the stored token and loads the conversation
 * list. Send and insert methods attach user info, call the SDK and refresh the conversation list
 * from its callback, which also refreshes the unread total. The state shared across calls is the
 * singleton, the static isConnect flag, the last non-null context and a main-thread Handler.
 * receiveMsgKiya needs that context set before any message arrives.
 */
package com.teldatec.universe.kiya.logickiya;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantChatKiya;
import com.teldatec.universe.basic.utils.FiltrationBlackListDataKiyaUtil;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.kiya.commion.ReportBuyInfoEventKiya;
import com.teldatec.universe.kiya.message.GiftImageKiyaMessage;
import com.teldatec.universe.kiya.message.GiftKiyaMessage;
import com.teldatec.universe.kiya.message.MessageParseKiyaUtils;
import com.teldatec.universe.kiya.message.RobotCallVideoKiyaMessage;
import com.teldatec.universe.kiya.message.SystemKiyaMessage;
import com.teldatec.universe.kiya.message.SystemVoiceKiyaMessage;
import com.teldatec.universe.kiya.message.VideoCallStatusKiyaMessage;
import com.teldatec.universe.kiya.notification.NotificationLocalKiyaUtils;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 融云工具类
 * <p>
 * Every target goes through CommonKiyaUtil.addHeadIdChatKiya, so callers may pass a raw uid or a
 * head-prefixed chat id. Results reach the screens as LiveEventBus events (kiya_local_msg_list,
 * YO_HISTORY_MSG_CHAT, kiya_msg_unread_count, kiya_delete_conversation) and EventBus posts (the
 * Message for the open chat, including own gift and call rows; ChatMessageBeanKiya for an own text's send result).
 */
public class RongYunClientKiyaUtils {

    /**
     * Created lazily by the first getInstance call and never reset, so it outlives logout.
     */
    public static RongYunClientKiyaUtils rongYunClientKiyaUtils;
    /**
     * Set once connectRYKiya has succeeded, cleared on logout.
     */
    public static boolean isConnect = false;
    /**
     * The last context handed to getInstance. Received robot messages go to AiaKiyaUtils with it,
     * so a null argument never replaces it.
     */
    public Context context;
    /**
     * A main-looper handler, so sendDelayedMsg's insert runs on the main thread after the delay.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static RongYunClientKiyaUtils getInstance(Context context) {
        if (rongYunClientKiyaUtils == null) {
            rongYunClientKiyaUtils = new RongYunClientKiyaUtils();
        }
        if (context != null) {
            rongYunClientKiyaUtils.context = context;
        }
        return rongYunClientKiyaUtils;
    }

    /**
     * 初始化融云，注册自定义消息并监听收到的消息
     */
    public static void initRongyun(Context context, String appKey) {
        // The SDK must be initialised before message types are registered and the listener is set.
        RongIMClient.init(context, appKey);
        // Registering each custom content class lets received messages of that type be decoded
        // into it before the listener sees them.
        RongIMClient.registerMessageType(GiftKiyaMessage.class);
        RongIMClient.registerMessageType(GiftImageKiyaMessage.class);
        RongIMClient.registerMessageType(VideoCallStatusKiyaMessage.class);
        RongIMClient.registerMessageType(SystemVoiceKiyaMessage.class);
        RongIMClient.registerMessageType(RobotCallVideoKiyaMessage.class);
        RongIMClient.registerMessageType(SystemKiyaMessage.class);
        RongIMClient.setOnReceiveMessageListener((message, left) -> {
            // Every received message goes through receiveMsgKiya, whatever count remains in left.
            // getInstance(null) reuses whatever context an earlier caller stored.
            getInstance(null).receiveMsgKiya(message);
            return false;
        });
    }

    /**
     * 连接融云
     */
    public void connectRYKiya() {
        // The token is read from ConstantChatKiya, so it must be stored before this call. On
        // success the method posts kiya_local_msg_list and then the unread total.
        RongIMClient.connect(ConstantChatKiya.getRongCloudToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                isConnect = true;
                getMsgListKiya();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // No retry happens here; isConnect stays false until a later connectRYKiya
                // succeeds.
                isConnect = false;
            }
        });
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        // Only the flag is reset; the singleton and its context stay for the next login.
        isConnect = false;
    }

    /**
     * 收到消息：系统支付通知弹框，带扩展的消息交给AIA处理，其余发给聊天页面并刷新列表，后台时发通知
     */
    public final void receiveMsgKiya(Message message) {
        // A blocked peer's message is dropped together with its conversation.
        if (FiltrationBlackListDataKiyaUtil.getInstance().isFiltrationMessageKiya(message.getTargetId())) {
            // The conversation is removed under the message's raw target id, with no callback, and
            // no event or notification follows.
            RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, message.getTargetId(), null);
            return;
        }
        long uid = CommonKiyaUtil.getUIdKiya(message.getTargetId());
        MessageContent content = message.getContent();
        // A text from a service or system account is also read as a payment notice. There is no
        // return, so the same message still goes through the steps below.
        if (JudeKiyaUtils.isServiceOrSystemMessage(String.valueOf(uid)) && content instanceof TextMessage) {
            paySuccessNoticeKiya(((TextMessage) content).getContent());
        }
        String extra = content.getExtra();
        // Messages with an extra go to AiaKiyaUtils only when the stored context is a
        // BaseKiyaActivity. With any other context, or an empty or null extra, the message is
        // posted to the open chat and the list is refreshed instead.
        if (!TextUtils.isEmpty(extra) && context instanceof BaseKiyaActivity) {
            // AiaKiyaUtils posts the message and refreshes the list itself, or deletes it.
            AiaKiyaUtils aiaKiyaUtils = new AiaKiyaUtils();
            aiaKiyaUtils.setAIAMsgKiya((BaseKiyaActivity) context, message, extra);
            // Only a message that AiaKiyaUtils marked as deleted skips the notification.
            if (aiaKiyaUtils.isDeleteMsg) {
                return;
            }
        } else {
            EventBus.getDefault().post(message);
            getMsgListKiya();
        }
        // Needs a non-null context; the notification body is built by MessageParseKiyaUtils from
        // the content.
        NotificationLocalKiyaUtils.showMessageNotification(context.getApplicationContext(), uid, MessageParseKiyaUtils.getMessageContentKiya(content));
    }

    /**
     * 系统支付成功通知：文本内容是SystemKiyaMessage的JSON，通知当前页面弹出购买成功弹框
     */
    public final void paySuccessNoticeKiya(String json) {
        // A null parse result or an empty product id ends here, so no dialog, balance refresh or
        // report is sent.
        SystemKiyaMessage systemMessage = JsonKiyaUtil.parseJsonToBean(json, SystemKiyaMessage.class);
        if (systemMessage == null || TextUtils.isEmpty(systemMessage.getProductId())) {
            return;
        }
        KiyaProductInfo productInfo = new KiyaProductInfo();
        productInfo.setProductId(systemMessage.getProductId());
        productInfo.setType(systemMessage.getType());
        productInfo.setBonus(systemMessage.getBonus());
        // The tip text is built from the whole system message, not only from the fields copied
        // above.
        productInfo.setPaySuccessfulTips(MessageParseKiyaUtils.getInstance().doPaySuccessfulTipsKiya(systemMessage));
        LiveEventBus.get("kiya_pay_success_dialog").post(productInfo);
        // The purchase is confirmed here: refresh the balance and report it to Adjust, Meta and the server.
        LiveEventBus.get("kiya_user_info_request").post("");
        ReportBuyInfoEventKiya.reportBuySuccessKiya(systemMessage.getTradeId(), systemMessage.getAmount(), systemMessage.getCurrency(),
                systemMessage.getChannelName(), systemMessage.getProductId(), String.valueOf(systemMessage.getType()), systemMessage.getFbAmount());
    }

    /**
     * 获取会话列表 → kiya_local_msg_list
     */
    public void getMsgListKiya() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // A null list is posted as an empty one, so observers always receive a List. The
                // unread total is refetched each time the list is.
                LiveEventBus.get("kiya_local_msg_list").post(conversations == null ? new ArrayList<Conversation>() : conversations);
                setTotalUnreadCount();
            }

            // On error nothing is posted, so observers keep the last list they had.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /**
     * 获取本地历史消息 → YO_HISTORY_MSG_CHAT，最新的在前
     *
     * @param oldestId 上一页最早的消息id，-1为最新一页
     */
    public void getLocalHistoryMsg(String targetId, long oldestId, int count) {
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, CommonKiyaUtil.addHeadIdChatKiya(targetId),
                (int) oldestId, count, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        LiveEventBus.get("YO_HISTORY_MSG_CHAT").post(messages == null ? new ArrayList<Message>() : messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // Errors post an empty list too, so each request gets one
                        // YO_HISTORY_MSG_CHAT post. Observers cannot tell a failure from having no
                        // older messages.
                        LiveEventBus.get("YO_HISTORY_MSG_CHAT").post(new ArrayList<Message>());
                    }
                });
    }

    /**
     * 清除未读数
     */
    public void clearMsgCount(String targetId) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, CommonKiyaUtil.addHeadIdChatKiya(targetId),
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // The total is refetched only after the SDK confirms the clear, so
                        // kiya_msg_unread_count reflects the cleared conversation.
                        setTotalUnreadCount();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /**
     * 未读总数 → kiya_msg_unread_count
     */
    public void setTotalUnreadCount() {
        // A null count is posted as 0, and errors post nothing.
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                LiveEventBus.get("kiya_msg_unread_count").post(count == null ? 0 : count);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 删除会话；消息页面收到 kiya_delete_conversation 后移除长按的那一行
     */
    public void removeConversationKiya(String targetId) {
        // The event goes out right away without waiting for the SDK, and it carries the id as the
        // caller passed it, not the prefixed one.
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, CommonKiyaUtil.addHeadIdChatKiya(targetId), null);
        LiveEventBus.get("kiya_delete_conversation").post(targetId);
    }

    public void deleteMessage(int[] messageIds) {
        // No callback is given, so failures are not reported and the conversation list is not
        // refreshed.
        RongIMClient.getInstance().deleteMessages(messageIds, null);
    }

    /**
     * 发送文本消息。用户输入的消息(auto为false)把发送结果以 ChatMessageBeanKiya 发给聊天页面；
     * auto为true时是应用代发的提示，不回显
     */
    public void sendTextMsgKiya(String targetId, String text, int position, int type, boolean auto, String extra) {
        TextMessage textMessage = TextMessage.obtain(text);
        textMessage.setExtra(extra);
        // The callback runs on success and on error alike; isSend tells which.
        sendMsgKiya(targetId, textMessage, (message, isSend) -> {
            // Auto messages skip the echo bean, but sendMsgKiya still refreshes the list.
            if (auto) {
                return;
            }
            // This is the own user info that sendMsgKiya set. Its portrait uri is not null,
            // because getOwnUserInfoKiya parses an empty string when the avatar is missing.
            UserInfo user = message.getContent().getUserInfo();
            ChatMessageBeanKiya bean = new ChatMessageBeanKiya(message.getTargetId(), text, user.getName(), user.getPortraitUri().toString(),
                    type, message.getSentTime(), position, isSend);
            // The SDK message id is copied so the row refers to the stored message.
            bean.setMsgId(message.getMessageId());
            EventBus.getDefault().post(bean);
        });
    }

    /**
     * 发送图片消息（图片已上传，url为远程地址），返回用于立即显示的行
     */
    public ChatMessageBeanKiya sendImgMsg(String targetId, String url, String localPath) {
        // An empty local path gives null local and thumbnail uris, so only the remote url
        // identifies the image.
        Uri localUri = TextUtils.isEmpty(localPath) ? null : Uri.fromFile(new File(localPath));
        ImageMessage imageMessage = ImageMessage.obtain(localUri, localUri);
        imageMessage.setRemoteUri(Uri.parse(url));
        // There is no result callback, so the returned row (type 3) is marked sent at once, even
        // if the send later fails. The list still refreshes when the SDK answers.
        UserInfo user = sendMsgKiya(targetId, imageMessage, null);
        return new ChatMessageBeanKiya(CommonKiyaUtil.addHeadIdChatKiya(targetId), url, user.getName(), user.getPortraitUri().toString(),
                3, TimeKiyaUtils.getCurrentTimeInLong(), 0, true);
    }

    /**
     * 发送礼物消息，返回用于立即显示的行
     */
    public ChatMessageBeanKiya sendGiftImgMsg(String giftId, String giftName, String targetId, String imgUrl, int diamond) {
        GiftKiyaMessage giftMessage = new GiftKiyaMessage();
        giftMessage.setGiftId(giftId);
        giftMessage.setGiftName(giftName);
        giftMessage.setImageUrl(imgUrl);
        giftMessage.setDiamond(diamond);
        // Each message carries one gift; touid is the peer's uid narrowed to int.
        giftMessage.setQuantity(1);
        giftMessage.setTouid((int) CommonKiyaUtil.getUIdKiya(targetId));
        giftMessage.setSendTime(String.valueOf(TimeKiyaUtils.getCurrentTimeInLong()));
        // The sent message goes to the open chat as its own gift row; the returned bean is not shown there.
        UserInfo user = sendMsgKiya(targetId, giftMessage, (message, isSend) -> EventBus.getDefault().post(message));
        // Row type 9, with the timestamp taken now rather than from the SDK's send time.
        return new ChatMessageBeanKiya(CommonKiyaUtil.addHeadIdChatKiya(targetId), imgUrl, user.getName(), user.getPortraitUri().toString(),
                9, TimeKiyaUtils.getCurrentTimeInLong(), 0, true);
    }

    /**
     * 发送通话状态消息
     */
    public void sendVideoMsg(String uid, int status, String duration) {
        sendVideoMsgDelete(uid, status, duration, false);
    }

    /**
     * 发送通话状态消息；isDelete为true时发送后删除本地这一条（改为插入对方的记录）
     */
    public void sendVideoMsgDelete(String uid, int status, String duration, boolean isDelete) {
        VideoCallStatusKiyaMessage videoMessage = new VideoCallStatusKiyaMessage();
        videoMessage.setCallStatus(status);
        videoMessage.setDuration(duration);
        sendMsgKiya(uid, videoMessage, (message, isSend) -> {
            // Runs after success or failure, so with isDelete the local copy is removed either way
            // and nothing is posted to the chat.
            if (isDelete) {
                deleteMessage(new int[]{message.getMessageId()});
            } else {
                // Shown at once in the open chat as the own call row.
                EventBus.getDefault().post(message);
            }
        });
    }

    /**
     * 插入一条对方发来的通话状态消息
     */
    public void sendRemoteVideoMsg(String uid, String name, String avatar, int status, String duration) {
        VideoCallStatusKiyaMessage videoMessage = new VideoCallStatusKiyaMessage();
        videoMessage.setCallStatus(status);
        videoMessage.setDuration(duration);
        // Nothing is sent to the server; the row is only inserted locally as if the peer had sent
        // it.
        insertIncomingKiya(uid, name, avatar, videoMessage);
    }

    /**
     * 延迟插入一条对方发来的文本消息
     */
    public void sendDelayedMsg(String targetId, String name, String avatar, String text, int delayMs) {
        // delayMs is in milliseconds. Nothing shown cancels the post, so the insert runs even if
        // the chat was closed meanwhile.
        handler.postDelayed(() -> insertIncomingKiya(targetId, name, avatar, TextMessage.obtain(text)), delayMs);
    }

    /**
     * 插入一条自己发出的文本消息（只存本地），并显示到聊天页面
     */
    public void insertOutgoingMessage(String targetId, String text) {
        TextMessage textMessage = TextMessage.obtain(text);
        textMessage.setUserInfo(getOwnUserInfoKiya());
        // Stored locally as already sent at the current time and never transmitted. Success posts
        // the message to the open chat and refreshes the list; errors are ignored.
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, CommonKiyaUtil.addHeadIdChatKiya(targetId),
                Message.SentStatus.SENT, textMessage, TimeKiyaUtils.getCurrentTimeInLong(), new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        EventBus.getDefault().post(message);
                        getMsgListKiya();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    public final void insertIncomingKiya(String targetId, String name, String avatar, MessageContent content) {
        String target = CommonKiyaUtil.addHeadIdChatKiya(targetId);
        // The peer's name and avatar become the content's user info, and a null avatar leaves the
        // portrait uri null.
        content.setUserInfo(new UserInfo(target, name, avatar == null ? null : Uri.parse(avatar)));
        // The prefixed id is both the conversation target and the sender, so the row shows as
        // received from the peer.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, target, target, content,
                TimeKiyaUtils.getCurrentTimeInLong(), new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        EventBus.getDefault().post(message);
                        getMsgListKiya();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    public interface ISendResultKiya {
        /**
         * isSend is true from onSuccess and false from onError; message is the SDK's copy either
         * way.
         */
        void onResult(Message message, boolean isSend);
    }

    /**
     * Sends content with the own user info attached and refreshes the conversation list once the
     * result is known. Returns the attached user info.
     */
    public final UserInfo sendMsgKiya(String targetId, MessageContent content, ISendResultKiya result) {
        UserInfo user = getOwnUserInfoKiya();
        // User info is set before the message is built, so the receiver and the result callback
        // both see the sender's name and avatar.
        content.setUserInfo(user);
        Message message = Message.obtain(CommonKiyaUtil.addHeadIdChatKiya(targetId), Conversation.ConversationType.PRIVATE, content);
        RongIMClient.getInstance().sendMessage(message, null, null, new RongIMClient.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                onSendKiya(message, true);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                onSendKiya(message, false);
            }

            // The caller's callback runs before the refresh, and the refresh runs whether or not
            // the send succeeded.
            private void onSendKiya(Message message, boolean isSend) {
                if (result != null) {
                    result.onResult(message, isSend);
                }
                getMsgListKiya();
            }
        });
        // Returned right away, before the send completes, so callers can build a row without
        // waiting.
        return user;
    }

    public final UserInfo getOwnUserInfoKiya() {
        UserKiyaEntity user = BaseDataKiyaUtil.getInstance().getUserInfo();
        // A null avatar becomes an empty string, so Uri.parse always gets a value.
        String avatar = user.getAvatar();
        // The own uid goes through the same addHeadIdChatKiya as peer ids, so sender ids match the
        // form used for conversation targets.
        return new UserInfo(CommonKiyaUtil.addHeadIdChatKiya(String.valueOf(user.getUid())), user.getNickName(),
                Uri.parse(avatar == null ? "" : avatar));
    }
}
