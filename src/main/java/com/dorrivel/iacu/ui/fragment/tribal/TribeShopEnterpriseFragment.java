/*
 * Hosts two child lists in one container, a discount-purchase list and an enterprise showcase
 * list, and switches between them from a TabLayout whose tabs come from a string-resource array.
 * init reads the tribe id and user type from the host activity's intent, registers the tab
 * listener and then adds the tabs; adding the first tab selects it, and that selection reaches
 * showTab through the listener. showTab creates each child fragment on first use, hides the other
 * one, and sets the title, search box and release button for that tab. The keyboard search action
 * and the toolbar search button both pass the typed keyword to the discount list.
 * notifyDivisionTribe tells a DivisionTribeActivity host whether to show its own tab bar.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.activity.shop.QuateLioShopActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.shop_module.ui.fragment.shop.ShopFastTransactionFragment;
import com.dorrivel.tribes_module.ui.activity.tribes.ReleaseEnterpriseTopicActivity;
import com.dorrivel.tribes_module.ui.fragment.circle.community.TribeCircleFragment;
import com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.EnterpriseShowFragment;

/**
 * <pre>
 *     desc   : 部落 -> 列表模式的企业展示和交易列表
 * <pre>
 */

public class TribeShopEnterpriseFragment extends BaseFragment {
    /**
     * Set from the activity intent extra "tribal_id" in init, so it becomes null when that extra
     * is absent; it is passed to the enterprise list and to the release screen.
     */
    private String tribalId = ""; // 部落的ID

