/*
 * Binds the same three kinds of message detail as MsgDetail2Adapter: comments, likes or gifts,
 * picked by the constructor's type. The caller supplies the layout and a list whose objects match
 * that type. Gift rows here show amounts with a plus sign and handle system entries, which hide
 * the avatar and show 系统 as the name.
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
public class MsgDetailAdapter extends BaseQuickAdapter<MsgDetailDTO, BaseViewHolder> {
    /**
     * 1 binds comments, 2 likes, 3 gifts; any other value leaves rows as inflated.
     */
    private int type;

    public MsgDetailAdapter(int layoutResId, List<MsgDetailDTO> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgDetailDTO item) {
        if (type == 1) {
            MsgCommentListDTO.DataBean.ListBean item1 = (MsgCommentListDTO.DataBean.ListBean) item.getObject();
            // In this layout the commenter's name goes to tv_user_name, not tv_name.
            helper.setText(R.id.tv_user_name, item1.getNick_name())
                    .setText(R.id.tv_content, item1.getContent())
                    .setText(R.id.tv_time, item1.getAdd_time_text());
            Glide.with(getContext()).load(item1.getHead_img())
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else if (type == 2) {
            MsgLoveListDTO.DataBean.ListBean item1 = (MsgLoveListDTO.DataBean.ListBean) item.getObject();
            helper.setText(R.id.tv_name, item1.getNick_name())
                    .setText(R.id.tv_time, item1.getAdd_time_text());
            Glide.with(getContext()).load(item1.getHead_img())
                    .into((ImageView) helper.getView(R.id.iv_head));
            // Both loads target iv_head; Glide clears the earlier request on a view when a new one
            // starts, so the rounded cover is what stays shown.
            Glide.with(getContext()).load(item1.getNews_cover_img())
                    .transform(new CornersTransform(getContext(), 4))
                    .into((ImageView) helper.getView(R.id.iv_head));
        } else if (type == 3) {
            MsgGiftListDTO.DataBean.ListBean item1 = (MsgGiftListDTO.DataBean.ListBean) item.getObject();
            // is_system 0 marks a gift from a user, whose avatar is shown and loaded. Because rows
            // are recycled, both branches set the avatar's visibility.
            if (item1.getIs_system() == 0) {
                helper.setGone(R.id.iv_head, false);
                Glide.with(getContext()).load(item1.getHead_img())
                        .into((ImageView) helper.getView(R.id.iv_head));
                helper.setText(R.id.tv_name, item1.getNick_name());
            } else {
                helper.setText(R.id.tv_name, "系统");
                helper.setGone(R.id.iv_head, true);
            }
            // The amount gets a leading plus, e.g. 10 becomes "+ 10".
            helper.setText(R.id.tv_time, item1.getAdd_time_text())
                    .setText(R.id.tv_num, "+ " + item1.getAmount())
                    .setText(R.id.tv_des, item1.getDes())
                    .setText(R.id.tv_gift_name, item1.getGift_type_name())
            ;
            Glide.with(getContext()).load(item1.getIcon())
                    .into((ImageView) helper.getView(R.id.iv_icon));
        }
    }
}
