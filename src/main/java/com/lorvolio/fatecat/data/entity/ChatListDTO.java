/*
 * Row data for a chat list: id, name, user_head_url, content, time, an integer online_type, and
 * wy_id. The constructor sets every field through its setter, and all fields stay mutable
 * afterwards.
 */
package com.lorvolio.fatecat.data.entity;

public class ChatListDTO {
    private String name;
    private String user_head_url;
    private String id;
    private String content;
    private String time;
    private int online_type;
    private String wy_id;

    /**
     * The argument order differs from the field order: id comes before name, and onlineType and
     * wyId come last. Swapping two string arguments still compiles, so mistakes go unnoticed by
     * the compiler.
     */
    public ChatListDTO(String id, String name, String user_head_url, String content, String time, int onlineType, String wyId) {
        setId(id);
        setName(name);
        setUser_head_url(user_head_url);
        setContent(content);
        setTime(time);
        setOnline_type(onlineType);
        setWy_id(wyId);
    }

    public String getWy_id() {
        return wy_id;
    }

    public void setWy_id(String wy_id) {
        this.wy_id = wy_id;
    }

    public int getOnline_type() {
        return online_type;
    }

    public void setOnline_type(int online_type) {
        this.online_type = online_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_head_url() {
        return user_head_url;
    }

    public void setUser_head_url(String user_head_url) {
        this.user_head_url = user_head_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
