/*
 * Binds the fragment's views and string array to its fields and sends clicks on five views to
 * onViewClicked. It keeps the clicked views so that unbind can detach their listeners. The
 * constructor throws through findRequiredView when an id is missing from the layout. unbind clears
 * the fields and listeners once and throws if called again.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class TribeShopEnterpriseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; null marks the binding as released.
   */
  private TribeShopEnterpriseFragment target;

  /**
   * These view references exist only so unbind can remove their click listeners.
   */
  private View viewBack;

  private View viewToolbarSearch;

  private View viewSearch;

  private View viewReleaseBtn;

  /**
   * barter_banner has no field in the fragment; only its click is bound.
   */
  private View viewBarterBanner;

  @UiThread
  public TribeShopEnterpriseFragment_ViewBinding(final TribeShopEnterpriseFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_search, "field 'toolbarSearch' and method 'onViewClicked'");
    target.toolbarSearch = Utils.castView(view, R.id.toolbar_search, "field 'toolbarSearch'", TextView.class);
    viewToolbarSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // search is an edit field, yet its click also goes to onViewClicked, where its id falls to the
    // default case and nothing happens.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", UnPasteFormatEditText.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_btn, "field 'releaseBtn' and method 'onViewClicked'");
    target.releaseBtn = Utils.castView(view, R.id.release_btn, "field 'releaseBtn'", ImageView.class);
    viewReleaseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tribeShopEnterpriseContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'tribeShopEnterpriseContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.barter_banner, "method 'onViewClicked'");
    viewBarterBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Loaded from the resources of the layout's context, so the array is ready before init builds
    // the tabs from it.
    target.tribeShopStringList = source.getContext().getResources().obtainTypedArray(R.array.tribe_shop_string_list);
  }

  @Override
  @CallSuper
  public void unbind() {
    TribeShopEnterpriseFragment target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.toolbarSearch = null;
    target.search = null;
    target.releaseBtn = null;
    target.tabLayout = null;
    target.toolbarTitle = null;
    target.tribeShopEnterpriseContainer = null;

    // Removing the listeners leaves the detached views with no reference to the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewToolbarSearch.setOnClickListener(null);
    viewToolbarSearch = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewReleaseBtn.setOnClickListener(null);
    viewReleaseBtn = null;
    viewBarterBanner.setOnClickListener(null);
    viewBarterBanner = null;
  }
}
