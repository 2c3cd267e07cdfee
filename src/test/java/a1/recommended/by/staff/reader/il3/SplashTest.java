/*
 * Starts main in a fresh process, once in English and once in German. It checks the splash texts,
 * the language label and the starter's entry for today. The expected entry is worked out
 * independently: token counts whole days from 2024-01-01 to today's date, modulo 6, and that index
 * picks from FINGERS and COLORS. assertTodayEntry checks today's and tomorrow's entries against
 * it, and checks that imageview2 holds a bitmap.
 */
package a1.recommended.by.staff.reader.il3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** main's start reaches the splash: localized texts, today's finger and colour, the language code. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /** db1.rst holds one row a day from 2024-01-01 with the tokens t1..t6 in turn. */
    private static final String[] FINGERS = {"Daumen", "Ringfinger", "Mittelfinger", "Zeigefinger", "Kleiner Finger", "Handinnenfläche"};
    /**
     * COLORS[i] belongs with FINGERS[i]; both are indexed by the same token.
     */
    private static final int[] COLORS = {0xFFFEDA01, 0xFFFFFEFE, 0xFF059828, 0xFF052B58, 0xFFA40410, 0xFFDD151C};

    private static int token(long ticks) {
        // The date is rebuilt from DateTime's year, month and day, so days are counted on the
        // calendar date DateTime gives for ticks. For 2024-01-08, 7 days have passed and 7 % 6 =
        // 1, so Ringfinger and COLORS[1] are expected.
        LocalDate day = LocalDate.of(DateTime.GetYear(ticks), DateTime.GetMonth(ticks), DateTime.GetDayOfMonth(ticks));
        return (int) (ChronoUnit.DAYS.between(LocalDate.of(2024, 1, 1), day) % 6);
    }

    @Before
    public void newProcess() throws Exception {
        AppHarness.newProcess();
    }

    private static String text(anywheresoftware.b4a.objects.B4XViewWrapper label) {
        // The wrapped object of a label is cast to TextView to read its text.
        return ((TextView) label.getObject()).getText().toString();
    }

    private void assertTodayEntry() throws Exception {
        long now = DateTime.getNow();
        mydata1._daydata today = main._starter._todayentry;
        assertEquals(FINGERS[token(now)], today.Finger);
        assertEquals(COLORS[token(now)], today.Color);
        // HandPhoto is derived from Finger by lowering the case, replacing spaces with underscores
        // and ä with ae, then appending -3.png. For example, Kleiner Finger gives
        // sy_fh_kleiner_finger-3.png and Handinnenfläche gives sy_fh_handinnenflaeche-3.png.
        assertEquals("sy_fh_" + today.Finger.toLowerCase().replace(" ", "_").replace("ä", "ae") + "-3.png", today.HandPhoto);
        // Tomorrow is requested with now plus 86,400,000 ms, one day, and must give the next
        // token, wrapping from 5 back to 0.
        mydata1._daydata tomorrow = main._starter._mydata._getday(now + 86400000L);
        assertEquals(FINGERS[(token(now) + 1) % 6], tomorrow.Finger);
        assertNotEquals(today.Finger, tomorrow.Finger);
        ImageView photo = (ImageView) main.mostCurrent._imageview2.getObject();
        assertNotNull(((BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    @Test
    public void splashInEnglish() throws Exception {
        AppHarness.start();
        main m = main.mostCurrent;
        assertEquals("Healthy & Happy", text(m._splashlabel1));
        assertEquals("the daily key", text(m._splashlabel2));
        // Label1 is drawn with a shadow of radius 4, compared within 0.01.
        assertEquals(4f, ((TextView) m._splashlabel1.getObject()).getShadowRadius(), 0.01f);
        assertEquals("EN", text(m._panel1_labellang));
        // The version text starts with a space.
        assertEquals(" Version 1.33", text(m._splashlabel3));
        assertTodayEntry();
    }

    @Test
    @Config(qualifiers = "de")
    public void splashInGerman() throws Exception {
        AppHarness.start();
        main m = main.mostCurrent;
        assertEquals("Gesund & Glücklich", text(m._splashlabel1));
        assertEquals("der tägliche Schlüssel", text(m._splashlabel2));
        assertEquals("DE", text(m._panel1_labellang));
        assertTodayEntry();
    }
}
