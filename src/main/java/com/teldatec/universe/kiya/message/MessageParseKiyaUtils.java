/*
 * Turns RongIM message contents into short display strings for conversation lists and call
 * records. getLastMsgKiya and getMessageContentKiya choose a label by the runtime class of the
 * content, and wrap a localized resource string in brackets for non-text kinds. getLastMsgKiya
 * also reads text from a system conversation as JSON into SystemKiyaMessage and hands it to
 * doPaySuccessfulTipsKiya, which matches the product id against the catalog held by
 * BaseDataKiyaUtil. getCallMessageKiya maps a numeric call status to text. Every string lookup
 * except those in getCallMessageKiya reads the static ApplicationKiya.contextKiya, so it must be
 * set before these methods run.
 */
package com.teldatec.universe.kiya.message;

import android.content.Context;

import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.basic.entity.ProductInfoKiyaBean;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantChatKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.commion.ApplicationKiya;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

public class MessageParseKiyaUtils {

    public static MessageParseKiyaUtils messageParseKiyaUtils;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards; the
     * instance holds no state of its own.
     */
    public static MessageParseKiyaUtils getInstance() {
        if (messageParseKiyaUtils == null) {
            messageParseKiyaUtils = new MessageParseKiyaUtils();
        }
        return messageParseKiyaUtils;
    }

    /**
     * 支付成功系统消息
     */
    public String doPaySuccessfulTipsKiya(SystemKiyaMessage message) {
        // Stays empty for any type value other than 0, 1 and 200.
        String text = "";
        ProductInfoKiyaBean productInfoKiyaBean = BaseDataKiyaUtil.getInstance().getProductInfo();
        String productId = message.getProductId();
        // getType unboxes the message's Integer type, so a message whose type was never filled
        // throws NullPointerException here.
        switch (message.getType()) {
            case 0://买金币
                // For a coin purchase, the first catalog entry whose id equals the message's
                // product id decides the text and returns at once.
                List<KiyaProductInfo> diamonds = productInfoKiyaBean.getDiamonds();
                int dia = diamonds.size();
                for (int i = 0; i < dia; i++) {
                    KiyaProductInfo productInfo = diamonds.get(i);
                    // productId is the receiver of equals, so a message without a product id
                    // throws NullPointerException on the first entry; an empty diamonds list skips
                    // the loop and falls through to the fallback below.
                    if (productId.equals(productInfo.getProductId())) {
                        // The matched product's getDiamond() value plus the message's bonus
                        // becomes the single argument of the R.string.lr template.
                        return ApplicationKiya.contextKiya.getString(R.string.lr, String.valueOf(productInfo.getDiamond() + message.getBonus()));
                    }
                }
                // When no catalog entry matches, the same template is still used, with an empty
                // string as its argument.
                text = ApplicationKiya.contextKiya.getString(R.string.lr, "");
                break;
            case 1://买vip
                List<KiyaProductInfo> vipMembers = productInfoKiyaBean.getVipMembers();
                int size = vipMembers.size();
                for (int i = 0; i < size; i++) {
                    KiyaProductInfo productInfo = vipMembers.get(i);
                    if (productId.equals(productInfo.getProductId())) {
                        // A VIP purchase fills the same template with the product's title instead
                        // of an amount.
                        return ApplicationKiya.contextKiya.getString(R.string.lr, productInfo.getTitle());
                    }
                }
                text = ApplicationKiya.contextKiya.getString(R.string.lr, "");
                break;
            case 200:
                // Type 200 shows the message's own content unchanged.
                text = message.getContent();
                break;
        }
        return text;
    }

