/*
 * Reply model whose data.list holds entries with nick_name and head_img, gift_type_name, icon,
 * des, an int amount and an is_system flag, read through getters only.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Gift messages: data.list holds one entry per gift; is_system 0 means the gift came from a user.
 */
public class MsgGiftListDTO {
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
            private String nick_name;
            private String head_img;
            private String add_time_text;
            /**
             * amount is an int and needs no parsing, unlike text-valued counts elsewhere such as
             * flower in LoginUser.
             */
            private int amount;
            private String des;
            private String gift_type_name;
            private String icon;
            /**
             * Check is_system before relying on nick_name and head_img, which describe a user only
             * when is_system is 0.
             */
            private int is_system;

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getAdd_time_text() {
                return add_time_text;
            }

            public int getAmount() {
                return amount;
            }

            public String getDes() {
                return des;
            }

            public String getGift_type_name() {
                return gift_type_name;
            }

            public String getIcon() {
                return icon;
            }

            public int getIs_system() {
                return is_system;
            }
        }
    }
}
