/*
 * Wires PhoneItem's four view fields to views found by id in the inflated row, and sets them back
 * to null in unbind.
 */
package com.netease.nim.uikit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;

public class PhoneItem_ViewBinding implements Unbinder {
  private PhoneItem target;

  @UiThread
  public PhoneItem_ViewBinding(PhoneItem target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvDel = Utils.findRequiredViewAsType(source, R.id.del, "field 'mTvDel'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is set to null on the first call before the fields
    // are cleared.
    PhoneItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTag = null;
    target.mTvDel = null;
    target.mTvPhone = null;
    target.mIvEdit = null;
  }
}
