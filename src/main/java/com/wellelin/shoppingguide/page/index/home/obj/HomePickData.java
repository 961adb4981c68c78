/*
 * Holds one home module's title and its data as a raw JSON string, exposed only through getters
 * and never parsed here.
 */
package com.wellelin.shoppingguide.page.index.home.obj;

public class HomePickData {
    private String moduleTitle;
    private String moduleDataJsonStr;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleDataJsonStr() {
        return moduleDataJsonStr;
    }
}
