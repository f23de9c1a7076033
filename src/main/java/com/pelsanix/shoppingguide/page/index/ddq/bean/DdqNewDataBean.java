/*
 * Holds one response payload for the ddq page: a round value, a started flag, an untyped banner
 * list and the item list. Each field has a plain getter and setter with no checks, so an unset
 * field reads as null or 0.
 */
package com.pelsanix.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewDataBean {

    private String current_round;
    private int is_started;
    /**
     * Typed as List<?>, so callers get its elements only as Object and must cast them.
     */
    private List<?> banner;
    private List<DdqNewListBean> list;

    public String getCurrent_round() {
        return current_round;
    }

    public void setCurrent_round(String current_round) {
        this.current_round = current_round;
    }

    public int getIs_started() {
        return is_started;
    }

    public void setIs_started(int is_started) {
        this.is_started = is_started;
    }

    public List<?> getBanner() {
        return banner;
    }

    public void setBanner(List<?> banner) {
        this.banner = banner;
    }

    public List<DdqNewListBean> getList() {
        return list;
    }

    public void setList(List<DdqNewListBean> list) {
        this.list = list;
    }
}
