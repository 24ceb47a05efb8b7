/*
 * Mutable holder of one saved channel row: a numeric id, the channel text and a map of extra
 * values, read and written through plain getters and setters.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.Map;

/**
 * The install channel, saved in table CHANNEL_INFO_LOCAL (see ChannelInfoLocalDao) for launches
 * whose APK carries none.
 */
public class ChannelInfoLocal {
    private long id;
    private String channel;
    private Map<String, String> extraInfo;

    public ChannelInfoLocal(long id, String channel, Map<String, String> extraInfo) {
        this.id = id;
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    /**
     * The empty constructor leaves id at 0 and channel and extraInfo null until the setters run.
     */
    public ChannelInfoLocal() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }
}
