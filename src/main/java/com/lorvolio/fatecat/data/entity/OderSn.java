/*
 * Bean with two strings, qing_return_url and order_sn, each with a plain getter and setter and
 * null until set.
 */
package com.lorvolio.fatecat.data.entity;

public class OderSn {

    private String qing_return_url;
    private String order_sn;

    public String getQing_return_url() {
        return qing_return_url;
    }

    public void setQing_return_url(String qing_return_url) {
        this.qing_return_url = qing_return_url;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
