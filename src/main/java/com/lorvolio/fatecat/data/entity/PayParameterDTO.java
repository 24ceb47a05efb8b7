package com.lorvolio.fatecat.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Payment parameters for an order: alipay_sign for Alipay, the WeChat PayReq fields, or url
 * for third-party payment in a web page. The JSON key "package" is a Java keyword, hence packageX.
 */
public class PayParameterDTO {
    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String alipay_sign;
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private int timestamp;
        private String sign;
        private String url;

        public String getAlipay_sign() {
            return alipay_sign;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getUrl() {
            return url;
        }
    }
}
