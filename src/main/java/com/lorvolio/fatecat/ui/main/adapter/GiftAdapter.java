/*
 * Binds gift tiles with a name, an icon loaded by Glide and a highlight background for the
 * selected tile. The amount line depends on the mode given at construction.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.GiftListDTO;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<GiftListDTO.DataBean, BaseViewHolder> {


    /**
     * 1 shows how many of the gift are owned; any other value shows its price.
     */
    private int type;

    public GiftAdapter(List<GiftListDTO.DataBean> data,int type) {
        super(R.layout.item_gift_items, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftListDTO.DataBean item) {
        holder.setText(R.id.tv_title,item.getName());

        if(type==1){
            // Puts a fixed label before getAmount().
            holder.setText(R.id.tv_money,"\u62e5\u6709\u6570\u91cf\uff1a"+item.getAmount());
        }else{
            // Puts a fixed unit suffix after getMiao().
            holder.setText(R.id.tv_money,item.getMiao()+"\u55b5\u5e01");
        }
        Glide.with(getContext()).load(item.getIcon()).into((ImageView) holder.getView(R.id.iv_gift));

        // A resource id of 0 clears the highlight, so recycled tiles do not stay selected.
        if(item.isSelect()){
            holder.setBackgroundResource(R.id.ll_bg,R.drawable.shape_gift_item_bg);
        }else{
            holder.setBackgroundResource(R.id.ll_bg,0);
        }

    }
}