    /**
     * Returns an empty string when the latest message is null or is of any class not tested below.
     */
    public String getLastMsgKiya(Conversation conversation) {
        String lastMsg = "";
        if (conversation.getLatestMessage() instanceof TextMessage) {
            // A target id that merely contains ConstantChatKiya.ID_SYSTEM_KIYA counts as a system
            // conversation, and its text body must then be JSON for SystemKiyaMessage; in other
            // conversations the text is shown as is.
            lastMsg = conversation.getTargetId().contains(ConstantChatKiya.ID_SYSTEM_KIYA) ? doPaySuccessfulTipsKiya(JsonKiyaUtil.parseJsonToBean(((TextMessage) conversation.getLatestMessage()).getContent(), SystemKiyaMessage.class)) : ((TextMessage) conversation.getLatestMessage()).getContent();
        } else if (conversation.getLatestMessage() instanceof VideoCallStatusKiyaMessage) {
            // Both video message kinds share the R.string.kp label, and both voice kinds below
            // share R.string.kq.
            lastMsg = "[" + ApplicationKiya.contextKiya.getString(R.string.kp) + "]";
        } else if (conversation.getLatestMessage() instanceof RobotCallVideoKiyaMessage) {
            lastMsg = "[" + ApplicationKiya.contextKiya.getString(R.string.kp) + "]";
        } else if (conversation.getLatestMessage() instanceof ImageMessage) {
            lastMsg = "[" + ApplicationKiya.contextKiya.getString(R.string.ko) + "]";
        } else if (conversation.getLatestMessage() instanceof GiftKiyaMessage) {
            lastMsg = "[" + ApplicationKiya.contextKiya.getResources().getString(R.string.fv) + "]";
        } else if (conversation.getLatestMessage() instanceof SystemVoiceKiyaMessage) {
            lastMsg = "[" + ApplicationKiya.contextKiya.getString(R.string.kq) + "]";
        } else if (conversation.getLatestMessage() instanceof VoiceMessage) {
            lastMsg = "[" + ApplicationKiya.contextKiya.getString(R.string.kq) + "]";
        }
        return lastMsg;
    }

    /**
     * Codes 1 to 7 are the getStatus() values of VideoCallStatusKiyaMessage.Status, and any other
     * code gives an empty string. isIncoming changes the text only for codes 1 and 2: an incoming
     * call gets R.string.gf in both, while an outgoing call gets R.string.ge for code 1 and
     * R.string.gc for code 2.
     */
    public static String getCallMessageKiya(Context context, int callStatus, String time, boolean isIncoming) {
        String callMsg = "";
        switch (callStatus) {
            case 1:
                if (isIncoming) {
                    // 主动挂断通话
                    callMsg = context.getString(R.string.gf);
                } else {
                    // 主动拒绝通话
                    callMsg = context.getString(R.string.ge);
                }
                break;
            case 2:
                if (!isIncoming) {
                    callMsg = context.getString(R.string.gc);
                } else {
                    callMsg = context.getString(R.string.gf);
                }
                break;
            case 3:
                // 主动挂断通话
                callMsg = context.getString(R.string.gf);
                break;
            case 4:
                // time is first parsed as a whole number for duration2Str. If parsing fails, as
                // with "abc" or null, the raw time is placed in the R.string.gh template instead.
                try {
                    // 通话时长
                    callMsg = String.format(context.getResources().getString(R.string.gh), AppKiyaUtils.duration2Str(Long.parseLong(time)));
                } catch (Exception e) {
                    // 通话时长
                    callMsg = String.format(context.getResources().getString(R.string.gh), time);
                }
                break;
            case 5:
                // Code 5 returns a fixed literal that is not read from resources.
                callMsg = "00:00";
                break;
            case 6:
                // 无人接听
                callMsg = context.getString(R.string.gg);
                break;
            case 7:
                // 主动挂断通话
                callMsg = context.getString(R.string.gf);
                break;
        }
        return callMsg;
    }

    /**
     * Gives the same labels as getLastMsgKiya, but text content is always returned raw, without
     * system-message parsing; a null argument gives an empty string.
     */
    public static String getMessageContentKiya(MessageContent messageContent) {
        String content = "";
        if (messageContent instanceof TextMessage) {
            content = ((TextMessage) messageContent).getContent();
        } else if (messageContent instanceof ImageMessage) {
            content = "[" + ApplicationKiya.contextKiya.getString(R.string.ko) + "]";
        } else if (messageContent instanceof GiftKiyaMessage) {
            content = "[" + ApplicationKiya.contextKiya.getResources().getString(R.string.fv) + "]";
        } else if (messageContent instanceof VideoCallStatusKiyaMessage) {
            // 自定义视频通话消息
            content = "[" + ApplicationKiya.contextKiya.getString(R.string.kp) + "]";
        } else if (messageContent instanceof RobotCallVideoKiyaMessage) {
            // 机器人视频通话
            content = "[" + ApplicationKiya.contextKiya.getString(R.string.kp) + "]";
        } else if (messageContent instanceof SystemVoiceKiyaMessage) {
            // 机器人语音
            content = "[" + ApplicationKiya.contextKiya.getString(R.string.kq) + "]";
        } else if (messageContent instanceof VoiceMessage) {
            // 语音消息
            content = "[" + ApplicationKiya.contextKiya.getString(R.string.kq) + "]";
        }
        return content;
    }

}
