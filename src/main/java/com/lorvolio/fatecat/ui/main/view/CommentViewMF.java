/*
 * Builds one marquee item per list of comments. Each item is a vertical LinearLayout holding one
 * inflated comment row per entry, showing the nickname, the comment text and a badge chosen by
 * level.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.CommentChat;

import java.util.List;

public class CommentViewMF extends MarqueeFactory<LinearLayout, List<CommentChat>> {

    public CommentViewMF(Context mContext) {
        super(mContext);
    }

    @Override
    protected LinearLayout generateMarqueeItemView(List<CommentChat> commentChatList) {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        // An empty list yields an empty container; rows keep the list order.
        for (CommentChat commentChat : commentChatList) {

            // Inflated with a null parent, so the layout_* attributes on the row's XML root are
            // not applied; content.addView uses its default parameters instead.
            LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_video_comment, null);
            ImageView imageView = view.findViewById(R.id.item_video_comment_iv_vip);
            TextView tvName = view.findViewById(R.id.item_video_comment_tv_name);
            TextView tvContent = view.findViewById(R.id.item_video_comment_tv_content);
            // Levels 1, 2 and 3 each map to their own badge; any other level falls back to the
            // level 1 badge.
            if (commentChat.getLevel() == 1) {
                imageView.setImageResource(R.mipmap.ico_lv);
            } else if (commentChat.getLevel() == 2) {
                imageView.setImageResource(R.mipmap.ico_huang);
            } else if (commentChat.getLevel() == 3) {
                imageView.setImageResource(R.mipmap.ico_zi);
            } else {
                imageView.setImageResource(R.mipmap.ico_lv);
            }
            tvName.setText(commentChat.getNick_name());
            tvContent.setText(commentChat.getComment());

            content.addView(view);
        }

        return content;
    }
}
