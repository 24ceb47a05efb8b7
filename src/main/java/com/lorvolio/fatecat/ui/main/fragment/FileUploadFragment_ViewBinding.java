/*
 * Connects FileUploadFragment's layout to its @BindView fields and sends clicks from the choose
 * and delete text views to its onViewClicked. The constructor looks up each required view in
 * source by id, casts it and stores it in the fragment; a missing id fails at once. unbind clears
 * all six fields and both click listeners, and only the first call succeeds.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FileUploadFragment_ViewBinding implements Unbinder {
  private FileUploadFragment target;

  /**
   * Holds the same view as the fragment's choose field, so its listener can still be removed after
   * unbind has nulled that field.
   */
  private View tvChoseView;

  private View tvDelView;

  @UiThread
  public FileUploadFragment_ViewBinding(final FileUploadFragment target, View source) {
    this.target = target;

    target.fileUploadRv = Utils.findRequiredViewAsType(source, R.id.file_upload_rv, "field 'fileUploadRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.file_upload_tv_chose, "field 'fileUploadTvChose' and method 'onViewClicked'");
    target.fileUploadTvChose = Utils.castView(view, R.id.file_upload_tv_chose, "field 'fileUploadTvChose'", TextView.class);
    tvChoseView = view;
    // The debouncing listener ignores clicks that arrive before the first one has been handled, so
    // a double tap does not toggle select-all twice or send two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_upload_tv_del, "field 'fileUploadTvDel' and method 'onViewClicked'");
    target.fileUploadTvDel = Utils.castView(view, R.id.file_upload_tv_del, "field 'fileUploadTvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fileUploadLlDel = Utils.findRequiredViewAsType(source, R.id.file_upload_ll_del, "field 'fileUploadLlDel'", LinearLayout.class);
    target.fileUploadSrl = Utils.findRequiredViewAsType(source, R.id.file_upload_srl, "field 'fileUploadSrl'", SmartRefreshLayout.class);
    target.fileUploadRelNone = Utils.findRequiredViewAsType(source, R.id.file_upload_rel_none, "field 'fileUploadRelNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileUploadFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws here before changing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileUploadRv = null;
    target.fileUploadTvChose = null;
    target.fileUploadTvDel = null;
    target.fileUploadLlDel = null;
    target.fileUploadSrl = null;
    target.fileUploadRelNone = null;

    // Removing the listeners breaks the link from the views back to the fragment held by the
    // anonymous listener classes.
    tvChoseView.setOnClickListener(null);
    tvChoseView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
