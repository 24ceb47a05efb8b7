/*
 * Connects FileDownloadFragment's layout to its fields and sends clicks from two text views to the
 * fragment's onViewClicked, and undoes both steps in unbind. The constructor looks up each view in
 * source by id, casts it to the field's type and stores it in the fragment. unbind clears those
 * fields and removes the two click listeners. A binding can be unbound only once.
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

public class FileDownloadFragment_ViewBinding implements Unbinder {
  private FileDownloadFragment target;

  /**
   * Holds the same view as the fragment's choose field, so unbind can still remove the listener
   * after it has nulled that field.
   */
  private View tvChoseView;

  private View tvDelView;

  @UiThread
  public FileDownloadFragment_ViewBinding(final FileDownloadFragment target, View source) {
    this.target = target;

    target.fileDownloadRv = Utils.findRequiredViewAsType(source, R.id.file_download_rv, "field 'fileDownloadRv'", RecyclerView.class);
    target.fileDownloadRelNone = Utils.findRequiredViewAsType(source, R.id.file_download_rel_none, "field 'fileDownloadRelNone'", LinearLayout.class);
    target.fileDownloadSrl = Utils.findRequiredViewAsType(source, R.id.file_download_srl, "field 'fileDownloadSrl'", SmartRefreshLayout.class);
    View view;
    // findRequiredView fails at once if the id is absent from source, so a layout without this
    // view cannot be bound.
    view = Utils.findRequiredView(source, R.id.file_download_tv_chose, "field 'fileDownloadTvChose' and method 'onViewClicked'");
    target.fileDownloadTvChose = Utils.castView(view, R.id.file_download_tv_chose, "field 'fileDownloadTvChose'", TextView.class);
    tvChoseView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the main thread
    // has handled the first one, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_download_tv_del, "field 'fileDownloadTvDel' and method 'onViewClicked'");
    target.fileDownloadTvDel = Utils.castView(view, R.id.file_download_tv_del, "field 'fileDownloadTvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fileDownloadLlDel = Utils.findRequiredViewAsType(source, R.id.file_download_ll_del, "field 'fileDownloadLlDel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDownloadFragment target = this.target;
    // The first call to unbind sets target to null, so a second call throws here and does nothing
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileDownloadRv = null;
    target.fileDownloadRelNone = null;
    target.fileDownloadSrl = null;
    target.fileDownloadTvChose = null;
    target.fileDownloadTvDel = null;
    target.fileDownloadLlDel = null;

    // Removing the listeners means the views no longer hold the fragment through the anonymous
    // listener classes after unbinding.
    tvChoseView.setOnClickListener(null);
    tvChoseView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
