/*
 * Holds a top category's id and title; CategoryLevel1TabAdapter titles each tab with getTitle.
 */
package com.pelsanix.shoppingguide.page.index.category1.bean;

/**
 * A top category, shown as a tab.
 */
public class CategoryLevel1 {
    private String c_id;
    private String title;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
