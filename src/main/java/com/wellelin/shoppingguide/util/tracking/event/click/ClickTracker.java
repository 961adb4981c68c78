/*
 * Helpers for click tracking: copying a jump's type and value into Properties, logging a click
 * event with its properties, and building a path/name page-source string that is URL-encoded on
 * request.
 */
package com.wellelin.shoppingguide.util.tracking.event.click;

import android.content.Context;
import android.util.Log;

import com.dtk.lib_base.entity.JumpBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;

public class ClickTracker {
    public static Properties appendJumpProperties(Properties properties, JumpBean jumpBean) {
        properties.put("jump_type", String.valueOf(jumpBean.getJump_type()));
        // Properties is a Hashtable, which rejects null values, so a null jump value is left out
        // rather than stored.
        if (jumpBean.getJump_value() != null) {
            properties.put("jump_value", jumpBean.getJump_value());
        }
        return properties;
    }

    public static void trackClick(Context context, String action, String eventName, String pagePath,
                                  String itemType, Properties properties) {
        Log.i("ClickTracker", action + " " + eventName + " page=" + pagePath + " type=" + itemType + " " + properties);
    }

    public static String buildPageSource(boolean encode, String path, String name) {
        // For example, path home and name 3 give home/3, or home%2F3 when encoded.
        String source = path + "/" + name;
        if (!encode) {
            return source;
        }
        try {
            return URLEncoder.encode(source, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return source;
        }
    }
}
