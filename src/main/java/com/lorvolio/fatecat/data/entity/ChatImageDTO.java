/*
 * Holds one parsed reply of chat show images: ret and msg, then data with two lists, my and vip.
 * Both row types carry an id, an image and an in-use flag, and none has a setter.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The chat show images: the user's own ones and the VIP ones, each with an in-use flag.
 */
public class ChatImageDTO {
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
         * The two row classes hold the same three values under the prefixes my_ and vip_, so code
         * handling both lists reads each through its own getters.
         */
        private List<MyBean> my;
        private List<VipBean> vip;

        public List<MyBean> getMy() {
            return my;
        }

        public List<VipBean> getVip() {
            return vip;
        }

        public static class MyBean {
            private String my_image_id;
            private String my_image;
            /**
             * The in-use flag is an int, not a boolean; this class does not check its value.
             */
            private int my_image_is_used;

            public String getMy_image_id() {
                return my_image_id;
            }

            public String getMy_image() {
                return my_image;
            }

            public int getMy_image_is_used() {
                return my_image_is_used;
            }
        }

        public static class VipBean {
            private String vip_image_id;
            private String vip_image;
            private int vip_image_is_used;

            public String getVip_image_id() {
                return vip_image_id;
            }

            public String getVip_image() {
                return vip_image;
            }

            public int getVip_image_is_used() {
                return vip_image_is_used;
            }
        }
    }
}
