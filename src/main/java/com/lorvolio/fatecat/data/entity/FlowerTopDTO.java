/*
 * Immutable row built in one constructor call from six strings: rank text, image url, name, vip,
 * flower count and uid. No field changes afterwards.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * A row of the flower ranking below the podium.
 */
public class FlowerTopDTO {
    /**
     * Rank kept as text, for example "4". Nothing here checks that it is numeric or unique.
     */
    private String num;
    private String url;
    private String name;
    private String vip;
    private String flowerNum;
    private String uid;

    public FlowerTopDTO(String num, String url, String name, String vip, String flowerNum, String uid) {
        this.num = num;
        this.url = url;
        this.name = name;
        this.vip = vip;
        this.flowerNum = flowerNum;
        this.uid = uid;
    }

    public String getNum() {
        return num;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getVip() {
        return vip;
    }

    public String getFlowerNum() {
        return flowerNum;
    }

    public String getUid() {
        return uid;
    }
}
