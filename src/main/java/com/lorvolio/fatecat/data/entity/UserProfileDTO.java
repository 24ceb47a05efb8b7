/*
 * Holds a parsed profile answer: ret and msg wrap a flat DataBean of the user's profile fields.
 * Every field has a getter only, so each keeps the value it was filled with, or 0 or null if it
 * was never filled. Interests come both as a list and as interest_text, and photos as a list.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * A user's profile; status 0 means the first-time profile is not yet filled in.
 */
public class UserProfileDTO {
    private int ret;
    private String msg;
    /**
     * Null when never filled, so check getData() before reading status or any other field.
     */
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
        private String nick_name;
        private String head_img;
        private String chat_image;
        private int sex;
        /**
         * age is a number next to birthday and years as strings; nothing here derives one from
         * another, so they can disagree if filled that way.
         */
        private int age;
        private String birthday;
        private String years;
        private String constellation;
        private String city;
        private String motto;
        private String autograph;
        private String height;
        private String weight;
        private List<String> interest;
        private String interest_text;
        private List<String> photo;
        private int level;
        private int is_match;
        /**
         * Being an int, status reads 0 both when it was set to 0 and when it was never filled, so
         * callers cannot tell the two cases apart.
         */
        private int status;

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getChat_image() {
            return chat_image;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getYears() {
            return years;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getCity() {
            return city;
        }

        public String getMotto() {
            return motto;
        }

        public String getAutograph() {
            return autograph;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public List<String> getInterest() {
            return interest;
        }

        public String getInterest_text() {
            return interest_text;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public int getLevel() {
            return level;
        }

        public int getIs_match() {
            return is_match;
        }

        public int getStatus() {
            return status;
        }
    }
}
