/*
 * A mutable bean of the parameters for starting a WeChat payment, with one getter and setter per
 * field, each stored as given.
 */
package com.lorvolio.fatecat.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * WeChat PayReq parameters of an order. The JSON key "package" is a Java keyword, hence packageX.
 */
public class WxPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * fastjson reads and writes this field under the JSON key package, so the Java name packageX
     * never appears in the JSON.
     */
    @JSONField(name = "package")
    private String packageX;
    private String noncestr;
    /**
     * Held as an int, so the number must fit in 32 bits when it is read in.
     */
    private int timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
