/*
 * Gives every RecyclerView item the same padding on all four sides.
 */
package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The same spacing in px around every item: half of space each side, or all of it with includeEdge. */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int offset;

    public SpacesItemDecoration(int space, boolean includeEdge) {
        // Integer division: space 15 without includeEdge gives 7 on each side, so neighbours sit
        // 14 apart; with includeEdge they sit 30 apart.
        offset = includeEdge ? space : space / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(offset, offset, offset, offset);
    }
}
