/*
 * Binds MatchListDTO profiles into item_matching rows of a BaseQuickAdapter list. Each row shows
 * the name with age and constellation, an avatar, a corner-rounded background photo, a sex icon,
 * an action button and a wrapping row of interest tags. For each row, convert builds a new
 * TagAdapter over the profile's interest list and sets it on the row's TagFlowLayout, which
 * inflates one tv_match text view per interest. Tapping a tag shows that interest in a toast.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.MatchListDTO;
import com.lorvolio.fatecat.utils.CornersTransform;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;

public class MatchingAdapter extends BaseQuickAdapter<MatchListDTO.DataBean.ListBean, BaseViewHolder> {

    /**
     * Replaced on every convert call, so it refers only to the tag adapter of the row bound most
     * recently.
     */
    private TagAdapter<String> mTagAllAdapter;
    public MatchingAdapter(@Nullable List<MatchListDTO.DataBean.ListBean> data) {
        super(R.layout.item_matching, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MatchListDTO.DataBean.ListBean item) {
        helper.setText(R.id.tv_item_user_name,item.getNick_name())
                .setText(R.id.tv_item_user_age,item.getAge()+" · "+item.getConstellation());
        Glide.with(getContext()).load(item.getHead_img()).into((ImageView) helper.getView(R.id.iv_item_user_head));
        Glide.with(getContext()).load(item.getPhoto()).transform(new CornersTransform(getContext(),12)).into((ImageView) helper.getView(R.id.iv_item_user_bg));
        // Sex arrives as text here: "1" picks the boy icon and "2" the girl icon.
        if (item.getSex().equals("1")){
            helper.setImageResource(R.id.iv_item_user_sex,R.mipmap.icon_boy_w);
        }else if (item.getSex().equals("2")){
            helper.setImageResource(R.id.iv_item_user_sex,R.mipmap.icon_girl_w);
        }

        // Background, label and text colour are switched together, so a recycled row never mixes
        // the matched and unmatched button styles.
        if (item.getIs_match() == 1) {
            helper.setBackgroundResource(R.id.tv_item_btn, R.drawable.bg_ffee4d_corner_18);
            helper.setText(R.id.tv_item_btn,"聊天");
            helper.setTextColorRes(R.id.tv_item_btn,R.color.color_212121);
        }else {
            helper.setBackgroundResource(R.id.tv_item_btn, R.drawable.bg_gradient_fc9828_18_corners);
            helper.setText(R.id.tv_item_btn,"结缘");
            helper.setTextColorRes(R.id.tv_item_btn,R.color.white);

        }

        TagFlowLayout mFlowLayout= helper.getView(R.id.flowLayout);
        //不限制选择数量
        mFlowLayout.setMaxSelectCount(-1);

        final LayoutInflater mInflater = LayoutInflater.from(this.getContext());
        // The item's interest list is the TagAdapter's data, and getView runs once per entry with
        // its position and string.
        mTagAllAdapter = new TagAdapter<String>(item.getInterest()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against the flow layout without attaching, because TagFlowLayout adds
                // the returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_match,
                        mFlowLayout, false);
                tv.setText(s);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Looks the tag text up again by position, which gives the same string as
                        // s.
                        ToastUtil.showMessage(item.getInterest().get(position));
                    }
                });

                return tv;
            }

        };

        mFlowLayout.setAdapter(mTagAllAdapter);
    }
}
