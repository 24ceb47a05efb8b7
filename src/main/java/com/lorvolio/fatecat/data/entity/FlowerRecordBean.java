/*
 * Same double nesting as FlowerMarketBean: status, message, then DataBeanX.data, reached via
 * getData().getData(). Its rows hold title, time, flower_text and type, all as read-only strings.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * One page of the flower record.
 */
public class FlowerRecordBean {
    private int ret;
    private String msg;
    private DataBeanX data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            private String time;
            private String flower_text;
            /**
             * A String, so compare it with equals rather than ==; its values are not checked here.
             */
            private String type;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getFlower_text() {
                return flower_text;
            }

            public String getType() {
                return type;
            }
        }
    }
}
