// Stand-in for the NetEase NIM SDK (not served here): one event an account published, e.g. its
// online state (type NimOnlineStateEvent.EVENT_TYPE).
package com.netease.nimlib.sdk.event.model;

import java.io.Serializable;

public class Event implements Serializable {
    private final int eventType;
    private final int eventValue;
    private final String publisherAccount;
    private final long publishTime;

    public Event(int eventType, int eventValue, String publisherAccount, long publishTime) {
        this.eventType = eventType;
        this.eventValue = eventValue;
        this.publisherAccount = publisherAccount;
        this.publishTime = publishTime;
    }

    public int getEventType() {
        return eventType;
    }

    public int getEventValue() {
        return eventValue;
    }

    public String getPublisherAccount() {
        return publisherAccount;
    }

    @Override
    public String toString() {
        return "Event{type=" + eventType + ", value=" + eventValue + ", publisher=" + publisherAccount
                + ", time=" + publishTime + "}";
    }
}
