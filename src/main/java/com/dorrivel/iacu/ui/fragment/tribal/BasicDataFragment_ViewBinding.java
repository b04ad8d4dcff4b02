/*
 * Binds the views of a profile-editing fragment's layout into that fragment's fields and wires
 * their clicks to its onViewClicked handlers. The constructor looks up each view by resource id in
 * the given root view, casts it to the field's type and, for clickable ones, installs a debouncing
 * listener. Each clickable view is also kept in a private field of this binding so unbind can
 * detach its listener later. unbind must be called at most once per binding: it clears the
 * fragment's view fields, then removes every listener it installed.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class BasicDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private BasicDataFragment target;
  
  /**
   * Clickable views are held here as plain View references only so unbind can detach the listeners
   * set on them.
   */
  private View iconView;
  
  private View photoView;
  
  private View rlIconView;
  
  private View sexValueView;
  
  private View hobbyValueView;
  
  private View privacyValueView;
  
  private View authValueView;
  
  private View personalityLabelValueView;
  
  private View businessValueView;
  
  private View labelValueView;
  
  private View nativePlaceProvinceView;
  
  private View nativePlaceCityView;
  
  private View nativePlaceCountiesView;
  
  private View birthdayValueView;
  
  private View birthdayClearView;
  
  private View detailedAddressProvinceView;
  
  private View detailedAddressCityView;
  
  private View detailedAddressCountiesView;
  
  private View briefValueView;
  
  /**
   * The save button has no field on the fragment, so this reference is the only one kept for it.
   */
  private View saveView;
  
  /**
   * Must run on the UI thread, after the layout containing all these ids has been inflated into
   * source; any id that is absent or of the wrong class makes the constructor throw and leaves the
   * fragment partly bound.
   */
  @UiThread
  public BasicDataFragment_ViewBinding(final BasicDataFragment target, View source) {
    this.target = target;
    
    // One scratch variable is reused for every clickable view, and each value is copied into its
    // own field before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is missing, and the quoted description names the field
    // and method so that error points at the right binding.
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    iconView = view;
    // DebouncingOnClickListener drops a further click that arrives before the earlier one has been
    // dispatched, so a quick double tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The icon, photo and icon-row views call the no-argument onViewClicked overload, so the
        // fragment cannot tell which of the three was tapped.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_icon, "field 'mRlIcon' and method 'onViewClicked'");
    target.mRlIcon = Utils.castView(view, R.id.rl_icon, "field 'mRlIcon'", RelativeLayout.class);
    rlIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Display-only fields such as this one are found and cast in one step and get no listener, so
    // unbind only nulls them.
    target.nameValue = Utils.findRequiredViewAsType(source, R.id.name_value, "field 'nameValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_value, "field 'sexValue' and method 'onViewClicked'");
    target.sexValue = Utils.castView(view, R.id.sex_value, "field 'sexValue'", TextView.class);
    sexValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // From here on the clicked view is passed in, so the fragment's onViewClicked(View) has to
        // tell the sources apart, for example by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hobby_value, "field 'hobbyValue' and method 'onViewClicked'");
    target.hobbyValue = Utils.castView(view, R.id.hobby_value, "field 'hobbyValue'", TextView.class);
    hobbyValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_value, "field 'privacyValue' and method 'onViewClicked'");
    target.privacyValue = Utils.castView(view, R.id.privacy_value, "field 'privacyValue'", TextView.class);
    privacyValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_value, "field 'authValue' and method 'onViewClicked'");
    target.authValue = Utils.castView(view, R.id.auth_value, "field 'authValue'", TextView.class);
    authValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personality_label_value, "field 'personalityLabelValue' and method 'onViewClicked'");
    target.personalityLabelValue = Utils.castView(view, R.id.personality_label_value, "field 'personalityLabelValue'", TextView.class);
    personalityLabelValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_value, "field 'businessValue' and method 'onViewClicked'");
    target.businessValue = Utils.castView(view, R.id.business_value, "field 'businessValue'", TextView.class);
    businessValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These display-only fields sit between clickable ones in layout order, and none of them gets
    // a listener.
    target.nicknameValue = Utils.findRequiredViewAsType(source, R.id.nickname_value, "field 'nicknameValue'", TextView.class);
    target.jobValue = Utils.findRequiredViewAsType(source, R.id.job_value, "field 'jobValue'", TextView.class);
    target.companyValue = Utils.findRequiredViewAsType(source, R.id.company_value, "field 'companyValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label_value, "field 'labelValue' and method 'onViewClicked'");
    target.labelValue = Utils.castView(view, R.id.label_value, "field 'labelValue'", TextView.class);
    labelValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneValue = Utils.findRequiredViewAsType(source, R.id.phone_value, "field 'phoneValue'", TextView.class);
    target.contactValue = Utils.findRequiredViewAsType(source, R.id.contact_value, "field 'contactValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.native_place_province, "field 'nativePlaceProvince' and method 'onViewClicked'");
    target.nativePlaceProvince = Utils.castView(view, R.id.native_place_province, "field 'nativePlaceProvince'", TextView.class);
    nativePlaceProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.native_place_city, "field 'nativePlaceCity' and method 'onViewClicked'");
    target.nativePlaceCity = Utils.castView(view, R.id.native_place_city, "field 'nativePlaceCity'", TextView.class);
    nativePlaceCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.native_place_counties, "field 'nativePlaceCounties' and method 'onViewClicked'");
    target.nativePlaceCounties = Utils.castView(view, R.id.native_place_counties, "field 'nativePlaceCounties'", TextView.class);
    nativePlaceCountiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_value, "field 'birthdayValue' and method 'onViewClicked'");
    target.birthdayValue = Utils.castView(view, R.id.birthday_value, "field 'birthdayValue'", TextView.class);
    birthdayValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // birthdayText is only displayed, while the separate birthdayClear view below is clickable.
    target.birthdayText = Utils.findRequiredViewAsType(source, R.id.birthday_text, "field 'birthdayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_clear, "field 'birthdayClear' and method 'onViewClicked'");
    target.birthdayClear = Utils.castView(view, R.id.birthday_clear, "field 'birthdayClear'", TextView.class);
    birthdayClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailed_address_province, "field 'detailedAddressProvince' and method 'onViewClicked'");
    target.detailedAddressProvince = Utils.castView(view, R.id.detailed_address_province, "field 'detailedAddressProvince'", TextView.class);
    detailedAddressProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailed_address_city, "field 'detailedAddressCity' and method 'onViewClicked'");
    target.detailedAddressCity = Utils.castView(view, R.id.detailed_address_city, "field 'detailedAddressCity'", TextView.class);
    detailedAddressCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailed_address_counties, "field 'detailedAddressCounties' and method 'onViewClicked'");
    target.detailedAddressCounties = Utils.castView(view, R.id.detailed_address_counties, "field 'detailedAddressCounties'", TextView.class);
    detailedAddressCountiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is named address but is bound to the address_value id, so renaming either side
    // needs the matching change here.
    target.address = Utils.findRequiredViewAsType(source, R.id.address_value, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.brief_value, "field 'briefValue' and method 'onViewClicked'");
    target.briefValue = Utils.castView(view, R.id.brief_value, "field 'briefValue'", TextView.class);
    briefValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click is bound here: no fragment field receives this view, so the description
    // string names just the method.
    view = Utils.findRequiredView(source, R.id.info_save, "method 'onViewClicked'");
    saveView = view;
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
    BasicDataFragment target = this.target;
    // A second call throws, because the check sees the target that the first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields are nulled keeps the state consistent: after this line
    // any later unbind fails straight away.
    this.target = null;
    
    // The fragment's view fields are nulled so it no longer references views from a layout that is
    // being torn down.
    target.icon = null;
    target.photo = null;
    target.mRlIcon = null;
    target.nameValue = null;
    target.sexValue = null;
    target.hobbyValue = null;
    target.privacyValue = null;
    target.authValue = null;
    target.personalityLabelValue = null;
    target.businessValue = null;
    target.nicknameValue = null;
    target.jobValue = null;
    target.companyValue = null;
    target.labelValue = null;
    target.phoneValue = null;
    target.contactValue = null;
    target.nativePlaceProvince = null;
    target.nativePlaceCity = null;
    target.nativePlaceCounties = null;
    target.birthdayValue = null;
    target.birthdayText = null;
    target.birthdayClear = null;
    target.detailedAddressProvince = null;
    target.detailedAddressCity = null;
    target.detailedAddressCounties = null;
    target.address = null;
    target.briefValue = null;
    
    // Each listener is removed before its reference is dropped, because the listener captures the
    // fragment and would otherwise keep it reachable from the view.
    iconView.setOnClickListener(null);
    iconView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    rlIconView.setOnClickListener(null);
    rlIconView = null;
    sexValueView.setOnClickListener(null);
    sexValueView = null;
    hobbyValueView.setOnClickListener(null);
    hobbyValueView = null;
    privacyValueView.setOnClickListener(null);
    privacyValueView = null;
    authValueView.setOnClickListener(null);
    authValueView = null;
    personalityLabelValueView.setOnClickListener(null);
    personalityLabelValueView = null;
    businessValueView.setOnClickListener(null);
    businessValueView = null;
    labelValueView.setOnClickListener(null);
    labelValueView = null;
    nativePlaceProvinceView.setOnClickListener(null);
    nativePlaceProvinceView = null;
    nativePlaceCityView.setOnClickListener(null);
    nativePlaceCityView = null;
    nativePlaceCountiesView.setOnClickListener(null);
    nativePlaceCountiesView = null;
    birthdayValueView.setOnClickListener(null);
    birthdayValueView = null;
    birthdayClearView.setOnClickListener(null);
    birthdayClearView = null;
    detailedAddressProvinceView.setOnClickListener(null);
    detailedAddressProvinceView = null;
    detailedAddressCityView.setOnClickListener(null);
    detailedAddressCityView = null;
    detailedAddressCountiesView.setOnClickListener(null);
    detailedAddressCountiesView = null;
    briefValueView.setOnClickListener(null);
    briefValueView = null;
    // The save view is detached last. It is the one clickable view that had no fragment field to
    // clear above.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
