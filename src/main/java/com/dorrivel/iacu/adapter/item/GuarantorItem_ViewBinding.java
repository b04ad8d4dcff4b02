/*
 * Fills GuarantorItem's six view fields from a row layout and reads the ten-thousand-unit format
 * string from the resources of the source view's context. unbind nulls the view fields and the
 * target reference, and a second call throws. The string field is left as it is.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class GuarantorItem_ViewBinding implements Unbinder {
  private GuarantorItem target;

  @UiThread
  public GuarantorItem_ViewBinding(GuarantorItem target, View source) {
    this.target = target;

    target.selectGuarantor = Utils.findRequiredViewAsType(source, R.id.select_guarantor, "field 'selectGuarantor'", CheckBox.class);
    target.guarantorImg = Utils.findRequiredViewAsType(source, R.id.guarantor_img, "field 'guarantorImg'", ImageView.class);
    target.guarantorName = Utils.findRequiredViewAsType(source, R.id.guarantor_name, "field 'guarantorName'", TextView.class);
    target.guarantorIdentity = Utils.findRequiredViewAsType(source, R.id.guarantor_identity, "field 'guarantorIdentity'", TextView.class);
    target.guarantorDescribe = Utils.findRequiredViewAsType(source, R.id.guarantor_describe, "field 'guarantorDescribe'", TextView.class);
    target.guarantorMoney = Utils.findRequiredViewAsType(source, R.id.guarantor_money, "field 'guarantorMoney'", TextView.class);
    // Read at bind time because convert needs the format to show the ceiling.
    target.tenThousandUnit= source.getContext().getResources().getString(R.string.ten_thousand_unit);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuarantorItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectGuarantor = null;
    target.guarantorImg = null;
    target.guarantorName = null;
    target.guarantorIdentity = null;
    target.guarantorDescribe = null;
    target.guarantorMoney = null;
  }
}
