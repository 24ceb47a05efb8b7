/*
 * Holds the uid, access token and level name from the account replies, each with a getter and
 * setter; an absent key leaves its field null.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * The account the server answers with (/user/user-info, /site/sign-in).
 */
public class UserInfo {
    private String uid;
    /**
     * The token is held exactly as the reply or setter gives it, with no check for null.
     */
    private String access_token;
    private String level_name;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }
}
