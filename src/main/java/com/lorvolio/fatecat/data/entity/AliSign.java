/*
 * Bean with one snake_case string field, alipay_sign, exposed through a plain getter and setter.
 */
package com.lorvolio.fatecat.data.entity;

public class AliSign {

    private String alipay_sign;

    public String getAlipay_sign() {
        return alipay_sign;
    }

    public void setAlipay_sign(String alipay_sign) {
        this.alipay_sign = alipay_sign;
    }
}
