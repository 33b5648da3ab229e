/*
 * Callback handed five strings identifying a clicked message and its sender.
 */
package com.ixdelin.unionint.CallBack;

public interface CallFromInboxMessageList {
    void onItemClickListner(String messageId, String receiverId, String receiverCategory, String mailSubject, String senderName);
}
