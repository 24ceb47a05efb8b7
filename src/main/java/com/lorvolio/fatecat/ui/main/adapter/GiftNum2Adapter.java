/*
 * Shows each string of a plain list as one row of the shared item_gift_num layout.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;

import java.util.List;

public class GiftNum2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GiftNum2Adapter(List<String> data) {
        super(R.layout.item_gift_num, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // A null entry is shown as the text "null".
        holder.setText(R.id.tv_item, String.valueOf(item));
    }
}
