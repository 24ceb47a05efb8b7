/*
 * The parent creates the comment view through createCommentView and fills it through
 * fillCommentView. After each fill scrollTask is posted; it scrolls one item further every
 * interval and posts itself again. It stops once the list is hidden or has no adapter, and
 * showComment starts it again.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.CommentChat;
import com.lorvolio.fatecat.ui.main.adapter.CommentChatAdapter;

import java.util.List;

/**
 * Video player of a ground post: AiNormalGSYVideoPlayer whose comments run as an endless list
 * (CommentChatAdapter) that moves up one comment every two seconds.
 */
public class YfmGSYVideoPlayer extends AiNormalGSYVideoPlayer {

    /**
     * In milliseconds.
     */
    private static final long SCROLL_INTERVAL = 2000;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView list = commentList;
            // Ends the chain of posts; nothing runs until a fill or showComment posts the task
            // again.
            if (list == null || list.getAdapter() == null || !list.isShown()) {
                return;
            }
            // The cast depends on the LinearLayoutManager set in createCommentView.
            LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
            // Scrolls to the item just past the last visible one, so the list moves up by one
            // comment.
            list.smoothScrollToPosition(manager.findLastVisibleItemPosition() + 1);
            list.postDelayed(this, SCROLL_INTERVAL);
        }
    };

    private RecyclerView commentList;
    private CommentChatAdapter commentAdapter;

    public YfmGSYVideoPlayer(Context context) {
        super(context);
    }

    public YfmGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public YfmGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createCommentView(Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // A fixed height: the list never ends, so it cannot wrap its content.
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (90 * context.getResources().getDisplayMetrics().density)));
        return list;
    }

    @Override
    protected void fillCommentView(View commentView, List<CommentChat> comments) {
        commentList = (RecyclerView) commentView;
        // Removing before posting keeps repeated fills from running several timers at once, which
        // would scroll faster.
        commentList.removeCallbacks(scrollTask);
        if (comments.isEmpty()) {
            // The adapter counts without end, so an empty list gets none.
            commentList.setAdapter(null);
            return;
        }
        // The adapter is kept across fills and given new data. It is attached again if an earlier
        // empty fill removed it.
        if (commentAdapter == null) {
            commentAdapter = new CommentChatAdapter(getContext(), R.layout.item_video_comment, comments);
            commentList.setAdapter(commentAdapter);
        } else {
            commentAdapter.notifyData(comments);
            if (commentList.getAdapter() == null) {
                commentList.setAdapter(commentAdapter);
            }
        }
        commentList.postDelayed(scrollTask, SCROLL_INTERVAL);
    }

    @Override
    public void showComment() {
        super.showComment();
        if (commentList != null) {
            commentList.removeCallbacks(scrollTask);
            // Remove, then post, so showing the comments again runs a single timer.
            commentList.postDelayed(scrollTask, SCROLL_INTERVAL);
        }
    }
}
