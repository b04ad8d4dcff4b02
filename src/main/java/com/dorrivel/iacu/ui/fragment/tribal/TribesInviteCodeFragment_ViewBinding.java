/*
 * Binds the QR image and countdown text of TribesInviteCodeFragment by view id and reads the
 * countdown tip string once from the view's resources. unbind clears only the two views; a second
 * unbind throws.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class TribesInviteCodeFragment_ViewBinding implements Unbinder {
  private TribesInviteCodeFragment target;

  @UiThread
  public TribesInviteCodeFragment_ViewBinding(TribesInviteCodeFragment target, View source) {
    this.target = target;

    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);

    Context context = source.getContext();
    // Resolved through the bound view's context at bind time, so the fragment holds a plain format
    // string with no view reference.
    target.inviteQrCodeCountdownTips = context.getResources().getString(R.string.invite_qr_code_countdown_tips);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribesInviteCodeFragment target = this.target;
    // target is nulled below, so this check makes a repeated unbind fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCode = null;
    target.countDown = null;
  }
}
