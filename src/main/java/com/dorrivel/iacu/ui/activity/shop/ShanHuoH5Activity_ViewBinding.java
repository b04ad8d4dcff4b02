/*
 * Binds ShanHuoH5Activity's close icon, title, right menu icon, web view holder and progress bar
 * to views found by id. It sends clicks on both icons to the activity's single onClick(View),
 * which has to tell them apart by the view it receives. Both icon views are kept so that unbind
 * can detach their listeners after nulling the fields. A second unbind throws.
 */
package com.dorrivel.iacu.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class ShanHuoH5Activity_ViewBinding implements Unbinder {
  private ShanHuoH5Activity target;

  private View viewIvClose;

  private View viewIvRightMenu;

  @UiThread
  public ShanHuoH5Activity_ViewBinding(ShanHuoH5Activity target) {
    // With no source given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShanHuoH5Activity_ViewBinding(final ShanHuoH5Activity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    // Stored so unbind can clear this view's listener.
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRightMenu, "field 'ivRightMenu' and method 'onClick'");
    target.ivRightMenu = Utils.castView(view, R.id.ivRightMenu, "field 'ivRightMenu'", ImageView.class);
    viewIvRightMenu = view;
    // The right menu shares the close icon's handler, so onClick must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.llWebView, "field 'llWebView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShanHuoH5Activity target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvToolbarTitle = null;
    target.ivRightMenu = null;
    target.llWebView = null;
    target.progressBar = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listeners.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvRightMenu.setOnClickListener(null);
    viewIvRightMenu = null;
  }
}
