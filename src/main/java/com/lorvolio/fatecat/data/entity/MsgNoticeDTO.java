/*
 * Reply model whose data.list entries carry only add_time_text and content strings; unlike the
 * comment, like and gift lists, entries have no sender fields.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * System notices: data.list holds one entry per notice.
 */
public class MsgNoticeDTO {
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

        /**
         * list stays null unless the parsed reply filled it, so check it before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String add_time_text;
            private String content;

            public String getAdd_time_text() {
                return add_time_text;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
