/*
 * Holds one parsed black list page: ret and msg, then data with the rows; the reply carries no
 * total or page number, and no field has a setter.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * One page of the black list.
 */
public class BlackListDTO {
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
            private String block_uid;
            private String nick_name;
            /**
             * Time of adding as text the server already formatted, shown as is; it is not a
             * timestamp to compute with.
             */
            private String add_time_text;
            private String head_img;
            /**
             * sex is an int while age is a String, so age needs parsing before any arithmetic.
             */
            private int sex;
            private String age;

            /**
             * The blocked user's uid, sent back as block_uid to unblock.
             */
            public String getBlock_uid() {
                return block_uid;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAdd_time_text() {
                return add_time_text;
            }

            public String getHead_img() {
                return head_img;
            }

            public int getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }
        }
    }
}
