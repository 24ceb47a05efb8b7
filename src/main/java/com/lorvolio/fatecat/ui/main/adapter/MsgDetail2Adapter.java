/*
 * Binds message-detail rows for comments, likes or gifts, picked once for the whole adapter by the
 * constructor's type, not per item. Each MsgDetailDTO holds an untyped object that convert casts
 * to the list bean for that type, so the list must hold only beans of the matching kind or the
 * cast throws ClassCastException. The caller also supplies the layout, which must contain every
 * view id that branch sets.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.MsgCommentListDTO;
import com.lorvolio.fatecat.data.entity.MsgDetailDTO;
import com.lorvolio.fatecat.data.entity.MsgGiftListDTO;
import com.lorvolio.fatecat.data.entity.MsgLoveListDTO;
import com.lorvolio.fatecat.utils.CornersTransform;

import java.util.List;

//消息-评论/点赞详情
public class MsgDetail2Adapter extends BaseQuickAdapter<MsgDetailDTO, BaseViewHolder> {
    /**
     * Fixed for the adapter's life: 1 binds comments, 2 likes, 3 gifts, and any other value leaves
     * rows as inflated.
     */
    private int type;

    public MsgDetail2Adapter(int layoutResId, List<MsgDetailDTO> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgDetailDTO item) {
        if (type == 1) {
            MsgCommentListDTO.DataBean.ListBean item1 = (MsgCommentListDTO.DataBean.ListBean) item.getObject();
            helper.setText(R.id.tv_name, item1.getNick_name())
                    .setText(R.id.tv_name2, item1.getNick_name())
                    .setText(R.id.tv_content, item1.getContent())
                    .setText(R.id.tv_time, item1.getAdd_time_text());
            // Comment rows show the commenter's avatar with corner radius 4.
            Glide.with(getContext()).load(item1.getHead_img())
                    .transform(new CornersTransform(getContext(), 4))
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else if (type == 2) {
            MsgLoveListDTO.DataBean.ListBean item1 = (MsgLoveListDTO.DataBean.ListBean) item.getObject();
            helper.setText(R.id.tv_name, item1.getNick_name())
                    .setText(R.id.tv_time, item1.getAdd_time_text());
            // Like rows put the liked post's cover into iv_head, not the liker's avatar.
            Glide.with(getContext()).load(item1.getNews_cover_img())
                    .transform(new CornersTransform(getContext(), 4))
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else if (type == 3) {
            MsgGiftListDTO.DataBean.ListBean item1 = (MsgGiftListDTO.DataBean.ListBean) item.getObject();
            helper.setText(R.id.tv_name, item1.getNick_name())
                    .setText(R.id.tv_time, item1.getAdd_time_text())
                    .setText(R.id.tv_num, "- " + item1.getAmount())
                    .setText(R.id.tv_des, item1.getDes())
                    .setText(R.id.tv_gift_name, item1.getGift_type_name())
            ;
            Glide.with(getContext()).load(item1.getIcon())
                    .into((ImageView) helper.getView(R.id.iv_icon));
            // Gift rows load the icon and avatar without rounding.
            Glide.with(getContext()).load(item1.getHead_img())
                    .into((ImageView) helper.getView(R.id.iv_head));
        }
    }
}
