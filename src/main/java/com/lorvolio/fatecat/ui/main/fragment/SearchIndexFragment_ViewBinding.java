/*
 * Connects a SearchIndexFragment to the views in its layout and sends their events back to it. The
 * constructor looks up the cancel text, the frame, the search box and the back image inside
 * source, and stores each one in the fragment's fields. Cancel and back both call onViewClicked
 * through debouncing click listeners, and the search box calls onAfterTextChanged after every
 * edit. The views that have listeners are kept here so that unbind can detach those same listeners
 * later. unbind may run only once, and it leaves every bound field of the fragment set to null.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class SearchIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call to unbind is detected.
   */
  private SearchIndexFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View view7f0904ef;

  private View view7f0904ec;

  /**
   * The same watcher instance is needed later, because removeTextChangedListener matches by
   * identity.
   */
  private TextWatcher view7f0904ecTextWatcher;

  private View view7f0904ee;

  @UiThread
  public SearchIndexFragment_ViewBinding(final SearchIndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and the description string names the
    // field in that error.
    view = Utils.findRequiredView(source, R.id.search_index_tv_cancel, "field 'searchIndexTvCancel' and method 'onViewClicked'");
    target.searchIndexTvCancel = Utils.castView(view, R.id.search_index_tv_cancel, "field 'searchIndexTvCancel'", TextView.class);
    view7f0904ef = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchIndexFl = Utils.findRequiredViewAsType(source, R.id.search_index_fl, "field 'searchIndexFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.search_index_et_search, "field 'searchIndexEtSearch' and method 'onAfterTextChanged'");
    target.searchIndexEtSearch = Utils.castView(view, R.id.search_index_et_search, "field 'searchIndexEtSearch'", EditText.class);
    view7f0904ec = view;
    // Only afterTextChanged passes the event on, and it receives the whole Editable after each
    // change.
    view7f0904ecTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onAfterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0904ecTextWatcher);
    view = Utils.findRequiredView(source, R.id.search_index_iv_back, "field 'searchIndexIvBack' and method 'onViewClicked'");
    target.searchIndexIvBack = Utils.castView(view, R.id.search_index_iv_back, "field 'searchIndexIvBack'", ImageView.class);
    view7f0904ee = view;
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
    SearchIndexFragment target = this.target;
    // Calling unbind a second time fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchIndexTvCancel = null;
    target.searchIndexFl = null;
    target.searchIndexEtSearch = null;
    target.searchIndexIvBack = null;

    // Removing the listeners drops their references to the fragment, and the fragment's fields
    // were already cleared above.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    ((TextView) view7f0904ec).removeTextChangedListener(view7f0904ecTextWatcher);
    view7f0904ecTextWatcher = null;
    view7f0904ec = null;
    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;
  }
}
