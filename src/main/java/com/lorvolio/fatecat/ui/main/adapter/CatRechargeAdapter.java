/*
 * Binds one row per recharge option, showing the amount and its price in yuan, and marks the
 * selected option with a different background.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ChatRechargeInfoDTO;

import java.util.List;

public class CatRechargeAdapter extends BaseQuickAdapter<ChatRechargeInfoDTO.DataBean.MiaoRechargeListBean, BaseViewHolder> {
    public CatRechargeAdapter(List<ChatRechargeInfoDTO.DataBean.MiaoRechargeListBean> data) {
        super(R.layout.item_dialog_cat_recharge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRechargeInfoDTO.DataBean.MiaoRechargeListBean item) {
        // The price is shown as "¥" followed by getRmb() exactly as returned, with no formatting
        // or rounding.
        helper.setText(R.id.tv_miao, item.getMiao())
                .setText(R.id.tv_rmb, "¥" + item.getRmb());
        // The background depends only on the item's select flag when the row is bound. Both
        // branches set it, so a recycled row never keeps a stale highlight.
        if (item.isSelect()){
            helper.setBackgroundResource(R.id.ll_item, R.drawable.bg_cat_coin_item_select_bg);
        }else {
            helper.setBackgroundResource(R.id.ll_item, R.drawable.bg_cat_coin_item_bg);
        }
    }
}
