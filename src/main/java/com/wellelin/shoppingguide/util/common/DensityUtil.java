package com.wellelin.shoppingguide.util.common;

import android.content.res.Resources;

public class DensityUtil {
    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
