package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The upload index: the user's uploaded works.
 */
public class UploadIndex {
    private List<UserUploadData> data;

    public List<UserUploadData> getData() {
        return data;
    }

    public void setData(List<UserUploadData> data) {
        this.data = data;
    }
}
