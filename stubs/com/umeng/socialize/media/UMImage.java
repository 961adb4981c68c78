// Stand-in for the Umeng share SDK's image: a bitmap written to the cache folder, or an image URL.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UMImage {
    private final Uri uri;

    public UMImage(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "umeng_share_" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        uri = Uri.fromFile(file);
    }

    public UMImage(Context context, String url) {
        uri = Uri.parse(url);
    }

    public Uri getUri() {
        return uri;
    }
}
