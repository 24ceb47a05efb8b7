package com.lorvolio.fatecat.data.entity;

/**
 * The reply of the app settings request; data has the same shape as AppSetting.
 */
public class AppSettingDTO {
    private int ret;
    private String msg;
    private AppSetting data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public AppSetting getData() {
        return data;
    }
}
