/*
 * Links SelectMemberNoticeItem's check box and its two text views to the views with matching ids
 * under a source view. A missing id throws from findRequiredViewAsType. unbind releases the target
 * once, then nulls the three fields.
 */
package com.dorrivel.tribes_module.item.release;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class SelectMemberNoticeItem_ViewBinding implements Unbinder {
  private SelectMemberNoticeItem target;

  @UiThread
  public SelectMemberNoticeItem_ViewBinding(SelectMemberNoticeItem target, View source) {
    this.target = target;

    target.memberSelect = Utils.findRequiredViewAsType(source, R.id.member_box, "field 'memberSelect'", CheckBox.class);
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMemberNoticeItem target = this.target;
    // A repeated unbind throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberSelect = null;
    target.headText = null;
    target.name = null;
  }
}
