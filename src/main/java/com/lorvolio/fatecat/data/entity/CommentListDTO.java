/*
 * Models one page of comments. The response carries a status and a message, and data holds a total
 * count and the comment rows. Each row nests its replies as FloorListBean items with the same ten
 * fields. Only a top-level row's loves and is_love have setters, so like state can be changed in
 * place on a comment but not on a reply. Every other value stays as filled, with 0 or null when
 * absent.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * One page of the comments of a dynamic, each with its replies in floor_list.
 */
public class CommentListDTO {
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
         * Kept apart from list and never derived from it, so it need not equal list.size().
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String comment_id;
            private String uid;
            private String nick_name;
            private String head_img;
            private String comment_content;
            private String add_time_text;
            /**
             * Stored separately from is_love, and nothing here keeps the two consistent. A caller
             * that turns a like on, for example moving loves from 4 to 5, must also set is_love
             * itself.
             */
            private int loves;
            private int is_love;
            private int level;
            /**
             * A String here, unlike the int is_match of DynamicListDTO.UserBean, so comparisons
             * must use string equality.
             */
            private String is_match;
            /**
             * Replies under this comment. Null when not filled, so callers must check it before
             * iterating.
             */
            private List<FloorListBean> floor_list;

            public String getComment_id() {
                return comment_id;
            }

            public String getUid() {
                return uid;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getComment_content() {
                return comment_content;
            }

            public String getAdd_time_text() {
                return add_time_text;
            }

            public int getLoves() {
                return loves;
            }

            public void setLoves(int loves) {
                this.loves = loves;
            }

            public int getIs_love() {
                return is_love;
            }

            public void setIs_love(int is_love) {
                this.is_love = is_love;
            }

            public int getLevel() {
                return level;
            }

            public String getIs_match() {
                return is_match;
            }

            public List<FloorListBean> getFloor_list() {
                return floor_list;
            }

            /**
             * Same fields as ListBean minus floor_list, and with no setters. Replies therefore
             * nest only one level deep, and their like state is read-only here.
             */
            public static class FloorListBean {
                private String comment_id;
                private String uid;
                private String nick_name;
                private String head_img;
                private String comment_content;
                private String add_time_text;
                private int loves;
                private int is_love;
                private int level;
                private String is_match;

                public String getComment_id() {
                    return comment_id;
                }

                public String getUid() {
                    return uid;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public String getHead_img() {
                    return head_img;
                }

                public String getComment_content() {
                    return comment_content;
                }

                public String getAdd_time_text() {
                    return add_time_text;
                }

                public int getLoves() {
                    return loves;
                }

                public int getIs_love() {
                    return is_love;
                }

                public int getLevel() {
                    return level;
                }

                public String getIs_match() {
                    return is_match;
                }
            }
        }
    }
}
