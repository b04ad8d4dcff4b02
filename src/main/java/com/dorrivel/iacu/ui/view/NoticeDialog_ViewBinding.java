/*
 * Binds NoticeDialog's title, left and right views and its onClick handler to a view tree, and
 * unbind undoes this. Each lookup throws an exception naming the field or method when the id is
 * missing. left, right and pop_cancel each get a debouncing click listener that forwards to
 * target.onClick. The clicked views are kept so unbind can detach their listeners.
 */
package com.dorrivel.iacu.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View leftView;
  private View rightView;
  private View pop_cancelView;

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onClick'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", Button.class);
    leftView = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick forwards the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", Button.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_cancel, "method 'onClick'");
    pop_cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    // A second call to unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.left = null;
    target.right = null;

    // Listeners are removed from the stored views so they stop calling into the fragment after
    // unbinding.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    pop_cancelView.setOnClickListener(null);
    pop_cancelView = null;

  }
}
