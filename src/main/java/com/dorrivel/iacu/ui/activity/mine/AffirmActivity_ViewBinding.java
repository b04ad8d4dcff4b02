/*
 * Connects AffirmActivity's four view fields to their views by id and routes clicks on the submit
 * button to onViewClicked; unbind reverses both. Each lookup throws if the view is missing or has
 * another type, and a second unbind throws.
 */
package com.dorrivel.iacu.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class AffirmActivity_ViewBinding implements Unbinder {
  private AffirmActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the target's fields are nulled.
   */
  private View submitView;

  @UiThread
  public AffirmActivity_ViewBinding(AffirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffirmActivity_ViewBinding(final AffirmActivity target, View source) {
    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", UnPasteFormatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener ignores a quick repeat tap, so one tap cannot start two login
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.bindTip = Utils.findRequiredViewAsType(source, R.id.bind_tip, "field 'bindTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.submit = null;
    target.userImg = null;
    target.bindTip = null;

    // Detaching the listener stops a late click from calling into an activity whose fields are
    // already null.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
