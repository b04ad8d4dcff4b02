/*
 * Hosts three tabs of supply and demand listings, each backed by a SupplyDemandInfoFragment whose
 * type argument is its tab position as a string ("0", "1", "2"). init builds the tabs and picks
 * the starting one from the "index" intent extra. Each tab selection goes through showFragment,
 * which creates a tab's fragment on first use, adds it into R.id.linearLayout and hides the
 * others, so each list keeps its loaded pages across tab switches. The options menu's release item
 * opens SupplyH5Activity at the link from AppConfig.
 */
package com.dorrivel.iacu.ui.activity.supply;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.AppConfig;
import com.dorrivel.lib.base.BaseActivity;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public class SupplyDemandInfoActivity extends BaseActivity implements TabLayout.BaseOnTabSelectedListener, SkinCompatSupportable {

    /**
     * Assigned by SupplyDemandInfoActivity_ViewBinding and used only in init.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * One slot per tab, indexed by tab position; a slot stays null until showFragment first
     * creates that tab's fragment.
     */
    private Fragment[] fragments;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_supply_demand_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("供需信息");
        // The status bar takes the default color of app_primary as resolved by the current skin.
        setStatusToolbarColor(SkinCompatResources.getInstance().getColorStateList(R.color.app_primary).getDefaultColor());
        String[] tabArr = new String[]{
                "全部",
                "需求信息",
                "供应信息"
        };
        // Sized to the tab count so a TabLayout position indexes straight into it.
        fragments = new Fragment[tabArr.length];
        // The listener is registered before any addTab call, because adding the selected tab is
        // what fires onTabSelected and shows the first fragment; with the order reversed the
        // screen would open with no list.
        tabLayout.addOnTabSelectedListener(this);
        int selectIndex = getIntent().getIntExtra("index", 0);
        // An out-of-range extra falls back to the first tab, e.g. index 5 with three tabs becomes
        // 0.
        if (selectIndex < 0 || selectIndex >= tabArr.length) selectIndex = 0;
        for (int i = 0; i < tabArr.length; i++) {
            // Only the tab whose index equals selectIndex is added as selected, so exactly one
            // initial selection event fires.
            tabLayout.addTab(
                    tabLayout.newTab().setText(tabArr[i]),
                    selectIndex == i
            );
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_supply_demand_info, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The release item still falls through to the super call below.
        if (item.getItemId() == R.id.iRelease) {
            ARouter.getInstance()
                    .build("/iacu/SupplyH5Activity")
                    .withString("extra_link", AppConfig.getReleaseSupplyLink())
                    .navigation();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions and fragments indexes match because the tabs are added in array order.
        showFragment(tab.getPosition());
    }

    /**
     * Nothing to do here; hiding happens inside showFragment.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does not reload its list.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Creates the tab's fragment on first use, shows it and hides the others.
     */
    private void showFragment(int position) {
        Fragment lastFragment = fragments[position];
        if (lastFragment == null) {
            // The type string equals the position; a position outside 0 to 2 leaves the slot null,
            // and the loop below skips null slots.
            switch (position) {
                case 0:
                    lastFragment = SupplyDemandInfoFragment.newInstance("0");
                    break;
                case 1:
                    lastFragment = SupplyDemandInfoFragment.newInstance("1");
                    break;
                case 2:
                    lastFragment = SupplyDemandInfoFragment.newInstance("2");
                    break;
            }
            fragments[position] = lastFragment;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the target fragment is added (once) and shown; every other fragment that is already
        // added is hidden, and never-created slots are skipped.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) continue;
            if (i == position) {
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.linearLayout, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commit schedules the transaction, so the change appears on the next pass of the main
        // thread rather than immediately.
        transaction.commit();
    }

    /**
     * Does nothing on a skin change, so the status bar color set in init is not reapplied.
     */
    @Override
    public void applySkin() {

    }
}
