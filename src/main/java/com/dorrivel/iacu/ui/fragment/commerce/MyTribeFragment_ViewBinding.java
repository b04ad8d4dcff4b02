/*
 * Binds a MyTribeFragment's views into its fields and sends clicks from four views to the
 * fragment's single onClick handler, then undoes all of it in unbind. The constructor looks up
 * each required view in the inflated source view, casts it where the target has a typed field,
 * keeps its own reference to every clickable view, and attaches a debouncing listener that calls
 * target.onClick. unbind nulls the target's fields, detaches each listener and drops the
 * references, and it throws if called a second time.
 */
package com.dorrivel.iacu.ui.fragment.commerce;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTribeFragment_ViewBinding implements Unbinder {
  private MyTribeFragment target;

  /**
   * Held here so unbind can detach the listener; the clear view is both a target field and a click
   * source, the other three are click sources only.
   */
  private View clearView;

  private View backView;

  private View managerView;

  private View createTribeView;

  @UiThread
  public MyTribeFragment_ViewBinding(final MyTribeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", UnPasteFormatEditText.class);
    // The description string goes into the exception that findRequiredView throws when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back, manager and create_tribe have no field on the fragment, so this binding keeps the only
    // reference to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager, "method 'onClick'");
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_tribe, "method 'onClick'");
    createTribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTribeFragment target = this.target;
    // A second unbind fails loudly here instead of calling setOnClickListener on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.search = null;
    target.clear = null;

    // Listeners are removed before the references are dropped, so a detached view no longer calls
    // into the fragment.
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
    managerView.setOnClickListener(null);
    managerView = null;
    createTribeView.setOnClickListener(null);
    createTribeView = null;
  }
}
