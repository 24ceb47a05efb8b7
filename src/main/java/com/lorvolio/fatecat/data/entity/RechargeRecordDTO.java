/*
 * Reads the recharge records reply: ret and msg, then data.list with one entry per order. Every
 * entry field is held as text, and no member can be set from inside the class. A missing entry
 * field is therefore null, and a missing list makes getList() return null.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Recharge records: data.list holds one entry per order.
 */
public class RechargeRecordDTO {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String status_text;
            private String add_time_text;
            /**
             * The price is text as the reply gives it, so it needs parsing before any sum over the
             * records.
             */
            private String price;
            private String des;

            public String getTitle() {
                return title;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getAdd_time_text() {
                return add_time_text;
            }

            public String getPrice() {
                return price;
            }

            public String getDes() {
                return des;
            }
        }
    }
}
