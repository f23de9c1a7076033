package com.pelsanix.shoppingguide.page.index.home.bean;

/**
 * An answer of the home page's routes: status and the payload in data.
 */
public class HomeResponse<T> {
    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
