/*
 * Holds a category's id, name and an article count; id and name are fixed at construction while
 * count can be replaced through setCount.
 */
package com.zoho.livechat.android.models;

public class SalesIQArticleCategory {

    private String canned_category_id, canned_category_name;
    private int count;

    public SalesIQArticleCategory(String canned_category_id, String canned_category_name, int count) {
        this.canned_category_id = canned_category_id;
        this.canned_category_name = canned_category_name;
        this.count = count;
    }

    public String getCanned_category_id() {
        return canned_category_id;
    }

    public String getCanned_category_name() {
        return canned_category_name;
    }

    public int getCount() {
        return count;
    }

    /**
     * Overwrites the count outright rather than adding to it.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
