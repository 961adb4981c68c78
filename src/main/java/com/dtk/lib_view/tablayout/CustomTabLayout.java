/*
 * Builds a scrollable row of text tabs from a ViewPager's adapter and keeps the selected tab
 * styled. setViewPager makes one TextView per page, titled by getPageTitle, sends taps to
 * setCurrentItem and registers a page listener. select restyles every tab whenever the page
 * changes and once when the pager is first attached.
 */
package com.dtk.lib_view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One text tab per page of a ViewPager; a tap selects the page and the selected tab follows the pager. */
public class CustomTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    /**
     * Sizes are in sp, which TextView.setTextSize(float) uses; new sizes apply only to tabs
     * restyled at the next select.
     */
    private float selectedTextSize = 16;
    private float normalTextSize = 14;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
    }

    public void setViewPager(final ViewPager viewPager) {
        // Clears the old tabs so a second call rebuilds them; a listener added by an earlier call
        // stays registered on its pager.
        tabs.removeAllViews();
        // The pager must already have an adapter, because its count and titles are read here.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // Padding here is in raw pixels, not dp.
            tab.setPadding(32, 0, 32, 0);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Styles the starting tab at once, because onPageSelected fires only on later changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            // Unselected tabs use white at alpha 170 of 255, about two thirds opaque.
            tab.setTextColor(i == position ? Color.WHITE : Color.argb(170, 255, 255, 255));
            tab.setTextSize(i == position ? selectedTextSize : normalTextSize);
        }
    }
}
