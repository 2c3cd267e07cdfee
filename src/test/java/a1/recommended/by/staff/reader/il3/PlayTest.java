/*
 * Checks the play button, which stops the splash loop, hides panel1 and starts main2. Also checks
 * main's resume, which shows panel1 again or, when the starter's closeonresume is set, finishes
 * main.
 */
package a1.recommended.by.staff.reader.il3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** From the splash to main2, and main's resume. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private ActivityController<main> controller;

    @Before
    public void start() throws Exception {
        AppHarness.newProcess();
        controller = AppHarness.start();
    }

    @Test
    public void playStartsMain2AndStopsTheSplashLoop() {
        main m = main.mostCurrent;
        m._splash_labelplaypause.getObject().performClick();
        AppHarness.idle(600);
        assertFalse(main._splashloopactive);
        assertFalse(m._panel1.getVisible());
        int width = m._imageview1.getWidth();
        AppHarness.idle(1000);
        // An unchanged width a second later shows that the image view no longer changes size.
        assertEquals(width, m._imageview1.getWidth());

        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(main2.class.getName(), next.getComponent().getClassName());
        // main is paused before main2 is built, in the order Android uses; because main2 is
        // resumed, isAnyActivityVisible stays true.
        controller.pause();
        Robolectric.buildActivity(main2.class, next).setup();
        assertTrue(main2.mostCurrent != null);
        assertTrue(main.isAnyActivityVisible());
    }

    @Test
    public void resumeShowsPanel1AgainAndWithCloseOnResumeFinishesMain() {
        main.mostCurrent._panel1.setVisible(false);
        controller.pause().resume();
        AppHarness.idle(100);
        assertTrue(main.mostCurrent._panel1.getVisible());
        assertFalse(controller.get().isFinishing());

        // The flag is used up: the resume finishes main and sets it back to false.
        main._starter._closeonresume = true;
        controller.pause().resume();
        AppHarness.idle(100);
        assertTrue(controller.get().isFinishing());
        assertFalse(main._starter._closeonresume);
    }
}
