// Generated code from Butter Knife. Do not modify!
package com.lorvolio.fatecat.ui.main.mine;

import android.view.View;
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

/**
 * Binds NewMineFragment's views from a given root view. The constructor writes view references
 * into the fragment's fields and attaches click listeners, and unbind undoes both. Each instance
 * serves one target, and unbind may run only once.
 */
public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind; unbind treats null as the already-cleared
   * marker.
   */
  private NewMineFragment target;

  /**
   * Kept only so unbind can detach the head image's listener; the twenty-three view fields after
   * it do the same for the click-only views.
   */
  private View view7f0a041f;

  private View view7f0a0431;

  private View view7f0a0432;

  private View view7f0a0433;

  private View view7f0a0434;

  private View view7f0a0435;

  private View view7f0a0436;

  private View view7f0a0437;

  private View view7f0a0438;

  private View view7f0a0439;

  private View view7f0a043a;

  private View view7f0a043b;

  private View view7f0a043c;

  private View view7f0a043d;

  private View view7f0a043e;

  private View view7f0a043f;

  private View view7f0a0440;

  private View view7f0a0441;

  private View view7f0a0442;

  private View view7f0a0443;

  private View view7f0a0444;

  private View view7f0a0445;

  private View view7f0a0446;

  private View view7f0a0447;

  /**
   * Must run on the UI thread. The caller passes the root view that already holds the fragment's
   * inflated layout, since every lookup below searches only inside source.
   */
  @UiThread
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_mine_user_head, "field 'mIvMineUserHead' and method 'onViewClicked'");
    // The head image is both a field and a click target, so the view found once is cast into the
    // field and also kept for unbind.
    target.mIvMineUserHead = Utils.castView(view, R.id.iv_mine_user_head, "field 'mIvMineUserHead'", CircleImageView.class);
    view7f0a041f = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // next main-thread turn, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onViewClicked, which has to tell the views
        // apart by their ids.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step; a view of the wrong class makes
    // findRequiredViewAsType throw instead of failing later in the fragment.
    target.mIvVipPic = Utils.findRequiredViewAsType(source, R.id.iv_vip_pic, "field 'mIvVipPic'", ImageView.class);
    target.mTvMineUserName = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_name, "field 'mTvMineUserName'", TextView.class);
    target.mLlUserSexBg = Utils.findRequiredViewAsType(source, R.id.ll_user_sex_bg, "field 'mLlUserSexBg'", LinearLayout.class);
    target.mIvMineUserSex = Utils.findRequiredViewAsType(source, R.id.iv_mine_user_sex, "field 'mIvMineUserSex'", ImageView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    target.mIvUserTopVip = Utils.findRequiredViewAsType(source, R.id.iv_user_top_vip, "field 'mIvUserTopVip'", ImageView.class);
    target.mTvMineUserSign = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_sign, "field 'mTvMineUserSign'", TextView.class);
    target.mTvMineUserAge = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_age, "field 'mTvMineUserAge'", TextView.class);
    target.mTvMineUserFollow = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_follow, "field 'mTvMineUserFollow'", TextView.class);
    target.mTvMineUserFans = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_fans, "field 'mTvMineUserFans'", TextView.class);
    target.mTvMineUserNews = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_news, "field 'mTvMineUserNews'", TextView.class);
    target.mTvMineUserGifts = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_gifts, "field 'mTvMineUserGifts'", TextView.class);
    // Both RecyclerViews are bound as plain fields with no listener from this class.
    target.mRecyclerViewLove = Utils.findRequiredViewAsType(source, R.id.recyclerView_love, "field 'mRecyclerViewLove'", RecyclerView.class);
    target.mRecyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'mRecyclerViewComment'", RecyclerView.class);
    target.mTvUserMiaoCash = Utils.findRequiredViewAsType(source, R.id.tv_user_miao_cash, "field 'mTvUserMiaoCash'", TextView.class);
    target.mTvUserPoints = Utils.findRequiredViewAsType(source, R.id.tv_user_points, "field 'mTvUserPoints'", TextView.class);
    target.mTvGrowthGrade = Utils.findRequiredViewAsType(source, R.id.tv_growth_grade, "field 'mTvGrowthGrade'", TextView.class);
    target.mTvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'mTvGiftNum'", TextView.class);
    // From here on, every view is a click target only: the fragment gets no field, and just the
    // reference needed by unbind is kept.
    view = Utils.findRequiredView(source, R.id.iv_mine_top_setting, "method 'onViewClicked'");
    view7f0a0431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_user_setting, "method 'onViewClicked'");
    view7f0a0432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_user_info, "method 'onViewClicked'");
    view7f0a0433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each block repeats the same three steps: find, remember, attach. Adding a click target means
    // a new field, a block here and two lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_my_news, "method 'onViewClicked'");
    view7f0a0434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_fans, "method 'onViewClicked'");
    view7f0a0435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_follow, "method 'onViewClicked'");
    view7f0a0436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_gifts, "method 'onViewClicked'");
    view7f0a0437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_flower, "method 'onViewClicked'");
    view7f0a0438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_refund, "method 'onViewClicked'");
    view7f0a0439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_vip, "method 'onViewClicked'");
    view7f0a043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_recharge, "method 'onViewClicked'");
    view7f0a043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_feedback, "method 'onViewClicked'");
    view7f0a043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mall, "method 'onViewClicked'");
    view7f0a043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_growth_value, "method 'onViewClicked'");
    view7f0a043e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_statement, "method 'onViewClicked'");
    view7f0a043f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_about, "method 'onViewClicked'");
    view7f0a0440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_setting, "method 'onViewClicked'");
    view7f0a0441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_user_info is bound apart from iv_mine_user_info, so the two views reach onViewClicked
    // with different ids.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    view7f0a0442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_cat, "method 'onViewClicked'");
    view7f0a0443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points, "method 'onViewClicked'");
    view7f0a0444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'onViewClicked'");
    view7f0a0445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two click targets; together with the head image they make twenty-four listeners in
    // all.
    view = Utils.findRequiredView(source, R.id.ll_bottom_love, "method 'onViewClicked'");
    view7f0a0446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_comment, "method 'onViewClicked'");
    view7f0a0447 = view;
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
    NewMineFragment target = this.target;
    // A second unbind throws here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the other fields means the binding counts as cleared even if a
    // later step throws.
    this.target = null;

    // Nulls all twenty of the fragment's view fields so the fragment no longer holds its old
    // views; code that reads them after unbind gets null.
    target.mIvMineUserHead = null;
    target.mIvVipPic = null;
    target.mTvMineUserName = null;
    target.mLlUserSexBg = null;
    target.mIvMineUserSex = null;
    target.mTvDays = null;
    target.mTvVip = null;
    target.mIvUserTopVip = null;
    target.mTvMineUserSign = null;
    target.mTvMineUserAge = null;
    target.mTvMineUserFollow = null;
    target.mTvMineUserFans = null;
    target.mTvMineUserNews = null;
    target.mTvMineUserGifts = null;
    target.mRecyclerViewLove = null;
    target.mRecyclerViewComment = null;
    target.mTvUserMiaoCash = null;
    target.mTvUserPoints = null;
    target.mTvGrowthGrade = null;
    target.mTvGiftNum = null;

    // Each listener is detached before its reference is dropped. The anonymous listeners capture
    // target, so a view kept elsewhere would otherwise keep the fragment reachable.
    view7f0a041f.setOnClickListener(null);
    view7f0a041f = null;
    view7f0a0431.setOnClickListener(null);
    view7f0a0431 = null;
    view7f0a0432.setOnClickListener(null);
    view7f0a0432 = null;
    view7f0a0433.setOnClickListener(null);
    view7f0a0433 = null;
    view7f0a0434.setOnClickListener(null);
    view7f0a0434 = null;
    view7f0a0435.setOnClickListener(null);
    view7f0a0435 = null;
    view7f0a0436.setOnClickListener(null);
    view7f0a0436 = null;
    view7f0a0437.setOnClickListener(null);
    view7f0a0437 = null;
    view7f0a0438.setOnClickListener(null);
    view7f0a0438 = null;
    view7f0a0439.setOnClickListener(null);
    view7f0a0439 = null;
    view7f0a043a.setOnClickListener(null);
    view7f0a043a = null;
    view7f0a043b.setOnClickListener(null);
    view7f0a043b = null;
    view7f0a043c.setOnClickListener(null);
    view7f0a043c = null;
    view7f0a043d.setOnClickListener(null);
    view7f0a043d = null;
    view7f0a043e.setOnClickListener(null);
    view7f0a043e = null;
    view7f0a043f.setOnClickListener(null);
    view7f0a043f = null;
    view7f0a0440.setOnClickListener(null);
    view7f0a0440 = null;
    view7f0a0441.setOnClickListener(null);
    view7f0a0441 = null;
    view7f0a0442.setOnClickListener(null);
    view7f0a0442 = null;
    view7f0a0443.setOnClickListener(null);
    view7f0a0443 = null;
    view7f0a0444.setOnClickListener(null);
    view7f0a0444 = null;
    view7f0a0445.setOnClickListener(null);
    view7f0a0445 = null;
    view7f0a0446.setOnClickListener(null);
    view7f0a0446 = null;
    // Last detach; the pairs can run in any order because each touches only its own view.
    view7f0a0447.setOnClickListener(null);
    view7f0a0447 = null;
  }
}
