/*
 * Runs DownloadManager2 against a JDK HttpServer on the loopback interface that serves 20000 zero
 * bytes at /track.mp3. Tracks point at that server by id. awaitIdle() drains the manager's
 * executor and the main looper before results are read. Progress records the order of the
 * callbacks the caller hears.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;
import com.ximalaya.ting.android.sdkdownloader.task.IDoSomethingProgress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.download.api.DownloadStatus;

/**
 * The track downloader (sleep music / meditation offline play): a queued track's audio lands in its
 * file and its status becomes FINISHED; a missing file makes it ERROR.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManager2Test {
    private HttpServer audio;
    private final byte[] bytes = new byte[20000];

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which track() reads back into each download
        // URL.
        audio = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        audio.createContext("/track.mp3", exchange -> {
            // Declares the exact length before writing, so the client receives a complete body of
            // 20000 bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        audio.start();
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        audio.stop(0);
    }

    private Track track(long id, String path) {
        Track track = new Track();
        track.setDataId(id);
        track.setDownloadUrl("http://127.0.0.1:" + audio.getAddress().getPort() + path);
        return track;
    }

    private void awaitIdle(DownloadManager2 manager) throws Exception {
        // Twice: preparing a batch queues the downloads behind the first wait.
        manager.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        manager.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        // Idled last, so callbacks posted from the executor to the main thread are delivered
        // before the asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Records what the caller's progress callback heard. */
    static class Progress implements IDoSomethingProgress<AddDownloadException> {
        final StringBuilder heard = new StringBuilder();

        public void begin() {
            heard.append("begin;");
        }

        public void success() {
            heard.append("success;");
        }

        public void fail(AddDownloadException ex) {
            heard.append("fail;");
        }
    }

    @Test
    public void singleTrackIsDownloaded() throws Exception {
        DownloadManager2 manager = DownloadManager2.getInstance();
        // The track must be known under its id before downloadSingleTrack looks it up; 7999 below
        // never is.
        CommonRequest.rememberTracks(Collections.singletonList(track(7001, "/track.mp3")));
        Progress progress = new Progress();
        manager.downloadSingleTrack(7001, progress);
        awaitIdle(manager);
        assertEquals("begin;success;", progress.heard.toString());
        assertEquals(DownloadStatus.FINISHED, manager.getDownloadStatus(7001));
        File file = new File(manager.getDownloadedPath(7001));
        // The file on disk has exactly the served length, 20000 bytes, so the whole body was
        // written.
        assertEquals(bytes.length, Files.size(file.toPath()));
        assertTrue(manager.getTotalDownloadSize() >= bytes.length);
    }

    @Test
    public void unknownTrackFails() throws Exception {
        Progress progress = new Progress();
        DownloadManager2.getInstance().downloadSingleTrack(7999, progress);
        // Only the main looper is idled: the failure is reported without any executor work being
        // awaited.
        ShadowLooper.idleMainLooper();
        assertEquals("begin;fail;", progress.heard.toString());
        // A track that was never found stays NOADD rather than becoming ERROR.
        assertEquals(DownloadStatus.NOADD, DownloadManager2.getInstance().getDownloadStatus(7999));
    }

    @Test
    public void missingAudioEndsInError() throws Exception {
        DownloadManager2 manager = DownloadManager2.getInstance();
        // No context matches /nothing.mp3, so the server answers 404 and the download ends in
        // ERROR.
        DownloadManager2.recordTracks(manager, Collections.singletonList(track(7002, "/nothing.mp3")), false);
        awaitIdle(manager);
        assertEquals(DownloadStatus.ERROR, manager.getDownloadStatus(7002));
    }
}
