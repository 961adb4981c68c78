/*
 * Forwards to the tracking ClickTracker's buildPageSource, passing source and index as its path
 * and name.
 */
package com.wellelin.shoppingguide.util.stat.report.source;

public class ClickTracker {
    public static String buildFromStat(boolean encode, String source, String index) {
        return com.wellelin.shoppingguide.util.tracking.event.click.ClickTracker.buildPageSource(encode, source, index);
    }
}
