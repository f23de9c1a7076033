/*
 * Generic answer wrapper; Gson fills data with the type given at the ApiService method, and
 * callers test status before they read it.
 */
package com.pelsanix.shoppingguide.model;

/**
 * An answer of status and data.
 */
public class ResponseData<T> {
    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
