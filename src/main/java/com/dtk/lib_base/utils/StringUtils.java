/*
 * Treats null and the zero-length string alike; a string of spaces counts as not empty.
 */
package com.dtk.lib_base.utils;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
