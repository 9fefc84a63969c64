package com.evvitix.android.utils.colors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.evvitix.android.base.ApiException;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.Md5Utils;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Request signing and token handling of the legacy request runner: each request carries
 * Signature = md5(url suffix + user token); an expired token, or a -500 answer, makes it log in
 * again first and sign with the new token.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private static final List<String> RECORDED = java.util.Arrays.asList("/api/user/qryUserSwitch", "/api/user/authUser", "/api/user/qryUserVip");
    /** Path, Signature header, EvvitixId header, Accept-Language header, body of each request. */
    private final List<String[]> requests = new ArrayList<>();
    /** Paths whose next call is answered with code -500 (token refused). */
    private final List<String> fail500Once = new ArrayList<>();
    private Object result;

    @Before
    public void startServer() throws Exception {
        // On a phone utilcode starts itself from its provider on the main thread; here it would
        // first start on the request's background thread and fail there.
        Utils.init(RuntimeEnvironment.getApplication());
        // The app's own start-up requests end before this test's server takes the backend URL.
        com.evvitix.android.ui.mine.deviceinfo.DeviceFlow.awaitAppRequests();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[1024];
                int n;
                while ((n = in.read(buf)) != -1) body.write(buf, 0, n);
            }
            // Only the requests of the task under test (and its log-in) are kept: the app's own
            // background requests of start-up may reach this server too.
            synchronized (requests) {
                if (RECORDED.contains(path)) requests.add(new String[]{path, exchange.getRequestHeaders().getFirst("Signature"),
                        exchange.getRequestHeaders().getFirst("EvvitixId"),
                        exchange.getRequestHeaders().getFirst("Accept-Language"), body.toString("UTF-8")});
            }
            String answer;
            if (path.equals("/api/user/authUser")) {
                answer = "{\"rspInfo\":{\"resultCode\":0},\"userToken\":\"fresh\",\"expireTime\":"
                        + (System.currentTimeMillis() + 3_600_000L) + ",\"userInfo\":{\"evvitixId\":42}}";
            } else if (fail500Once.remove(path)) {
                answer = "{\"rspInfo\":{\"resultCode\":-500,\"resultDesc\":\"token\"}}";
            } else if (path.equals("/api/user/qryUserVip")) {
                answer = "{\"rspInfo\":{\"resultCode\":-3,\"resultDesc\":\"no vip\"}}";
            } else {
                answer = "{\"rspInfo\":{\"resultCode\":0},\"switchInfoList\":[]}";
            }
            byte[] bytes = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("evvitix.backend.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        UserInfo auth = new UserInfo();
        auth.evvitixId = 42;
        AppDataCache.saveAuthModelData(context, auth);
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("evvitix.backend.url");
    }

    private void login(String token, long expireTime) {
        AppDataCache.saveLoginInfo(context, "{\"userToken\":\"" + token + "\",\"expireTime\":" + expireTime
                + ",\"userInfo\":{\"evvitixId\":42}}");
    }

    private Object run(TaskType type) throws InterruptedException {
        result = null;
        HttpUtils.execute3(type, new CommonParams(), new TaskCallback() {
            @Override
            public void onTaskResult(TaskType taskType, Object r, boolean success) {
                result = r;
            }

            @Override
            public void onTaskStart(TaskType taskType) {
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer from the request", result);
        return result;
    }

    /** Without the setting the requests, with their log-ins and signatures, go to the release server over HTTPS. */
    @Test
    public void releaseServerIsReachedOverHttps() {
        System.clearProperty("evvitix.backend.url");
        assertTrue(HttpUtils.baseUrl().startsWith("https://"));
    }

    @Test
    public void requestIsSignedWithTheStoredToken() throws Exception {
        login("tok123", System.currentTimeMillis() + 3_600_000L);
        Object r = run(TaskType.TASK_TYPE_QryUserSwitch);
        assertTrue(r instanceof JSONObject);
        assertEquals(1, requests.size());
        String[] req = requests.get(0);
        assertEquals("/api/user/qryUserSwitch", req[0]);
        assertEquals(Md5Utils.md5("api/user/qryUserSwitch" + "tok123"), req[1]);
        assertEquals("42", req[2]);
        // Languages other than Chinese and Russian are sent as en_US.
        assertEquals("en_US", req[3]);
    }

    @Test
    public void expiredTokenLogsInFirstAndSignsWithTheNewToken() throws Exception {
        login("old", System.currentTimeMillis() - 1000);
        run(TaskType.TASK_TYPE_QryUserSwitch);
        // A start-up task of the app that meets the same expired token may log in beside it.
        int asked = requests.size() - 1;
        assertEquals("/api/user/qryUserSwitch", requests.get(asked)[0]);
        assertEquals(Md5Utils.md5("api/user/qryUserSwitch" + "fresh"), requests.get(asked)[1]);
        assertEquals("/api/user/authUser", requests.get(asked - 1)[0]);
        assertTrue(requests.get(asked - 1)[4].contains("userInfo"));
        for (String[] request : requests.subList(0, asked)) {
            assertEquals("/api/user/authUser", request[0]);
        }
        assertEquals("fresh", AppDataCache.getUserToken(context));
    }

    @Test
    public void answerMinus500LogsInAgainAndRepeatsTheRequest() throws Exception {
        login("tok123", System.currentTimeMillis() + 3_600_000L);
        fail500Once.add("/api/user/qryUserSwitch");
        Object r = run(TaskType.TASK_TYPE_QryUserSwitch);
        assertTrue(r instanceof JSONObject);
        assertEquals(3, requests.size());
        assertEquals("/api/user/authUser", requests.get(1)[0]);
        // The login request itself is not signed; the repeat is signed with the new token.
        assertNull(requests.get(1)[1]);
        assertEquals(Md5Utils.md5("api/user/qryUserSwitch" + "fresh"), requests.get(2)[1]);
    }

    @Test
    public void serverErrorCodeReachesTheCallerAsApiException() throws Exception {
        login("tok123", System.currentTimeMillis() + 3_600_000L);
        Object r = run(TaskType.TASK_TYPE_QryUserVip);
        assertTrue(r instanceof ApiException);
        assertEquals(-3, ((ApiException) r).getCode());
        assertEquals("no vip", ((ApiException) r).getMessage());
    }
}
