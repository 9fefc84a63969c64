/*
 * Decides login state from the cached current user alone: any non-null cached user counts as
 * logged in, and nothing else is checked.
 */
package andios.framework.util;

import android.content.Context;

import com.evvitix.android.utils.AppDataCache;

/**
 * Whether a user is logged in: a stored login that holds the user's info (as BaseActivity checks).
 */
public final class LoginHelper {

    private LoginHelper() {
    }

    public static boolean isLoggedIn(Context context) {
        return AppDataCache.getCurrentUserInfo(context) != null;
    }
}
