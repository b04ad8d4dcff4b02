/*
 * Connects FriendParticularsActivity to its layout by looking up each required view, checking its
 * type and storing it in the activity's fields. Sixteen of these views also get a debouncing click
 * listener that forwards the clicked view to the single onViewClicked method, which must tell them
 * apart by id. Those sixteen views are also kept in private fields here, so unbind can remove
 * their listeners after clearing the activity's view fields. The constructor also resolves the
 * phone_number_hint string into the activity once, at bind time.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.friend_module.R;

public class FriendParticularsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; after that, null marks the binding as used
   * up.
   */
  private FriendParticularsActivity target;

  /**
   * Each of these fields holds one clickable view only so unbind can detach its listener; nothing
   * else in this class reads them.
   */
  private View viewUserImage;

  private View viewSetRemarkBtn;

  private View viewSetPhoneBtn;

  private View viewMoreSetting;

  private View viewShrinkButton;

  private View viewRefuseButton;

  private View viewMultipleButton;

  private View viewSettingFriends;

  private View viewChatButton;

  private View viewStickyButton;

  private View viewQueryDetails;

  private View viewEnterpriseFeaturesRecyclerView;

  private View viewEnterpriseFeaturesLayout;

  private View viewDescriptionLayout;

  private View viewPhoneLayout;

  private View viewRelationLayout;

  @UiThread
  public FriendParticularsActivity_ViewBinding(FriendParticularsActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets a caller bind against any root view instead of the decor view.
   */
  @UiThread
  public FriendParticularsActivity_ViewBinding(final FriendParticularsActivity target,
      View source) {
    this.target = target;

    View view;
    // The pattern for clickable views with a field: find the view by id, cast it to the field's
    // type, keep it for unbind and attach the listener. A missing id or a wrong type throws, with
    // the quoted field name in the message.
    view = Utils.findRequiredView(source, R.id.user_image, "field 'userImage' and method 'onViewClicked'");
    target.userImage = Utils.castView(view, R.id.user_image, "field 'userImage'", ImageView.class);
    viewUserImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the view itself, so the activity decides by view id what the click
        // does.
        target.onViewClicked(v);
      }
    });
    // Views used only for display are found and cast in one step and get no listener.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userRemark = Utils.findRequiredViewAsType(source, R.id.user_remark, "field 'userRemark'", TextView.class);
    // setRemarkBtn and setPhoneBtn are TextViews with listeners, so the text itself acts as the
    // button.
    view = Utils.findRequiredView(source, R.id.set_remark_btn, "field 'setRemarkBtn' and method 'onViewClicked'");
    target.setRemarkBtn = Utils.castView(view, R.id.set_remark_btn, "field 'setRemarkBtn'", TextView.class);
    viewSetRemarkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_phone_btn, "field 'setPhoneBtn' and method 'onViewClicked'");
    target.setPhoneBtn = Utils.castView(view, R.id.set_phone_btn, "field 'setPhoneBtn'", TextView.class);
    viewSetPhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_setting, "field 'moreSetting' and method 'onViewClicked'");
    target.moreSetting = Utils.castView(view, R.id.more_setting, "field 'moreSetting'", ImageView.class);
    viewMoreSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The social identity hint, empty text and RecyclerView are display-only; the shrink button
    // that follows is clickable.
    target.socialIdentityHint = Utils.findRequiredViewAsType(source, R.id.social_identity_hint, "field 'socialIdentityHint'", TextView.class);
    target.socialIdentityEmpty = Utils.findRequiredViewAsType(source, R.id.social_identity_empty, "field 'socialIdentityEmpty'", TextView.class);
    target.socialIdentity = Utils.findRequiredViewAsType(source, R.id.social_identity, "field 'socialIdentity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shrink_button, "field 'shrinkButton' and method 'onViewClicked'");
    target.shrinkButton = Utils.castView(view, R.id.shrink_button, "field 'shrinkButton'", TextView.class);
    viewShrinkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout containers bound here carry no listener, unlike description_layout and
    // enterprise_features_layout further down.
    target.identityLayout = Utils.findRequiredViewAsType(source, R.id.identity_layout, "field 'identityLayout'", RelativeLayout.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.imageHint = Utils.findRequiredViewAsType(source, R.id.image_hint, "field 'imageHint'", TextView.class);
    // imageRecyclerView and iconMore are display-only; iconMore gets no listener, although
    // moreSetting above does.
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", RecyclerView.class);
    target.iconMore = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'iconMore'", ImageView.class);
    // Refuse, multiple, chat and sticky are cast to Button, so the layout must declare them as
    // Button or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.refuse_button, "field 'refuseButton' and method 'onViewClicked'");
    target.refuseButton = Utils.castView(view, R.id.refuse_button, "field 'refuseButton'", Button.class);
    viewRefuseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.multiple_button, "field 'multipleButton' and method 'onViewClicked'");
    target.multipleButton = Utils.castView(view, R.id.multiple_button, "field 'multipleButton'", Button.class);
    viewMultipleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_friends, "field 'settingFriends' and method 'onViewClicked'");
    // settingFriends is an ImageView rather than a Button, yet it is handled by the same click
    // method.
    target.settingFriends = Utils.castView(view, R.id.setting_friends, "field 'settingFriends'", ImageView.class);
    viewSettingFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_button, "field 'chatButton' and method 'onViewClicked'");
    target.chatButton = Utils.castView(view, R.id.chat_button, "field 'chatButton'", Button.class);
    viewChatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sticky_button, "field 'stickyButton' and method 'onViewClicked'");
    target.stickyButton = Utils.castView(view, R.id.sticky_button, "field 'stickyButton'", Button.class);
    viewStickyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // postscript is a display-only RecyclerView, unlike the enterprise features list below, which
    // also takes clicks.
    target.postscript = Utils.findRequiredViewAsType(source, R.id.postscript, "field 'postscript'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.query_details, "field 'queryDetails' and method 'onViewClicked'");
    target.queryDetails = Utils.castView(view, R.id.query_details, "field 'queryDetails'", TextView.class);
    viewQueryDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_features_RecyclerView, "field 'enterpriseFeaturesRecyclerView' and method 'onViewClicked'");
    // The RecyclerView itself receives the listener, so it shares onViewClicked with the
    // surrounding enterprise_features_layout.
    target.enterpriseFeaturesRecyclerView = Utils.castView(view, R.id.enterprise_features_RecyclerView, "field 'enterpriseFeaturesRecyclerView'", RecyclerView.class);
    viewEnterpriseFeaturesRecyclerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // enterpriseFeaturesNum is display-only text between the two clickable enterprise views.
    target.enterpriseFeaturesNum = Utils.findRequiredViewAsType(source, R.id.enterprise_features_num, "field 'enterpriseFeaturesNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enterprise_features_layout, "field 'enterpriseFeaturesLayout' and method 'onViewClicked'");
    target.enterpriseFeaturesLayout = Utils.castView(view, R.id.enterprise_features_layout, "field 'enterpriseFeaturesLayout'", RelativeLayout.class);
    viewEnterpriseFeaturesLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.description_layout, "field 'descriptionLayout' and method 'onViewClicked'");
    target.descriptionLayout = Utils.castView(view, R.id.description_layout, "field 'descriptionLayout'", RelativeLayout.class);
    viewDescriptionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description text and icon, the circle layout and the postscript group are display-only.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.ivDescription = Utils.findRequiredViewAsType(source, R.id.iv_description, "field 'ivDescription'", ImageView.class);
    target.circleLayout = Utils.findRequiredViewAsType(source, R.id.circle_layout, "field 'circleLayout'", RelativeLayout.class);
    target.postscriptGroup = Utils.findRequiredViewAsType(source, R.id.postscript_group, "field 'postscriptGroup'", FrameLayout.class);
    // phone_layout and relation_layout have no activity field; these private fields are their only
    // reference here, used only to remove the listeners.
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onViewClicked'");
    viewPhoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_layout, "method 'onViewClicked'");
    viewRelationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The string is resolved once from the source view's context and stored as plain text in the
    // activity.
    Context context = source.getContext();
    target.phoneNumberHint = context.getResources().getString(R.string.phone_number_hint);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; a second unbind finds
    // null and throws IllegalStateException.
    FriendParticularsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the views, so code that runs
    // after unbind must not use them.
    target.userImage = null;
    target.userName = null;
    target.userRemark = null;
    target.setRemarkBtn = null;
    target.setPhoneBtn = null;
    target.userPhone = null;
    target.moreSetting = null;
    target.socialIdentityHint = null;
    target.socialIdentityEmpty = null;
    target.socialIdentity = null;
    target.shrinkButton = null;
    target.identityLayout = null;
    target.area = null;
    target.imageHint = null;
    target.imageRecyclerView = null;
    target.iconMore = null;
    target.refuseButton = null;
    target.multipleButton = null;
    target.settingFriends = null;
    target.chatButton = null;
    target.stickyButton = null;
    target.postscript = null;
    target.queryDetails = null;
    target.enterpriseFeaturesRecyclerView = null;
    target.enterpriseFeaturesNum = null;
    target.enterpriseFeaturesLayout = null;
    target.descriptionLayout = null;
    target.tvDescription = null;
    target.ivDescription = null;
    target.circleLayout = null;
    // phoneNumberHint is not cleared here; it holds a string, not a view.
    target.postscriptGroup = null;

    // Listeners are removed from all sixteen stored views, so no later click on them reaches the
    // activity.
    viewUserImage.setOnClickListener(null);
    viewUserImage = null;
    viewSetRemarkBtn.setOnClickListener(null);
    viewSetRemarkBtn = null;
    viewSetPhoneBtn.setOnClickListener(null);
    viewSetPhoneBtn = null;
    viewMoreSetting.setOnClickListener(null);
    viewMoreSetting = null;
    viewShrinkButton.setOnClickListener(null);
    viewShrinkButton = null;
    viewRefuseButton.setOnClickListener(null);
    viewRefuseButton = null;
    viewMultipleButton.setOnClickListener(null);
    viewMultipleButton = null;
    viewSettingFriends.setOnClickListener(null);
    viewSettingFriends = null;
    viewChatButton.setOnClickListener(null);
    viewChatButton = null;
    viewStickyButton.setOnClickListener(null);
    viewStickyButton = null;
    viewQueryDetails.setOnClickListener(null);
    viewQueryDetails = null;
    viewEnterpriseFeaturesRecyclerView.setOnClickListener(null);
    viewEnterpriseFeaturesRecyclerView = null;
    viewEnterpriseFeaturesLayout.setOnClickListener(null);
    viewEnterpriseFeaturesLayout = null;
    viewDescriptionLayout.setOnClickListener(null);
    viewDescriptionLayout = null;
    // These two calls are the only place the phone and relation listeners are detached, since the
    // activity holds no field for those views.
    viewPhoneLayout.setOnClickListener(null);
    viewPhoneLayout = null;
    viewRelationLayout.setOnClickListener(null);
    viewRelationLayout = null;
  }
}
