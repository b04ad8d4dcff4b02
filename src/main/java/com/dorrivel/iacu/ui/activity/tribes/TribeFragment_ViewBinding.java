/*
 * Connects TribeFragment to its inflated view. The constructor looks up five required views by id
 * into the fragment's fields and sends taps on back, manage and share to onViewClicked, which
 * tells them apart by id. unbind reverses all of it and may run only once, since a second call
 * throws.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;

public class TribeFragment_ViewBinding implements Unbinder {
  private TribeFragment target;

  private View viewBack;

  private View viewTribalManage;

  private View viewShare;

  @UiThread
  public TribeFragment_ViewBinding(final TribeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing from source or has another view type,
    // naming the field in the message, so a layout change fails here rather than later.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tribalManageGroup = Utils.findRequiredViewAsType(source, R.id.tribal_manage_group, "field 'tribalManageGroup'", FrameLayout.class);
    target.tribalManageCount = Utils.findRequiredViewAsType(source, R.id.tribal_manage_count, "field 'tribalManageCount'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps on
    // one button runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tribal_manage, "method 'onViewClicked'");
    viewTribalManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any second call throw; the fields and the kept click views are
    // then nulled so neither the fragment nor this object holds the released views.
    TribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tribalManageGroup = null;
    target.tribalManageCount = null;
    target.tabLayout = null;
    target.content = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTribalManage.setOnClickListener(null);
    viewTribalManage = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
