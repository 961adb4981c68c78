/*
 * A singleton that shares through ShareAction: either a web link with title, description and
 * optional thumbnail to one chosen platform, or text with an image URL through SHARE_MEDIA.MORE.
 */
package com.dtk.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper {
    private static final ShareHelper INSTANCE = new ShareHelper();

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    public void shareUrl(Activity activity, SHARE_MEDIA platform, String url, String title, String description,
                         Bitmap thumb, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // The thumbnail is optional; without it the link is shared with no image.
        if (thumb != null) {
            web.setThumb(new UMImage(activity, thumb));
        }
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }

    public void shareTextAndImage(Activity activity, String text, String imgUrl) {
        // No callback is set here, so the caller is never told how the share ended.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.MORE).withText(text).withMedia(new UMImage(activity, imgUrl)).share();
    }
}
