// Stand-in for the ViewPagerLayoutManager library's snap helper: settles the centred item.
package com.leochuan;

import android.support.v7.widget.LinearSnapHelper;

public class CenterSnapHelper extends LinearSnapHelper {
}
