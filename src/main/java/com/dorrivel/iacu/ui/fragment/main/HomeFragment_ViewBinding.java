/*
 * Attaches every HomeFragment view field to the view with the matching id in the inflated layout,
 * checking each against its declared type. The fields cover the search bar with its shortcut
 * labels, the refresh layout and error text, the banner, the paged navigation menu with its dot
 * row, the scrolling headlines, the topic card, the my-tribe section and the home item list. No
 * listeners are set here, so any click handling must be wired up elsewhere. unbind drops the
 * fragment reference, nulls each field, and throws IllegalStateException if it is called again.
 */
package com.dorrivel.iacu.ui.fragment.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gongwen.marqueen.MarqueeView;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.rollPagerView.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type.
    // Every layout this fragment inflates must therefore hold all of these views.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", TextView.class);
    target.ibScan = Utils.findRequiredViewAsType(source, R.id.ibScan, "field 'ibScan'", ImageButton.class);
    target.tvSearchJY = Utils.findRequiredViewAsType(source, R.id.tvSearchJY, "field 'tvSearchJY'", TextView.class);
    target.tvSearchGSL = Utils.findRequiredViewAsType(source, R.id.tvSearchGSL, "field 'tvSearchGSL'", TextView.class);
    target.tvSearchXASGSL = Utils.findRequiredViewAsType(source, R.id.tvSearchXASGSL, "field 'tvSearchXASGSL'", TextView.class);
    target.tvSearchQGSL = Utils.findRequiredViewAsType(source, R.id.tvSearchQGSL, "field 'tvSearchQGSL'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvLoadError = Utils.findRequiredViewAsType(source, R.id.tvLoadError, "field 'tvLoadError'", TextView.class);
    target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cvBanner, "field 'cvBanner'", CardView.class);
    target.rpvBanner = Utils.findRequiredViewAsType(source, R.id.rpvBanner, "field 'rpvBanner'", RollPagerView.class);
    target.llNavigationMenu = Utils.findRequiredViewAsType(source, R.id.llNavigationMenu, "field 'llNavigationMenu'", LinearLayout.class);
    target.vpNavigationMenu = Utils.findRequiredViewAsType(source, R.id.vpNavigationMenu, "field 'vpNavigationMenu'", ViewPager.class);
    target.llNavigationMenuDot = Utils.findRequiredViewAsType(source, R.id.llNavigationMenuDot, "field 'llNavigationMenuDot'", LinearLayout.class);
    target.llHeadlines = Utils.findRequiredViewAsType(source, R.id.llHeadlines, "field 'llHeadlines'", LinearLayout.class);
    target.mvHeadlines = Utils.findRequiredViewAsType(source, R.id.mvHeadlines, "field 'mvHeadlines'", MarqueeView.class);
    target.tvMoreHeadlines = Utils.findRequiredViewAsType(source, R.id.tvMoreHeadlines, "field 'tvMoreHeadlines'", TextView.class);
    target.cvEpidemicTopic = Utils.findRequiredViewAsType(source, R.id.cvEpidemicTopic, "field 'cvEpidemicTopic'", CardView.class);
    target.ivEpidemicTopic = Utils.findRequiredViewAsType(source, R.id.ivEpidemicTopic, "field 'ivEpidemicTopic'", ImageView.class);
    // llMyTribe is bound as a CardView, whatever its prefix suggests, so code using it sees a
    // CardView.
    target.llMyTribe = Utils.findRequiredViewAsType(source, R.id.llMyTribe, "field 'llMyTribe'", CardView.class);
    target.rvMyTribe = Utils.findRequiredViewAsType(source, R.id.rvMyTribe, "field 'rvMyTribe'", RecyclerView.class);
    target.tvMoreTribes = Utils.findRequiredViewAsType(source, R.id.tvMoreTribes, "field 'tvMoreTribes'", TextView.class);
    // Snake-case ids map to camel-case fields here: non_tribe to nonTribe and home_item_list to
    // homeItemList.
    target.nonTribe = Utils.findRequiredViewAsType(source, R.id.non_tribe, "field 'nonTribe'", TextView.class);
    target.homeItemList = Utils.findRequiredViewAsType(source, R.id.home_item_list, "field 'homeItemList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the guard above.
    this.target = null;

    // After this every view field of the fragment is null, so code that runs after unbind must not
    // touch these fields.
    target.etSearch = null;
    target.ibScan = null;
    target.tvSearchJY = null;
    target.tvSearchGSL = null;
    target.tvSearchXASGSL = null;
    target.tvSearchQGSL = null;
    target.smartRefreshLayout = null;
    target.tvLoadError = null;
    target.cvBanner = null;
    target.rpvBanner = null;
    target.llNavigationMenu = null;
    target.vpNavigationMenu = null;
    target.llNavigationMenuDot = null;
    target.llHeadlines = null;
    target.mvHeadlines = null;
    target.tvMoreHeadlines = null;
    target.cvEpidemicTopic = null;
    target.ivEpidemicTopic = null;
    target.llMyTribe = null;
    target.rvMyTribe = null;
    target.tvMoreTribes = null;
    target.nonTribe = null;
    target.homeItemList = null;
  }
}
