/*
 * Connects a PersonalHomepageFragment to the views of an inflated layout and loads one array
 * resource into it. The constructor looks up each required view by resource id, casts it to the
 * type of the matching fragment field and assigns it. For clickable views it also installs a
 * debouncing listener that sends every click to the fragment's single onViewClicked(View) handler.
 * The View references that received listeners are kept in private fields so unbind can detach
 * those listeners later. unbind may succeed only once after construction: it nulls the fragment
 * fields it set, removes the stored listeners, and throws if called again.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.view.ItemPagerView;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements Unbinder so whoever holds this object can later release the fragment's view
 * references and click listeners through unbind.
 */
public class PersonalHomepageFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, non-null from construction until unbind runs; unbind treats null here as
   * its marker that the bindings were already cleared.
   */
  private PersonalHomepageFragment fragment;

  /**
   * Each of these View fields holds a view that got a click listener in the constructor, kept only
   * so unbind can remove that listener; views bound without a listener have no field here.
   */
  private View editView;

  private View bgIconView;

  private View userIconView;

  private View addImagePictureView;

  private View rlAddImagePictureView;

  private View addEnterpriseImagePictureView;

  private View rlAddEnterpriseImagePictureView;

  private View talkView;

  private View inviteStoreOpenView;

  private View friendActionView;

  private View enterpriseManageView;

  private View shareView;

  private View tribeEditView;

  private View commonTribeView;

  private View resourceEditView;

  private View demandEditView;

  /**
   * This field and the two after it hold views that get click listeners but have no matching
   * fragment field, so these are the only references this class keeps to them.
   */
  private View backView;

  private View moreGoodsView;

  private View closeView;

  /**
   * Must run on the main thread because it reads the view tree and attaches listeners.
   * Precondition: source must contain a view for every id used below with a compatible type,
   * otherwise Utils throws IllegalStateException and the description string names the affected
   * field or method in the message.
   */
  @UiThread
  public PersonalHomepageFragment_ViewBinding(final PersonalHomepageFragment fragment,
      View source) {
    this.fragment = fragment;

    // One local reused for each lookup that needs both a cast field assignment and a listener.
    View view;
    // Lookup and cast are separate steps, unlike findRequiredViewAsType below, because the uncast
    // View is also stored in editView and given a listener; castView throws if the found view is
    // not an ImageButton.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    fragment.edit = Utils.castView(view, R.id.edit, "field 'edit'", ImageButton.class);
    editView = view;
    // Each listener is an anonymous class that captures the fragment parameter, so as long as the
    // view holds the listener it also holds the fragment; unbind clears this link.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding forwards to this same method, so the fragment has
        // to tell the clicks apart by v.getId().
        fragment.onViewClicked(v);
      }
    });
    // Same pattern as edit: the id bg_icon is bound to field bgIcon, stored in bgIconView and
    // routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.bg_icon, "field 'bgIcon' and method 'onViewClicked'");
    fragment.bgIcon = Utils.castView(view, R.id.bg_icon, "field 'bgIcon'", ImageView.class);
    bgIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // Views that only need a field and no listener use findRequiredViewAsType, which finds and
    // casts in one call and keeps no local reference.
    fragment.bgIconText = Utils.findRequiredViewAsType(source, R.id.bg_icon_text, "field 'bgIconText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onViewClicked'");
    fragment.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", ImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    fragment.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    fragment.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    // These three RecyclerViews share a type, so only the ids tell them apart; swapping ids here
    // would not fail the cast and would bind the wrong list silently.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    fragment.socialIdentity = Utils.findRequiredViewAsType(source, R.id.social_identity, "field 'socialIdentity'", RecyclerView.class);
    fragment.userInfoList = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfoList'", RecyclerView.class);
    fragment.recommendedPersonIcon = Utils.findRequiredViewAsType(source, R.id.recommended_person_icon, "field 'recommendedPersonIcon'", ImageView.class);
    fragment.recommendedPersonName = Utils.findRequiredViewAsType(source, R.id.recommended_person_name, "field 'recommendedPersonName'", TextView.class);
    fragment.recommendedPersonLable = Utils.findRequiredViewAsType(source, R.id.recommended_person_lable, "field 'recommendedPersonLable'", TextView.class);
    fragment.recommendedPerson = Utils.findRequiredViewAsType(source, R.id.recommended_person, "field 'recommendedPerson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_image_picture, "field 'addImagePicture' and method 'onViewClicked'");
    fragment.addImagePicture = Utils.castView(view, R.id.add_image_picture, "field 'addImagePicture'", TextView.class);
    addImagePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // The id rl_add_image_picture is bound to field mRlAddImagePicture while its listener field is
    // rlAddImagePictureView; both this RelativeLayout and the add_image_picture TextView report to
    // the same handler under different ids.
    view = Utils.findRequiredView(source, R.id.rl_add_image_picture, "field 'mRlAddImagePicture' and method 'onViewClicked'");
    fragment.mRlAddImagePicture = Utils.castView(view, R.id.rl_add_image_picture, "field 'mRlAddImagePicture'", RelativeLayout.class);
    rlAddImagePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_enterprise_image_picture, "field 'addEnterpriseImagePicture' and method 'onViewClicked'");
    fragment.addEnterpriseImagePicture = Utils.castView(view, R.id.add_enterprise_image_picture, "field 'addEnterpriseImagePicture'", TextView.class);
    addEnterpriseImagePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // Mirrors the add_image_picture pair for the enterprise variant, again with two separately
    // clickable ids feeding one handler.
    view = Utils.findRequiredView(source, R.id.rl_add_enterprise_image_picture, "field 'mRlAddEnterpriseImagePicture' and method 'onViewClicked'");
    fragment.mRlAddEnterpriseImagePicture = Utils.castView(view, R.id.rl_add_enterprise_image_picture, "field 'mRlAddEnterpriseImagePicture'", RelativeLayout.class);
    rlAddEnterpriseImagePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    // talk and invite_store_open are bound as TextViews and each gets its own listener; only the
    // id passed to onViewClicked distinguishes them.
    view = Utils.findRequiredView(source, R.id.talk, "field 'talk' and method 'onViewClicked'");
    fragment.talk = Utils.castView(view, R.id.talk, "field 'talk'", TextView.class);
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_store_open, "field 'inviteStoreOpen' and method 'onViewClicked'");
    fragment.inviteStoreOpen = Utils.castView(view, R.id.invite_store_open, "field 'inviteStoreOpen'", TextView.class);
    inviteStoreOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.friendGroup = Utils.findRequiredViewAsType(source, R.id.friend_group, "field 'friendGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.friend_action, "field 'friendAction' and method 'onViewClicked'");
    fragment.friendAction = Utils.castView(view, R.id.friend_action, "field 'friendAction'", TextView.class);
    friendActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_manage, "field 'enterpriseManage' and method 'onViewClicked'");
    fragment.enterpriseManage = Utils.castView(view, R.id.enterprise_manage, "field 'enterpriseManage'", TextView.class);
    enterpriseManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.enterpriseEventGroup = Utils.findRequiredViewAsType(source, R.id.enterprise_event_group, "field 'enterpriseEventGroup'", LinearLayout.class);
    fragment.enterpriseGroup = Utils.findRequiredViewAsType(source, R.id.enterprise_group, "field 'enterpriseGroup'", LinearLayout.class);
    fragment.tribeAuthGroup = Utils.findRequiredViewAsType(source, R.id.tribe_auth_group, "field 'tribeAuthGroup'", LinearLayout.class);
    // The id share maps to field shareBtn, while the listener field is named shareView after the
    // id; renaming one does not rename the other.
    view = Utils.findRequiredView(source, R.id.share, "field 'shareBtn' and method 'onViewClicked'");
    fragment.shareBtn = Utils.castView(view, R.id.share, "field 'shareBtn'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The pager views below use ItemPagerView, a type of this app; castView and
    // findRequiredViewAsType fail if the layout declares a different class for these ids.
    fragment.itemPagerView = Utils.findRequiredViewAsType(source, R.id.item_pager, "field 'itemPagerView'", ItemPagerView.class);
    fragment.shopGroup = Utils.findRequiredViewAsType(source, R.id.shop_group, "field 'shopGroup'", LinearLayout.class);
    fragment.personItemPagerView = Utils.findRequiredViewAsType(source, R.id.person_item_pager, "field 'personItemPagerView'", ItemPagerView.class);
    fragment.personGroup = Utils.findRequiredViewAsType(source, R.id.person_group, "field 'personGroup'", LinearLayout.class);
    fragment.enterpriseItemPagerView = Utils.findRequiredViewAsType(source, R.id.enterprise_item_pager, "field 'enterpriseItemPagerView'", ItemPagerView.class);
    fragment.enterpriseEventItemPagerView = Utils.findRequiredViewAsType(source, R.id.enterprise_event_item_pager, "field 'enterpriseEventItemPagerView'", ItemPagerView.class);
    fragment.tribeAuthItemPagerView = Utils.findRequiredViewAsType(source, R.id.tribe_auth_item_pager, "field 'tribeAuthItemPagerView'", ItemPagerView.class);
    view = Utils.findRequiredView(source, R.id.tribe_edit, "field 'tribeEdit' and method 'onViewClicked'");
    fragment.tribeEdit = Utils.castView(view, R.id.tribe_edit, "field 'tribeEdit'", TextView.class);
    tribeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // resourceGroup and demandGroup are RelativeLayouts; their no-content TextViews and
    // ExpandableTextViews are bound separately below, so the fragment can toggle each one on its
    // own.
    fragment.resourceGroup = Utils.findRequiredViewAsType(source, R.id.resource_group, "field 'resourceGroup'", RelativeLayout.class);
    fragment.demandGroup = Utils.findRequiredViewAsType(source, R.id.demand_group, "field 'demandGroup'", RelativeLayout.class);
    // commonTribe is a RelativeLayout that both fills a fragment field and receives a listener.
    view = Utils.findRequiredView(source, R.id.common_tribe, "field 'commonTribe' and method 'onViewClicked'");
    fragment.commonTribe = Utils.castView(view, R.id.common_tribe, "field 'commonTribe'", RelativeLayout.class);
    commonTribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.noDemandContent = Utils.findRequiredViewAsType(source, R.id.no_demand_content, "field 'noDemandContent'", TextView.class);
    // ExpandableTextView comes from the shared library module rather than from this app's view
    // package.
    fragment.demandContent = Utils.findRequiredViewAsType(source, R.id.demand_content, "field 'demandContent'", ExpandableTextView.class);
    fragment.noResourceContent = Utils.findRequiredViewAsType(source, R.id.no_resource_content, "field 'noResourceContent'", TextView.class);
    fragment.resourceContent = Utils.findRequiredViewAsType(source, R.id.resource_content, "field 'resourceContent'", ExpandableTextView.class);
    // resource_edit and demand_edit are ImageViews with listeners, each kept in its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.resource_edit, "field 'resourceEdit' and method 'onViewClicked'");
    fragment.resourceEdit = Utils.castView(view, R.id.resource_edit, "field 'resourceEdit'", ImageView.class);
    resourceEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_edit, "field 'demandEdit' and method 'onViewClicked'");
    fragment.demandEdit = Utils.castView(view, R.id.demand_edit, "field 'demandEdit'", ImageView.class);
    demandEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tribeCount = Utils.findRequiredViewAsType(source, R.id.tribe_count, "field 'tribeCount'", TextView.class);
    fragment.tribeGroup = Utils.findRequiredViewAsType(source, R.id.tribe_group, "field 'tribeGroup'", LinearLayout.class);
    // The id magic_indicator1 maps to field magicIndicator with no suffix, while magic_indicator2
    // maps to magicIndicator2.
    fragment.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator'", MagicIndicator.class);
    fragment.magicIndicator2 = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'magicIndicator2'", MagicIndicator.class);
    // For back, more_goods and close the description string names only the method, because no
    // fragment field receives these views; findRequiredView still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_goods, "method 'onViewClicked'");
    moreGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // Resources come from the context of the source view, not from the fragment, so the array is
    // read from whatever context inflated the layout.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Assigned last, after all views are bound; unbind does not clear this field, so it stays set
    // on the fragment after unbinding.
    fragment.tribesPersonalHomepage = res.obtainTypedArray(R.array.tribes_personal_homepage);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomepageFragment fragment = this.fragment;
    // Makes unbind single-use: after the first call this.fragment is null, so a second call throws
    // IllegalStateException instead of silently doing nothing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the marker before the work below, while the local copy keeps the fragment reachable
    // for the rest of this method.
    this.fragment = null;

    // Nulls every view field the constructor assigned; fragment code that reads these fields after
    // unbind gets null and fails with NullPointerException on use.
    fragment.edit = null;
    fragment.bgIcon = null;
    fragment.bgIconText = null;
    fragment.userIcon = null;
    fragment.title = null;
    fragment.label = null;
    fragment.introduction = null;
    fragment.recyclerView = null;
    fragment.socialIdentity = null;
    fragment.userInfoList = null;
    fragment.recommendedPersonIcon = null;
    fragment.recommendedPersonName = null;
    fragment.recommendedPersonLable = null;
    fragment.recommendedPerson = null;
    fragment.addImagePicture = null;
    fragment.mRlAddImagePicture = null;
    fragment.addEnterpriseImagePicture = null;
    fragment.mRlAddEnterpriseImagePicture = null;
    fragment.buttonLayout = null;
    fragment.talk = null;
    fragment.inviteStoreOpen = null;
    fragment.friendGroup = null;
    fragment.friendAction = null;
    fragment.enterpriseManage = null;
    fragment.enterpriseEventGroup = null;
    fragment.enterpriseGroup = null;
    fragment.tribeAuthGroup = null;
    fragment.shareBtn = null;
    fragment.toolbarTitle = null;
    fragment.itemPagerView = null;
    fragment.shopGroup = null;
    fragment.personItemPagerView = null;
    fragment.personGroup = null;
    fragment.enterpriseItemPagerView = null;
    fragment.enterpriseEventItemPagerView = null;
    fragment.tribeAuthItemPagerView = null;
    fragment.tribeEdit = null;
    fragment.resourceGroup = null;
    fragment.demandGroup = null;
    fragment.commonTribe = null;
    fragment.noDemandContent = null;
    fragment.demandContent = null;
    fragment.noResourceContent = null;
    fragment.resourceContent = null;
    fragment.resourceEdit = null;
    fragment.demandEdit = null;
    fragment.tribeCount = null;
    fragment.tribeGroup = null;
    fragment.magicIndicator = null;
    fragment.magicIndicator2 = null;

    // Removing each listener drops the anonymous instance that captured the fragment, so a view
    // that outlives the fragment no longer keeps it reachable; the field is then nulled so this
    // binding releases the view too.
    editView.setOnClickListener(null);
    editView = null;
    bgIconView.setOnClickListener(null);
    bgIconView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
    addImagePictureView.setOnClickListener(null);
    addImagePictureView = null;
    rlAddImagePictureView.setOnClickListener(null);
    rlAddImagePictureView = null;
    addEnterpriseImagePictureView.setOnClickListener(null);
    addEnterpriseImagePictureView = null;
    rlAddEnterpriseImagePictureView.setOnClickListener(null);
    rlAddEnterpriseImagePictureView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    inviteStoreOpenView.setOnClickListener(null);
    inviteStoreOpenView = null;
    friendActionView.setOnClickListener(null);
    friendActionView = null;
    enterpriseManageView.setOnClickListener(null);
    enterpriseManageView = null;
    // The view is reached through shareView, not through fragment.shareBtn, because that field was
    // already nulled above; each listener removal relies on its own private field.
    shareView.setOnClickListener(null);
    shareView = null;
    tribeEditView.setOnClickListener(null);
    tribeEditView = null;
    commonTribeView.setOnClickListener(null);
    commonTribeView = null;
    resourceEditView.setOnClickListener(null);
    resourceEditView = null;
    demandEditView.setOnClickListener(null);
    demandEditView = null;
    // back, more_goods and close are released only here, since no fragment field ever pointed to
    // them.
    backView.setOnClickListener(null);
    backView = null;
    moreGoodsView.setOnClickListener(null);
    moreGoodsView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
