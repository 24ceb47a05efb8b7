/*
 * Connects UserSettingActivity to its layout. The constructors look up eleven display views by id
 * and store them straight into the activity's fields. They then attach click listeners to twelve
 * views (the back button and the setting rows), and every listener forwards to the activity's
 * single onViewClicked method, which tells them apart by the clicked view. Each clicked view is
 * also kept in a field of this binder so that unbind can later detach its listener. unbind clears
 * the activity's view fields and every listener, and a second call throws.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the bound activity and the twelve clickable views; target also marks whether unbind has
 * already run, because unbind sets it to null.
 */
public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  /**
   * Each view field keeps one clickable view found in the constructor, only so that unbind can
   * remove its listener and drop the reference.
   */
  private View view7f09024a;

  private View view7f09036e;

  private View view7f090374;

  private View view7f090378;

  private View view7f09036a;

  private View view7f090370;

  private View view7f09037c;

  private View view7f090376;

  private View view7f09036c;

  private View view7f09036b;

  private View view7f09036f;

  private View view7f09037b;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity layout; the content view must already be set when this runs.
   */
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains all the listed ids. findRequiredView throws an exception
   * naming the field or method string when an id is absent, and findRequiredViewAsType also throws
   * when the view is not of the given class. A layout edit that removes or retypes one of these
   * views therefore breaks construction instead of leaving a null field.
   */
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, so each value is copied into its own field right
    // after lookup, before the next lookup overwrites it.
    View view;
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'mTvUserSign'", TextView.class);
    target.mTvUserCharacter = Utils.findRequiredViewAsType(source, R.id.tv_user_character, "field 'mTvUserCharacter'", TextView.class);
    target.mTvUserYear = Utils.findRequiredViewAsType(source, R.id.tv_user_year, "field 'mTvUserYear'", TextView.class);
    target.mTvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mTvUserSex'", TextView.class);
    target.mTvUserConstellation = Utils.findRequiredViewAsType(source, R.id.tv_user_constellation, "field 'mTvUserConstellation'", TextView.class);
    target.mTvUserCity = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'mTvUserCity'", TextView.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    target.mTvUserHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_height, "field 'mTvUserHeight'", TextView.class);
    target.mTvUserWeight = Utils.findRequiredViewAsType(source, R.id.tv_user_weight, "field 'mTvUserWeight'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    // Every block below finds a view, records it and installs a listener whose doClick passes on
    // the clicked view, so onViewClicked must switch on the id to tell the back button from the
    // rows.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09024a = view;
    // DebouncingOnClickListener instances share one enable flag, so a second click on any of these
    // views is ignored if it arrives before that flag is reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_head, "method 'onViewClicked'");
    view7f09036e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_name, "method 'onViewClicked'");
    view7f090374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_sign, "method 'onViewClicked'");
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_character, "method 'onViewClicked'");
    view7f09036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_user_hobby gets only a click listener; unlike most other rows, no text view is bound for
    // it.
    view = Utils.findRequiredView(source, R.id.ll_user_hobby, "method 'onViewClicked'");
    view7f090370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_year, "method 'onViewClicked'");
    view7f09037c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_sex, "method 'onViewClicked'");
    view7f090376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_constellation, "method 'onViewClicked'");
    view7f09036c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_city, "method 'onViewClicked'");
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_height, "method 'onViewClicked'");
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_weight, "method 'onViewClicked'");
    view7f09037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local variable before clearing the field, so the activity's views can
    // still be nulled below while this binder already reads as unbound.
    UserSettingActivity target = this.target;
    // A second call to unbind throws here instead of failing later with a NullPointerException on
    // the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // object outlives it; activity code that reads these fields after unbind sees null.
    target.mTvUserName = null;
    target.mTvUserSign = null;
    target.mTvUserCharacter = null;
    target.mTvUserYear = null;
    target.mTvUserSex = null;
    target.mTvUserConstellation = null;
    target.mTvUserCity = null;
    target.mIvUserHead = null;
    target.mTvUserHeight = null;
    target.mTvUserWeight = null;
    target.mFlowLayout = null;

    // Removing each listener breaks the link from the view back through the anonymous listener to
    // the activity, and then the binder drops its own reference.
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f09036e.setOnClickListener(null);
    view7f09036e = null;
    view7f090374.setOnClickListener(null);
    view7f090374 = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f09036a.setOnClickListener(null);
    view7f09036a = null;
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
    view7f09037c.setOnClickListener(null);
    view7f09037c = null;
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
    view7f09036c.setOnClickListener(null);
    view7f09036c = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
  }
}
