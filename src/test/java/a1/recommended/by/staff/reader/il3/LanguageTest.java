/*
 * Runs with the device locale set to German and checks the language list: its title is in German
 * and it offers only English. Choosing English stores it, switches the localizator at once, asks
 * for a restart in English and makes the next start English.
 */
package a1.recommended.by.staff.reader.il3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** The language list from German, choosing English, and the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class LanguageTest {
    @Before
    public void germanStart() throws Exception {
        AppHarness.newProcess();
        AppHarness.start();
    }

    /**
     * Collects every TextView under v, depth first.
     */
    private static void texts(View v, ArrayList<TextView> found) {
        if (v instanceof TextView) found.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), found);
    }

    @Test
    public void choosingEnglishStoresItAndTheNextStartIsEnglish() throws Exception {
        main m = main.mostCurrent;
        // Clicking the language label opens the menu panel.
        m._panel1_labellang.getObject().performClick();
        AppHarness.idle(200);
        assertTrue(m._menuextrapanel.getVisible());
        assertEquals("Sprache auswählen", ((TextView) m._menuextrapanel_label1.getObject()).getText().toString());
        ArrayList<TextView> items = new ArrayList<>();
        texts(m._menuextrapanel_clv._asview().getObject(), items);
        assertEquals(1, items.size());
        assertEquals("English", items.get(0).getText().toString());

        ((View) items.get(0).getParent()).performClick();
        AppHarness.idle(200);
        assertFalse(m._menuextrapanel.getVisible());
        // The choice is stored under UsedLocale, and the localizator already translates German
        // keys into English.
        assertEquals("en", main._starter._kvs._get("UsedLocale"));
        assertEquals("en", main._starter._loc._language);
        assertEquals("Note", main._starter._loc._localize("Hinweis"));
        assertEquals("The app restarts to apply the change",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        m.finish();
        // On the next start, the stored language wins over the German device setting.
        AppHarness.newProcess();
        AppHarness.start();
        assertEquals("EN", ((TextView) main.mostCurrent._panel1_labellang.getObject()).getText().toString());
        assertEquals("the daily key", ((TextView) main.mostCurrent._splashlabel2.getObject()).getText().toString());
    }

    @Test
    public void menuLabelClickHidesTheLanguageLabel() {
        // Clicking the list's title hides the language label on panel1.
        main.mostCurrent._menuextrapanel_label1.getObject().performClick();
        assertFalse(main.mostCurrent._panel1_labellang.getVisible());
    }
}
