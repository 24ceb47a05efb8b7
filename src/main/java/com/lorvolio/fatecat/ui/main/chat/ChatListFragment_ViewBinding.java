/*
 * Looks up the tab layout and the pager by id under the given root view and stores them on the
 * ChatListFragment. unbind nulls both and throws if called a second time.
 */
package com.lorvolio.fatecat.ui.main.chat;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvolio.fatecat.R;

public class ChatListFragment_ViewBinding implements Unbinder {
  private ChatListFragment target;

  public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws IllegalStateException here, at bind time, rather than
    // leaving a null field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChatListFragment target = this.target;
    // Null here means unbind has already run, because the next line clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPage = null;
  }
}
