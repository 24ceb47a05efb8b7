/*
 * Holds one parsed achievement reply: ret and msg, then data with a single object holding two
 * groups. The title group's rows carry an image and two popup titles; the base group's rows carry
 * a title instead. Everything is read-only except the got flag of a title row.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The reply of the achievement list: a title group and a base group, each with a heading, a note and its rows.
 */
public class AchievementDTO {
    /**
     * ret is numeric here, while RequestConfig.successCode holds the text "200".
     */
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
         * list is one object, not a collection: it holds the title group and the base group side
         * by side.
         */
        private ListBeanXX list;

        public ListBeanXX getList() {
            return list;
        }

        public static class ListBeanXX {
            private TitleBean title;
            private BaseBean base;

            public TitleBean getTitle() {
                return title;
            }

            public BaseBean getBase() {
                return base;
            }

            /**
             * Title group: heading, note and its rows; any of them is null when the reply leaves
             * it out.
             */
            public static class TitleBean {
                private String title;
                private String note;
                private List<ListBean> list;

                public String getTitle() {
                    return title;
                }

                public String getNote() {
                    return note;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean {
                    private int type;
                    private String note;
                    private String img;
                    /**
                     * is_up and is_get are ints straight from the reply; this class gives them no
                     * meaning and no range check.
                     */
                    private int is_up;
                    private int is_get;
                    private String popup_title_01;
                    private String popup_title_02;

                    public int getType() {
                        return type;
                    }

                    public String getNote() {
                        return note;
                    }

                    public String getImg() {
                        return img;
                    }

                    public int getIs_up() {
                        return is_up;
                    }

                    public int getIs_get() {
                        return is_get;
                    }

                    /**
                     * The only setter in the reply, so code can update a title row's got flag
                     * after parsing.
                     */
                    public void setIs_get(int is_get) {
                        this.is_get = is_get;
                    }

                    public String getPopup_title_01() {
                        return popup_title_01;
                    }

                    public String getPopup_title_02() {
                        return popup_title_02;
                    }
                }
            }

            /**
             * Base group: same heading and note as the title group, but its rows are ListBeanX,
             * which has no image and no popup titles.
             */
            public static class BaseBean {
                private String title;
                private String note;
                private List<ListBeanX> list;

                public String getTitle() {
                    return title;
                }

                public String getNote() {
                    return note;
                }

                public List<ListBeanX> getList() {
                    return list;
                }

                /**
                 * A base row has no setter, so its is_get stays as the reply gave it.
                 */
                public static class ListBeanX {
                    private int type;
                    private String title;
                    private String note;
                    private int is_up;
                    private int is_get;

                    public int getType() {
                        return type;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getNote() {
                        return note;
                    }

                    public int getIs_up() {
                        return is_up;
                    }

                    public int getIs_get() {
                        return is_get;
                    }
                }
            }
        }
    }
}
