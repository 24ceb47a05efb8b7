/*
 * Mutable settings bean whose values are all strings: img_max_size and video_max_size, img_ext and
 * video_ext, qq and email, login_notice, service_img and upload_bg_img. Every field is null until
 * its setter is called, and the bean does no checking or converting of its own.
 */
package com.lorvolio.fatecat.data.entity;

public class AppSetting {

    /**
     * Size limits are kept as strings, not numbers, so any numeric check needs parsing by the
     * caller, which must also handle a null or non-numeric value.
     */
    private String img_max_size;
    private String img_ext;
    private String video_max_size;
    private String video_ext;
    private String qq;
    private String email;
    private String login_notice;
    private String service_img;
    private String upload_bg_img;

    public String getImg_max_size() {
        return img_max_size;
    }

    public void setImg_max_size(String img_max_size) {
        this.img_max_size = img_max_size;
    }

    public String getImg_ext() {
        return img_ext;
    }

    public void setImg_ext(String img_ext) {
        this.img_ext = img_ext;
    }

    public String getVideo_max_size() {
        return video_max_size;
    }

    public void setVideo_max_size(String video_max_size) {
        this.video_max_size = video_max_size;
    }

    public String getVideo_ext() {
        return video_ext;
    }

    public void setVideo_ext(String video_ext) {
        this.video_ext = video_ext;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLogin_notice() {
        return login_notice;
    }

    public void setLogin_notice(String login_notice) {
        this.login_notice = login_notice;
    }

    public String getService_img() {
        return service_img;
    }

    public void setService_img(String service_img) {
        this.service_img = service_img;
    }

    public String getUpload_bg_img() {
        return upload_bg_img;
    }

    public void setUpload_bg_img(String upload_bg_img) {
        this.upload_bg_img = upload_bg_img;
    }
}
