package com.lorvolio.fatecat.data.entity;

/**
 * One work on the recommend page: its id, cover image and title (name), and the author's nick name
 * (descriptions) and head image (userImg).
 */
public class RecommendItemDTO {
    private String id;
    private String img;
    private String name;
    private String descriptions;
    private String userImg;

    public RecommendItemDTO(String id, String img, String name, String descriptions, String userImg) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.descriptions = descriptions;
        this.userImg = userImg;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getUserImg() {
        return userImg;
    }
}
