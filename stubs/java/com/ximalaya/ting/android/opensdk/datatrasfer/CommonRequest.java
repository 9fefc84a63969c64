// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served; its catalogue is remote): the player plays local files or URLs with MediaPlayer.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;
import android.provider.Settings;

public class CommonRequest {
    public interface ITokenStateChange {
        boolean getTokenByRefreshSync();

        boolean getTokenByRefreshAsync();

        void tokenLosted();
    }

    private static CommonRequest instance;
    private Context context;
    private String appKey;
    private String appSecret;
    private String packId;
    private ITokenStateChange tokenStateChange;

    public static synchronized CommonRequest getInstanse() {
        if (instance == null) instance = new CommonRequest();
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    private static final java.util.Map<Long, com.ximalaya.ting.android.opensdk.model.track.Track> knownTracks = new java.util.concurrent.ConcurrentHashMap<>();

    /** Tracks the stand-in has handed out (or the app gave it), so they can be looked up by id later. */
    public static void rememberTracks(java.util.Collection<? extends com.ximalaya.ting.android.opensdk.model.track.Track> tracks) {
        for (com.ximalaya.ting.android.opensdk.model.track.Track t : tracks) knownTracks.put(t.getDataId(), t);
    }

    /** The known tracks for params "ids" (comma-joined); onError when none is known. */
    public static void getBatchTracks(java.util.Map<String, String> params, IDataCallBack<com.ximalaya.ting.android.opensdk.model.track.BatchTrackList> callback) {
        // Answers only from tracks remembered in this process, whereas the Ximalaya SDK fetches
        // the ids from its server, so an id never seen here ends in onError(604).
        java.util.List<com.ximalaya.ting.android.opensdk.model.track.Track> found = new java.util.ArrayList<>();
        String ids = params == null ? null : params.get("ids");
        if (ids != null) {
            for (String id : ids.split(",")) {
                try {
                    com.ximalaya.ting.android.opensdk.model.track.Track t = knownTracks.get(Long.parseLong(id.trim()));
                    if (t != null) found.add(t);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        if (found.isEmpty()) {
            callback.onError(604, "no track for ids " + ids);
            return;
        }
        com.ximalaya.ting.android.opensdk.model.track.BatchTrackList list = new com.ximalaya.ting.android.opensdk.model.track.BatchTrackList();
        list.setTracks(found);
        callback.onSuccess(list);
    }

    /** Cancels an unpaid order: nothing was charged, so the cancel always goes through. */
    public static void clientCancelOrder(java.util.Map<String, String> params, IDataCallBack<Object> callback) {
        // Contacts no server and always succeeds, while the SDK's call sends the cancel request
        // and can report an error.
        if (callback != null) callback.onSuccess(null);
    }

    public void init(Context context, String appSecret) {
        this.context = context.getApplicationContext();
        this.appSecret = appSecret;
    }

    public void setAppkey(String appKey) { this.appKey = appKey; }
    public String getAppKey() { return appKey; }
    public void setPackid(String packId) { this.packId = packId; }
    public String getPackId() { return packId; }
    public void setITokenStateChange(ITokenStateChange change) { tokenStateChange = change; }
    public ITokenStateChange getITokenStateChange() { return tokenStateChange; }

    public String getDeviceId() {
        return context == null ? "" : String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
