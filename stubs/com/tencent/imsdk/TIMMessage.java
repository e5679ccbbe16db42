// Stand-in for Tencent IM (SDK and server; not served here): a message: its parts, and once sent, its sender and conversation.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    String senderNickname;
    TIMConversation conversation;

    public void addElement(TIMElem elem) {
        elems.add(elem);
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public void setPriority(TIMMessagePriority priority) {
    }

    /** The sender's nickname, or its user id when none is set. */
    public String getSenderNickname() {
        return senderNickname;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public void getSenderProfile(TIMValueCallBack<TIMUserProfile> callback) {
        callback.onSuccess(new TIMUserProfile());
    }
}
