/*
 * Holder Gson fills from the user info answer; saving is kept as the string that was sent, not as
 * a number.
 */
package com.pelsanix.shoppingguide.model;

/**
 * The signed-in user: name and the money the user saved.
 */
public class UserBean {
    private String name;
    private String saving;

    public String getName() {
        return name;
    }

    public String getSaving() {
        return saving;
    }
}
