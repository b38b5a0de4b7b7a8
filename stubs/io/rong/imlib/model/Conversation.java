// A plain stand-in for the Rong IM SDK's Conversation (the real SDK talks to Rong's servers): one chat in the
// conversation list, with its latest message and unread count, settable by a messaging stand-in.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        NONE(0), PRIVATE(1), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private ConversationType conversationType = ConversationType.PRIVATE;
    private String targetId;
    private MessageContent latestMessage;
    private int latestMessageId;
    private long sentTime;
    private int unreadMessageCount;

    public ConversationType getConversationType() { return conversationType; }
    public void setConversationType(ConversationType type) { this.conversationType = type; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public MessageContent getLatestMessage() { return latestMessage; }
    public void setLatestMessage(MessageContent latestMessage) { this.latestMessage = latestMessage; }
    public int getLatestMessageId() { return latestMessageId; }
    public void setLatestMessageId(int latestMessageId) { this.latestMessageId = latestMessageId; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }
    public int getUnreadMessageCount() { return unreadMessageCount; }
    public void setUnreadMessageCount(int unreadMessageCount) { this.unreadMessageCount = unreadMessageCount; }
}
