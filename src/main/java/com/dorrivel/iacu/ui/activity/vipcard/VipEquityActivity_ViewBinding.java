/*
 * Binds VipEquityActivity's edit, title and web view fields from the decor view or a given root
 * view, and sends clicks on both R.id.edit and R.id.back to onViewClicked(View), which switches on
 * the view id. The clickable views are kept in editView and backView so that unbind can remove
 * their listeners. unbind also clears the fields and the target, after which a second unbind
 * throws.
 */
package com.dorrivel.iacu.ui.activity.vipcard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ui.view.SimpleWebView;

public class VipEquityActivity_ViewBinding implements Unbinder {
  private VipEquityActivity target;

  private View editView;

  private View backView;

  @UiThread
  public VipEquityActivity_ViewBinding(VipEquityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipEquityActivity_ViewBinding(final VipEquityActivity target, View source) {
    this.target = target;

    View view;
    // R.id.edit is looked up once and serves both as the edit field, after a checked cast to
    // TextView, and as a click source.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    editView = view;
    // Debouncing drops clicks that come too soon after one already handled; the clicked view is
    // passed on so that onViewClicked can tell edit from back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", SimpleWebView.class);
    // Back has no field in the activity, only a click listener, so its view is kept solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    VipEquityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.titleView = null;
    target.webView = null;

    // Detaching the listeners drops their references to the activity, so it is not held after
    // unbind.
    editView.setOnClickListener(null);
    editView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
