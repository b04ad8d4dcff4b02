/*
 * Connects the fragment's form inputs, labels, sections and icons to its fields, and routes taps
 * on three of its buttons to the fragment's handler methods. The constructor looks up each
 * required view in source, stores it on target, and attaches a debounced click listener to each
 * button. unbind reverses this by nulling every field and detaching those listeners. It can run
 * only once after construction.
 */
package com.dorrivel.iacu.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class BindBankCardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private BindBankCardFragment target;

  /**
   * The three clickable views are kept here only so unbind can detach their listeners after the
   * fragment's own fields have been cleared.
   */
  private View bindButton;

  private View getAuthCodeButton;

  private View unbindButton;

  @UiThread
  public BindBankCardFragment_ViewBinding(final BindBankCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if source has no view with that id or the
    // view has another type, so the layout must contain every id used below.
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", UnPasteFormatEditText.class);
    target.idNum = Utils.findRequiredViewAsType(source, R.id.id_num, "field 'idNum'", UnPasteFormatEditText.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", UnPasteFormatEditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", UnPasteFormatEditText.class);
    target.authCode = Utils.findRequiredViewAsType(source, R.id.auth_code, "field 'authCode'", UnPasteFormatEditText.class);
    // Each button is first fetched as a plain View to attach the listener, then cast to TextView
    // for the field. The description names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.bind_btn, "field 'bindBtn' and method 'onViewClicked'");
    target.bindBtn = Utils.castView(view, R.id.bind_btn, "field 'bindBtn'", TextView.class);
    bindButton = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_auth_code, "field 'getAuthCode' and method 'getAuthCodeClicked'");
    target.getAuthCode = Utils.castView(view, R.id.get_auth_code, "field 'getAuthCode'", TextView.class);
    getAuthCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getAuthCodeClicked();
      }
    });
    target.llUnbounded = Utils.findRequiredViewAsType(source, R.id.ll_unbounded, "field 'llUnbounded'", LinearLayout.class);
    target.llBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tvIdNum'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    // Third clickable view, routed to onViewClicked2. Like the other two, it keeps its listener
    // until unbind.
    view = Utils.findRequiredView(source, R.id.unbind_btn, "field 'unbindBtn' and method 'onViewClicked2'");
    target.unbindBtn = Utils.castView(view, R.id.unbind_btn, "field 'unbindBtn'", TextView.class);
    unbindButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2();
      }
    });
    // The close icons are only bound here; this class attaches no click listener to them.
    target.ivCardNumClose = Utils.findRequiredViewAsType(source, R.id.iv_card_num_close, "field 'ivCardNumClose'", ImageView.class);
    target.ivPhoneNumClose = Utils.findRequiredViewAsType(source, R.id.iv_phone_num_close, "field 'ivPhoneNumClose'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankCardFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realName = null;
    target.idNum = null;
    target.cardNum = null;
    target.phoneNum = null;
    target.authCode = null;
    target.bindBtn = null;
    target.llCode = null;
    target.getAuthCode = null;
    target.llUnbounded = null;
    target.llBind = null;
    target.tvRealName = null;
    target.tvIdNum = null;
    target.tvCardNum = null;
    target.tvPhoneNum = null;
    target.unbindBtn = null;
    target.ivCardNumClose = null;
    target.ivPhoneNumClose = null;
    target.ivClose = null;

    // Removing the listeners lets the views drop the anonymous listeners that reference the
    // fragment.
    bindButton.setOnClickListener(null);
    bindButton = null;
    getAuthCodeButton.setOnClickListener(null);
    getAuthCodeButton = null;
    unbindButton.setOnClickListener(null);
    unbindButton = null;
  }
}
