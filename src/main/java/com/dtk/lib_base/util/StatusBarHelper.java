/*
 * Makes an activity draw behind a transparent status bar and can push a title bar down by the
 * status bar's height.
 */
package com.dtk.lib_base.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.wellelin.shoppingguide.util.common.DensityUtil;

public class StatusBarHelper {
    /** Draws the page under a transparent status bar; with fit, the title bar is padded below it. */
    public static void fitTitleBar(Activity activity, View titleBar, boolean fit) {
        // setStatusBarColor needs API 21, so older devices keep the normal status bar and the
        // title bar gets no extra padding.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (fit) {
            // Adds DensityUtil.getStatusBarHeight() to the existing top padding, so calling with
            // fit twice on the same bar pads it twice.
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + DensityUtil.getStatusBarHeight(),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
