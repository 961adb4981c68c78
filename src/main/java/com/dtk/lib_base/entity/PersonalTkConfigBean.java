/*
 * Holds a name, a text, an image string and an image resource id, all set once in the constructor
 * and never changed.
 */
package com.dtk.lib_base.entity;

public class PersonalTkConfigBean {
    private String name;
    private String text;
    private String img;
    /**
     * An int resource id kept next to img, so one item can carry both an image string and a local
     * resource.
     */
    private int imgResourceId;

    public PersonalTkConfigBean(String name, String text, String img, int imgResourceId) {
        this.name = name;
        this.text = text;
        this.img = img;
        this.imgResourceId = imgResourceId;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }
}
