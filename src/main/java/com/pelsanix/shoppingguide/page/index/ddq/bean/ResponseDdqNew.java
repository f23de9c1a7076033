/*
 * Filled by Gson; IndexDdqPresenterImpl passes getData to show, where null counts as a failed
 * load.
 */
package com.pelsanix.shoppingguide.page.index.ddq.bean;

/**
 * The flash-sale answer: status and the rounds' data.
 */
public class ResponseDdqNew {
    private int status;
    private DdqNewDataBean data;

    public DdqNewDataBean getData() {
        return data;
    }
}
