/*
 * Reads the mine page reply: ret and msg, then data with three counts, the integral shop url and
 * two post lists. LovedListBean and CommentedListBean have the same three fields but are separate
 * types. Code that shows both lists needs one path per type or a shared mapping.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Mine page counts, the shop url and the posts the user liked and commented on.
 */
public class UserMineDTO {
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
        /**
         * The counts are strings, not ints, so they need parsing before comparison or addition; an
         * absent count is null rather than 0.
         */
        private String match_nums;
        private String passive_match_nums;
        private String news_nums;
        private String integral_shop_url;
        /**
         * Either list is null when its key is missing, so check it before reading its size or
         * iterating.
         */
        private List<LovedListBean> loved_list;
        private List<CommentedListBean> commented_list;

        public String getMatch_nums() {
            return match_nums;
        }

        public String getPassive_match_nums() {
            return passive_match_nums;
        }

        public String getNews_nums() {
            return news_nums;
        }

        public String getIntegral_shop_url() {
            return integral_shop_url;
        }

        public List<LovedListBean> getLoved_list() {
            return loved_list;
        }

        public List<CommentedListBean> getCommented_list() {
            return commented_list;
        }

        public static class LovedListBean {
            private String news_id;
            private String cover_img;
            private String head_img;

            public String getNews_id() {
                return news_id;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getHead_img() {
                return head_img;
            }
        }

        public static class CommentedListBean {
            private String news_id;
            private String cover_img;
            private String head_img;

            public String getNews_id() {
                return news_id;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getHead_img() {
                return head_img;
            }
        }
    }
}
