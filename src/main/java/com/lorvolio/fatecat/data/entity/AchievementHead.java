package com.lorvolio.fatecat.data.entity;

/**
 * Header row of the achievement list: a group's title and note.
 */
public class AchievementHead {
    private String title;
    private String content;

    public AchievementHead(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
