/*
 * Connects UserInfoAFragment's view fields to the inflated layout and sends taps on the sex field
 * and the photo to its onViewClicked. The constructor finds each view (failing if it is missing)
 * and sets debounced listeners; unbind clears the fields and removes those listeners, and may only
 * run once.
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

public class UserInfoAFragment_ViewBinding implements Unbinder {
  private UserInfoAFragment target;

  /**
   * Kept so unbind can remove the listener from the sex view; the other field does the same for
   * the photo.
   */
  private View view2131297947;

  private View view2131296929;

  public UserInfoAFragment_ViewBinding(final UserInfoAFragment target, View source) {
    this.target = target;

    View view;
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user_sex, "field 'mTvUserSex' and method 'onViewClicked'");
    target.mTvUserSex = Utils.castView(view, R.id.tv_user_sex, "field 'mTvUserSex'", TextView.class);
    view2131297947 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap opens the picker
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserYear = Utils.findRequiredViewAsType(source, R.id.tv_user_year, "field 'mTvUserYear'", TextView.class);
    target.mTvUserCity = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'mTvUserCity'", TextView.class);
    target.mTvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'mTvUserSign'", TextView.class);
    target.mTvUserCharacter = Utils.findRequiredViewAsType(source, R.id.tv_user_character, "field 'mTvUserCharacter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_match_photo, "field 'mIvMatchPhoto' and method 'onViewClicked'");
    target.mIvMatchPhoto = Utils.castView(view, R.id.iv_match_photo, "field 'mIvMatchPhoto'", ImageView.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoAFragment target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.mTvUserSex = null;
    target.mTvUserYear = null;
    target.mTvUserCity = null;
    target.mTvUserSign = null;
    target.mTvUserCharacter = null;
    target.mIvMatchPhoto = null;

    // Removing the listeners drops their references to the fragment, so a view that outlives the
    // fragment cannot call onViewClicked on it.
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
  }
}
