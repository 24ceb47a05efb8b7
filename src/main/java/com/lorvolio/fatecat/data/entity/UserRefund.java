/*
 * Wraps a list of RebundBean records: setData replaces the held list, and getData returns that
 * same list, or null.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * One page of refund records.
 */
public class UserRefund {
    private List<RebundBean> data;

    public List<RebundBean> getData() {
        return data;
    }

    public void setData(List<RebundBean> data) {
        this.data = data;
    }
}
