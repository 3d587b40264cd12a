/*
 * Checks the device behaviour collector against a local HTTP server. Before each test, the server
 * listens on a free loopback port, records every request body sent to /api/profiler, and the
 * clearsale.profiler.url property is pointed at it. After each test, the server stops and the
 * property is pointed at another loopback address. The test checks that a second start throws,
 * that collected device data reaches the server with the session ID and app key, and that reusing
 * a session ID throws.
 */
package sale.clear.behavior.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sale.clear.behavior.android.exceptions.CaptureWasStartedException;
import sale.clear.behavior.android.exceptions.SessionIDAlreadyUsedException;

/** The device behaviour collector posts the device's variables to the profiler address (here a local server). */
@RunWith(RobolectricTestRunner.class)
public class BehaviorTest {
    /**
     * The server's handler thread appends to this list while the test thread polls it, so a list
     * that allows concurrent reads and writes is used.
     */
    private final List<String> posts = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void startProfiler() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the profiler address is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/profiler", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                posts.add(body.toString(StandardCharsets.UTF_8.name()));
            }
            // A length of -1 sends the 200 status with no response body, and closing the exchange
            // ends the request.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("clearsale.profiler.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/profiler");
    }

    @After
    public void stopProfiler() {
        server.stop(0);
        // Points the property away from the stopped server so that nothing sent later reaches this
        // test's port.
        System.setProperty("clearsale.profiler.url", "http://127.0.0.1:9/api/profiler");
    }

    @Test
    public void sessionVariablesReachTheProfilerOncePerSession() throws Exception {
        // The key passed here is expected to appear in the posted body.
        Behavior behavior = Behavior.getInstance(RuntimeEnvironment.getApplication(), "chave-app");
        behavior.start();
        assertThrows(CaptureWasStartedException.class, behavior::start);
        String sessionId = behavior.generateSessionID();
        behavior.collectDeviceInformation(sessionId);
        // Polls for up to 100 rounds of 100 ms, about ten seconds, and idles the main looper each
        // round so that any work the collector posts there gets to run.
        for (int i = 0; i < 100 && posts.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertFalse(posts.isEmpty());
        assertTrue(posts.get(0).contains(sessionId));
        assertTrue(posts.get(0).contains("chave-app"));
        // A session ID that has already been collected for is rejected on a second call.
        assertThrows(SessionIDAlreadyUsedException.class, () -> behavior.collectDeviceInformation(sessionId));
        behavior.stop();
    }
}
