/*
 * Same five-string click callback shape as CallFromInboxMessageList, but declared as a separate
 * type.
 */
package com.ixdelin.unionint.CallBack;

public interface CallFromMessageList {
    void onItemClickListner(String messageId, String receiverId, String receiverCategory, String mailSubject, String senderName);
}
