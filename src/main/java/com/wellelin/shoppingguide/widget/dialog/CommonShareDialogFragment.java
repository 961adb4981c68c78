/*
 * Builds a dialog whose content is one row of equal-width buttons, created in code, one per share
 * target. A click dismisses the dialog first and then calls the listener if one is set. Without a
 * listener, a click just closes the dialog.
 */
package com.wellelin.shoppingguide.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/** A row of share targets; a tap dismisses the dialog and hands the listener the target's share type. */
public class CommonShareDialogFragment extends DialogFragment {
    private static final String[] NAMES = {"QQ", "WeChat", "Moments", "More", "Copy link"};
    /**
     * Parallel to NAMES, so it must keep the same length and order; for example, the third button,
     * Moments, reports 7.
     */
    private static final int[] TYPES = {1, 2, 7, 3, 4};
    private OnShareClickListener onShareClickListener;

    public interface OnShareClickListener {
        void onShareClick(int shareType);
    }

    public static CommonShareDialogFragment newInstance() {
        return new CommonShareDialogFragment();
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        onShareClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < NAMES.length; i++) {
            // Copied into a local because the lambda cannot capture the changing loop index; each
            // button keeps its own type.
            final int shareType = TYPES[i];
            Button button = new Button(getContext());
            button.setText(NAMES[i]);
            button.setOnClickListener(v -> {
                dismiss();
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(shareType);
                }
            });
            // Width 0 with weight 1 splits the row equally among the five buttons.
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }
}
