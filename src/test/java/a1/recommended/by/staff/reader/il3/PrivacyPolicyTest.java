/*
 * Drives main's ShowPrivacyPolicy sub under Robolectric with no working network and checks what
 * the consent panel and its dialog show. Before each test, a fresh process is started and main
 * launched, and then the connectivity service is made to report no active network. showPolicy
 * requests the sub and checks that the hourglass is up after idle(200) and gone after idle(1000).
 * One test first puts the English policy from the assets into the internal cache and expects the
 * web view to show it. The other two expect the dialog asking the user to connect: one with no
 * network, one with a network whose download fails.
 */
package a1.recommended.by.staff.reader.il3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** ShowPrivacyPolicy offline (or with a failing download), from the consent panel of a first start. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    /**
     * Kept as a field so aFailedDownloadIsTreatedAsOffline can replace the null active network set
     * in setup with a connected Wi-Fi one.
     */
    private ConnectivityManager cm;

    @Before
    public void offlineFirstStart() throws Exception {
        // newProcess comes before start so each test begins from new process state.
        AppHarness.newProcess();
        AppHarness.start();
        cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared only after start, so only what runs after main's start sees
        // getActiveNetworkInfo return null.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static void showPolicy() {
        // The sub is only requested here. The checks after each idle show that it has run by the
        // first one and finished by the second.
        Common.CallSubDelayed(main.processBA, main.getObject(), "ShowPrivacyPolicy");
        AppHarness.idle(200);
        assertTrue(main.mostCurrent._main_hourglass.getVisible());
        AppHarness.idle(1000);
        assertFalse(main.mostCurrent._main_hourglass.getVisible());
    }

    @Test
    public void cachedPolicyShowsInTheConsentPanel() throws Exception {
        // Only this test fills the cache. The same asset is read again below to compare with what
        // the web view loaded.
        File.Copy(File.getDirAssets(), "privacypolicy_en.html", File.getDirInternalCache(), "privacypolicy_en.html");
        showPolicy();
        main m = main.mostCurrent;
        WebView web = m._mainconsentpanelwebview.getObject();
        assertTrue(m._mainconsentpanelwebview.getVisible());
        // JavaScript and pinch zoom are on, but the on-screen zoom buttons are off.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getBuiltInZoomControls());
        assertFalse(web.getSettings().getDisplayZoomControls());
        // The data handed to loadDataWithBaseURL must equal the asset's text exactly, so the
        // cached file is shown unchanged.
        assertEquals(File.ReadString(File.getDirAssets(), "privacypolicy_en.html"), shadowOf(web).getLastLoadDataWithBaseURL().data);
        // While the policy shows, action1, the image view and button3 are hidden, and action2 is
        // the control left to leave it.
        assertFalse(m._mainconsentpanelaction1.getVisible());
        assertFalse(m._mainconsentpanelimageview1.getVisible());
        assertFalse(m._mainconsentpanelbutton3.getVisible());
        assertTrue(m._mainconsentpanelaction2.getVisible());

        // Clicking action2 hides the web view again and brings button3 back.
        m._mainconsentpanelaction2.getObject().performClick();
        assertFalse(m._mainconsentpanelwebview.getVisible());
        assertTrue(m._mainconsentpanelbutton3.getVisible());
    }

    @Test
    public void withoutACachedPolicyTheUserIsAskedToConnect() {
        // Nothing is copied to the cache, so with no network there is no policy to show.
        showPolicy();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Connect to the internet and try again", shadowOf(dialog).getMessage().toString());
        assertFalse(main.mostCurrent._mainconsentpanelwebview.getVisible());
    }

    @Test
    public void aFailedDownloadIsTreatedAsOffline() {
        // A connected Wi-Fi network replaces the null one, so the sub goes on to download instead
        // of giving up at once.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The policy's host is reached through a proxy on a closed local port, so the download fails.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        try {
            // The download takes an unknown time, so instead of fixed idles the test uses await
            // until a dialog exists.
            Common.CallSubDelayed(main.processBA, main.getObject(), "ShowPrivacyPolicy");
            assertTrue(AppHarness.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
            assertEquals("Connect to the internet and try again",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // The hourglass must be hidden on this failure path too.
            assertFalse(main.mostCurrent._main_hourglass.getVisible());
        } finally {
            // Proxy properties are JVM-wide, so they are cleared in finally, even after a failed
            // assertion, to keep them out of later tests in the same JVM.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }
}
