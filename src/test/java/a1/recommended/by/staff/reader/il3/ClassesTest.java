/*
 * Checks the rules of mydata1, myhelper, dbutils2 and crashlytics directly on the instances the
 * starter created during a fresh start of main. This way they use the database and settings that
 * start opened. Most tests pin exact outputs for sample inputs. The day tests depend on the rows
 * for the first six days of 2024 in the data the app ships with.
 */
package a1.recommended.by.staff.reader.il3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The rules of mydata1, myhelper, dbutils2 and crashlytics, on the instances that main's start made. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {
    private mydata1 data;
    private myhelper helper;

    @Before
    public void startApp() throws Exception {
        AppHarness.newProcess();
        AppHarness.start();
        data = main._starter._mydata;
        helper = main._starter._helper;
    }

    private static long day(int year, int month, int day) {
        return dateutils._setdate(null, year, month, day);
    }

    @Test
    public void parseHexColor() throws Exception {
        // Rules pinned here: # plus six digits gets alpha FF, six digits without # keep alpha 0,
        // nine digits give -1, and a non-hex digit or null gives 0.
        assertEquals(0xFF059828, data._parsehexcolor("#059828"));
        assertEquals(0x00FFFFFF, data._parsehexcolor("FFFFFF"));
        assertEquals(-1, data._parsehexcolor("#FF0598281"));
        assertEquals(0, data._parsehexcolor("#05982G"));
        assertEquals(0, data._parsehexcolor(null));
    }

    @Test
    public void dayRecordTables() throws Exception {
        // db1.rst gives 2024-01-01 .. 06 the tokens t1 .. t6
        String[] fingers = {"Daumen", "Ringfinger", "Mittelfinger", "Zeigefinger", "Kleiner Finger", "Handinnenfläche"};
        String[] hex = {"#FEDA01", "#FFFEFE", "#059828", "#052B58", "#A40410", "#DD151C"};
        // Days 1 and 2 have white text, a black shadow and a half-transparent black backing. Days
        // 3 to 5 use the day's colour as text, shadow -1 and a half-transparent white backing. Day
        // 6 has white text on that same white backing.
        int[] text = {0xFFFFFFFF, 0xFFFFFFFF, 0xFF059828, 0xFF052B58, 0xFFA40410, 0xFFFFFFFF};
        int[] shadow = {0xFF000000, 0xFF000000, -1, -1, -1, -1};
        int[] back = {0x80000000, 0x80000000, 0x80FFFFFF, 0x80FFFFFF, 0x80FFFFFF, 0x80FFFFFF};
        for (int i = 0; i < 6; i++) {
            mydata1._daydata d = data._getday(day(2024, 1, 1 + i));
            assertEquals("t" + (i + 1), d.tx);
            assertEquals(fingers[i], d.Finger);
            assertEquals(hex[i], d.ColorH);
            assertEquals(data._parsehexcolor(hex[i]), d.Color);
            assertEquals(text[i], d.TextColor);
            assertEquals(shadow[i], d.TextShadowColor);
            assertEquals(back[i], d.TextBackgroundColor);
        }
        mydata1._daydata first = data._getday(day(2024, 1, 1));
        assertEquals("Lunge", first.Organ);
        assertEquals("sy_org_z01c.png", first.OrganImage);
        assertEquals("sy_hand32_d.png", first.HandImgFile1);
        assertEquals("sy_empty64.jpg", data._getday(day(2024, 1, 6)).HandImgFile1);
        // The name lookup gives a # hex string, and _gettextcolor returns that colour as an int
        // with alpha FF.
        assertEquals("#444444", data._colornametohex("Lila"));
        assertEquals(0xFF444444, data._gettextcolor("Lila"));
    }

    @Test
    public void randomTxWithAndWithoutARow() throws Exception {
        assertEquals("t1~z01", data._get_randomtx(day(2024, 1, 1)));
        // A date with no row gives the fallback t0~z99. Its two parts are also stored as
        // Crashlytics custom keys, which the next line reads back.
        assertEquals("t0~z99", data._get_randomtx(day(2023, 12, 31)));
        assertEquals("t0~z99", FirebaseCrashlytics.getInstance().customKeys.get("md.342.grd.txback") + "~"
                + FirebaseCrashlytics.getInstance().customKeys.get("md.342.grd.zxback"));
    }

    @Test
    public void thumbnailsAndAssetPaths() throws Exception {
        // Keys carry the 0tn_ prefix plus the token. A token's map gives AssetsDir joined to the
        // bare file name with no separator, while the all map gives a key back as its own value.
        Map t3 = data._getthumbnailmap("t3");
        assertEquals(Arrays.asList("0tn_t3_forest.jpg", "0tn_t3_meadow.jpg"), data._getthumbnailkeys("t3").getObject());
        assertEquals("AssetsDirforest.jpg", t3.Get("0tn_t3_forest.jpg"));
        assertEquals(4, data._getallthumbnailkeys().getSize());
        assertEquals("0tn_t4_lake.jpg", data._getthumbnailmap("all").Get("0tn_t4_lake.jpg"));

        // With the empty file present, a 0tn_ key with a token resolves into the database folder.
        // A 0tn_ key without a token resolves to AssetsDir/, and a tn_ key resolves to the bare
        // name.
        File.WriteString(data._databasefolderpath, "forest.jpg", "");
        assertEquals("AssetsDir/icon0.png", data._resolveassetpath("0tn_icon0.png", ""));
        assertEquals(File.Combine(data._databasefolderpath, "forest.jpg"), data._resolveassetpath("0tn_t3_forest.jpg", ""));
        assertEquals("lake.jpg", data._resolveassetpath("tn_t4_lake.jpg", ""));
    }

    @Test
    public void viewDurationIsClampedAndStored() throws Exception {
        // The default is 2. Setting 20 clamps to 10, subtracting 15 from 10 clamps to 1, and
        // adding 3 gives 4, which is stored as the double 4.0.
        assertEquals(2, data._getviewduration());
        assertEquals(10, data._setviewduration(20));
        assertEquals(1, data._subtractviewduration(15));
        assertEquals(4, data._addviewduration(3));
        assertEquals(4.0, main._starter._kvs._get("mySetting_ShowViewDuration"));
    }

    @Test
    public void likeStatesAndInstallId() throws Exception {
        // There is no checked attribute until a value is set. Each value then checks only its own
        // radio, and the up and dn markups differ by a space before />, which the asserts pin.
        assertFalse(data._htmldiv_like("img/a.jpg", "1").contains("checked"));
        data._setimglikevalue("a.jpg", "up");
        assertTrue(data._htmldiv_like("img/a.jpg", "1").contains("value=\"up\" onchange=\"getRating(this)\" checked=\"checked\"/>"));
        data._setimglikevalue("a.jpg", "dn");
        String dn = data._htmldiv_like("img/a.jpg", "1");
        assertTrue(dn.contains("value=\"dn\" onchange=\"getRating(this)\" checked=\"checked\" />"));
        assertFalse(dn.contains("value=\"up\" onchange=\"getRating(this)\" checked"));

        // The ID starts with the app label and a hyphen, and a second call returns the same ID.
        String id = data._getinstallid();
        assertTrue(id.startsWith(main._starter._applabel + "-"));
        assertEquals(id, data._getinstallid());
    }

    @Test
    public void fixImagePaths() throws Exception {
        String dir = File.getDirInternal();
        File.WriteString(dir, "a.png", "");
        // With true, a.png exists, so img/old/a.png becomes dir/a.png and, having no width, gets
        // width and height 100, while the missing b.png becomes U+2B1C. With false and a trailing
        // slash, both images are kept with a single slash. {noimage} replaces every image, and a
        // tag that has a width keeps it without a size being added.
        String html = "<p>x</p><img src=\"img/old/a.png\"><img src=\"b.png\" width=\"20\">";
        assertEquals("<p>x</p><img src=\"" + dir + "/a.png\" width=\"100\" height=\"100\" >\u2b1c",
                helper._fiximagepaths(html, dir, true));
        assertEquals("<p>x</p><img src=\"" + dir + "/a.png\" width=\"100\" height=\"100\" ><img src=\"" + dir + "/b.png\" width=\"20\">",
                helper._fiximagepaths(html, dir + "/", false));
        assertEquals("<p>x</p>\u2b1c\u2b1c", helper._fiximagepaths(html, "{noimage}", false));
        assertEquals("<p>no images</p>", helper._fiximagepaths("<p>no images</p>", dir, true));
        assertEquals("<img alt=\"a\"\n src=\"" + dir + "/a.png\" width=\"20\">",
                helper._fiximagepaths("<img alt=\"a\"\n src=\"img/a.png\" width=\"20\">", dir, false));
    }

    @Test
    public void parentPathAndLocalizedNames() throws Exception {
        // Pinned pairs: / and /a/ give /, while a, /a and a/ give an empty string, and /a/b gives
        // /a with or without a trailing slash.
        assertEquals("/", helper._getparentpath("/"));
        assertEquals("", helper._getparentpath("a"));
        assertEquals("", helper._getparentpath("/a"));
        assertEquals("/a", helper._getparentpath("/a/b"));
        assertEquals("/a", helper._getparentpath("/a/b/"));
        assertEquals("/", helper._getparentpath("/a/"));
        assertEquals("", helper._getparentpath("a/"));

        // With the default English locale, the _de suffix is swapped for _en; forcing de keeps it,
        // and forcing fr falls back to _en. A suffix without a language leaves the name unchanged.
        assertEquals("privacyshort_en.txt", helper._getlocalizedassetname("privacyshort_de.txt", "_de.txt"));
        main._starter._loc._forcelocale("de");
        assertEquals("privacyshort_de.txt", helper._getlocalizedassetname("privacyshort_de.txt", "_de.txt"));
        main._starter._loc._forcelocale("fr");
        assertEquals("privacypolicy_en.html", helper._getlocalizedassetname("privacypolicy_de.html", "_de.html"));
        assertEquals("mystyle.css", helper._getlocalizedassetname("mystyle.css", ".css"));
    }

    @Test
    public void queryFirstRowOnNoRowAndCrashlyticsKeys() throws Exception {
        // No matching row gives an empty map, and a match gives its columns by name.
        assertEquals(0, dbutils2._queryfirstrow(main.processBA, data._database, "select * from randoms where tx = ?", new String[]{"t9"}).getSize());
        assertEquals("t2", dbutils2._queryfirstrow(main.processBA, data._database, "select * from randoms where tx = ?", new String[]{"t2"}).Get("tx"));
        assertEquals("en", FirebaseCrashlytics.getInstance().customKeys.get("locale"));
        main._starter._crashlytics._logmessage("checked");
        assertTrue(FirebaseCrashlytics.getInstance().messages.contains("checked"));
    }

    @Test
    public void supportEmailWithAttachment() throws Exception {
        // The attachment URI is the file provider's URI for that name in internal storage.
        helper._sendemail("Report", "Body", "report.txt");
        Intent mail = shadowOf(main.mostCurrent).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("developer@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(Uri.fromFile(new java.io.File(File.getDirInternal(), "report.txt")), mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
