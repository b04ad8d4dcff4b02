/*
 * Wires ApplyForJoinDetailsFragment's annotated fields and click handler to views in the inflated
 * layout, and undoes that wiring on unbind. The constructor looks up each id in source and fails
 * if a required view is missing or of the wrong type. It routes clicks on the avatar, refuse and
 * agree views to onViewClicked through debouncing listeners. unbind nulls every field and detaches
 * every listener, so the fragment stops holding views once its layout is gone.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class ApplyForJoinDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null in unbind, which is how a repeated unbind is detected.
   */
  private ApplyForJoinDetailsFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View headImgView;

  private View refuseView;

  private View agreeView;

  @UiThread
  public ApplyForJoinDetailsFragment_ViewBinding(final ApplyForJoinDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the id is absent
    // from source, so layout ids must stay in step with these lookups.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", ImageView.class);
    headImgView = view;
    // The debouncing listener filters rapid repeat taps before forwarding, so a double tap on
    // agree yields a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining display-only views are looked up and type-checked in one step, since they need
    // no click listener.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", TextView.class);
    target.cellphone = Utils.findRequiredViewAsType(source, R.id.cellphone, "field 'cellphone'", TextView.class);
    target.enterprise = Utils.findRequiredViewAsType(source, R.id.enterprise, "field 'enterprise'", TextView.class);
    target.refuseReason = Utils.findRequiredViewAsType(source, R.id.refuse_reason, "field 'refuseReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refuse, "field 'refuse' and method 'onViewClicked'");
    target.refuse = Utils.castView(view, R.id.refuse, "field 'refuse'", TextView.class);
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyForAudit = Utils.findRequiredViewAsType(source, R.id.apply_for_audit, "field 'applyForAudit'", LinearLayout.class);
    target.applyReason = Utils.findRequiredViewAsType(source, R.id.apply_reason, "field 'applyReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForJoinDetailsFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.name = null;
    target.sex = null;
    target.nickName = null;
    target.occupation = null;
    target.cellphone = null;
    target.enterprise = null;
    target.refuseReason = null;
    target.refuse = null;
    target.agree = null;
    target.applyForAudit = null;
    target.applyReason = null;

    // Listeners are removed from the kept views so they no longer point back to the fragment
    // through onViewClicked.
    headImgView.setOnClickListener(null);
    headImgView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
