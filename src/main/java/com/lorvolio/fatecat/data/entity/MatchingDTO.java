/*
 * Mutable profile card data: user_name, user_bg, user_head_url, user_age as text, an integer
 * user_sex and a boolean is_chat. The constructor fills each field through its setter.
 */
package com.lorvolio.fatecat.data.entity;

public class MatchingDTO {
    private String user_name;
    private String user_bg;
    private String user_head_url;
    private String user_age;
    private int user_sex;
    private boolean is_chat;

    /**
     * The parameter order is name, head_url, bg, age, which swaps bg and head_url relative to the
     * field declarations, so passing them in field order stores each in the other's place.
     */
    public MatchingDTO(String name, String head_url, String bg, String age, int sex, boolean is_chat) {
        setUser_name(name);
        setUser_bg(bg);
        setUser_head_url(head_url);
        setUser_age(age);
        setUser_sex(sex);
        setIs_chat(is_chat);
    }

    public String getUser_bg() {
        return user_bg;
    }

    public void setUser_bg(String user_bg) {
        this.user_bg = user_bg;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_age() {
        return user_age;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_head_url() {
        return user_head_url;
    }

    public void setUser_head_url(String user_head_url) {
        this.user_head_url = user_head_url;
    }

    /**
     * The getter is named isIs_chat, following the field name is_chat.
     */
    public boolean isIs_chat() {
        return is_chat;
    }

    public void setIs_chat(boolean is_chat) {
        this.is_chat = is_chat;
    }
}
