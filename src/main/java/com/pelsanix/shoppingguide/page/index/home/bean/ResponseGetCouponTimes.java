/*
 * Holds a paged response as plain fields: an int status, a cac_id string, a long server_time,
 * total, page and size counts, and a nested DataBean. DataBean holds a list of TotalSavingBean
 * entries, and each entry pairs a coupon_num with a time, both longs. Nothing is computed or
 * checked. Object fields stay null and numeric fields stay 0 until their setters are called.
 */
package com.pelsanix.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private int status;
    private String cac_id;
    private long server_time;
    /**
     * Null until setData runs, so a caller has to check both this and its total_saving list before
     * reading any entries.
     */
    private DataBean data;
    private int total;
    private int page;
    private int size;

    public String getCac_id() {
        return cac_id;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A static nested class, so it can be created without an outer ResponseGetCouponTimes
     * instance.
     */
    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {

            /**
             * Both values are longs, so large counts or millisecond-scale times fit without int
             * overflow.
             */
            private long coupon_num;
            private long time;

            public long getCoupon_num() {
                return coupon_num;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
