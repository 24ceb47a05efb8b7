package com.lorvolio.fatecat.data.entity;

/**
 * The order placed for a recharge; order_sn is then sent to request the payment parameters.
 */
public class RechargeSubDTO {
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
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
