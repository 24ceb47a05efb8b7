package com.lorvolio.fatecat.data.entity;

/**
 * A page the server keeps under a title (see AppInfoTitle): content is its address, for example
 * the splash image or an agreement's web page.
 */
public class AppInfo {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
