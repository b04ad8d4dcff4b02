/*
 * Binds the three views of GroupQRCodeActivity by id and clears them again. The one-argument
 * constructor searches the window's decor view. Each lookup is required, so a layout missing
 * qr_code, head_img or name fails at bind time. unbind nulls the fields and may be called only
 * once.
 */
package com.quatelio.friend_module.ui.activity.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.EaseImageView;
import com.quatelio.friend_module.R;

public class GroupQRCodeActivity_ViewBinding implements Unbinder {
  private GroupQRCodeActivity activity;

  @UiThread
  public GroupQRCodeActivity_ViewBinding(GroupQRCodeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GroupQRCodeActivity_ViewBinding(GroupQRCodeActivity activity, View source) {
    this.activity = activity;

    activity.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    activity.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", EaseImageView.class);
    activity.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupQRCodeActivity target = activity;
    if (target == null) {
      // A second unbind finds activity already null and throws rather than clearing the fields
      // twice.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    activity = null;

    target.qrCode = null;
    target.headImg = null;
    target.name = null;
  }
}
