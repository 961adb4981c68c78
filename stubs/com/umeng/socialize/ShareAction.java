// Stand-in for the Umeng share SDK's ShareAction: hands the content to the platform's app with ACTION_SEND.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform = SHARE_MEDIA.MORE;
    private String text;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        List<String> lines = new ArrayList<>();
        UMImage picture = image;
        if (web != null) {
            lines.add(web.getTitle());
            lines.add(web.getDescription());
            lines.add(web.getUrl());
            picture = picture != null ? picture : web.getThumb();
        }
        lines.add(0, text);
        lines.removeAll(Collections.singleton(null));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", lines));
        send.setType(picture == null ? "text/plain" : "image/*");
        if (picture != null) {
            send.putExtra(Intent.EXTRA_STREAM, picture.getUri());
        }
        if (platform.getPackageName() != null) {
            send.setPackage(platform.getPackageName());
        } else {
            // Opens a chooser here, while the Umeng SDK shares through its own platform handlers.
            send = Intent.createChooser(send, null);
        }
        if (callback != null) {
            callback.onStart(platform);
        }
        try {
            activity.startActivity(send);
            if (callback != null) {
                // Reported as soon as the intent starts here; the Umeng SDK reports the platform's
                // actual share result.
                callback.onResult(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }
}
