/*
 * Keeps at most one state TextView above its children. Each show method first removes the current
 * one, then adds a new full-size white view with centred text; showContent and showSuccess only
 * remove it.
 */
package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Wraps its content and lays a loading, error or empty state over it. */
public class LoadStatusView extends FrameLayout {
    private TextView stateView;
    private OnClickListener retryClickListener;

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        showState("Loading…");
    }

    public void showError() {
        // The retry listener is read at tap time, not when the error shows, so setting it after
        // showError still works; with no listener set the tap does nothing.
        showState("Load failed, tap to retry").setOnClickListener(v -> {
            if (retryClickListener != null) {
                retryClickListener.onClick(v);
            }
        });
    }

    public void showEmpty() {
        showState("Nothing here yet");
    }

    public void showContent() {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
    }

    public void showSuccess() {
        showContent();
    }

    public void setRetryClickListener(OnClickListener listener) {
        retryClickListener = listener;
    }

    private TextView showState(String text) {
        showContent();
        stateView = new TextView(getContext());
        stateView.setText(text);
        stateView.setGravity(Gravity.CENTER);
        stateView.setTextColor(Color.DKGRAY);
        stateView.setBackgroundColor(Color.WHITE);
        // Added last, so it draws above the content children and its white background covers them.
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return stateView;
    }
}
