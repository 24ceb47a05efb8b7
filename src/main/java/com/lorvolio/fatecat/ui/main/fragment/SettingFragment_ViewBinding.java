/*
 * Connects SettingFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, casts it and assigns it to the fragment's field. Clickable
 * views also get a debouncing listener that forwards to onViewClicked, and they are kept here so
 * unbind can detach those listeners later. unbind clears the fragment's view fields and these
 * references, and works only once per instance.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SettingFragment target;

  private View settingIvBackView;
  private View settingIvPicView;
  private View settingRelNickNameView;
  private View settingTvLogoutView;
  private View settingRelVideoView;
  private View settingRelPhoneView;
  private View settingRelYouthView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.setting_iv_back, "field 'settingIvBack' and method 'onViewClicked'");
    target.settingIvBack = Utils.castView(view, R.id.setting_iv_back, "field 'settingIvBack'", ImageView.class);
    settingIvBackView = view;
    // DebouncingOnClickListener suppresses clicks that follow each other too quickly, then passes
    // the clicked view to onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonBackTvTitle = Utils.findRequiredViewAsType(source, R.id.common_back_tv_title, "field 'commonBackTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_iv_pic, "field 'settingIvPic' and method 'onViewClicked'");
    target.settingIvPic = Utils.castView(view, R.id.setting_iv_pic, "field 'settingIvPic'", ImageView.class);
    settingIvPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingTvNickName = Utils.findRequiredViewAsType(source, R.id.setting_tv_nick_name, "field 'settingTvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_rel_nick_name, "field 'settingRelNickName' and method 'onViewClicked'");
    target.settingRelNickName = Utils.castView(view, R.id.setting_rel_nick_name, "field 'settingRelNickName'", RelativeLayout.class);
    settingRelNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tv_logout, "field 'settingTvLogout' and method 'onViewClicked'");
    target.settingTvLogout = Utils.castView(view, R.id.setting_tv_logout, "field 'settingTvLogout'", TextView.class);
    settingTvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingTvVideo = Utils.findRequiredViewAsType(source, R.id.setting_tv_video, "field 'settingTvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_rel_video, "field 'settingRelVideo' and method 'onViewClicked'");
    target.settingRelVideo = Utils.castView(view, R.id.setting_rel_video, "field 'settingRelVideo'", RelativeLayout.class);
    settingRelVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingTvPhone = Utils.findRequiredViewAsType(source, R.id.setting_tv_phone, "field 'settingTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_rel_phone, "field 'settingRelPhone' and method 'onViewClicked'");
    target.settingRelPhone = Utils.castView(view, R.id.setting_rel_phone, "field 'settingRelPhone'", RelativeLayout.class);
    settingRelPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvYouthOpen = Utils.findRequiredViewAsType(source, R.id.tv_youth_open, "field 'mTvYouthOpen'", TextView.class);
    // The youth row has no field in the fragment, so only its listener is wired and the view kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.setting_rel_youth, "method 'onViewClicked'");
    settingRelYouthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fragment's view fields so they no longer reference the old view tree, then detaches
   * and drops every stored click listener; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingIvBack = null;
    target.commonBackTvTitle = null;
    target.settingIvPic = null;
    target.settingTvNickName = null;
    target.settingRelNickName = null;
    target.settingTvLogout = null;
    target.settingTvVideo = null;
    target.settingRelVideo = null;
    target.settingTvPhone = null;
    target.settingRelPhone = null;
    target.mTvYouthOpen = null;

    // The youth row is detached here too, through its stored reference, although the fragment
    // holds no field for it.
    settingIvBackView.setOnClickListener(null);
    settingIvBackView = null;
    settingIvPicView.setOnClickListener(null);
    settingIvPicView = null;
    settingRelNickNameView.setOnClickListener(null);
    settingRelNickNameView = null;
    settingTvLogoutView.setOnClickListener(null);
    settingTvLogoutView = null;
    settingRelVideoView.setOnClickListener(null);
    settingRelVideoView = null;
    settingRelPhoneView.setOnClickListener(null);
    settingRelPhoneView = null;
    settingRelYouthView.setOnClickListener(null);
    settingRelYouthView = null;
  }
}
