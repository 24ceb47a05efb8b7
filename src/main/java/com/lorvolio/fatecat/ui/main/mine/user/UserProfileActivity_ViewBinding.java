// Generated code from Butter Knife. Do not modify!
package com.lorvolio.fatecat.ui.main.mine.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorvolio.fatecat.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the profile-editing screen of UserProfileActivity. Nine rows are bound: head, name, year,
 * constellation, age, city, character, hobby and match. Each row gives a clickable LinearLayout, a
 * plain View and a value view (a TextView, or an ImageView for head and match). The head caption,
 * the finish button, the match text and a close button are bound as well. All eleven clickable
 * views send clicks to one onViewClicked, which receives the tapped view. unbind nulls every field
 * and listener and throws if it is called a second time.
 */
public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it as the bound flag.
   */
  private UserProfileActivity target;

  /**
   * Each of the eleven view fields below holds one clicked view, so unbind can detach its listener
   * later.
   */
  private View view7f0a02c8;

  private View view7f0a02ca;

  private View view7f0a02cc;

  private View view7f0a02ce;

  private View view7f0a02d0;

  private View view7f0a02d2;

  private View view7f0a02d5;

  private View view7f0a02d8;

  private View view7f0a02db;

  private View view7f0a02df;

  private View view7f0a02e1;

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // The decor view is the search root, so views anywhere in the activity's window are found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    // This local is reused for every clickable view. It is stored in its own field before the next
    // lookup overwrites it.
    View view;
    // The description names both the field and the method, so a missing id reports both in the
    // exception.
    view = Utils.findRequiredView(source, R.id.ll_user_head, "field 'mLlUserHead' and method 'onViewClicked'");
    // castView checks the view found above against LinearLayout and throws an
    // IllegalStateException naming the field on a mismatch.
    target.mLlUserHead = Utils.castView(view, R.id.ll_user_head, "field 'mLlUserHead'", LinearLayout.class);
    view7f0a02c8 = view;
    // Butter Knife's debouncing listener drops clicks that come before the main thread re-enables
    // clicks, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view itself. onViewClicked has to tell the rows apart
        // from that view.
        target.onViewClicked(p0);
      }
    });
    // The mV fields are taken as plain Views, so no type check applies to them.
    target.mVUserHead = Utils.findRequiredView(source, R.id.v_user_head, "field 'mVUserHead'");
    // If any lookup throws, binding stops there, and the fields after it stay unset.
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_name, "field 'mLlUserName' and method 'onViewClicked'");
    target.mLlUserName = Utils.castView(view, R.id.ll_user_name, "field 'mLlUserName'", LinearLayout.class);
    view7f0a02ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVUserName = Utils.findRequiredView(source, R.id.v_user_name, "field 'mVUserName'");
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_year, "field 'mLlUserYear' and method 'onViewClicked'");
    target.mLlUserYear = Utils.castView(view, R.id.ll_user_year, "field 'mLlUserYear'", LinearLayout.class);
    view7f0a02cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVUserYear = Utils.findRequiredView(source, R.id.v_user_year, "field 'mVUserYear'");
    target.mTvUserYear = Utils.findRequiredViewAsType(source, R.id.tv_user_year, "field 'mTvUserYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_constellation, "field 'mLlUserConstellation' and method 'onViewClicked'");
    target.mLlUserConstellation = Utils.castView(view, R.id.ll_user_constellation, "field 'mLlUserConstellation'", LinearLayout.class);
    view7f0a02ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVUserConstellation = Utils.findRequiredView(source, R.id.v_user_constellation, "field 'mVUserConstellation'");
    target.mTvUserConstellation = Utils.findRequiredViewAsType(source, R.id.tv_user_constellation, "field 'mTvUserConstellation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_age, "field 'mLlUserAge' and method 'onViewClicked'");
    target.mLlUserAge = Utils.castView(view, R.id.ll_user_age, "field 'mLlUserAge'", LinearLayout.class);
    view7f0a02d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVUserAge = Utils.findRequiredView(source, R.id.v_user_age, "field 'mVUserAge'");
    target.mTvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'mTvUserAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_city, "field 'mLlUserCity' and method 'onViewClicked'");
    target.mLlUserCity = Utils.castView(view, R.id.ll_user_city, "field 'mLlUserCity'", LinearLayout.class);
    view7f0a02d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVUserCity = Utils.findRequiredView(source, R.id.v_user_city, "field 'mVUserCity'");
    target.mTvUserCity = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'mTvUserCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_character, "field 'mLlUserCharacter' and method 'onViewClicked'");
    target.mLlUserCharacter = Utils.castView(view, R.id.ll_user_character, "field 'mLlUserCharacter'", LinearLayout.class);
    view7f0a02d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVUserCharacter = Utils.findRequiredView(source, R.id.v_user_character, "field 'mVUserCharacter'");
    target.mTvUserCharacter = Utils.findRequiredViewAsType(source, R.id.tv_user_character, "field 'mTvUserCharacter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_hobby, "field 'mLlUserHobby' and method 'onViewClicked'");
    target.mLlUserHobby = Utils.castView(view, R.id.ll_user_hobby, "field 'mLlUserHobby'", LinearLayout.class);
    view7f0a02d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVUserHobby = Utils.findRequiredView(source, R.id.v_user_hobby, "field 'mVUserHobby'");
    target.mTvUserHobby = Utils.findRequiredViewAsType(source, R.id.tv_user_hobby, "field 'mTvUserHobby'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_match, "field 'mLlUserMatch' and method 'onViewClicked'");
    target.mLlUserMatch = Utils.castView(view, R.id.ll_user_match, "field 'mLlUserMatch'", LinearLayout.class);
    view7f0a02db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVUserMatch = Utils.findRequiredView(source, R.id.v_user_match, "field 'mVUserMatch'");
    // The match row's value is an ImageView, unlike the other rows, which use TextViews, apart
    // from the head row.
    target.mIvUserMatch = Utils.findRequiredViewAsType(source, R.id.iv_user_match, "field 'mIvUserMatch'", ImageView.class);
    // mTvUserHead is looked up on its own and gets no listener.
    target.mTvUserHead = Utils.findRequiredViewAsType(source, R.id.tv_user_head, "field 'mTvUserHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_finish, "field 'mLlUserFinish' and method 'onViewClicked'");
    // This view is checked as a TextView, not a LinearLayout, so the field's type must accept a
    // TextView.
    target.mLlUserFinish = Utils.castView(view, R.id.ll_user_finish, "field 'mLlUserFinish'", TextView.class);
    view7f0a02df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserMatch = Utils.findRequiredViewAsType(source, R.id.tv_user_match, "field 'mTvUserMatch'", TextView.class);
    // The close button gets only a listener and no field, so this view field is the only reference
    // kept.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0a02e1 = view;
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
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    // Nulling the fields lets the activity drop its view references once bindings are cleared.
    target.mLlUserHead = null;
    target.mVUserHead = null;
    target.mIvUserHead = null;
    target.mLlUserName = null;
    target.mVUserName = null;
    target.mTvUserName = null;
    target.mLlUserYear = null;
    target.mVUserYear = null;
    target.mTvUserYear = null;
    target.mLlUserConstellation = null;
    target.mVUserConstellation = null;
    target.mTvUserConstellation = null;
    target.mLlUserAge = null;
    target.mVUserAge = null;
    target.mTvUserAge = null;
    target.mLlUserCity = null;
    target.mVUserCity = null;
    target.mTvUserCity = null;
    target.mLlUserCharacter = null;
    target.mVUserCharacter = null;
    target.mTvUserCharacter = null;
    target.mLlUserHobby = null;
    target.mVUserHobby = null;
    target.mTvUserHobby = null;
    target.mLlUserMatch = null;
    target.mVUserMatch = null;
    target.mIvUserMatch = null;
    target.mTvUserHead = null;
    target.mLlUserFinish = null;
    target.mTvUserMatch = null;

    // The listeners are removed because each anonymous listener holds the activity. Clearing them
    // stops the views from keeping it reachable.
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
    view7f0a02ca.setOnClickListener(null);
    view7f0a02ca = null;
    view7f0a02cc.setOnClickListener(null);
    view7f0a02cc = null;
    view7f0a02ce.setOnClickListener(null);
    view7f0a02ce = null;
    view7f0a02d0.setOnClickListener(null);
    view7f0a02d0 = null;
    view7f0a02d2.setOnClickListener(null);
    view7f0a02d2 = null;
    view7f0a02d5.setOnClickListener(null);
    view7f0a02d5 = null;
    view7f0a02d8.setOnClickListener(null);
    view7f0a02d8 = null;
    view7f0a02db.setOnClickListener(null);
    view7f0a02db = null;
    view7f0a02df.setOnClickListener(null);
    view7f0a02df = null;
    view7f0a02e1.setOnClickListener(null);
    // After this, all eleven view fields are null. This binding object cannot be reused, and a new
    // one has to be made to bind again.
    view7f0a02e1 = null;
  }
}
