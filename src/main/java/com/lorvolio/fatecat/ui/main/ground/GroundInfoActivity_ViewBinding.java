// Generated code from Butter Knife. Do not modify!
package com.lorvolio.fatecat.ui.main.ground;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.view.YfmGSYVideoPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import de.hdodenhof.circleimageview.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills 29 view fields of GroundInfoActivity and puts a click listener on 12 views, each calling
 * target.onViewClicked with the clicked view; unbind() reverses both. Each clicked view appears
 * three times in this class: a view7f0a… field, the listener set in the constructor and the detach
 * line in unbind().
 */
public class GroundInfoActivity_ViewBinding implements Unbinder {
  private GroundInfoActivity target;

  /**
   * Each view7f0a… field keeps one clicked view so unbind() can detach its listener; eight of
   * these views also sit in target fields, and four do not.
   */
  private View view7f0a01f3;

  private View view7f0a01f7;

  private View view7f0a01fb;

  private View view7f0a01fd;

  private View view7f0a0205;

  private View view7f0a0207;

  private View view7f0a020a;

  private View view7f0a020c;

  private View view7f0a01bf;

  private View view7f0a0210;

  private View view7f0a0211;

  private View view7f0a0212;

  /**
   * Searches from the window's decor view, so the lookups cover the activity's whole content.
   */
  @UiThread
  public GroundInfoActivity_ViewBinding(GroundInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws
   * IllegalStateException, and the message names the field or method from the quoted text.
   */
  @UiThread
  public GroundInfoActivity_ViewBinding(final GroundInfoActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and cast for the field, and that same object receives the listener,
    // so the field and the click source cannot differ.
    view = Utils.findRequiredView(source, R.id.iv_user_img, "field 'mIvUserImg' and method 'onViewClicked'");
    target.mIvUserImg = Utils.castView(view, R.id.iv_user_img, "field 'mIvUserImg'", CircleImageView.class);
    view7f0a01f3 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call
    // and stores nothing else.
    target.mIvUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'mIvUserVip'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserDescriptions = Utils.findRequiredViewAsType(source, R.id.tv_user_descriptions, "field 'mTvUserDescriptions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onViewClicked'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    view7f0a01f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.head_recyclerView, "field 'mHeadRecyclerView'", RecyclerView.class);
    target.mImgRecycleView = Utils.findRequiredViewAsType(source, R.id.img_recycleView, "field 'mImgRecycleView'", RecyclerView.class);
    target.mTvInfoContent = Utils.findRequiredViewAsType(source, R.id.tv_info_content, "field 'mTvInfoContent'", TextView.class);
    // iv_collection and ll_collect further down both call the same onViewClicked; only the view
    // passed in tells them apart.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onViewClicked'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    view7f0a01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_love, "field 'mIvLove' and method 'onViewClicked'");
    target.mIvLove = Utils.castView(view, R.id.iv_love, "field 'mIvLove'", ImageView.class);
    view7f0a01fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLove = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'mTvLove'", TextView.class);
    target.mTvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'mTvGift'", TextView.class);
    // The banner, the fl_video frame and the video player are all bound on every run, so the
    // layout must hold each of these ids even when only one is visible, or the constructor throws.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
    // The id video_view fills the field itemSqArticleSgv; the pairing follows the id given for
    // that field, not the names.
    target.itemSqArticleSgv = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'itemSqArticleSgv'", YfmGSYVideoPlayer.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mTvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'mTvComments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum' and method 'onViewClicked'");
    target.mTvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    view7f0a0205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    view7f0a0207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // smartRefresh must be a SmartRefreshLayout in the layout; any other class fails the cast here
    // with IllegalStateException.
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mTvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'mTvUserAge'", TextView.class);
    target.mTvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mTvUserSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'mTvExpand' and method 'onViewClicked'");
    target.mTvExpand = Utils.castView(view, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
    view7f0a020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlHeadView = Utils.findRequiredViewAsType(source, R.id.ll_head_view, "field 'mLlHeadView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view7f0a020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);
    // iv_back, ll_collect, ll_comments and ll_gifts get a click method but no field, so only their
    // view7f0a… fields refer to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    view7f0a0210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comments, "method 'onViewClicked'");
    view7f0a0211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gifts, "method 'onViewClicked'");
    view7f0a0212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroundInfoActivity target = this.target;
    // unbind() must run at most once; the second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity in hand for the nulling below after the field is cleared.
    this.target = null;

    // Nulling all 29 fields leaves the activity holding no views from the bound hierarchy.
    target.mIvUserImg = null;
    target.mIvUserVip = null;
    target.mTvUserName = null;
    target.mTvUserDescriptions = null;
    target.mTvFollow = null;
    target.mRecyclerView = null;
    target.mHeadRecyclerView = null;
    target.mImgRecycleView = null;
    target.mTvInfoContent = null;
    target.mIvCollection = null;
    target.mTvCollection = null;
    target.mIvLove = null;
    target.mTvLove = null;
    target.mTvGift = null;
    target.mBanner = null;
    target.mFlVideo = null;
    target.itemSqArticleSgv = null;
    target.mScrollView = null;
    target.mTvComments = null;
    target.mTvCommentNum = null;
    target.mEtComment = null;
    target.mTvSend = null;
    target.mSmartRefresh = null;
    target.mTvUserAge = null;
    target.mTvUserSex = null;
    target.mTvExpand = null;
    target.mLlHeadView = null;
    target.mIvMore = null;
    target.mLlBottomMenu = null;

    // Each anonymous listener captured target, so detaching all 12 keeps the views from holding
    // the activity once the fields are gone.
    view7f0a01f3.setOnClickListener(null);
    view7f0a01f3 = null;
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
    view7f0a01fd.setOnClickListener(null);
    view7f0a01fd = null;
    view7f0a0205.setOnClickListener(null);
    view7f0a0205 = null;
    view7f0a0207.setOnClickListener(null);
    view7f0a0207 = null;
    view7f0a020a.setOnClickListener(null);
    view7f0a020a = null;
    view7f0a020c.setOnClickListener(null);
    view7f0a020c = null;
    view7f0a01bf.setOnClickListener(null);
    view7f0a01bf = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
    view7f0a0211.setOnClickListener(null);
    view7f0a0211 = null;
    view7f0a0212.setOnClickListener(null);
    view7f0a0212 = null;
  }
}
