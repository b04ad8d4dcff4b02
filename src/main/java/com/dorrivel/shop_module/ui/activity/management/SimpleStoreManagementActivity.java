/*
 * Runs the discount store management screen. It starts with a DiscountManagerFragment, or with a
 * TribeDiscountShopFragment when the type extra is TYPE_TRIBE. From the discount page,
 * showTribeFragment adds a tribe fragment over the hidden discount one, and back or up removes it
 * again. Results from other screens edit the DiscountMoneyInfo of whichever fragments exist:
 * request 2 sets the real-name flag, 3 stores a bank card, and 4 subtracts an amount from the
 * income.
 */
package com.dorrivel.shop_module.ui.activity.management;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.response.management.DiscountMoneyInfo;
import com.dorrivel.shop_module.ui.fragment.management.DiscountManagerFragment;
import com.dorrivel.shop_module.ui.fragment.management.TribeDiscountShopFragment;

import java.text.DecimalFormat;

@Route(path = "/shop_module/SimpleStoreManagementActivity")
public class SimpleStoreManagementActivity extends ToolbarContainerActivity {

    /**
     * Values of the type extra read in getContentFragment. Any value other than TYPE_TRIBE opens
     * the discount page.
     */
    public static final int TYPE_DISCOUNT = 0;
    public static final int TYPE_TRIBE = 1;
    private DiscountManagerFragment discountFragment;
    private TribeDiscountShopFragment tribeFragment;
    /**
     * The starting page type, set in getContentFragment. Only when it is not TYPE_TRIBE can back
     * or up drop an added tribe fragment.
     */
    private int pageType;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    //实名认证的标识
                    if (discountFragment != null) {
                        // Both fragments can be present at once, so each non-null one gets the
                        // same flag value.
                        discountFragment.getMoneyInfo().customerRealname = "1";
                    }
                    if (tribeFragment != null) {
                        tribeFragment.getMoneyInfo().customerRealname = "1";
                    }

                    ToastUtil.showText("实名验证成功");
                    break;
                case 3:
                    String card = data.getStringExtra("tag");
                    if (discountFragment != null) {
                        discountFragment.getMoneyInfo().customerBankcard = card;
                    }
                    if (tribeFragment != null) {
                        tribeFragment.getMoneyInfo().customerBankcard = card;
                    }
                    break;
                case 4:
                    float index = data.getFloatExtra("index", 0f);
                    float lastPrice = 0f;
                    String income = "0.00";
                    try {
                        // The old income is read from the discount fragment when it exists,
                        // otherwise from the tribe fragment. The result is then written to both.
                        // Example: myIncome "100.00" and index 20.5 give 100.0 - 20.5 = 79.5,
                        // formatted as "79.50".
                        if (discountFragment != null) {
                            lastPrice = Float.valueOf(discountFragment.getMoneyInfo().myIncome);
                        } else if (tribeFragment != null) {
                            lastPrice = Float.valueOf(tribeFragment.getMoneyInfo().myIncome);
                        }

                        income = new DecimalFormat(".00").format(lastPrice - index);
                    } catch (Exception e) {
                        if (discountFragment != null) {
                            income = discountFragment.getMoneyInfo().myIncome;
                        } else if (tribeFragment != null) {
                            income = tribeFragment.getMoneyInfo().myIncome;
                        }
                    }
                    if (discountFragment != null) {
                        discountFragment.updateIncome(income);
                    }
                    if (tribeFragment != null) {
                        tribeFragment.updateBalance(income);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Pressing back on a tribe page opened over the discount page returns to the discount page
        // instead of finishing. When the activity started as TYPE_TRIBE there is no discount page
        // beneath, so back behaves normally.
        if (pageType != TYPE_TRIBE && tribeFragment != null) {
            showTribeFragment(null, null);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow follows the same rule as onBackPressed. Returning true marks the
        // event as handled.
        if (pageType != TYPE_TRIBE && tribeFragment != null) {
            showTribeFragment(null, null);
            return true;
        }
        return super.onSupportNavigateUp();
    }


    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "折扣店管理后台";
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {

        // Reading the type extra here sets pageType and exactly one fragment field as the content
        // is created. The tribe page also takes its id from the tribal_id extra.
        pageType = getIntent().getIntExtra("type", TYPE_DISCOUNT);
        if (pageType == TYPE_TRIBE) {
            tribeFragment = TribeDiscountShopFragment.newInstance(getIntent().getStringExtra("tribal_id"), null);
            return tribeFragment;
        } else {
            discountFragment = DiscountManagerFragment.newInstance();
            return discountFragment;
        }
    }

    /**
     * A null or empty tribalId closes the tribe page: the title is restored, the discount fragment
     * is shown, and the tribe fragment is removed. The field is then nulled, which turns off the
     * back and up handling. Any other id creates a new tribe fragment with the given money info
     * and hides the discount fragment beneath it.
     */
    public void showTribeFragment(String tribalId, DiscountMoneyInfo moneyInfo) {
        if (TextUtils.isEmpty(tribalId)) {
            setToolbarTitle(getToolbarTitle());
            FragmentUtils.addAndShow(R.id.container, getSupportFragmentManager(), discountFragment);
            FragmentUtils.remove(getSupportFragmentManager(), tribeFragment);
            tribeFragment = null;
        } else {
            tribeFragment = TribeDiscountShopFragment.newInstance(tribalId, moneyInfo);
            FragmentUtils.addAndShow(R.id.container, getSupportFragmentManager(), tribeFragment);
            FragmentUtils.addAndHide(R.id.container, getSupportFragmentManager(), discountFragment);
        }
    }
}
