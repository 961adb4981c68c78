/*
 * Reads the status bar height and converts dp to pixels from the system resources, so neither
 * method needs a Context.
 */
package com.wellelin.shoppingguide.util.common;

import android.content.res.Resources;

public class DensityUtil {
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    public static int dp2px(double dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, which gives
        // 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
