package com.lorvolio.fatecat.data.entity;

/**
 * Upload token for the storage service: token, the key path and the domain the uploaded key is
 * served from.
 */
public class QiNiuTokenDTO {
    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String path;
        private String kodo_domain;

        public String getToken() {
            return token;
        }

        public String getPath() {
            return path;
        }

        public String getKodo_domain() {
            return kodo_domain;
        }
    }
}
