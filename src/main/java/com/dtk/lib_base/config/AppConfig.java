/*
 * Supplies app-wide settings: the API base URL from a system property, and the share switch from
 * the app's private shared preferences.
 */
package com.dtk.lib_base.config;

import android.content.Context;

public class AppConfig {
    public static String getApiBase() {
        // Falls back to the local address when api.base is unset; ApiClient appends paths straight
        // after it, so the base keeps its trailing slash.
        return System.getProperty("api.base", "http://localhost:8080/");
    }

    /** Whether pages may share; on unless the app_config preference share_enabled says otherwise. */
    public static boolean isShareEnabled(Context context) {
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE).getBoolean("share_enabled", true);
    }
}
