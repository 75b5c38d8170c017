package net.duohuo.magapp.chat.conversation;

/**
 * One conversation as kept on the device (a DhDB row), per logged-in user (owner): with a user
 * (type 1, id "user42") or a group (type 2, its chat group id).
 */
public class Conversation {
    public int id;
    public String owner;
    public String conversationId;
    public int conversationType;
    /** Whether new messages are announced (on unless turned off). */
    public boolean notice;
    public boolean top;
    /** The last message's digest and time (ms), and how many came in unread. */
    public String lastContent;
    public long lastTime;
    public int unread;
}
