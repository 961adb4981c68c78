/*
 * Holds one brand's name and logo; BrandListPresenterImpl shows the name and loads the logo with
 * Glide.
 */
package com.dtk.lib_base.entity;

public class BrandBean {
    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
