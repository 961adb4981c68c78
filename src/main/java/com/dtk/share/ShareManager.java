/*
 * A singleton that shares text together with an in-memory bitmap through the SHARE_MEDIA.MORE
 * target.
 */
package com.dtk.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void shareImage(Activity activity, String text, Bitmap bitmap, UMShareListener listener) {
        // The bitmap is wrapped as a UMImage for the activity, and the listener gets the share
        // result.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.MORE).withText(text).withMedia(new UMImage(activity, bitmap))
                .setCallback(listener).share();
    }
}
