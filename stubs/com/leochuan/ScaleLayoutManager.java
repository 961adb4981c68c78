// Stand-in for the ViewPagerLayoutManager library's scaling carousel; items are not scaled.
package com.leochuan;

import android.content.Context;

public class ScaleLayoutManager extends ViewPagerLayoutManager {
    public ScaleLayoutManager(Context context, int itemSpace) {
        // itemSpace is ignored and items are not scaled here, unlike the library.
        super(context);
    }
}
