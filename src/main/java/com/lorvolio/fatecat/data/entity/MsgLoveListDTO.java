/*
 * Reply model whose data.list entries give the liker's nick_name and head_img, add_time_text, and
 * the liked post's id and cover image, through getters only.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Like messages: data.list holds one entry per like on a post (news_id).
 */
public class MsgLoveListDTO {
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
             * news_cover_img gives the post image directly on each entry, matching cover_img in
             * MsgCollectDTO's NewsBean.
             */
            private String news_cover_img;
            /**
             * news_id is text, so compare it with equals when matching a like to a post.
             */
            private String news_id;

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getAdd_time_text() {
                return add_time_text;
            }

            public String getNews_cover_img() {
                return news_cover_img;
            }

            public String getNews_id() {
                return news_id;
            }
        }
    }
}
