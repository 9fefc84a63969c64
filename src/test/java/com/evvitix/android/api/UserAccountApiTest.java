package com.evvitix.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLoginInfoBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.Md5Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Response;
import stubs.server.ServerStub;

/**
 * Account requests of the API client (phone status, SMS code, register, log in) against the
 * server stand-in, and the request signature the client adds (md5 of path + stored token).
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountApiTest {
    /**
     * Static, so numbers stay distinct across all tests in one JVM; the third test with nanoTime
     * ending in 4321 gets 139, 0003, 4321 joined.
     */
    private static final AtomicInteger phones = new AtomicInteger();
    private ServerStub server;
    private String phone;

    @Before
    public void setUp() throws Exception {
        server = ServerStub.shared();
        // A new number per test: the shared server keeps the accounts of earlier tests.
        phone = String.format("139%04d%04d", phones.incrementAndGet(), System.nanoTime() % 10000);
        // Clears the stored login so no request carries a token left over from an earlier test.
        AppDataCache.saveLoginInfo(MyApp.instance, null);
    }

    /**
     * Runs the call synchronously and asserts only HTTP success. The result code inside the
     * returned envelope is left for the caller to check.
     */
    private static <T> BaseBean<T> body(Call<BaseBean<T>> call) throws Exception {
        Response<BaseBean<T>> response = call.execute();
        assertTrue(response.isSuccessful());
        return response.body();
    }

    private UserLoginInfoBean registerAndLogIn(String password) throws Exception {
        ApiRequests api = ApiRequests.instance;
        // The phone check answers 0 before registration and 1 after it. The data arrives as some
        // Number type, so it is compared through intValue.
        assertEquals(0, ((Number) body(api.verifyPhone("86", phone)).getData()).intValue());
        assertEquals(0, body(api.sendSmsCode(0, 1, "86", phone, 0, "")).getRspInfo().getResultCode());
        String code = server.state.smsCode("86", phone);
        assertEquals(0, body(api.register("86", password, phone, code)).getRspInfo().getResultCode());
        assertEquals(1, ((Number) body(api.verifyPhone("86", phone)).getData()).intValue());
        UserInfo user = new UserInfo();
        user.countryCode = "86";
        user.phoneId = phone;
        user.password = password;
        BaseBean<UserLoginInfoBean> login = body(api.login(user));
        assertEquals(0, login.getRspInfo().getResultCode());
        return login.getData();
    }

    @Test
    public void registerThenLogInGivesTheServersToken() throws Exception {
        UserLoginInfoBean login = registerAndLogIn(Md5Utils.md5("secret"));
        assertNotNull(login.getUserToken());
        assertEquals(server.state.userByPhone("86", phone).token, login.getUserToken());
        assertEquals(server.state.userByPhone("86", phone).evvitixId, login.getUserInfo().getEvvitixId());
    }

    @Test
    public void wrongSmsCodeGoesToOnApiError() throws Exception {
        ApiRequests api = ApiRequests.instance;
        body(api.sendSmsCode(0, 1, "86", phone, 0, ""));
        Call<BaseBean<Object>> call = api.register("86", "pw", phone, "not-the-code");
        final boolean[] seen = new boolean[3];
        // Calls onResponse by hand instead of enqueueing. A retrofit Call runs only once, so clone
        // executes the same request while the original call is passed along unexecuted.
        new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                seen[0] = true;
            }

            @Override
            public void onServerError(BaseBean<Object> response) {
                seen[1] = true;
            }

            @Override
            public void onApiError(BaseBean<Object> response) {
                // Set only if the error answer carries a negative result code.
                seen[2] = response.getRspInfo().getResultCode() < 0;
            }
        }.onResponse(call, call.clone().execute());
        assertFalse(seen[0]);
        assertFalse(seen[1]);
        assertTrue(seen[2]);
        // The failed registration leaves the number unregistered.
        assertEquals(0, ((Number) body(api.verifyPhone("86", phone)).getData()).intValue());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        registerAndLogIn("right");
        UserInfo user = new UserInfo();
        user.countryCode = "86";
        user.phoneId = phone;
        user.password = "wrong";
        BaseBean<UserLoginInfoBean> login = body(ApiRequests.instance.login(user));
        // A refusal is still an HTTP success, but with a negative result code and no data.
        assertTrue(login.getRspInfo().getResultCode() < 0);
        assertEquals(null, login.getData());
    }

    @Test
    public void requestsAreSignedWithTheStoredToken() throws Exception {
        UserLoginInfoBean login = registerAndLogIn("pw");
        // The partner query is answered only for a request signed by the logged-in user.
        AppDataCache.saveLoginInfo(MyApp.instance, GsonUtils.toJson(login));
        AppDataCache.saveEvvitixIdType(MyApp.instance, login.getUserInfo().getEvvitixId());
        assertEquals(0, ApiRequests.instance.getUserLovers().execute().body().getRspInfo().getResultCode());

        login.setUserToken("stale");
        AppDataCache.saveLoginInfo(MyApp.instance, GsonUtils.toJson(login));
        assertEquals(-500, ApiRequests.instance.getUserLovers().execute().body().getRspInfo().getResultCode());
    }
}
