package a1.recommended.by.staff.reader.il3;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of mydata1, myhelper, dbutils2 and crashlytics, on the instances that main's start made. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {
    private mydata1 data;

    @Before
    public void startApp() throws Exception {
        AppHarness.newProcess();
        AppHarness.start();
        data = main._starter._mydata;
    }

    @Test
    public void parseHexColor() throws Exception {
        assertEquals(0xFF059828, data._parsehexcolor("#059828"));
        assertEquals(0x00FFFFFF, data._parsehexcolor("FFFFFF"));
        assertEquals(-1, data._parsehexcolor("#FF0598281"));
        assertEquals(0, data._parsehexcolor("#05982G"));
        assertEquals(0, data._parsehexcolor(null));
    }
}
