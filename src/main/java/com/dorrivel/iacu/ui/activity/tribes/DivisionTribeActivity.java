package com.dorrivel.iacu.ui.activity.tribes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.ui.fragment.tribal.TribalClanFragment;
import com.dorrivel.iacu.ui.fragment.tribal.TribeShopEnterpriseFragment;
import com.dorrivel.iacu.ui.fragment.tribal.TribesShopFragment;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.data.TribeDetail;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.AppConstants;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;

/**
 * 部落: the native tribe home with a bottom tab bar (home, store, discount/enterprise shop,
 * members). Extras: "tribal_id" (the tribe), "page_tag" (the tab to open: tribe_home/Tribe_Home,
 * tribe_store, tribe_shop, tribe_family_member; default home), "user_type" (R.string.caller for a
 * visitor). The tribe detail is loaded once and kept in the intent as "tribe_detail" for the tabs.
 */
@Route(path = "/iacu/DivisionTribeActivity")
public class DivisionTribeActivity extends BaseActivity implements TabLayout.BaseOnTabSelectedListener {

    private TabLayout tabLayout;

    /** Page tag of each tab, in tab order. */
    private final String[] pageTags = {AppConstants.TRIBE_HOME, AppConstants.TRIBE_STORE, AppConstants.TRIBE_SHOP, AppConstants.TRIBE_FAMILY_MEMBER};
    private final int[] tabTitles = {R.string.division_tab_home, R.string.division_tab_store, R.string.division_tab_shop, R.string.division_tab_member};
    private final Fragment[] pages = new Fragment[pageTags.length];
    private String tribalId;
    private int userType;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_division_tribe;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribalId = getIntent().getStringExtra(AppConstants.TRIBAL_ID);
        userType = getIntent().getIntExtra("user_type", 0);
        tabLayout = findViewById(R.id.division_tab);
        for (int title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
        }
        tabLayout.addOnTabSelectedListener(this);
        // A recreated screen takes back the pages its fragment manager restored, by their tags.
        for (int i = 0; i < pages.length; i++) {
            pages[i] = getSupportFragmentManager().findFragmentByTag(pageTags[i]);
        }
        selectTabByPageTag(getIntent().getStringExtra("page_tag"));
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        super.initData();
        loadTribeDetail(true);
    }

    /**
     * Selects the tab of a page tag; "Tribe_Home", an unknown or a missing tag select the home tab.
     */
    public void selectTabByPageTag(String pageTag) {
        int index = 0;
        for (int i = 0; i < pageTags.length; i++) {
            if (pageTags[i].equals(pageTag)) index = i;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) tab.select();
    }

    /** The shop tab hides the bar while it shows a page of its own. */
    public void setTabLayoutVisible(boolean visible) {
        tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the tribe detail into the intent ("tribe_detail"), then tells the tabs: the management
     * entry (shown when show_home is 1), its count of pending reviews, and "reload_tribes_data".
     */
    public void loadTribeDetail(boolean showLoading) {
        RequestBuilderImpl builder = RequestBuilderImpl.create(this);
        if (showLoading) {
            builder.bindWithLoading(UserApiHolder.getUserApi().getTribeDetail(JsonUtil.toJson(new TribeId(tribalId))), this);
        } else {
            builder.bindNoLoading(UserApiHolder.getUserApi().getTribeDetail(JsonUtil.toJson(new TribeId(tribalId))), this);
        }
        builder.execute(new BaseResultCallback<TribeDetail>() {
            @Override
            public void onSuccess(TribeDetail detail) {
                if (detail == null) return;
                getIntent().putExtra(AppConstants.TRIBE_DETAIL, detail);
                EventBusUtils.post(new EvenBusBean<>("show_tribes_manage", detail.showHome));
                EventBusUtils.post(new EvenBusBean<>("show_tribes_manage_count", detail.unauditNum));
                EventBusUtils.post(new EvenBusBean<>("home_page", "reload_tribes_data"));
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (pages[position] == null) {
            switch (position) {
                case 0:
                    pages[position] = TribeFragment.newInstance(userType);
                    break;
                case 1:
                    pages[position] = TribesShopFragment.newInstance(userType);
                    break;
                case 2:
                    pages[position] = TribeShopEnterpriseFragment.newInstance();
                    break;
                default:
                    pages[position] = TribalClanFragment.newInstance(R.string.tribe_member_list);
                    break;
            }
        }
        // Pages are created once, then only hidden and shown, so each keeps its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == null) continue;
            if (i == position) {
                if (!pages[i].isAdded()) transaction.add(R.id.division_content, pages[i], pageTags[i]);
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commitAllowingStateLoss();
        if (position != 2) setTabLayoutVisible(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The home page's share starts the contact picker from this activity; a screen opened on
        // another tab may have no home page yet.
        if (pages[0] != null) pages[0].onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
