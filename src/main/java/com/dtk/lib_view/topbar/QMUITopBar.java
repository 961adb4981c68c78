/*
 * A RelativeLayout title bar that builds its children in code: a transparent back button aligned
 * left at full height, and a black 17 sp title centred in the bar.
 */
package com.dtk.lib_view.topbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1485015.R;

/** A title bar: a back button on the left and a centred title. */
public class QMUITopBar extends RelativeLayout {
    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a new button on every call and returns it, so the caller can set what a tap does.
     */
    public ImageButton addLeftBackImageButton() {
        ImageButton back = new ImageButton(getContext());
        back.setImageResource(R.drawable.icon_topbar_back);
        back.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_LEFT);
        addView(back, params);
        return back;
    }

    /**
     * Each call adds another TextView instead of replacing the text, so calling it twice stacks
     * two titles.
     */
    public TextView setTitle(String title) {
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres on the whole bar, not on the space beside the back button, so a
        // long title can run under the button.
        params.addRule(CENTER_IN_PARENT);
        addView(titleView, params);
        return titleView;
    }
}
