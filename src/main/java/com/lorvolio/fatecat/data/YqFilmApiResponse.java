package com.lorvolio.fatecat.data;

import java.util.List;

/**
 * The server's answer as the repositories read it with fastjson: {"ret":…, "msg":…, "data":…}.
 * data is always a list; an answer whose data is a single object reads as a list of that one
 * object.
 */
public class YqFilmApiResponse<T> {
    private String ret;
    private String msg;
    private List<T> data;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
