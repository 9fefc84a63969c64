// Stand-in for the Tencent IM SDK (com.tencent.imsdk, native + remote service): keeps conversations in memory.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM service of this process: one logged-in user at a time, messages kept per pair of users so
 * that the partner sees them in his conversation once he logs in.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final Map<String, List<TIMMessage>> pairs = new HashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private String loginUser = "";
    private TIMOfflinePushSettings offlinePushSettings;
    private TIMOfflinePushToken offlinePushToken;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The userSig is ignored and login always succeeds in this stub, unlike the IM SDK, which
     * checks the signature with the server and can report an error.
     */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        loginUser = identifier == null ? "" : identifier;
        if (callback != null) callback.onSuccess();
    }

    public void logout(TIMCallBack callback) {
        loginUser = "";
        if (callback != null) callback.onSuccess();
    }

    public String getLoginUser() {
        return loginUser;
    }

    private static String key(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    synchronized List<TIMMessage> store(String peer) {
        String k = key(loginUser, peer);
        List<TIMMessage> list = pairs.get(k);
        if (list == null) {
            list = new ArrayList<>();
            pairs.put(k, list);
        }
        return list;
    }

    void deliver(TIMMessage msg) {
        synchronized (this) {
            store(msg.peer).add(msg);
        }
        // the receiving side is told when it is the one logged in (a message to oneself)
        if (msg.peer.equals(loginUser)) notifyNew(msg);
    }

    /** A message from another user arrives (what the IM server pushes to this device). */
    public void receive(String sender, TIMMessage msg) {
        msg.sender = sender;
        msg.peer = loginUser;
        msg.timestamp = System.currentTimeMillis() / 1000;
        synchronized (this) {
            store(sender).add(msg);
        }
        notifyNew(msg);
    }

    private void notifyNew(TIMMessage msg) {
        List<TIMMessage> one = new ArrayList<>();
        one.add(msg);
        for (TIMMessageListener l : new ArrayList<>(listeners)) l.onNewMessages(one);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    public List<TIMConversation> getConversationList() {
        List<TIMConversation> out = new ArrayList<>();
        String prefix = loginUser + "|";
        String suffix = "|" + loginUser;
        synchronized (this) {
            for (String k : pairs.keySet()) {
                if (k.startsWith(prefix)) out.add(new TIMConversation(TIMConversationType.C2C, k.substring(prefix.length())));
                else if (k.endsWith(suffix)) out.add(new TIMConversation(TIMConversationType.C2C, k.substring(0, k.length() - suffix.length())));
            }
        }
        return out;
    }

    /**
     * Deleting the conversation here also drops all its stored messages, unlike the IM SDK, whose
     * deleteConversation keeps the local messages and leaves their removal to
     * deleteConversationAndLocalMsgs.
     */
    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return pairs.remove(key(loginUser, peer)) != null;
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        return deleteConversation(type, peer);
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    private boolean background;

    /** The app went to the background: offline push takes over with this unread count. */
    public void doBackground(TIMBackgroundParam param, TIMCallBack callback) {
        // The unread count in param is ignored in this stub; only a flag is kept. The IM SDK
        // instead passes that count on to the server for offline push.
        background = true;
        if (callback != null) callback.onSuccess();
    }

    public void doForeground(TIMCallBack callback) {
        background = false;
        if (callback != null) callback.onSuccess();
    }

    public boolean isBackground() {
        return background;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }

    public TIMOfflinePushSettings getOfflinePushSettings() {
        return offlinePushSettings;
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callback) {
        // The token is only kept in memory in this stub, while the IM SDK registers it with the
        // server so that offline pushes reach the device.
        offlinePushToken = token;
        if (callback != null) callback.onSuccess();
    }

    public TIMOfflinePushToken getOfflinePushToken() {
        return offlinePushToken;
    }
}
