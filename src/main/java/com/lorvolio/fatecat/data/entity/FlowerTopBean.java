/*
 * Response with a status, a message and data.list of ranked users, each with uid, name, avatar,
 * level name and hot value. The list keeps whatever order it arrived in; nothing here sorts it.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The flower ranking.
 */
public class FlowerTopBean {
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
            private String uid;
            private String name;
            private String head_img;
            private String level_name;
            /**
             * Text, not a number. FlowerTopDTO's flowerNum is also a String, so a value can pass
             * between them without conversion.
             */
            private String hot;

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getHot() {
                return hot;
            }
        }
    }
}
