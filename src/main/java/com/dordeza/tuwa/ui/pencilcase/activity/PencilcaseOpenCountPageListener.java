/*
 * Passes every ViewPager2 page selection to the activity's selectTab with the same position.
 * ViewPager2 reports both swipes and programmatic page changes here, so the activity sees each
 * change.
 */
package com.dordeza.tuwa.ui.pencilcase.activity;

import androidx.viewpager2.widget.ViewPager2;

public final class PencilcaseOpenCountPageListener extends ViewPager2.OnPageChangeCallback {

    public final PencilcaseOpenCountActivity activity;

    public PencilcaseOpenCountPageListener(PencilcaseOpenCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.selectTab(position);
    }
}
