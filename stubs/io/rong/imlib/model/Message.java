// A plain stand-in for the Rong IM SDK's Message (the real SDK talks to Rong's servers): one stored message with its
// body, ids, direction, status and time, settable by a messaging stand-in.
package io.rong.imlib.model;

/**
 * Unlike the real Message, this stub is not Parcelable, so it can't be put in an Intent or Bundle.
 */
public class Message {
    public enum SentStatus {
        SENDING(10), FAILED(20), SENT(30), RECEIVED(50), READ(60);

        private final int value;

        SentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum MessageDirection {
        SEND(1), RECEIVE(2);

        private final int value;

        MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private int messageId;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private String senderUserId;
    private SentStatus sentStatus = SentStatus.SENDING;
    private long sentTime;
    private String objectName;
    private MessageContent content;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }
    public void setConversationType(Conversation.ConversationType type) { this.conversationType = type; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public int getMessageId() { return messageId; }
    public void setMessageId(int messageId) { this.messageId = messageId; }
    public MessageDirection getMessageDirection() { return messageDirection; }
    public void setMessageDirection(MessageDirection direction) { this.messageDirection = direction; }
    public String getSenderUserId() { return senderUserId; }
    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }
    public SentStatus getSentStatus() { return sentStatus; }
    public void setSentStatus(SentStatus sentStatus) { this.sentStatus = sentStatus; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }
    public String getObjectName() { return objectName; }
    public void setObjectName(String objectName) { this.objectName = objectName; }
    public MessageContent getContent() { return content; }
    public void setContent(MessageContent content) { this.content = content; }
}
