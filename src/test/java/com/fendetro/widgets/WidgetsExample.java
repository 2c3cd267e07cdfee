/*
 * Builds an activity with a BALayout, a BA for this class and both JSTouch views, feeds them data,
 * and prints their state after each step instead of asserting. loadHtSubs registers this class's
 * public methods whose names start with an underscore as the module's subs. Events raised under
 * the names Pager and Photo therefore reach _pager_onpageselected and _photo_onmove and print a
 * line. The main looper is idled for 100 ms after each change, so posted work and events run
 * before the state is printed.
 */
package com.fendetro.widgets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The example of the views library (README; surefire's default patterns leave it out): both views in
 * an activity, the pager fed a Bitmap, a {folder, file} array and an asset path, a page turned and a
 * view zoomed. The static subs below are the module's event subs.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsExample {
    /**
     * Registered by loadHtSubs as pager_onpageselected: the leading underscore is dropped and the
     * name lower-cased.
     */
    public static void _pager_onpageselected(int position) {
        System.out.println("event: Pager_OnPageSelected " + position);
    }

    public static void _photo_onmove() {
        System.out.println("event: Photo_OnMove");
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BALayout layout = new BALayout(activity);
        activity.setContentView(layout);
        // A null process BA makes this the process BA, which also sets BA.applicationContext and
        // BA.packageName.
        BA ba = new BA(activity, layout, null, "com.fendetro.widgets", "com.fendetro.widgets.WidgetsExample");
        // This must happen before any event is raised, or raiseEvent2 finds no htSubs and the
        // event is dropped.
        ba.loadHtSubs(WidgetsExample.class);

        JSTouchImagePager pager = new JSTouchImagePager();
        pager.Initialize(ba, "Pager");
        // The layout params are left, top, width and height; the photo is placed below the pager
        // at top 220.
        layout.addView(pager.getObject(), new BALayout.LayoutParams(0, 0, 320, 200));
        pager.setDataSource(Common.ArrayToList(new Object[]{
                Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888),
                new String[]{"AssetsDir", "0tn_t3_forest.jpg"},
                "AssetsDir/0tn_t4_lake.jpg"}));
        JSTouchImageView photo = new JSTouchImageView();
        photo.Initialize(ba, "Photo");
        layout.addView(photo.getObject(), new BALayout.LayoutParams(0, 220, 320, 160));
        photo.SetImageBitmap(Common.LoadBitmap("AssetsDir", "sy_splash.png").getObject()).SetScaleType(JSTouchImageView.SCALE_TYPE_FIT_CENTER);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        System.out.println("pages: " + pager.getObject().getAdapter().getCount() + ", current: " + pager.getCurrentPosition());
        // false jumps to the second page without smooth scrolling.
        pager.getObject().setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("after paging, current: " + pager.getCurrentPosition() + ", offscreen limit: " + pager.getOffscreenPageLimit());

        // Zoom requests are clamped to the max zoom (WidgetsTest gets 4 when asking for 10), so
        // the limit is raised to 5 before asking for 3. The focus is given as fractions of the
        // image, here half across and a quarter down.
        photo.SetMaxZoom(5).SetZoom2(3, 0.5f, 0.25f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("zoom: " + photo.getCurrentZoom() + " (zoomed: " + photo.IsZoomed() + "), zoomed rect: "
                + photo.getZoomedRect() + ", scroll position: " + photo.getScrollPosition());
    }
}
