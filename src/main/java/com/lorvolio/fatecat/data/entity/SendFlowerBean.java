package com.lorvolio.fatecat.data.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Flower options: the exchange rate (flower coins to hot) and the packages to choose from; a
 * package's value is what is sent. The JSON key "package" is a Java keyword, hence packageX.
 */
public class SendFlowerBean {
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
        private ExchangeBean exchange;
        @SerializedName("package")
        private List<PackageBean> packageX;

        public ExchangeBean getExchange() {
            return exchange;
        }

        public List<PackageBean> getPackageX() {
            return packageX;
        }

        public static class ExchangeBean {
            private int flower;
            private int hot;

            public int getFlower() {
                return flower;
            }

            public int getHot() {
                return hot;
            }
        }

        public static class PackageBean {
            private String img;
            private String text;
            private String value;

            public String getImg() {
                return img;
            }

            public String getText() {
                return text;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
