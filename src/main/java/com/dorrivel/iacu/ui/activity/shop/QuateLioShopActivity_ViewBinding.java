/*
 * Binds QuateLioShopActivity's view fields to views found by id in a source view, and routes
 * clicks on the close, send-record and share views to the activity's handlers. The one-argument
 * constructor passes the window's decor view to the two-argument one, which does the lookups. The
 * binding keeps the target and the three clickable views so that unbind can null the activity's
 * fields and detach the listeners. unbind may run only once, because it clears the target and any
 * second call throws.
 */
package com.dorrivel.iacu.ui.activity.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class QuateLioShopActivity_ViewBinding implements Unbinder {
  private QuateLioShopActivity target;

  private View viewClosePage;

  private View viewSendRecord;

  private View viewShare;

  @UiThread
  public QuateLioShopActivity_ViewBinding(QuateLioShopActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuateLioShopActivity_ViewBinding(final QuateLioShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.close_page, "field 'closePage' and method 'onViewClicked'");
    target.closePage = Utils.castView(view, R.id.close_page, "field 'closePage'", ImageView.class);
    // Kept only so unbind can remove this view's click listener later.
    viewClosePage = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so the handler sees one click per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.send_record, "field 'sendRecord', method 'onViewClicked', and method 'onViewClicked'");
    target.sendRecord = Utils.castView(view, R.id.send_record, "field 'sendRecord'", TextView.class);
    viewSendRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The send-record click calls both onViewClicked overloads, the View form first and then
        // the no-argument form.
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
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
    QuateLioShopActivity target = this.target;
    // A binding that is already cleared has no target left, so a second unbind fails here instead
    // of throwing a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.closePage = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.container = null;
    target.progressBar1 = null;
    target.sendRecord = null;
    target.share = null;

    // Removing the listeners stops the views holding the anonymous listeners, and through them the
    // activity.
    viewClosePage.setOnClickListener(null);
    viewClosePage = null;
    viewSendRecord.setOnClickListener(null);
    viewSendRecord = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
