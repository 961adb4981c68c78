/*
 * Models the brand column response that Gson parses: a title, a top image, and the categories that
 * each become one tab and list page.
 */
package com.dtk.lib_base.entity;

import java.util.List;

public class BrandColumnBean {
    private String title;
    private String topImg;
    /**
     * Null when the response has no categories; BrandPresenterImpl treats null the same as an
     * empty list.
     */
    private List<Category> categories;

    public String getTitle() {
        return title;
    }

    public String getTopImg() {
        return topImg;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * One category; BrandPresenterImpl passes its id, name, params and url to that page's list
     * fragment, and its name becomes the tab title.
     */
    public static class Category {
        private int id;
        private String name;
        private String param1;
        private String param2;
        private String url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getParam1() {
            return param1;
        }

        public String getParam2() {
            return param2;
        }

        public String getUrl() {
            return url;
        }
    }
}
