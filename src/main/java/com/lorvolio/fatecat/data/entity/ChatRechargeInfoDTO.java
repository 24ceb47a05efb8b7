/*
 * Holds one parsed recharge reply: ret and msg, then data with the flower choices, the cat coin
 * packages and three numbers. Only a package's select flag can change after parsing.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Recharge info for chat gifts: flower counts to pick, cat coin packages, price and balances.
 */
public class ChatRechargeInfoDTO {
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
        private List<ChatFlowerListBean> chat_flower_list;
        private List<MiaoRechargeListBean> miao_recharge_list;
        /**
         * These three counts are ints, while a package's miao and rmb come as Strings and need
         * parsing before arithmetic.
         */
        private int exchange_flower_miao;
        private int flower;
        private int miao_cash;

        public List<ChatFlowerListBean> getChat_flower_list() {
            return chat_flower_list;
        }

        public List<MiaoRechargeListBean> getMiao_recharge_list() {
            return miao_recharge_list;
        }

        public int getExchange_flower_miao() {
            return exchange_flower_miao;
        }

        public int getFlower() {
            return flower;
        }

        public int getMiao_cash() {
            return miao_cash;
        }

        public static class ChatFlowerListBean {
            /**
             * num is an int count paired with a display title.
             */
            private int num;
            private String title;

            public int getNum() {
                return num;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class MiaoRechargeListBean {
            private String miao;
            private String rmb;
            /**
             * select has the only setter, so code can mark a package as chosen after parsing;
             * nothing here keeps the packages to a single selected one.
             */
            private boolean select;

            public String getMiao() {
                return miao;
            }

            public String getRmb() {
                return rmb;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
