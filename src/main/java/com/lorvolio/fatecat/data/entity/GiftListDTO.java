/*
 * Wraps a status, a message and a list of gifts. Each gift holds a type id, name, icon, the ints
 * miao and amount, and a select flag.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The gift list (all gifts or the user's bag); a row is selectable.
 */
public class GiftListDTO {
    private int ret;
    private String msg;
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gift_type_id;
        private String name;
        private String icon;
        private int miao;
        /**
         * miao and amount are separate ints with no link enforced between them; both are 0 when
         * absent.
         */
        private int amount;
        /**
         * The only mutable field. setSelect affects one row, so keeping a single choice means
         * clearing the previous one.
         */
        private boolean select;

        public String getGift_type_id() {
            return gift_type_id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getMiao() {
            return miao;
        }

        public int getAmount() {
            return amount;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
