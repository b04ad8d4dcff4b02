/*
 * Wires the dialog to its layout and resources: it finds the recycler view, sends cancel clicks to
 * onViewClicked, and obtains the four typed arrays the dialog reads in initData. unbind reverses
 * each step, so one binding must be unbound exactly once.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class InvitationDialogFragment_ViewBinding implements Unbinder {
  private InvitationDialogFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View cancelView;

  @UiThread
  public InvitationDialogFragment_ViewBinding(final InvitationDialogFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener ignores a click that follows the previous one too closely, so a
    // double tap cannot call dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Each TypedArray obtained here is recycled in unbind and must not be used after that.
    target.tribesInvitingMode = res.obtainTypedArray(R.array.tribes_inviting_mode);
    target.tribesInvitingModeIcon = res.obtainTypedArray(R.array.tribes_inviting_mode_icon);
    target.tribesInvitingWechatMode = res.obtainTypedArray(R.array.tribes_inviting_wechat_mode);
    target.tribesInvitingWechatModeIcon = res.obtainTypedArray(R.array.tribes_inviting_wechat_icon);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationDialogFragment target = this.target;
    // A second call throws; otherwise it drops the view reference and the cancel listener, and
    // recycles the typed arrays.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tribesInvitingMode.recycle();
    target.tribesInvitingMode = null;
    target.tribesInvitingModeIcon.recycle();
    target.tribesInvitingModeIcon = null;
    target.tribesInvitingWechatMode.recycle();
    target.tribesInvitingWechatMode = null;
    target.tribesInvitingWechatModeIcon.recycle();
    target.tribesInvitingWechatModeIcon = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
