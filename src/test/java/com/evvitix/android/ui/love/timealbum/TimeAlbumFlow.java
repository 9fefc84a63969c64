/*
 * Builds what the time album tests need on the server stub: accounts registered through the app's
 * own API client, two of them bound as partners, and a login copied into the app's cache the way
 * the start and log-in screens do. It also writes blank PNG photos and serves them through a fake
 * media store. register and couple only talk to the stub over ApiRequests. logIn overwrites the
 * shared AppDataCache, so the user logged in last is the one the app's screens act as. tap and
 * PhoneMedia drive the album pickers once a screen is open.
 */
package com.evvitix.android.ui.love.timealbum;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.server.ServerStub;
import stubs.server.State;

/** Set-up the couple's jobs share (time album, heart word): two bound partners, log-in, photos on the phone. */
public final class TimeAlbumFlow {
    private TimeAlbumFlow() {
    }

    /**
     * Asks for an SMS code, then reads that code back from the stub's state and registers with the
     * MD5 of a fixed password. It returns the stub's record for the phone, whose country code,
     * phone and password are what logIn sends.
     */
    public static State.User register(ServerStub server, String phone) throws Exception {
        ApiRequests.instance.sendSmsCode(0, 1, "+86", phone, 0, "").execute();
        ApiRequests.instance.register("+86", Md5Utils.md5("pw123456"), phone, server.state.smsCode("+86", phone)).execute();
        return server.state.userByPhone("+86", phone);
    }

    /** Starts the app and logs in as the start and log-in screens do (global config, login, couple record and object store address kept in the app's cache). */
    public static void logIn(State.User user) throws Exception {
        // Every value below goes into the one application's cache, replacing whatever an earlier
        // log-in left there.
        Application app = RuntimeEnvironment.getApplication();
        // The start screen's app init keeps the server's global config.
        AppDataCache.saveStaticInfo(app, GsonUtils.toJson(ApiRequests.instance.getInitData(1, "1.0", null).execute().body().getData().globalConfigList));
        UserInfo info = new UserInfo();
        info.countryCode = user.countryCode;
        info.phoneId = user.phoneId;
        info.password = user.password;
        // The login answer is kept in three forms: the parsed bean, its JSON text, and the
        // credentials used. A failed call has no body, so the chain stops here before anything is
        // cached.
        UserLoginInfoBean login = ApiRequests.instance.login(info).execute().body().getData();
        AppDataCache.saveUserLoginInfo(app, login);
        AppDataCache.saveLoginInfo(app, GsonUtils.toJson(login));
        AppDataCache.saveAuthModelData(app, info);
        // The object store address comes from the login answer, so each log-in resets it.
        AppDataCache.saveOssUrl(app, login.getOssEndpoint());
        com.evvitix.android.model.WenLocation here = new com.evvitix.android.model.WenLocation(); // the phone has located the user
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setCity("Shanghai");
        AppDataCache.saveUserLocation(app, here);
        // The partner list is stored as the user record's toString text, or null when the record
        // has none.
        AppDataCache.saveUserLovers(app, user.lovers == null ? null : user.lovers.toString());
    }

    /** Two accounts bound as partners (one asks, the other accepts). */
    public static State.User[] couple(ServerStub server) throws Exception {
        // A phone is 1374 or 1375 followed by the low seven digits of System.nanoTime; a nanoTime
        // of 123456789012 gives 13746789012. The two prefixes keep a and b apart even if both
        // calls read the same digits.
        State.User a = register(server, String.format("1374%07d", System.nanoTime() % 10000000));
        State.User b = register(server, String.format("1375%07d", System.nanoTime() % 10000000));
        // Each request is sent right after logging in as the partner it speaks for: a asks, then b
        // answers. When couple returns, the cache holds b's login, so callers log in again as the
        // user they want.
        logIn(a);
        ApiRequests.instance.reportReqAction(a.evvitixId, b.evvitixId, 1).execute();
        logIn(b);
        ApiRequests.instance.respondRequest(b.evvitixId, a.evvitixId, 1).execute();
        return new State.User[]{a, b};
    }

    /**
     * Writes an all-black PNG of the given size into the app's cache directory and returns its
     * path. A name used twice overwrites the earlier file.
     */
    public static String photo(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    /** A tap as a user makes it: only on a control that is shown with a size (a 0x0 one can't be hit). */
    public static void tap(View control) {
        // Runs the main looper for 50 ms first, so pending layout and posted work settle before
        // the control is checked.
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.idle(50);
        Assert.assertTrue(control + " is not shown with a size",
                control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        control.performClick();
    }

    /** The phone's photos, in one album "Camera", as the media store lists them to the album pickers. */
    public static void photosOnThePhone(String... paths) {
        // Registers PhoneMedia under the media store authority, so the app's media store queries
        // in this test reach the given paths.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new PhoneMedia(Arrays.asList(paths)));
    }

    /**
     * Answers media store queries from a fixed list of file paths, filling only the columns it
     * knows.
     */
    static final class PhoneMedia extends ContentProvider {
        /**
         * Kept as paths and read at each query, so sizes and times reflect the files as they are
         * at that moment.
         */
        private final List<String> photos;

        PhoneMedia(List<String> photos) {
            this.photos = photos;
        }

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor always has exactly the columns asked for, so a lookup by column name
            // works even when no rows follow.
            MatrixCursor cursor = new MatrixCursor(columns);
            if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) return cursor; // no videos, no thumbnails
            for (int i = 0; i < photos.size(); i++) {
                File photo = new File(photos.get(i));
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    switch (columns[c]) {
                        // Ids count from 1 in list order, so the first path is row 1.
                        case "_id": row[c] = i + 1; break;
                        // Every photo has the same bucket id and name, so the picker shows a
                        // single album.
                        case "bucket_id": row[c] = "1"; break;
                        case "bucket_display_name": row[c] = "Camera"; break;
                        case "_data": row[c] = photo.getPath(); break;
                        case "_size": row[c] = photo.length(); break;
                        // date_added is in seconds, so the millisecond time is divided by 1000;
                        // 5500 ms becomes 5.
                        case "date_added": row[c] = photo.lastModified() / 1000; break;
                        // Any other column asked for is null, which getInt reads as 0 and
                        // getString as null.
                        default: row[c] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Type lookups and writes are not supported: they return null or 0 and change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
