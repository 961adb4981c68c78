/*
 * Records a page resume only as an info log line naming the page.
 */
package com.wellelin.shoppingguide.util.stat.report;

import android.content.Context;
import android.util.Log;

public class StatisticsUtil {
    public static void recordPageResume(Context context, String pageName) {
        Log.i("StatisticsUtil", "page resume " + pageName);
    }
}
