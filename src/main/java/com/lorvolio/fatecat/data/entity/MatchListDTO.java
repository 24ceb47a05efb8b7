/*
 * Reply model whose data.list gives each user one head_img, one photo and an int age, all exposed
 * through getters without setters.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Matching list: data.list holds one entry per user; sex arrives as the text "1" or "2".
 */
public class MatchListDTO {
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
            /**
             * age is an int here, where MatchList2DTO carries years as text instead.
             */
            private int age;
            private String constellation;
            private String head_img;
            /**
             * photo is one string, not the list of photos that MatchList2DTO uses.
             */
            private String photo;
            /**
             * Being a String, sex must be compared with "1".equals(sex) rather than ==; a missing
             * value leaves it null, so calling equals on sex itself would throw.
             */
            private String sex;
            private List<String> interest;
            private int is_match;

            public String getNick_name() {
                return nick_name;
            }

            public int getAge() {
                return age;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getPhoto() {
                return photo;
            }

            public String getSex() {
                return sex;
            }

            public List<String> getInterest() {
                return interest;
            }

            public int getIs_match() {
                return is_match;
            }
        }
    }
}
