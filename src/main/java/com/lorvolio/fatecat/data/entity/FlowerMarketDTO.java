/*
 * View row built in one constructor call from id, flowers text, image and price, plus a select
 * flag that is the only mutable field.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * A row of the flower market list, selectable.
 */
public class FlowerMarketDTO {
    private String id;
    private String flowers;
    private String img;
    private String price;
    /**
     * Its initial value comes from the constructor. setSelect changes only this row, so a
     * single-choice list has to clear the other rows itself.
     */
    private boolean select;

    public FlowerMarketDTO(String id, String flowers, String img, String price, boolean select) {
        this.id = id;
        this.flowers = flowers;
        this.img = img;
        this.price = price;
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getFlowers() {
        return flowers;
    }

    public String getImg() {
        return img;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
