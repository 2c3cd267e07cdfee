/*
 * Runs main's update check against a local HTTP server and checks whether the update menu action
 * appears. The @Before method starts an HttpServer on a free loopback port and sends a fresh
 * process the server's URL through the system property il3.updatecheckurl. The server serves
 * /version.txt with whatever status and body the test last stored, and counts requests.
 * menuShownAfter stores the reply, starts main, and waits for exactly one request and for the
 * check's result key in the Crashlytics custom keys. After a short idle, it returns whether
 * menuaction1 is visible.
 */
package a1.recommended.by.staff.reader.il3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** CheckForUpdates against a local server standing for the update-check URL (versionCode is 3). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * status and reply are written on the test thread and read on the server's handler thread,
     * hence volatile. requests is an AtomicInteger for the same reason.
     */
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private volatile int status;
    private volatile String reply;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, read back below through getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/version.txt", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // The count goes up only after the reply is written and the exchange closed, so a
            // count of 1 means the whole reply has been sent.
            requests.incrementAndGet();
        });
        server.start();
        AppHarness.newProcess();
        // The property is set before any start, since main starts only inside menuShownAfter.
        System.setProperty("il3.updatecheckurl", "http://127.0.0.1:" + server.getAddress().getPort() + "/version.txt");
    }

    @After
    public void stop() {
        // stop(0) ends the server without waiting for open exchanges.
        server.stop(0);
    }

    /** Starts main with the server's reply and waits until the check has read it. */
    private boolean menuShownAfter(int status, String reply) {
        this.status = status;
        this.reply = reply;
        AppHarness.start();
        // The count must reach exactly 1: one check, one request.
        assertTrue(AppHarness.await(() -> requests.get() == 1));
        // This await's result is not asserted. It only gives the check time to record its result
        // before the menu is read.
        AppHarness.await(() -> FirebaseCrashlytics.getInstance().customKeys.containsKey("m1.cfo.3.result"));
        AppHarness.idle(200);
        return main.mostCurrent._menuaction1.getVisible();
    }

    @Test
    public void newerVersionShowsTheUpdateActionAndItsClickOpensTheStore() {
        assertTrue(menuShownAfter(200, "version=4"));
        assertTrue(main._starter._updateavailable);
        // The click clears the update flag and starts an ACTION_VIEW intent for the app's store
        // page.
        main.mostCurrent._menuaction1.getObject().performClick();
        assertFalse(main._starter._updateavailable);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=a1.recommended.by.staff.reader.il3", browser.getDataString());
    }

    @Test
    public void sameVersionKeepsItHidden() {
        assertFalse(menuShownAfter(200, "version=3"));
        // The raw body is what gets recorded as the result key's value.
        assertEquals("version=3", FirebaseCrashlytics.getInstance().customKeys.get("m1.cfo.3.result"));
    }

    @Test
    public void failedDownloadKeepsItHidden() {
        // A 404 with a body counts as a failed download, not as a version to compare.
        assertFalse(menuShownAfter(404, "not here"));
        assertFalse(main._starter._updateavailable);
    }
}
