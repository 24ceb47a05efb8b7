package com.lorvolio.fatecat.data.entity;

import java.io.Serializable;

/**
 * An image of the preview pager: thumbnail and full size URL, the id of the work it belongs to and
 * its more_imgs value. Passed in an Intent as part of a Serializable list.
 */
public class ImageInfo implements Serializable {
    public String thumbnailUrl;
    public String bigImageUrl;
    private String wordId;
    private int more_imgs;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public void setMore_imgs(int more_imgs) {
        this.more_imgs = more_imgs;
    }
}
