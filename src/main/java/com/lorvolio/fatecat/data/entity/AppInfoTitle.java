package com.lorvolio.fatecat.data.entity;

/**
 * Titles of the pages asked for with /index/get-app-info-by-title.
 */
public enum AppInfoTitle {
    SPLASH_IMG("splash_img"),
    DISCLAIMER("disclaimer"),
    RECHARGE_SIGN("recharge_agreement");

    private final String title;

    AppInfoTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
