/*
 * Binds rows of a flower record list showing title, time and flower text, with the flower text
 * colour chosen by the record's type.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.FlowerRecordBean;

import java.util.List;

public class FlowerRecordAdapter extends BaseQuickAdapter<FlowerRecordBean.DataBeanX.DataBean, BaseViewHolder> {

    public FlowerRecordAdapter(List<FlowerRecordBean.DataBeanX.DataBean> data) {
        super(R.layout.item_flower_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FlowerRecordBean.DataBeanX.DataBean item) {
        holder.setText(R.id.tv_item_title,item.getTitle())
                .setText(R.id.tv_item_time,item.getTime())
                .setText(R.id.tv_item_flower,item.getFlower_text());
        // Type "2" gets the 9062FF colour and every other value the 212121 one; the type must not
        // be null or equals throws.
        if(item.getType().equals("2")){//增加颜色
            holder.setTextColorRes(R.id.tv_item_flower,R.color.color_9062FF);
        }else{
            holder.setTextColorRes(R.id.tv_item_flower,R.color.color_212121);
        }

    }
}
