/*
 * Saves raw login JSON with AppDataCache.saveLoginInfo and reads it back through the getters. The
 * cases are a full answer, a one-field profile edit, a cleared login, text that is not JSON, and
 * the diamond and energy counts tied to the signed-in user. All tests write over the same stored
 * login, so each one starts by saving its own.
 */
package com.evvitix.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stored login every request and screen reads: token, signed-in user and expiry come from the
 * one saved login answer; a cleared or unreadable login counts as signed out and expired.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDataCacheLoginTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedLoginGivesTokenUserAndExpiry() {
        AppDataCache.saveLoginInfo(context, "{\"userToken\":\"abc\",\"expireTime\":1900000000000,"
                + "\"userInfo\":{\"evvitixId\":7,\"nick\":\"Ann\"}}");
        assertEquals("abc", AppDataCache.getUserToken(context));
        assertEquals(7, AppDataCache.getCurrentUserInfo(context).evvitixId);
        assertEquals(1900000000000L, AppDataCache.getLoginExpireTime(context));
        // A profile edit changes one field of the stored user and keeps the token.
        AppDataCache.updateLoginUserInfoField(context, "nick", "Bea");
        assertEquals("Bea", AppDataCache.getCurrentUserInfo(context).nick);
        assertEquals("abc", AppDataCache.getUserToken(context));
    }

    @Test
    public void clearedOrUnreadableLoginIsSignedOutAndExpired() {
        AppDataCache.saveLoginInfo(context, "{\"userToken\":\"abc\",\"expireTime\":1900000000000}");
        AppDataCache.clearLoginInfo(context);
        // before is taken after the clear and ahead of the read, so the check asks for an expiry
        // no earlier than the moment it is read.
        long before = System.currentTimeMillis();
        assertNull(AppDataCache.getUserToken(context));
        assertNull(AppDataCache.getCurrentUserInfo(context));
        assertTrue(AppDataCache.getLoginExpireTime(context) >= before);

        // Text that is not JSON yields no login model and no token, without an exception reaching
        // the caller.
        AppDataCache.saveLoginInfo(context, "not json");
        assertNull(AppDataCache.getLoginModel(context));
        assertNull(AppDataCache.getUserToken(context));
    }

    @Test
    public void signedOutReadsNoCachedDiamondsOrEnergy() {
        AppDataCache.saveLoginInfo(context, "{\"userToken\":\"abc\",\"expireTime\":1900000000000,"
                + "\"userInfo\":{\"evvitixId\":7}}");
        AppDataCache.saveDiamondNumber(context, "12");
        AppDataCache.saveEnergyNumber(context, "30");
        assertEquals("12", AppDataCache.getDiamondNumber(context));
        // After logout the counts cached for the last user stay stored but are no one's now.
        AppDataCache.clearLoginInfo(context);
        // Once signed out, the diamond count reads as the empty string and energy as "0", instead
        // of the cached "12" and "30".
        assertEquals("", AppDataCache.getDiamondNumber(context));
        assertEquals("0", AppDataCache.getEnergyNumber(context));
    }
}
