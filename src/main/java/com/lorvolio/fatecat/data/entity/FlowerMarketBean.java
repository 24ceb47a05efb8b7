/*
 * Holds a status, a message and a DataBeanX whose own data list holds items made of id, text,
 * image and price. Because of the extra nesting, the item list is reached as getData().getData().
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The flower market: the items that cat coins can be exchanged for.
 */
public class FlowerMarketBean {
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
            private String id;
            private String flower_text;
            private String img;
            /**
             * Kept as text, so any arithmetic or sorting on it needs parsing first.
             */
            private String price;

            public String getId() {
                return id;
            }

            public String getFlower_text() {
                return flower_text;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
