/*
 * Reply model whose data.list entries each give the commenter's nick_name and head_img, the
 * comment text, the add_time_text string and the target post id, through getters only.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Comment messages: data.list holds one entry per comment on a post (news_id).
 */
public class MsgCommentListDTO {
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
            /**
             * content here is one String, while MsgCollectDTO's news content is a list of strings.
             */
            private String content;
            private String add_time_text;
            /**
             * news_id is text, the same type as MsgCollectDTO's news_id, so the two can be
             * compared with equals.
             */
            private String news_id;

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getContent() {
                return content;
            }

            public String getAdd_time_text() {
                return add_time_text;
            }

            public String getNews_id() {
                return news_id;
            }
        }
    }
}
