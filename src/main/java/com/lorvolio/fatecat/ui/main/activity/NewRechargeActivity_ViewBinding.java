/*
 * Finds the recharge screen's views by id under a root view, stores each into the matching field
 * of NewRechargeActivity, and attaches debounced click listeners to five of them that all forward
 * to the activity's single onViewClicked handler. The constructor must run after the layout is in
 * place, because a missing id or a view of the wrong type throws at once with a message naming the
 * field. unbind reverses the work: it nulls every field it set, detaches the five listeners, and
 * can succeed only once.
 */
package com.lorvolio.fatecat.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class NewRechargeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It stays set until unbind and then becomes null, which marks the binding
     * as already cleared.
     */
    private NewRechargeActivity target;

    /**
     * Only views that get a click listener are kept here, so unbind can remove those listeners.
     * Views that are only stored into fields are not kept.
     */
    private View viewLlPayWeChat;
    private View viewLlPayZhiFuBao;
    private View viewTvPay;
    private View viewLlRechargeAgree;
    private View viewIvBack;

    /**
     * Searches under the window's decor view, so the activity must have set its content view
     * before this call or every lookup throws.
     */
    public NewRechargeActivity_ViewBinding(NewRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is searched. The target's fields are written
     * directly, so they must not be private and must accept the cast types used below.
     */
    public NewRechargeActivity_ViewBinding(final NewRechargeActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: the view is looked up once, cast into
        // its field, remembered for unbind, then given its listener.
        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
        // The description string is used only to build the exception message when the id is absent
        // from source.
        view = Utils.findRequiredView(source, R.id.ll_pay_weChat, "field 'mLlPayWeChat' and method 'onViewClicked'");
        target.mLlPayWeChat = Utils.castView(view, R.id.ll_pay_weChat, "field 'mLlPayWeChat'", LinearLayout.class);
        viewLlPayWeChat = view;
        // DebouncingOnClickListener drops further clicks that arrive before the main thread's next
        // pass, so a quick double tap on a pay option gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_zhiFuBao, "field 'mLlPayZhiFuBao' and method 'onViewClicked'");
        target.mLlPayZhiFuBao = Utils.castView(view, R.id.ll_pay_zhiFuBao, "field 'mLlPayZhiFuBao'", LinearLayout.class);
        viewLlPayZhiFuBao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The agreement image is only stored here. The ll_recharge_agree row bound further below
        // carries the click listener.
        target.mIvRechargeAgree = Utils.findRequiredViewAsType(source, R.id.iv_recharge_agree, "field 'mIvRechargeAgree'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
        target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        viewTvPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'mIvUserPic'", ImageView.class);
        target.mIvUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'mIvUserVip'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserVip = Utils.findRequiredViewAsType(source, R.id.tv_user_vip, "field 'mTvUserVip'", TextView.class);
        target.mTvUserEnd = Utils.findRequiredViewAsType(source, R.id.tv_user_end, "field 'mTvUserEnd'", TextView.class);
        // Ten icon and label pairs numbered 1 to 10, each with its own id. Adding another pair
        // needs a field in the activity, a line here and a matching null in unbind.
        target.mIvItem1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'mIvItem1'", ImageView.class);
        target.mTvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'mTvItem1'", TextView.class);
        target.mIvItem2 = Utils.findRequiredViewAsType(source, R.id.iv_item_2, "field 'mIvItem2'", ImageView.class);
        target.mTvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'mTvItem2'", TextView.class);
        target.mIvItem3 = Utils.findRequiredViewAsType(source, R.id.iv_item_3, "field 'mIvItem3'", ImageView.class);
        target.mTvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'mTvItem3'", TextView.class);
        target.mIvItem4 = Utils.findRequiredViewAsType(source, R.id.iv_item_4, "field 'mIvItem4'", ImageView.class);
        target.mTvItem4 = Utils.findRequiredViewAsType(source, R.id.tv_item_4, "field 'mTvItem4'", TextView.class);
        target.mIvItem5 = Utils.findRequiredViewAsType(source, R.id.iv_item_5, "field 'mIvItem5'", ImageView.class);
        target.mTvItem5 = Utils.findRequiredViewAsType(source, R.id.tv_item_5, "field 'mTvItem5'", TextView.class);
        target.mIvItem6 = Utils.findRequiredViewAsType(source, R.id.iv_item_6, "field 'mIvItem6'", ImageView.class);
        target.mTvItem6 = Utils.findRequiredViewAsType(source, R.id.tv_item_6, "field 'mTvItem6'", TextView.class);
        target.mIvItem7 = Utils.findRequiredViewAsType(source, R.id.iv_item_7, "field 'mIvItem7'", ImageView.class);
        target.mTvItem7 = Utils.findRequiredViewAsType(source, R.id.tv_item_7, "field 'mTvItem7'", TextView.class);
        target.mIvItem8 = Utils.findRequiredViewAsType(source, R.id.iv_item_8, "field 'mIvItem8'", ImageView.class);
        target.mTvItem8 = Utils.findRequiredViewAsType(source, R.id.tv_item_8, "field 'mTvItem8'", TextView.class);
        target.mIvItem9 = Utils.findRequiredViewAsType(source, R.id.iv_item_9, "field 'mIvItem9'", ImageView.class);
        target.mTvItem9 = Utils.findRequiredViewAsType(source, R.id.tv_item_9, "field 'mTvItem9'", TextView.class);
        target.mIvItem10 = Utils.findRequiredViewAsType(source, R.id.iv_item_10, "field 'mIvItem10'", ImageView.class);
        target.mTvItem10 = Utils.findRequiredViewAsType(source, R.id.tv_item_10, "field 'mTvItem10'", TextView.class);
        target.mIvRechargeTop = Utils.findRequiredViewAsType(source, R.id.iv_recharge_top, "field 'mIvRechargeTop'", ImageView.class);
        target.mTvRechargeNotice = Utils.findRequiredViewAsType(source, R.id.tv_recharge_notice, "field 'mTvRechargeNotice'", TextView.class);
        target.mTvRechargeNote4 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_note4, "field 'mTvRechargeNote4'", TextView.class);
        target.mTvRechargeUserNote = Utils.findRequiredViewAsType(source, R.id.tv_recharge_user_note, "field 'mTvRechargeUserNote'", TextView.class);
        // Looked up without a type, so mViewLine can be any View.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mLlRechargePay = Utils.findRequiredViewAsType(source, R.id.ll_recharge_pay, "field 'mLlRechargePay'", LinearLayout.class);
        target.mIvRechargePay = Utils.findRequiredViewAsType(source, R.id.iv_recharge_pay, "field 'mIvRechargePay'", ImageView.class);
        // This view and iv_back get a listener but no field, so the activity reaches them only
        // through the View passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_recharge_agree, "method 'onViewClicked'");
        viewLlRechargeAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears every field and listener set by the constructor and drops the target reference.
     */
    @Override
    public void unbind() {
        NewRechargeActivity target = this.target;
        // A second call throws here because the first call cleared target. The check runs before
        // any nulling, so a repeat call changes nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any use of the fields from the activity throws
        // NullPointerException.
        target.mViewPager = null;
        target.mLlPayWeChat = null;
        target.mLlPayZhiFuBao = null;
        target.mIvRechargeAgree = null;
        target.mTvPay = null;
        target.mIvUserPic = null;
        target.mIvUserVip = null;
        target.mTvUserName = null;
        target.mTvUserVip = null;
        target.mTvUserEnd = null;
        target.mIvItem1 = null;
        target.mTvItem1 = null;
        target.mIvItem2 = null;
        target.mTvItem2 = null;
        target.mIvItem3 = null;
        target.mTvItem3 = null;
        target.mIvItem4 = null;
        target.mTvItem4 = null;
        target.mIvItem5 = null;
        target.mTvItem5 = null;
        target.mIvItem6 = null;
        target.mTvItem6 = null;
        target.mIvItem7 = null;
        target.mTvItem7 = null;
        target.mIvItem8 = null;
        target.mTvItem8 = null;
        target.mIvItem9 = null;
        target.mTvItem9 = null;
        target.mIvItem10 = null;
        target.mTvItem10 = null;
        target.mIvRechargeTop = null;
        target.mTvRechargeNotice = null;
        target.mTvRechargeNote4 = null;
        target.mTvRechargeUserNote = null;
        target.mViewLine = null;
        target.mLlRechargePay = null;
        target.mIvRechargePay = null;

        // Listeners are removed through the saved views rather than the activity's fields. Those
        // fields were just nulled, and the agreement row and back button never had fields.
        viewLlPayWeChat.setOnClickListener(null);
        viewLlPayWeChat = null;
        viewLlPayZhiFuBao.setOnClickListener(null);
        viewLlPayZhiFuBao = null;
        viewTvPay.setOnClickListener(null);
        viewTvPay = null;
        viewLlRechargeAgree.setOnClickListener(null);
        viewLlRechargeAgree = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
