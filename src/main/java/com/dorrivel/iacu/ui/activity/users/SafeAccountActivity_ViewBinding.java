/*
 * Connects SafeAccountActivity's annotated fields and its click handler to the views of the
 * inflated layout, and disconnects them again. The constructor finds each required view by id,
 * casts it to the field's type and stores it in the activity. Both rows send their clicks through
 * a debouncing listener to the single onClick. unbind clears the fields and listeners, and it may
 * run only once.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class SafeAccountActivity_ViewBinding implements Unbinder {
  private SafeAccountActivity target;

  /**
   * The row views are kept here so that unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View rlBindView;

  private View rlSafeView;

  @UiThread
  public SafeAccountActivity_ViewBinding(SafeAccountActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeAccountActivity_ViewBinding(final SafeAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView report a missing or wrongly typed view using the given
    // description, so a layout mismatch fails here rather than on a later click.
    view = Utils.findRequiredView(source, R.id.rl_bind, "field 'mRlBind' and method 'onClick'");
    target.mRlBind = Utils.castView(view, R.id.rl_bind, "field 'mRlBind'", RelativeLayout.class);
    rlBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBindState = Utils.findRequiredViewAsType(source, R.id.bind_state, "field 'mBindState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_safe, "field 'mRlSafe' and method 'onClick'");
    target.mRlSafe = Utils.castView(view, R.id.rl_safe, "field 'mRlSafe'", RelativeLayout.class);
    rlSafeView = view;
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
    SafeAccountActivity target = this.target;
    // A second call finds target already null and throws, because the first call clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBind = null;
    target.mBindState = null;
    target.mRlSafe = null;

    // Removing the listeners stops the rows from keeping references back to the activity after
    // unbinding.
    rlBindView.setOnClickListener(null);
    rlBindView = null;
    rlSafeView.setOnClickListener(null);
    rlSafeView = null;
  }
}
