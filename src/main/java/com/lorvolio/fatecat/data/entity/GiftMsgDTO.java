package com.lorvolio.fatecat.data.entity;

/**
 * The attachment of a gift chat message; data.url is the gift image.
 */
public class GiftMsgDTO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
