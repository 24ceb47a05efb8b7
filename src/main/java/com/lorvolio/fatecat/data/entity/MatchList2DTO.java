/*
 * Reply model with ret and msg at the top and data wrapping a list of ListBean entries, all
 * exposed through getters with no setters.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Match cards: data.list holds one entry per user with photos, interests and match state.
 */
public class MatchList2DTO {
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
         * list stays null unless parsing fills it, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nick_name;
            /**
             * photos is a list of strings per user, unlike MatchListDTO, which carries single
             * head_img and photo strings.
             */
            private List<String> photos;
            /**
             * sex is an int here, while MatchListDTO.ListBean keeps sex as the text "1" or "2", so
             * code shared between the two must convert.
             */
            private int sex;
            /**
             * years and distance are text, not numbers; sort or filter on them only after parsing.
             */
            private String years;
            private String constellation;
            private List<String> interest;
            private int match_times;
            private String distance;
            private String location_city;
            private int is_match;
            private int level;

            public String getNick_name() {
                return nick_name;
            }

            public List<String> getPhotos() {
                return photos;
            }

            public int getSex() {
                return sex;
            }

            public String getYears() {
                return years;
            }

            public String getConstellation() {
                return constellation;
            }

            public List<String> getInterest() {
                return interest;
            }

            public int getMatch_times() {
                return match_times;
            }

            public String getDistance() {
                return distance;
            }

            public String getLocation_city() {
                return location_city;
            }

            public int getIs_match() {
                return is_match;
            }

            public int getLevel() {
                return level;
            }
        }
    }
}
