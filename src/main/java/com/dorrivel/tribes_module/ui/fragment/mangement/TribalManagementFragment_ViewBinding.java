/*
 * Connects TribalManagementFragment's annotated fields and its onViewClicked handler to views
 * inside a layout root. The constructor looks up each view by id, casts it to the field's type,
 * and attaches a debounced listener to the eight clickable rows that forwards to onViewClicked.
 * The row views are kept here so that unbind can detach their listeners. unbind clears the
 * fragment's view fields and listeners and can run only once per binding.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.tribes_module.R;

public class TribalManagementFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TribalManagementFragment target;

  /**
   * These row views are stored only so unbind can remove their click listeners. Rows that have no
   * field on the fragment are reachable only through these references.
   */
  private View tribalAdministratorView;

  private View tribalEditView;

  private View addAuditView;

  private View activityManagementView;

  private View advertisingView;

  private View circleMagView;

  private View memberManageView;

  private View authAuditView;

  @UiThread
  public TribalManagementFragment_ViewBinding(final TribalManagementFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTribalName = Utils.findRequiredViewAsType(source, R.id.tv_tribal_name, "field 'tvTribalName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // This id is both a field and a click source, so the view is found once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.tribal_administrator, "field 'tribalAdministrator' and method 'onViewClicked'");
    target.tribalAdministrator = Utils.castView(view, R.id.tribal_administrator, "field 'tribalAdministrator'", TextView.class);
    tribalAdministratorView = view;
    // The debouncing listener drops a repeat tap that arrives before it resets, so a double tap
    // doesn't open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandableTextView.class);
    target.addMemberPermissionsBtn = Utils.findRequiredViewAsType(source, R.id.add_member_permissions_btn, "field 'addMemberPermissionsBtn'", SwitchButton.class);
    target.visitorPermissionBtn = Utils.findRequiredViewAsType(source, R.id.visitor_permission_btn, "field 'visitorPermissionBtn'", SwitchButton.class);
    target.sendVipCardBtn = Utils.findRequiredViewAsType(source, R.id.send_vip_card_btn, "field 'sendVipCardBtn'", SwitchButton.class);
    target.authVipCardBtn = Utils.findRequiredViewAsType(source, R.id.auth_vip_card_btn, "field 'authVipCardBtn'", SwitchButton.class);
    target.authVipCardGroup = Utils.findRequiredViewAsType(source, R.id.auth_vip_card_group, "field 'authVipCardGroup'", RelativeLayout.class);
    target.addAuditCount = Utils.findRequiredViewAsType(source, R.id.add_audit_count, "field 'addAuditCount'", TextView.class);
    target.authAuditCount = Utils.findRequiredViewAsType(source, R.id.auth_audit_count, "field 'authAuditCount'", TextView.class);
    target.isAppEntryBtn = Utils.findRequiredViewAsType(source, R.id.is_app_entry_btn, "field 'isAppEntryBtn'", SwitchButton.class);
    target.isAppEntryGroup = Utils.findRequiredViewAsType(source, R.id.is_app_entry_group, "field 'isAppEntryGroup'", RelativeLayout.class);
    // The remaining rows only handle clicks, so they are stored in this class but never assigned
    // to the fragment.
    view = Utils.findRequiredView(source, R.id.tribal_edit, "method 'onViewClicked'");
    tribalEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_audit, "method 'onViewClicked'");
    addAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_management, "method 'onViewClicked'");
    activityManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertising, "method 'onViewClicked'");
    advertisingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_mag, "method 'onViewClicked'");
    circleMagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_manage, "method 'onViewClicked'");
    memberManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_audit, "method 'onViewClicked'");
    authAuditView = view;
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
    TribalManagementFragment target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views after its view hierarchy is gone.
    target.ivHead = null;
    target.tvTribalName = null;
    target.tvTime = null;
    target.tribalAdministrator = null;
    target.content = null;
    target.addMemberPermissionsBtn = null;
    target.visitorPermissionBtn = null;
    target.sendVipCardBtn = null;
    target.authVipCardBtn = null;
    target.authVipCardGroup = null;
    target.addAuditCount = null;
    target.authAuditCount = null;
    target.isAppEntryBtn = null;
    target.isAppEntryGroup = null;

    // Each anonymous listener captures target, so it is removed before the view reference is
    // dropped.
    tribalAdministratorView.setOnClickListener(null);
    tribalAdministratorView = null;
    tribalEditView.setOnClickListener(null);
    tribalEditView = null;
    addAuditView.setOnClickListener(null);
    addAuditView = null;
    activityManagementView.setOnClickListener(null);
    activityManagementView = null;
    advertisingView.setOnClickListener(null);
    advertisingView = null;
    circleMagView.setOnClickListener(null);
    circleMagView = null;
    memberManageView.setOnClickListener(null);
    memberManageView = null;
    authAuditView.setOnClickListener(null);
    authAuditView = null;
  }
}
