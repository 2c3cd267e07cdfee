/*
 * Checks the consent panel that a first start shows: its texts, colours and image. It then checks
 * that accepting hides the panel and stores a consent expiry a year ahead. Finally, a fresh
 * process started afterwards keeps the panel hidden, because the stored value persists.
 */
package a1.recommended.by.staff.reader.il3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The consent panel of the first start, its accept button, and a later start. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Before
    public void firstStart() throws Exception {
        AppHarness.newProcess();
        AppHarness.start();
    }

    private static String text(anywheresoftware.b4a.objects.ViewWrapper<?> v) {
        return ((TextView) v.getObject()).getText().toString();
    }

    @Test
    public void firstStartShowsThePanel() throws Exception {
        main m = main.mostCurrent;
        assertTrue(m._mainconsentpanel.getVisible());
        assertFalse(m._mainconsentpanelwebview.getVisible());
        assertEquals("ACCEPT & CONTINUE", text(m._mainconsentpanelbutton1));
        assertEquals("Quit", text(m._mainconsentpanelbutton2));
        assertEquals("Show privacy policy", text(m._mainconsentpanelbutton3));
        // The colours are read from the buttons' ColorDrawable backgrounds, as ARGB ints with
        // alpha FF.
        assertEquals(0xFF1B8D2C, ((ColorDrawable) m._mainconsentpanelbutton1.getObject().getBackground()).getColor());
        assertEquals(0xFFFC4241, ((ColorDrawable) m._mainconsentpanelbutton2.getObject().getBackground()).getColor());
        assertTrue(text(m._mainconsentpanellabel1).startsWith("Privacy in brief:\n"));
        assertNotNull(((BitmapDrawable) ((ImageView) m._mainconsentpanelimageview1.getObject()).getDrawable()).getBitmap());
    }

    @Test
    public void acceptStoresConsentAndALaterStartKeepsThePanelHidden() throws Exception {
        long before = DateTime.getNow();
        main.mostCurrent._mainconsentpanelbutton1.getObject().performClick();
        // The idle lets the work posted by the click handler run before the checks.
        AppHarness.idle(200);
        assertFalse(main.mostCurrent._mainconsentpanel.getVisible());
        long until = (Long) main._starter._kvs._get("Consent_OK");
        // 31536000000 ms is 365 days. The stored time must lie between the time before the click
        // plus that span and now plus that span.
        assertTrue(until >= before + 31536000000L && until <= DateTime.getNow() + 31536000000L);

        // finish and newProcess leave the settings database in place, so the next start sees the
        // stored consent.
        main.mostCurrent.finish();
        AppHarness.newProcess();
        AppHarness.start();
        assertFalse(main.mostCurrent._mainconsentpanel.getVisible());
    }
}
