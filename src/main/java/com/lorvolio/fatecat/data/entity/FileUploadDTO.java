package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The reply of a multipart upload: the stored path of each file.
 */
public class FileUploadDTO {
    private int ret;
    private String msg;
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String file;

        public String getFile() {
            return file;
        }
    }
}
