/*
 * Reply model of owned titles; entries are read-only except is_used, which has a setter so the
 * worn state can change locally.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The titles a user owns; is_used 1 marks the one worn, and type is the id sent to wear one.
 */
public class MyTitleDTO {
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
            /**
             * expire_text is kept as text as received; no date type is parsed here.
             */
            private String expire_text;
            private String img;
            private int is_used;
            private int type;

            public String getTitle() {
                return title;
            }

            public String getExpire_text() {
                return expire_text;
            }

            public String getImg() {
                return img;
            }

            public int getIs_used() {
                return is_used;
            }

            /**
             * Setting is_used changes only this object; to move the mark, set 1 on the chosen
             * entry and 0 on the previous one, or more than one entry will have is_used 1.
             */
            public void setIs_used(int is_used) {
                this.is_used = is_used;
            }

            public int getType() {
                return type;
            }
        }
    }
}
