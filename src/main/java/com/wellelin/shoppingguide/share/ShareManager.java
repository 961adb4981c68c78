/*
 * Single shared instance that asks the server for share content. requestShareContent puts type,
 * source, id and page into a share/content query and passes the parsed ShareContentBean to the
 * listener. A failure only shows its message as a toast and never reaches the listener.
 */
package com.wellelin.shoppingguide.share;

import android.content.Context;

import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.net.ApiClient;
import com.wellelin.shoppingguide.widget.toast.ToastHelper;

public class ShareManager {
    public static final int SHARE_TYPE = 1;
    public static final int SHARE_SOURCE = 1;
    private static final ShareManager INSTANCE = new ShareManager();

    public interface OnShareContentListener {
        void onShareContent(ShareContentBean shareContentBean);
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /** Asks the server what to share for this page; a failure is shown as a toast. */
    public void requestShareContent(Context context, int type, int source, String id, String page,
                                    OnShareContentListener listener) {
        // For example, type 1, source 1, id 42 and page brand give
        // share/content?type=1&source=1&id=42&page=brand.
        ApiClient.<ShareContentBean>get("share/content?type=" + type + "&source=" + source + "&id=" + id + "&page=" + page,
                ShareContentBean.class).subscribe(listener::onShareContent, e -> ToastHelper.show(e.getMessage()));
    }
}
