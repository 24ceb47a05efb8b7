/*
 * Connects a MyFileFragment to the views of its layout and later disconnects it. The constructor
 * looks up six views by id and assigns them to the fragment's fields. It gives the back button and
 * both edit labels a debounced listener that forwards to onViewClicked(View), where the fragment
 * branches on the view id. Those three views are also held here so unbind() can remove their
 * listeners after clearing the fragment's fields. unbind() may be called once; a second call
 * throws IllegalStateException.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lorvolio.fatecat.R;

public class MyFileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is what the repeat-call check tests.
   */
  private MyFileFragment target;

  private View myFileIvBackView;
  private View myFileTvEditView;
  private View myFileTvEditWView;

  /**
   * Runs on the UI thread. A missing id, or a view of the wrong class, throws
   * IllegalStateException, which makes the fragment's onCreateView fail.
   */
  @UiThread
  public MyFileFragment_ViewBinding(final MyFileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_file_iv_back, "field 'myFileIvBack' and method 'onViewClicked'");
    target.myFileIvBack = Utils.castView(view, R.id.my_file_iv_back, "field 'myFileIvBack'", ImageView.class);
    myFileIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myFileTvTitle = Utils.findRequiredViewAsType(source, R.id.my_file_tv_title, "field 'myFileTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_file_tv_edit, "field 'myFileTvEdit' and method 'onViewClicked'");
    target.myFileTvEdit = Utils.castView(view, R.id.my_file_tv_edit, "field 'myFileTvEdit'", TextView.class);
    myFileTvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and the pager need no listener here, because the fragment wires them itself
    // in initPage.
    target.myFileCtl = Utils.findRequiredViewAsType(source, R.id.my_file_ctl, "field 'myFileCtl'", CommonTabLayout.class);
    target.myFileVp = Utils.findRequiredViewAsType(source, R.id.my_file_vp, "field 'myFileVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.my_file_tv_edit_w, "field 'myFileTvEditW' and method 'onViewClicked'");
    target.myFileTvEditW = Utils.castView(view, R.id.my_file_tv_edit_w, "field 'myFileTvEditW'", TextView.class);
    myFileTvEditWView = view;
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
    MyFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a second unbind() fails at the check above.
    this.target = null;

    target.myFileIvBack = null;
    target.myFileTvTitle = null;
    target.myFileTvEdit = null;
    target.myFileCtl = null;
    target.myFileVp = null;
    target.myFileTvEditW = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer hold the fragment.
    myFileIvBackView.setOnClickListener(null);
    myFileIvBackView = null;
    myFileTvEditView.setOnClickListener(null);
    myFileTvEditView = null;
    myFileTvEditWView.setOnClickListener(null);
    myFileTvEditWView = null;
  }
}
