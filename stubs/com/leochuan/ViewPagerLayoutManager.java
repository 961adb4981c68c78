// Stand-in for the ViewPagerLayoutManager library: a horizontal list that reports the item it settles on.
package com.leochuan;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    private OnPageChangeListener onPageChangeListener;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public ViewPagerLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    /**
     * A no-op here; in the library this makes the list loop endlessly.
     */
    public void setInfinite(boolean infinite) {
    }

    /**
     * A no-op here; the library draws the centred item above its neighbours.
     */
    public void setEnableBringCenterToFront(boolean bringCenterToFront) {
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (onPageChangeListener == null) {
            return;
        }
        onPageChangeListener.onPageScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int centred = centredPosition();
        if (centred != RecyclerView.NO_POSITION && centred != selectedPosition) {
            selectedPosition = centred;
            onPageChangeListener.onPageSelected(centred);
        }
    }

    private int centredPosition() {
        int centre = getWidth() / 2;
        int best = RecyclerView.NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - centre);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getPosition(child);
            }
        }
        return best;
    }
}
