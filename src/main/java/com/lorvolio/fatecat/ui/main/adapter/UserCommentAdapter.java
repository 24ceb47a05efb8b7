/*
 * Shows each comment's title in a row, with a divider under every row but the last.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.UserComment;

import java.util.List;

import mlnx.com.fangutils.adapter.recycle_view.CommonAdapter;
import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;

public class UserCommentAdapter extends CommonAdapter<UserComment> {

    public UserCommentAdapter(Context context, int layoutId, List<UserComment> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, UserComment str, int position) {
        holder.setText(R.id.pop_tv_comment, str.getTitle());
        // The last row is position size minus one; with three comments only position 2 hides its
        // divider.
        if (position == mDatas.size() - 1) {
            holder.setVisible(R.id.pop_line_comment, false);
        } else {
            holder.setVisible(R.id.pop_line_comment, true);
        }
    }
}
