/*
 * Shows text as a short toast by passing it straight to ToastHelper.
 */
package com.wellelin.shoppingguide.widget.toast;

public class CopySuccessToast {
    public static void show(String text) {
        ToastHelper.show(text);
    }
}
