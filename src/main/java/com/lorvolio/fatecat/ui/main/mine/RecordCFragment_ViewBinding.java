/*
 * Binds RecordCFragment's list and refresh-layout fields to views in the given root by id, and
 * throws if a view is missing or has the wrong type. unbind clears both fields and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordCFragment_ViewBinding implements Unbinder {
    private RecordCFragment target;

    public RecordCFragment_ViewBinding(RecordCFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RecordCFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefresh = null;
    }
}
