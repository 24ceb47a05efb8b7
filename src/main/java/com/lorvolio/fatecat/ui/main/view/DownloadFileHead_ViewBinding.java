/*
 * ButterKnife binding for DownloadFileHead. The constructor looks up each widget by id in the
 * source view, casts it to the field type and assigns it to the target. It also attaches debounced
 * click listeners that forward to onViewClicked for three ids. unbind reverses all of this,
 * clearing the fields and listeners, and may only be called once.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class DownloadFileHead_ViewBinding implements Unbinder {
  private DownloadFileHead target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View view7f0901b1;

  private View view7f0901b3;

  private View view7f0901b0;

  @UiThread
  public DownloadFileHead_ViewBinding(final DownloadFileHead target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is not found in source.
    view = Utils.findRequiredView(source, R.id.head_download_file_iv_vip_close, "field 'headDownloadFileIvVipClose' and method 'onViewClicked'");
    target.headDownloadFileIvVipClose = Utils.castView(view, R.id.head_download_file_iv_vip_close, "field 'headDownloadFileIvVipClose'", ImageView.class);
    view7f0901b1 = view;
    // Debouncing drops a rapid second tap instead of forwarding it to onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.headDownloadFileRekVipClose = Utils.findRequiredViewAsType(source, R.id.head_download_file_rek_vip_close, "field 'headDownloadFileRekVipClose'", RelativeLayout.class);
    target.headDownloadFileIvStart = Utils.findRequiredViewAsType(source, R.id.head_download_file_iv_start, "field 'headDownloadFileIvStart'", ImageView.class);
    target.headDownloadFileTvStart = Utils.findRequiredViewAsType(source, R.id.head_download_file_tv_start, "field 'headDownloadFileTvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_download_file_ll_start, "field 'headDownloadFileLlStart' and method 'onViewClicked'");
    target.headDownloadFileLlStart = Utils.castView(view, R.id.head_download_file_ll_start, "field 'headDownloadFileLlStart'", LinearLayout.class);
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headDownloadFileDownloadingRv = Utils.findRequiredViewAsType(source, R.id.head_download_file_downloading_rv, "field 'headDownloadFileDownloadingRv'", RecyclerView.class);
    target.headDownloadFileLlDownloading = Utils.findRequiredViewAsType(source, R.id.head_download_file_ll_downloading, "field 'headDownloadFileLlDownloading'", LinearLayout.class);
    target.headDownloadFileTvFinishNum = Utils.findRequiredViewAsType(source, R.id.head_download_file_tv_finish_num, "field 'headDownloadFileTvFinishNum'", TextView.class);
    target.headDownloadFileTvIngNum = Utils.findRequiredViewAsType(source, R.id.head_download_file_tv_ing_num, "field 'headDownloadFileTvIngNum'", TextView.class);
    // This view is only a click source; the target has no field for it, so only the listener
    // holder is stored.
    view = Utils.findRequiredView(source, R.id.head_download_file_iv_vip, "method 'onViewClicked'");
    view7f0901b0 = view;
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
    DownloadFileHead target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later unbind fails the check above.
    this.target = null;

    target.headDownloadFileIvVipClose = null;
    target.headDownloadFileRekVipClose = null;
    target.headDownloadFileIvStart = null;
    target.headDownloadFileTvStart = null;
    target.headDownloadFileLlStart = null;
    target.headDownloadFileDownloadingRv = null;
    target.headDownloadFileLlDownloading = null;
    target.headDownloadFileTvFinishNum = null;
    target.headDownloadFileTvIngNum = null;

    // Listeners are removed so these views stop referring to the target after unbinding.
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
  }
}
