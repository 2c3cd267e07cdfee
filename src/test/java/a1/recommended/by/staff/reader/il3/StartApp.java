package a1.recommended.by.staff.reader.il3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): launches main under Robolectric as Android does, runs its looper for a few
 * seconds and prints what the screen shows. Surefire's default patterns leave this class out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHarness.newProcess();
        AppHarness.start();
        // Three seconds of looper time let delayed start-up work run before the screen is
        // described.
        AppHarness.idle(3000);
        System.out.println("=== What main shows ===");
        System.out.print(AppHarness.describe(main.mostCurrent));
    }
}
