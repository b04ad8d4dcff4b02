/*
 * Connects SafetySetItem's annotated fields and its click method to views in the row's layout. The
 * constructor looks up each required view by id and casts it to the field's type, and wraps the
 * set_item click in a debouncing listener that calls onClick. unbind() clears the fields and the
 * listener and may run only once.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.iacu.R;

public class SafetySetItem_ViewBinding implements Unbinder {
  private SafetySetItem target;

  /**
   * Keeps the clickable row view so unbind can remove its listener after the fields are cleared.
   */
  private View view2131298172;

  @UiThread
  public SafetySetItem_ViewBinding(final SafetySetItem target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // One lookup serves both the setItem field and the click listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.set_item, "field 'setItem' and method 'onClick'");
    target.setItem = Utils.castView(view, R.id.set_item, "field 'setItem'", RelativeLayout.class);
    view2131298172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.verifySwitch = Utils.findRequiredViewAsType(source, R.id.verify_switch, "field 'verifySwitch'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetySetItem target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
    target.setItem = null;
    target.line = null;
    target.verifySwitch = null;

    view2131298172.setOnClickListener(null);
    view2131298172 = null;
  }
}
