// Stand-in for the Umeng share SDK's entry point; no platform SDK is here to take activity results.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Ignores results; Umeng routes them to platforms.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
