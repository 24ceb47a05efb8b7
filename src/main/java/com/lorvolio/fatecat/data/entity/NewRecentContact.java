/*
 * Pairs a RecentContact from the imported messaging SDK with an int onlineType; they start as null
 * and 0 and are filled through setters.
 */
package com.lorvolio.fatecat.data.entity;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public class NewRecentContact {

    private RecentContact mRecentContact;
    private int onlineType;

    public RecentContact getRecentContact() {
        return mRecentContact;
    }

    public void setRecentContact(RecentContact recentContact) {
        this.mRecentContact = recentContact;
    }

    public int getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }
}
