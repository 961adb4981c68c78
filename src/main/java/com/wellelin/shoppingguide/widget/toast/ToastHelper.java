/*
 * Shows a short toast through the application context, so callers need no Activity or Context of
 * their own.
 */
package com.wellelin.shoppingguide.widget.toast;

import android.widget.Toast;

import com.wellelin.shoppingguide.base.BaseApplication;

public class ToastHelper {
    public static void show(String text) {
        Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
