package com.lorvolio.fatecat.data.entity;

/**
 * One card of the match banner: an image url and a name.
 */
public class TestGroundDTO {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

}
