/*
 * Holds a page of recharge records; setData replaces the list outright, and getData returns that
 * same reference, null included.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * One page of recharge records.
 */
public class RechargeList {
    private List<RechargeChild> data;

    public List<RechargeChild> getData() {
        return data;
    }

    public void setData(List<RechargeChild> data) {
        this.data = data;
    }
}
