/*
 * Wraps a status, a message and data.list of record rows. Each row holds title, time text, amount,
 * description and type, all read-only strings that default to null.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * One page of the gift record.
 */
public class GiftRecordDTO {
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
            private String add_time_text;
            /**
             * Text here, unlike the int amount in GiftListDTO, so any totals need parsing first.
             */
            private String amount;
            private String des;
            /**
             * A String, so compare it with equals; no set of allowed values is checked here.
             */
            private String type;

            public String getTitle() {
                return title;
            }

            public String getAdd_time_text() {
                return add_time_text;
            }

            public String getAmount() {
                return amount;
            }

            public String getDes() {
                return des;
            }

            public String getType() {
                return type;
            }
        }
    }
}
