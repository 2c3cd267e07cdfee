// Stand-in for com.ortiz.touch.ExtendedViewPager (no registry serves it): a ViewPager that lets a
// zoomed TouchImageView scroll before the pager turns the page.
package com.ortiz.touch;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ExtendedViewPager extends ViewPager {
    public ExtendedViewPager(Context context) {
        super(context);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof TouchImageView) return ((TouchImageView) v).canScrollHorizontallyFroyo(-dx);
        return super.canScroll(v, checkV, dx, x, y);
    }
}
