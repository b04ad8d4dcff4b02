/*
 * Attaches an EnterpriseShowActivity to its layout. The constructor fills toolbarTitle, toolbar
 * and releaseButton from required views. It sends release_button clicks, with the clicked view, to
 * onViewClicked. unbind clears those three fields and the listener, and throws if called again.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class EnterpriseShowActivity_ViewBinding implements Unbinder {
  private EnterpriseShowActivity target;

  private View releaseButtonView;

  @UiThread
  public EnterpriseShowActivity_ViewBinding(EnterpriseShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseShowActivity_ViewBinding(final EnterpriseShowActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler, so the error description names both.
    View view = Utils.findRequiredView(source, R.id.release_button, "field 'releaseButton' and method 'onViewClicked'");
    // This cast step throws if release_button is not an ImageView.
    target.releaseButton = Utils.castView(view, R.id.release_button, "field 'releaseButton'", ImageView.class);
    releaseButtonView = view;
    // The clicked view is passed through so onViewClicked can check its id.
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
    EnterpriseShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated call hit the exception above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.releaseButton = null;

    // Detaching the listener drops the button's hold on the activity.
    releaseButtonView.setOnClickListener(null);
    releaseButtonView = null;
  }
}
