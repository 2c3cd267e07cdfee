/*
 * Checks the rules of JSTouchImageView and JSTouchImagePager one at a time in a Robolectric
 * activity. The @Before method builds an activity and a BA with no layout, no process BA and no
 * loaded subs. listen hands a resumable sub to Common.WaitFor, and that sub appends the event name
 * and its first parameter to events, so event checks do not depend on module subs. size measures
 * and lays out a view at an exact size, which the zoom rect, scroll position and pager positions
 * depend on.
 */
package com.fendetro.widgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The rules of JSTouchImageView and JSTouchImagePager. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private BA ba;
    /**
     * Filled by the resumable subs from listen, in the order the events arrive.
     */
    private final ArrayList<String> events = new ArrayList<>();

    @Before
    public void activity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This BA becomes its own process BA, and its htSubs stay null, so raiseEvent2 reaches
        // nothing except waiters.
        ba = new BA(activity, null, null, "com.fendetro.widgets", "widgets");
    }

    private void listen(String event) {
        Common.WaitFor(event, ba, new BA.ResumableSub() {
            @Override
            public void resume(BA b, Object[] params) {
                // Only the first parameter is kept, as in pager_onpageselected 2; an event without
                // parameters is recorded by name alone.
                events.add(event + (params.length > 0 ? " " + params[0] : ""));
            }
        }, null);
    }

    private static void size(View v, int width, int height) {
        // EXACTLY specs force the given size, and layout puts the view at the origin, so it has a
        // real width and height without being attached to a window.
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }

    @Test
    public void scaleTypesMapBothWaysAndAnUnsupportedOneThrows() {
        JSTouchImageView view = new JSTouchImageView();
        view.Initialize(ba, "");
        // Types 0, 1, 3, 4 and 7 each read back as set; 2 is refused with
        // UnsupportedOperationException.
        for (int type : new int[]{0, 1, 3, 4, 7}) assertEquals(type, view.SetScaleType(type).getScaleType());
        assertThrows(UnsupportedOperationException.class, () -> view.SetScaleType(2));
        view.SetZoom1(2);
        // SetZoom3 with 5 as its last argument throws, and the failed call leaves the zoom of 2
        // set just before.
        assertThrows(UnsupportedOperationException.class, () -> view.SetZoom3(3, 0.5f, 0.5f, 5));
        assertEquals(2, view.getCurrentZoom(), 0);
    }

    @Test
    public void zoomStaysWithinItsLimitsAndGivesTheZoomedRect() {
        JSTouchImageView view = new JSTouchImageView();
        view.Initialize(ba, "Img");
        size(view.getObject(), 200, 100);
        view.SetImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)).SetMaxZoom(4);
        listen("img_onmove");
        // SetZoom1 clamps: 10 gives the max zoom of 4, and 0.5 gives 1.
        view.SetZoom1(10);
        assertEquals(4, view.getCurrentZoom(), 0);
        view.SetZoom1(0.5f);
        assertEquals(1, view.getCurrentZoom(), 0);
        view.SetZoom2(2, 0.5f, 0.1f);
        // the 100x100 image fits the 200x100 view at 100x100; zoomed twice it is 200x200, top edge in view
        assertEquals(new RectF(0, 0, 1, 0.5f), view.getZoomedRect());
        // At zoom 2, 100 of the image's 200 rows are visible, a band half the height. Its centre
        // can come no nearer the top than 0.25, so the requested 0.1 becomes 0.25.
        assertEquals(0.25f, view.getScrollPosition().y, 1e-6);
        JSTouchImageView copy = new JSTouchImageView();
        copy.Initialize(ba, "");
        size(copy.getObject(), 200, 100);
        // setZoom4 takes its zoom from another view. Both views have the same size and image, so
        // their zoomed rects must match.
        copy.SetImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)).setZoom4(view);
        assertEquals(view.getZoomedRect(), copy.getZoomedRect());
        // Resetting shows the whole image again, the unit rect.
        view.ResetZoom();
        assertEquals(new RectF(0, 0, 1, 1), view.getZoomedRect());
        // The move event shows up in events only after the main looper is idled; only the first
        // event is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("img_onmove", events.get(0));
    }

    @Test
    public void pagerPositionsAfterARemovalAndItsEvents() {
        JSTouchImagePager pager = new JSTouchImagePager();
        pager.Initialize(ba, "Pager");
        // The pager is given a size before pages are laid out.
        size(pager.getObject(), 200, 100);
        Bitmap first = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        String[] second = {"AssetsDir", "0tn_t3_forest.jpg"};
        String third = "AssetsDir/0tn_t4_lake.jpg";
        List items = Common.ArrayToList(new Object[]{first, second, third});
        pager.setDataSource(items);
        listen("pager_onpageselected");
        // false jumps straight to the third page; the selection event is checked after the looper
        // has run.
        pager.getObject().setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentPosition());
        assertEquals("pager_onpageselected 2", events.get(0));
        // The item is looked up as the same array object handed in, here at index 1.
        assertEquals(1, pager.getItemPosition(second));

        // After index 0 is removed, the Bitmap gives POSITION_NONE, the adapter's value for an
        // item no longer present, and the other two items move down by one.
        pager.ItemRemoveAt(0);
        assertEquals(PagerAdapter.POSITION_NONE, pager.getItemPosition(first));
        assertEquals(0, pager.getItemPosition(second));
        assertEquals(1, pager.getItemPosition(third));
        // The data source read back holds the remaining two items in their order.
        assertArrayEquals(new Object[]{second, third}, pager.getDataSource().getObject().toArray());
    }

    @Test
    public void clickRaisesTheViewsEvent() {
        JSTouchImageView view = new JSTouchImageView();
        view.Initialize(ba, "Photo");
        listen("photo_onitemclick");
        // The click raises the event name given to Initialize, lower-cased, with _onitemclick
        // appended.
        view.getObject().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("photo_onitemclick", events.get(0));
    }
}
