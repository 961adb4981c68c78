/*
 * Mutable holder for one click event's fields: the same action, event name, page path, item type
 * and properties that ClickTracker.trackClick takes. It only stores and returns them and builds
 * nothing itself.
 */
package com.wellelin.shoppingguide.util.tracking.event.click;

import java.util.Properties;

public class TrackEventBuilder {
    private String action;
    private String eventName;
    private String pagePath;
    private String itemType;
    /**
     * Held by reference, so later changes to the Properties passed to setProperties show through
     * getProperties.
     */
    private Properties properties;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
