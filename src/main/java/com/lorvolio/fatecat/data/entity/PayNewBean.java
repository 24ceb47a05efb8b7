package com.lorvolio.fatecat.data.entity;

/**
 * Which pay ways are on: weixin and alipay are "1" (on) or "0" (off); third_pay_type above 0 means
 * third-party pay.
 */
public class PayNewBean {
    private String weixin;
    private String alipay;
    private int third_pay_type;

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public int getThird_pay_type() {
        return third_pay_type;
    }

    public void setThird_pay_type(int third_pay_type) {
        this.third_pay_type = third_pay_type;
    }
}
