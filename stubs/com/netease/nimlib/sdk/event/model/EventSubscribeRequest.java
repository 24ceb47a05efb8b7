// Stand-in for the NetEase NIM SDK (not served here): which event type of which accounts to
// subscribe to, for how many seconds, and whether the current values are sent at once.
package com.netease.nimlib.sdk.event.model;

import java.util.ArrayList;
import java.util.List;

public class EventSubscribeRequest {
    private int eventType;
    private List<String> publishers = new ArrayList<>();
    private long expiry;
    private boolean syncCurrentValue;

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    public void setPublishers(List<String> publishers) {
        this.publishers = publishers == null ? new ArrayList<String>() : new ArrayList<>(publishers);
    }

    public List<String> getPublishers() {
        return publishers;
    }

    /** Seconds. */
    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public long getExpiry() {
        return expiry;
    }

    public void setSyncCurrentValue(boolean syncCurrentValue) {
        this.syncCurrentValue = syncCurrentValue;
    }

    public boolean isSyncCurrentValue() {
        return syncCurrentValue;
    }
}
