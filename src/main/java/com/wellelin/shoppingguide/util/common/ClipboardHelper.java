/*
 * Puts text on the system clipboard as a plain-text clip labelled text, using the application
 * context so callers need no Context of their own.
 */
package com.wellelin.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.wellelin.shoppingguide.base.BaseApplication;

public class ClipboardHelper {
    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
