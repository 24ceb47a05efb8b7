// Generated code from Butter Knife. Do not modify!
package com.lorvolio.fatecat.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.view.AiNormalGSYVideoPlayer;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds VideoPlayActivity's fields to views found under a source view, sends clicks on six of them
 * to the one target.onViewClicked, and undoes both in unbind.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * Each view7f… field keeps a clicked view so unbind can take its listener off later; for
   * btn_send, which has no field on target, view7f0a02ee is the only reference.
   */
  private View view7f0a02f1;

  private View view7f0a02f9;

  private View view7f0a02ef;

  private View view7f0a02fa;

  private View view7f0a02f0;

  private View view7f0a02ee;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // With the window's decor view as the search root, any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent or the view is of another type; the quoted text
    // names the field in that failure.
    target.mVideoMain = Utils.findRequiredViewAsType(source, R.id.video_main, "field 'mVideoMain'", RelativeLayout.class);
    target.itemSqArticleSgv = Utils.findRequiredViewAsType(source, R.id.video_play_ngv, "field 'itemSqArticleSgv'", AiNormalGSYVideoPlayer.class);
    target.videoPlayTvFlower = Utils.findRequiredViewAsType(source, R.id.video_play_tv_flower, "field 'videoPlayTvFlower'", TextView.class);
    target.mVideoPlayIvAchieve = Utils.findRequiredViewAsType(source, R.id.video_play_iv_achieve, "field 'mVideoPlayIvAchieve'", ImageView.class);
    // When a view has both a field and a click, it is found once and then cast. The same object
    // then serves the field, the listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.video_play_rel_pic, "field 'videoPlayRelPic' and method 'onViewClicked'");
    target.videoPlayRelPic = Utils.castView(view, R.id.video_play_rel_pic, "field 'videoPlayRelPic'", RelativeLayout.class);
    view7f0a02f1 = view;
    // Debouncing means a quick double tap reaches onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, so the activity must tell the views apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.videoPlayIvPic = Utils.findRequiredViewAsType(source, R.id.video_play_iv_pic, "field 'videoPlayIvPic'", ImageView.class);
    target.videoPlayTvName = Utils.findRequiredViewAsType(source, R.id.video_play_tv_name, "field 'videoPlayTvName'", TextView.class);
    target.videoPlayIvVip = Utils.findRequiredViewAsType(source, R.id.video_play_iv_vip, "field 'videoPlayIvVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_play_iv_comment, "field 'videoPlayIvComment' and method 'onViewClicked'");
    target.videoPlayIvComment = Utils.castView(view, R.id.video_play_iv_comment, "field 'videoPlayIvComment'", ImageView.class);
    view7f0a02f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_iv_back, "field 'videoPlayIvBack' and method 'onViewClicked'");
    target.videoPlayIvBack = Utils.castView(view, R.id.video_play_iv_back, "field 'videoPlayIvBack'", ImageView.class);
    view7f0a02ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_iv_show, "field 'videoPlayIvShow' and method 'onViewClicked'");
    target.videoPlayIvShow = Utils.castView(view, R.id.video_play_iv_show, "field 'videoPlayIvShow'", ImageView.class);
    view7f0a02fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_play_iv_feed, "field 'videoPlayIvFeed' and method 'onViewClicked'");
    target.videoPlayIvFeed = Utils.castView(view, R.id.video_play_iv_feed, "field 'videoPlayIvFeed'", ImageView.class);
    view7f0a02f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoPlayTime = Utils.findRequiredViewAsType(source, R.id.video_play_time, "field 'videoPlayTime'", TextView.class);
    target.videoPlayTitle = Utils.findRequiredViewAsType(source, R.id.video_play_title, "field 'videoPlayTitle'", TextView.class);
    // btn_send is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view7f0a02ee = view;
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
    VideoPlayActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so the view tree can be
    // collected after the screen closes.
    target.mVideoMain = null;
    target.itemSqArticleSgv = null;
    target.videoPlayTvFlower = null;
    target.mVideoPlayIvAchieve = null;
    target.videoPlayRelPic = null;
    target.videoPlayIvPic = null;
    target.videoPlayTvName = null;
    target.videoPlayIvVip = null;
    target.videoPlayIvComment = null;
    target.videoPlayIvBack = null;
    target.videoPlayIvShow = null;
    target.videoPlayIvFeed = null;
    target.videoPlayTime = null;
    target.videoPlayTitle = null;

    // Each listener captures the final target parameter, so listeners left on the views would keep
    // the activity reachable through them.
    view7f0a02f1.setOnClickListener(null);
    view7f0a02f1 = null;
    view7f0a02f9.setOnClickListener(null);
    view7f0a02f9 = null;
    view7f0a02ef.setOnClickListener(null);
    view7f0a02ef = null;
    view7f0a02fa.setOnClickListener(null);
    view7f0a02fa = null;
    view7f0a02f0.setOnClickListener(null);
    view7f0a02f0 = null;
    view7f0a02ee.setOnClickListener(null);
    view7f0a02ee = null;
  }
}