    /**
     * Each entry is a string resource id, and the same id serves as tab text, tab tag and the type
     * given to showTab, so showTab's cases must match entries of this array.
     */
    @BindArray(R.array.tribe_shop_string_list)
    TypedArray tribeShopStringList;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toolbar_search)
    TextView toolbarSearch;
    @BindView(R.id.search)
    UnPasteFormatEditText search;
    @BindView(R.id.release_btn)
    ImageView releaseBtn;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.container)
    FrameLayout tribeShopEnterpriseContainer;

    /**
     * Set through setHomePageListener; when it is present, back hands control to it instead of
     * finishing the activity.
     */
    private TribeCircleFragment.HomePageListener homePageListener;
    private ShopFastTransactionFragment shopTransactionFragment; // 当前列表显示的fragment
    private EnterpriseShowFragment enterpriseShowFragment; // 当前列表显示的的企业展示

    /**
     * Intent extra "user_type", defaulting to 0; compared with R.string.caller to keep visitors
     * off the enterprise tab.
     */
    private int userType;

    public static TribeShopEnterpriseFragment newInstance() {
        TribeShopEnterpriseFragment fragment = new TribeShopEnterpriseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**隐藏setTab页面*/
    private void hideOtherFragments(FragmentTransaction transaction, @StringRes int type){
        // Hides every child fragment already created whose tab differs from the requested type, so
        // a type matching neither case hides both.
        if (shopTransactionFragment != null && R.string.discount_text != type ) {
            transaction.hide(shopTransactionFragment);
        }
        if (enterpriseShowFragment != null && R.string.enterprise_show_text != type) {
            transaction.hide(enterpriseShowFragment);
        }
    }

    /**
     * Read from the argument key "page_tag" and defaults to "tribe_shop"; newInstance supplies an
     * empty Bundle, so the default applies.
     */
    private String pageTag = "";

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop_enterprise;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Needs an attached activity. Both values come from the host activity's intent, not from
        // this fragment's arguments.
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        userType = getActivity().getIntent().getIntExtra("user_type", 0);
        pageTag = getArguments().getString("page_tag", "tribe_shop");


        // Registered before any tab is added, so the automatic selection of the first added tab
        // already runs showTab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    if (tab.getTag() != null) {
                        // Visitors, whose userType equals R.string.caller, cannot open the
                        // enterprise tab: selection moves back to tab 0 and a tip is shown, and
                        // that reselection enters this listener again for tab 0.
                        if (userType == R.string.caller && (int) tab.getTag() == R.string.enterprise_show_text) {
                            tabLayout.getTabAt(0).select();
                            ToastUtil.showResource(R.string.visitors_tip);
                        } else {
                            // The host's tab bar is visible only while the discount list is shown.
                            notifyDivisionTribe((int) tab.getTag() == R.string.discount_text);
                            showTab((int) tab.getTag());
                        }
                    }
                } catch (Exception e) {
                    // Any exception here, such as a tag that is not an Integer failing the cast,
                    // is only logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Text and tag share the resource id. For example, an entry R.string.discount_text gives a
        // tab titled with that string whose tag sends showTab to the discount case.
        for (int i = 0; i < tribeShopStringList.length(); i++) {
            tabLayout.addTab(tabLayout.newTab()
                    .setText(tribeShopStringList.getResourceId(i, 0))
                    .setTag(tribeShopStringList.getResourceId(i, 0)));
        }
    }

    @Override
    public void initEvent() {
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Rapid repeats are reported as unhandled without filtering.
                if (ClickThrottle.isFastClick()) return false;
                // IME_NULL covers the Enter key from a hardware keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) {
                    if (shopTransactionFragment != null) {
                        shopTransactionFragment.filterByKeyWord(search.getText().toString());
                    }
                    // The action is consumed even when the discount list does not exist yet; the
                    // keyword is then dropped.
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.barter_banner, R.id.toolbar_search, R.id.search, R.id.release_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Runs the same keyword filter as the keyboard search action, but without the
            // ClickThrottle check.
            case R.id.toolbar_search:
                if (shopTransactionFragment != null) {
                    shopTransactionFragment.filterByKeyWord(search.getText().toString());
                }
                break;
            case R.id.back:
                if (homePageListener != null) {
                    // Restores the host's tab bar before handing back to the home page listener.
                    notifyDivisionTribe(true);
                    homePageListener.onBack();
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.barter_banner:
                Intent intent = new Intent(getContext(), QuateLioShopActivity.class);
                // Opens a web page under the configured API base URL in QuateLioShopActivity.
                intent.putExtra("html_link", ApiConfig.getBaseUrl() + "index.php/_CLIENT/Tribeshop/shop_index");
                startActivity(intent);
                break;
            case R.id.release_btn:
                // The release screen gets the id under the key "tribe_id", which differs from the
                // "tribal_id" key read in init.
                startActivity(new Intent(getContext(), ReleaseEnterpriseTopicActivity.class).putExtra("tribe_id", tribalId));
                break;
            default:
                break;
        }
    }

    /**
     * 将监听传递进来
     */
    public void setHomePageListener(TribeCircleFragment.HomePageListener homePageListener) {
        this.homePageListener = homePageListener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, the host's tab bar is shown again only if tab 0 is selected.
        // tabLayout is null before binding and after unbind, hence the check.
        if (isVisibleToUser){
            if (tabLayout != null){
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                if (tab != null) {
                    notifyDivisionTribe(tab.isSelected());
                }
            }
        }
    }

    private void notifyDivisionTribe(boolean visible){
        if (getActivity() != null && getActivity() instanceof DivisionTribeActivity) {
            ((DivisionTribeActivity) getActivity()).setTabLayoutVisible(visible);
        }
    }

    /**
     * Returns false when the views are unbound or there are no tabs.
     */
    public boolean isFirstTabSelected(){
        if (tabLayout != null){
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null) {
                return tab.isSelected();
            }
        }
        return false;
    }

    /**
     * type must be one of the string ids in tribeShopStringList, because getString(type) supplies
     * the title.
     */
    public void showTab(int type) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideOtherFragments(transaction, type);
        toolbarTitle.setText(getString(type));

        switch (type) {
            case R.string.discount_text:
                // 折让购列表
                if (shopTransactionFragment == null) {
                    // Created once and kept. Later switches only show or hide it, so its list
                    // state survives tab changes.
                    shopTransactionFragment = ShopFastTransactionFragment.newInstance(userType);
                    transaction.add(R.id.container, shopTransactionFragment);
                } else if (shopTransactionFragment.isHidden()) {
                    transaction.show(shopTransactionFragment);
                }
                break;
            case R.string.enterprise_show_text:
                // 企业展示列表
                if (enterpriseShowFragment == null) {
                    // Created with the "is_tribe" mode and this tribe's id.
                    enterpriseShowFragment = EnterpriseShowFragment.newInstance("is_tribe", tribalId);
                    transaction.add(R.id.container, enterpriseShowFragment);
                } else if (enterpriseShowFragment.isHidden()) {
                    transaction.show(enterpriseShowFragment);
                }
            default:
                break;
        }

        // Release button appears only on the showcase tab, and the search field only on the
        // discount tab, where it replaces the title. For example, discount_text gives release
        // GONE, title GONE and search VISIBLE.
        releaseBtn.setVisibility(R.string.enterprise_show_text == type ? View.VISIBLE : View.GONE);
        toolbarTitle.setVisibility(R.string.discount_text == type ? View.GONE : View.VISIBLE);
        search.setVisibility(R.string.discount_text == type ? View.VISIBLE : View.GONE);
        // commitAllowingStateLoss lets the switch run even after state has been saved, but the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
