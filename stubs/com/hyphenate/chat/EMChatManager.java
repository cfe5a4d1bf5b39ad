// Stand-in for the Hyphenate chat SDK's EMChatManager: conversations kept in memory per user.
// A sent message lands in the sender's conversation with the receiver and, unread, in the
// receiver's conversation with the sender.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    // owner user name -> (peer user name -> conversation)
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();

    EMChatManager() {
    }

    /** Conversations are always in memory; nothing to load. */
    public void loadAllConversations() {
    }

    /** The current user's conversations, keyed by conversation id (the peer's user name). */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversationsOf(EMClient.getInstance().getCurrentUser()));
    }

    /** The current user's conversation with this user, or null if none exists yet. */
    public synchronized EMConversation getConversation(String username) {
        return conversationsOf(EMClient.getInstance().getCurrentUser()).get(username);
    }

    public synchronized void sendMessage(EMMessage message) {
        conversation(message.getFrom(), message.getTo()).addMessage(message, false);
        if (!message.getTo().equals(message.getFrom())) {
            conversation(message.getTo(), message.getFrom()).addMessage(message, true);
        }
    }

    private Map<String, EMConversation> conversationsOf(String owner) {
        Map<String, EMConversation> conversations = store.get(owner);
        if (conversations == null) {
            conversations = new HashMap<>();
            store.put(owner, conversations);
        }
        return conversations;
    }

    private EMConversation conversation(String owner, String peer) {
        Map<String, EMConversation> conversations = conversationsOf(owner);
        EMConversation conversation = conversations.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            conversations.put(peer, conversation);
        }
        return conversation;
    }
}
