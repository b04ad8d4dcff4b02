/*
 * Shows a shop for the corporation id passed in the intent. init reads the id and requests the
 * shop info; on success the result is stored in shopInfo and the product list fragment replaces
 * the container. Fragments hosted here can call the public methods to add or remove the shop from
 * favorites or to show the info fragment. On Back or Up, an intent passed as "event_intent" is
 * started first, but only if it resolves to an activity in this app. That intent is pinned to the
 * resolved component and has its URI-grant flags removed.
 */
package com.dorrivel.iacu.ui.activity.shop;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.params.corporation.CorporationId;
import com.dorrivel.iacu.data.model.response.corporation.ShopInfo;
import com.dorrivel.iacu.data.service.CorporationService;
import com.dorrivel.iacu.ui.fragment.shop.ShopInfoFragment;
import com.dorrivel.iacu.ui.fragment.shop.ShopProductListFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.FragmentUtils;

import skin.support.widget.SkinCompatSupportable;

@Route(path = "/iacu/ShopInfoActivity")
public class ShopInfoActivity extends BaseActivity implements SkinCompatSupportable {

    private String corporationId;
    /**
     * Null until the info request succeeds.
     */
    public ShopInfo shopInfo;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shop_info;
    }

    private void loadShopInfo() {
        // The request body is the corporation id wrapped in CorporationId and serialized to JSON.
        RequestBuilderImpl.create(this)
                .bindNoLoading(
                        RetrofitFactory.createService(CorporationService.class)
                                .getCorporationInfo(JsonUtil.toJson(new CorporationId(corporationId)))
                        , this)
                .execute(new BaseResultCallback<ShopInfo>() {
                    @Override
                    public void onSuccess(ShopInfo result) {
                        shopInfo = result;
                        // The product list appears only after a successful load. On error the user
                        // sees a toast, and the container stays as it was.
                        showProductList();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }


    @Override
    public void init(Bundle savedInstanceState) {
        corporationId = getIntent().getStringExtra("corporation_id");
        loadShopInfo();
    }


    @Override
    public void initEvent() {

    }

    @Override
    public void applySkin() {

    }

    @Override
    public void onBackPressed() {
        // The event intent is started before the default Back handling, while this activity is
        // still running.
        startEventIntent();
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        startEventIntent();
        return super.onSupportNavigateUp();
    }

    private void startEventIntent() {
        // Absent in most launches, in which case Back and Up behave as usual.
        Intent intent = getIntent().getParcelableExtra("event_intent");
        if (intent == null) {
            return;
        }
        // Null when no activity in the system matches the intent.
        ComponentName component = intent.resolveActivity(getPackageManager());
        // Intents whose target lies outside this app's own package are ignored.
        if (component == null || !getPackageName().equals(component.getPackageName())) {
            return;
        }
        // Setting the resolved component explicitly means the intent starts exactly the activity
        // checked above.
        intent.setComponent(component);
        // The four URI permission grant bits are masked off, and all other flags are kept, so the
        // started activity gets no URI access from this intent.
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        startActivity(intent);
    }

    /**
     * Uses this activity's corporation id, and the caller's callback receives the result.
     */
    public void addFavorite(BaseResultCallback<String> baseResultCallback, LifecycleOwner activity) {
        RequestBuilderImpl.create(this)
                .bindNoLoading(
                        RetrofitFactory.createService(CorporationService.class)
                                .addCorporationFav(JsonUtil.toJson(new CorporationId(corporationId)))
                        , this)
                .execute(baseResultCallback);
    }

    /**
     * Unlike addFavorite, takes the corporation id as an argument instead of using the activity's
     * field.
     */
    public void removeFavorite(String corporationId, BaseResultCallback<String> baseResultCallback, LifecycleOwner activity) {
        RequestBuilderImpl.create(this)
                .bindNoLoading(
                        RetrofitFactory.createService(CorporationService.class)
                                .deleCorporationFav(JsonUtil.toJson(new CorporationId(corporationId)))
                        , this)
                .execute(baseResultCallback);
    }

    public void showInfoFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, ShopInfoFragment.newInstance(), "");
        // Adding to the back stack lets Back pop the info fragment and restore the previous
        // content.
        transaction.addToBackStack("ShopInfoFragment");
        // commitAllowingStateLoss lets the commit go through even after state is saved, at the
        // cost of the change being lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }


    public void showProductList() {
        // The product list fragment is built for the same corporation id the activity was started
        // with.
        FragmentUtils.replace(R.id.container, getSupportFragmentManager(), ShopProductListFragment.newInstance(corporationId));
    }
}
