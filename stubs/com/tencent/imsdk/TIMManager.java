// Stand-in for Tencent IM (SDK and server; not served here): a small in-process IM. The server part
// keeps the groups with their members, the nicknames and the texts waiting for far-side members;
// the client part is this process's one login with its message listeners.
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMManager {
    static final int ERR_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_USER_SIG = 70001;
    static final int ERR_NOT_MEMBER = 10007;
    static final int ERR_ALREADY_MEMBER = 10013;

    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static final Map<String, String> nickNames = new HashMap<>();
    private static final Map<String, List<TIMMessage>> inboxes = new HashMap<>();
    private static final TIMManager sInstance = new TIMManager();

    private boolean initialized;
    private String loginUser;
    private final List<TIMMessageListener> listeners = new ArrayList<>();

    public static TIMManager getInstance() {
        return sInstance;
    }

    /**
     * The far side: plays a teacher or classmate. userId joins group groupId if it is not in it,
     * takes nickName as its nickname unless that is null, and sends text unless that is null.
     * Returns the group texts delivered to userId since its last call.
     */
    public static synchronized List<TIMMessage> farSide(String groupId, String userId, String nickName, String text) {
        if (nickName != null) {
            nickNames.put(userId, nickName);
        }
        join(groupId, userId);
        if (text != null) {
            TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            TIMMessage msg = new TIMMessage();
            msg.addElement(elem);
            send(new TIMConversation(TIMConversationType.Group, groupId), groupId, userId, msg);
        }
        List<TIMMessage> inbox = inboxes.remove(userId);
        return inbox == null ? new ArrayList<TIMMessage>() : inbox;
    }

    public void init(Context context, TIMSdkConfig config) {
        initialized = true;
    }

    public void login(String userId, String userSig, TIMCallBack callback) {
        int code = !initialized ? ERR_NOT_INITIALIZED : userSig == null || userSig.isEmpty() ? ERR_USER_SIG : 0;
        if (code != 0) {
            callback.onError(code, describe(code));
            return;
        }
        loginUser = userId;
        callback.onSuccess();
    }

    public void logout(TIMCallBack callback) {
        if (loginUser == null) {
            callback.onError(ERR_NOT_LOGGED_IN, describe(ERR_NOT_LOGGED_IN));
            return;
        }
        loginUser = null;
        callback.onSuccess();
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** The nickname that userId set, or its user id when none is set. */
    public static synchronized String nickNameOf(String userId) {
        String nickName = nickNames.get(userId);
        return nickName == null ? userId : nickName;
    }

    static synchronized boolean join(String groupId, String userId) {
        Set<String> members = groups.get(groupId);
        if (members == null) {
            members = new LinkedHashSet<>();
            groups.put(groupId, members);
        }
        return members.add(userId);
    }

    static synchronized boolean quit(String groupId, String userId) {
        Set<String> members = groups.get(groupId);
        return members != null && members.remove(userId);
    }

    /** Delivers msg from sender to the group's other members: the login's listeners, or an inbox. */
    static int send(TIMConversation conversation, String groupId, String sender, TIMMessage msg) {
        List<String> others = new ArrayList<>();
        synchronized (TIMManager.class) {
            Set<String> members = groups.get(groupId);
            if (members == null || !members.contains(sender)) {
                return ERR_NOT_MEMBER;
            }
            msg.senderNickname = nickNameOf(sender);
            msg.conversation = conversation;
            for (String member : members) {
                if (member.equals(sender)) {
                    continue;
                }
                if (member.equals(sInstance.loginUser)) {
                    others.add(member);
                } else {
                    List<TIMMessage> inbox = inboxes.get(member);
                    if (inbox == null) {
                        inbox = new ArrayList<>();
                        inboxes.put(member, inbox);
                    }
                    inbox.add(msg);
                }
            }
        }
        if (!others.isEmpty()) {
            for (TIMMessageListener listener : new ArrayList<>(sInstance.listeners)) {
                listener.onNewMessages(Collections.singletonList(msg));
            }
        }
        return 0;
    }

    static String describe(int code) {
        switch (code) {
            case ERR_NOT_INITIALIZED:
                return "sdk not initialized";
            case ERR_NOT_LOGGED_IN:
                return "not logged in";
            case ERR_USER_SIG:
                return "userSig is empty";
            case ERR_NOT_MEMBER:
                return "not a member of the group";
            case ERR_ALREADY_MEMBER:
                return "already a member of the group";
            default:
                return "error " + code;
        }
    }
}
