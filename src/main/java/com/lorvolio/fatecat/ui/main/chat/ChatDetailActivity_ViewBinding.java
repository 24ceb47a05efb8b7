/*
 * Wires the views of a ChatDetailActivity into its fields and its click handling. The constructor
 * looks up each view by id under a root view, checks it against the field's type and stores it on
 * the activity. Views that take clicks also get a debouncing listener that forwards to the
 * activity's onViewClicked, and those views are kept in the view7f… fields. unbind later nulls the
 * activity's fields and removes those listeners, and it may run only once per binding.
 */
package com.lorvolio.fatecat.ui.main.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements Unbinder, so whoever created the binding can release all of it through a single
 * unbind call.
 */
public class ChatDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it, and unbind uses null here to
   * detect a second call.
   */
  private ChatDetailActivity target;

  /**
   * Each view7f… field holds a view that received a click listener, so unbind can remove that
   * listener later. Views bound only to activity fields are not kept in any of these.
   */
  private View view7f090257;

  private View view7f09024d;

  private View view7f090250;

  private View view7f090314;

  private View view7f09024f;

  private View view7f09024e;

  private View view7f090252;

  private View view7f090254;

  private View view7f090251;

  private View view7f09024a;

  private View view7f0902c0;

  private View view7f0905d0;

  private View view7f090347;

  private View view7f0902fc;

  private View view7f090316;

  private View view7f09033e;

  private View view7f0905fc;

  private View view7f090318;

  private View view7f09066c;

  private View view7f090256;

  private View view7f090320;

  /**
   * Uses the window's decor view as the search root, so a view with a matching id anywhere in the
   * activity's window can be bound. The activity's content must already be set when this runs, or
   * the lookups below fail.
   */
  public ChatDetailActivity_ViewBinding(ChatDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of the wrong class, throws
   * IllegalStateException with the quoted field or method text. Construction then stops instead of
   * leaving a null field on the activity.
   */
  public ChatDetailActivity_ViewBinding(final ChatDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the found view long enough to cast it into a field,
    // store it in a view7f… field and attach the listener.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlChatBottom = Utils.findRequiredViewAsType(source, R.id.ll_chat_bottom, "field 'mLlChatBottom'", LinearLayout.class);
    target.mEtChat = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'mEtChat'", EditText.class);
    // findRequiredView returns a plain View. castView then checks it against ImageView before the
    // field is assigned, so the same view serves as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_chat_voice, "field 'mIvChatVoice' and method 'onViewClicked'");
    target.mIvChatVoice = Utils.castView(view, R.id.iv_chat_voice, "field 'mIvChatVoice'", ImageView.class);
    // Kept so unbind can clear this listener.
    view7f090257 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before an earlier
    // debounced click has been re-enabled on the main thread. Rapid taps across any of these views
    // therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this one handler, so the activity has to tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_face, "field 'mIvChatFace' and method 'onViewClicked'");
    target.mIvChatFace = Utils.castView(view, R.id.iv_chat_face, "field 'mIvChatFace'", ImageView.class);
    view7f09024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_more, "field 'mIvChatMore' and method 'onViewClicked'");
    target.mIvChatMore = Utils.castView(view, R.id.iv_chat_more, "field 'mIvChatMore'", ImageView.class);
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only to fields get no listener and are not stored in a view7f… field, so unbind
    // only nulls them.
    target.mLlBottomFaction = Utils.findRequiredViewAsType(source, R.id.ll_bottom_faction, "field 'mLlBottomFaction'", LinearLayout.class);
    target.mLlBottomVoice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_voice, "field 'mLlBottomVoice'", LinearLayout.class);
    target.mLlBottomMore = Utils.findRequiredViewAsType(source, R.id.ll_bottom_more, "field 'mLlBottomMore'", LinearLayout.class);
    target.mLlPersonShow = Utils.findRequiredViewAsType(source, R.id.ll_person_show, "field 'mLlPersonShow'", LinearLayout.class);
    target.mIvFold = Utils.findRequiredViewAsType(source, R.id.iv_fold, "field 'mIvFold'", ImageView.class);
    target.mTvFold = Utils.findRequiredViewAsType(source, R.id.tv_fold, "field 'mTvFold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fold, "field 'mLlFold' and method 'onViewClicked'");
    target.mLlFold = Utils.castView(view, R.id.ll_fold, "field 'mLlFold'", LinearLayout.class);
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlChatGiftDialog = Utils.findRequiredViewAsType(source, R.id.ll_chat_gift_dialog, "field 'mLlChatGiftDialog'", FrameLayout.class);
    target.mLlChatGiftNum = Utils.findRequiredViewAsType(source, R.id.ll_chat_gift_num, "field 'mLlChatGiftNum'", LinearLayout.class);
    target.mLlBottomFace = Utils.findRequiredViewAsType(source, R.id.ll_bottom_face, "field 'mLlBottomFace'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_chat_face_normal, "field 'mIvChatFaceNormal' and method 'onViewClicked'");
    target.mIvChatFaceNormal = Utils.castView(view, R.id.iv_chat_face_normal, "field 'mIvChatFaceNormal'", ImageView.class);
    view7f09024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_face_cat, "field 'mIvChatFaceCat' and method 'onViewClicked'");
    target.mIvChatFaceCat = Utils.castView(view, R.id.iv_chat_face_cat, "field 'mIvChatFaceCat'", ImageView.class);
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Checked against CircleImageView rather than ImageView, so the layout must use that class, or
    // a subclass, for this id.
    view = Utils.findRequiredView(source, R.id.iv_chat_show_other, "field 'mIvChatShowOther' and method 'onViewClicked'");
    target.mIvChatShowOther = Utils.castView(view, R.id.iv_chat_show_other, "field 'mIvChatShowOther'", CircleImageView.class);
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvChatShowOtherHead = Utils.findRequiredViewAsType(source, R.id.iv_chat_show_other_head, "field 'mIvChatShowOtherHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_chat_show_self, "field 'mIvChatShowSelf' and method 'onViewClicked'");
    target.mIvChatShowSelf = Utils.castView(view, R.id.iv_chat_show_self, "field 'mIvChatShowSelf'", CircleImageView.class);
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvChatShowSelfHead = Utils.findRequiredViewAsType(source, R.id.iv_chat_show_self_head, "field 'mIvChatShowSelfHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_chat_say, "field 'mIvChatSay' and method 'onViewClicked'");
    target.mIvChatSay = Utils.castView(view, R.id.iv_chat_say, "field 'mIvChatSay'", ImageView.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAudioBottom = Utils.findRequiredViewAsType(source, R.id.tv_audio_bottom, "field 'mTvAudioBottom'", TextView.class);
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mLlTopTip = Utils.findRequiredViewAsType(source, R.id.ll_top_tip, "field 'mLlTopTip'", LinearLayout.class);
    target.mTvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'mTvHobby'", TextView.class);
    target.mTvTopic1 = Utils.findRequiredViewAsType(source, R.id.tv_topic_1, "field 'mTvTopic1'", TextView.class);
    target.mTvTopic2 = Utils.findRequiredViewAsType(source, R.id.tv_topic_2, "field 'mTvTopic2'", TextView.class);
    // From here on the views only take clicks. The activity keeps no field for them, so the only
    // reference is the view7f… field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_more, "method 'onViewClicked'");
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customize, "method 'onViewClicked'");
    view7f0905d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onViewClicked'");
    view7f090347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera, "method 'onViewClicked'");
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onViewClicked'");
    view7f090316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_num, "method 'onViewClicked'");
    view7f09033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift_num_188, "method 'onViewClicked'");
    view7f0905fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift_send, "method 'onViewClicked'");
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "method 'onViewClicked'");
    view7f09066c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_show_set, "method 'onViewClicked'");
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last listener attached. unbind must release it together with the other twenty.
    view = Utils.findRequiredView(source, R.id.ll_iv_chat_other_space, "method 'onViewClicked'");
    view7f090320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException. It must run while the stored views still exist,
   * because it calls setOnClickListener on each of them.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the work starts. Any later call then
    // fails the null check.
    ChatDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field this binding set, so the activity no longer refers to these
    // views.
    target.mRecyclerView = null;
    target.mLlChatBottom = null;
    target.mEtChat = null;
    target.mIvChatVoice = null;
    target.mIvChatFace = null;
    target.mIvChatMore = null;
    target.mLlBottomFaction = null;
    target.mLlBottomVoice = null;
    target.mLlBottomMore = null;
    target.mLlPersonShow = null;
    target.mIvFold = null;
    target.mTvFold = null;
    target.mLlFold = null;
    target.mLlChatGiftDialog = null;
    target.mLlChatGiftNum = null;
    target.mLlBottomFace = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mIvChatFaceNormal = null;
    target.mIvChatFaceCat = null;
    target.mIvChatShowOther = null;
    target.mIvChatShowOtherHead = null;
    target.mIvChatShowSelf = null;
    target.mIvChatShowSelfHead = null;
    target.mIvChatSay = null;
    target.mTvAudioBottom = null;
    target.mTvTopTitle = null;
    target.mLlTopTip = null;
    target.mTvHobby = null;
    target.mTvTopic1 = null;
    target.mTvTopic2 = null;

    // Each anonymous listener captures the activity. Removing the listener from its view and then
    // dropping the view reference cuts both links, in the same order the listeners were attached.
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
    view7f09024f.setOnClickListener(null);
    view7f09024f = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f0905d0.setOnClickListener(null);
    view7f0905d0 = null;
    view7f090347.setOnClickListener(null);
    view7f090347 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
    view7f0905fc.setOnClickListener(null);
    view7f0905fc = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f09066c.setOnClickListener(null);
    view7f09066c = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
  }
}
