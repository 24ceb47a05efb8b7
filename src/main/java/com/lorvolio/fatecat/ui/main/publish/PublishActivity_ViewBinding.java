// Generated code from Butter Knife. Do not modify!
package com.lorvolio.fatecat.ui.main.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorvolio.fatecat.R;
import de.hdodenhof.circleimageview.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private PublishActivity target;

  /**
   * The eleven clicked views are held in these fields only so unbind can remove their listeners;
   * in binding order they are send, type row, more row, cancel, bottom face bar, photo, permission
   * row, video and the three more option rows.
   */
  private View view7f0a0207;

  private View view7f0a027c;

  private View view7f0a0280;

  private View view7f0a0282;

  private View view7f0a01cd;

  private View view7f0a0283;

  private View view7f0a0284;

  private View view7f0a0285;

  private View view7f0a0286;

  private View view7f0a0287;

  private View view7f0a0288;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type, naming the
    // field in the message, so every bound field is non-null once the constructor returns.
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlBottomTip = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tip, "field 'mLlBottomTip'", LinearLayout.class);
    target.mLlTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLlTip'", LinearLayout.class);
    target.mIvChooseFace = Utils.findRequiredViewAsType(source, R.id.iv_choose_face, "field 'mIvChooseFace'", ImageView.class);
    target.mIvChoosePhoto = Utils.findRequiredViewAsType(source, R.id.iv_choose_photo, "field 'mIvChoosePhoto'", ImageView.class);
    target.mIvChooseVideo = Utils.findRequiredViewAsType(source, R.id.iv_choose_video, "field 'mIvChooseVideo'", ImageView.class);
    // tv_send is both a field and a click target: it is found once, cast to TextView for mTvSend,
    // and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    view7f0a0207 = view;
    // Every listener calls the one onViewClicked with the tapped view, which is how the activity
    // tells the eleven targets apart; the debouncing listener drops a click that arrives before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type icon, permission text and type title and content are fields only, with no click
    // handling bound.
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
    target.mTvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'mTvPermission'", TextView.class);
    target.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'mTvTypeTitle'", TextView.class);
    target.mTvTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_type_content, "field 'mTvTypeContent'", TextView.class);
    // ll_type, like ll_more below, is both bound to a field and clicked, from a single lookup.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'mLlType' and method 'onViewClicked'");
    target.mLlType = Utils.castView(view, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    view7f0a027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three more icons are fields only; taps reach the activity through the ll_more_a to
    // ll_more_c rows bound at the end.
    target.mIvMoreA = Utils.findRequiredViewAsType(source, R.id.iv_more_a, "field 'mIvMoreA'", ImageView.class);
    target.mIvMoreB = Utils.findRequiredViewAsType(source, R.id.iv_more_b, "field 'mIvMoreB'", ImageView.class);
    target.mIvMoreC = Utils.findRequiredViewAsType(source, R.id.iv_more_c, "field 'mIvMoreC'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'mLlMore' and method 'onViewClicked'");
    target.mLlMore = Utils.castView(view, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
    view7f0a0280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views get listeners but no fields, since only their click method is bound.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0a0282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The face bar, like the photo and video rows that follow, reaches onViewClicked the same way
    // as the send button.
    view = Utils.findRequiredView(source, R.id.ll_bottom_face, "method 'onViewClicked'");
    view7f0a01cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_photo, "method 'onViewClicked'");
    view7f0a0283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_permission is only clicked; mTvPermission, bound earlier, is a separate view with a field
    // of its own.
    view = Utils.findRequiredView(source, R.id.ll_permission, "method 'onViewClicked'");
    view7f0a0284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_video, "method 'onViewClicked'");
    view7f0a0285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three option rows ll_more_a to ll_more_c each get their own listener and held view, so
    // unbind can detach each one.
    view = Utils.findRequiredView(source, R.id.ll_more_a, "method 'onViewClicked'");
    view7f0a0286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_b, "method 'onViewClicked'");
    view7f0a0287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_c, "method 'onViewClicked'");
    view7f0a0288 = view;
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
    // Read into a local before clearing, so the activity's fields can still be reached through it
    // below.
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind throw at the check above.
    this.target = null;

    // Dropping these references lets the views be collected with the activity; any field used
    // after this point is null.
    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mEtContent = null;
    target.mRecyclerView = null;
    target.mLlBottomTip = null;
    target.mLlTip = null;
    target.mIvChooseFace = null;
    target.mIvChoosePhoto = null;
    target.mIvChooseVideo = null;
    target.mTvSend = null;
    target.mIvType = null;
    target.mTvPermission = null;
    target.mTvTypeTitle = null;
    target.mTvTypeContent = null;
    target.mLlType = null;
    target.mIvMoreA = null;
    target.mIvMoreB = null;
    target.mIvMoreC = null;
    target.mLlMore = null;

    // Listeners are removed through the held views rather than the nulled fields, since eight of
    // the eleven clicked views have no field.
    view7f0a0207.setOnClickListener(null);
    view7f0a0207 = null;
    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
    view7f0a0280.setOnClickListener(null);
    view7f0a0280 = null;
    view7f0a0282.setOnClickListener(null);
    view7f0a0282 = null;
    view7f0a01cd.setOnClickListener(null);
    view7f0a01cd = null;
    view7f0a0283.setOnClickListener(null);
    view7f0a0283 = null;
    view7f0a0284.setOnClickListener(null);
    view7f0a0284 = null;
    view7f0a0285.setOnClickListener(null);
    view7f0a0285 = null;
    // The last three held views are the more option rows; each is detached and then dropped like
    // the others.
    view7f0a0286.setOnClickListener(null);
    view7f0a0286 = null;
    view7f0a0287.setOnClickListener(null);
    view7f0a0287 = null;
    view7f0a0288.setOnClickListener(null);
    view7f0a0288 = null;
  }
}
