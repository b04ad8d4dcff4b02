/*
 * Binds one cell of the shop management grid, whose item value is a string resource id that serves
 * as its label and as the key for what a tap does. The section the cell belongs to (itemType)
 * picks the icon array for its top drawable and decides whether the count and status texts appear.
 * Counts, tips, ids and activation state come from the home data held by
 * EasyShopManagementFragment. A tap either routes through ARouter, builds an Intent started at the
 * end of the handler, or, for an inactive shop, shows a reused ToastDialog whose confirm button
 * calls createShop.
 */
package com.dorrivel.shop_module.item.managment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.response.shop.EasyShopId;
import com.dorrivel.shop_module.data.response.shop.EasyShopInfo;
import com.dorrivel.shop_module.data.service.EasyShopService;
import com.dorrivel.shop_module.ui.activity.authentication.ShopAuthenticationActivity;
import com.dorrivel.shop_module.ui.activity.management.ShopMyProductActivity;
import com.dorrivel.shop_module.ui.activity.management.ShopOrderBuyAndSellsListActivity;
import com.dorrivel.shop_module.ui.dialog.ToastDialog;
import com.dorrivel.shop_module.ui.fragment.management.EasyShopManagementFragment;

public class SimpleStoreItem extends BaseConvertHelper<Integer> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.order_status)
    TextView orderStatus;

    /**
     * Icon arrays indexed by adapter position, one for each section; assigned by
     * SimpleStoreItem_ViewBinding.
     */
    @BindArray(R.array.shop_my_show_icon_list)
    TypedArray shopMyShowIconList;
    @BindArray(R.array.shop_my_simple_store_icon_list)
    TypedArray shopMySimpleStoreIconList;
    @BindArray(R.array.shop_setting_icon_list)
    TypedArray shopSettingIconList;

    /**
     * String resource id of this cell's section, compared with shop_my_show, shop_my_simple_shop
     * and shop_setting.
     */
    private Integer itemType;
    /**
     * Supplies home data through getHome() and hosts both the loading request and
     * startActivityForResult.
     */
    private EasyShopManagementFragment fragment;
    private String tribeId;

    /**
     * Created on the first showActivateDialog call and reused afterwards.
     */
    private ToastDialog dialog;

    /**
     * Action codes passed to showActivateDialog to choose what its confirm button does.
     */
    private int authAction = 1; // 认证动作
    private int createAction = 2; // 创建简易店

    public SimpleStoreItem(Integer itemType, String tribeId, EasyShopManagementFragment fragment) {
        this.itemType = itemType;
        this.fragment = fragment;
        this.tribeId = tribeId;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_simple_store;
    }

    @Override
    public void convert(final Integer resId, int position) {
        // Visibility is reset on every bind because cells are reused. The count shows only in the
        // simple-shop section, and the status line starts hidden and is shown below only when
        // there are tips.
        size.setVisibility(itemType == R.string.shop_my_simple_shop ? View.VISIBLE : View.GONE);
        orderStatus.setVisibility(View.GONE);
        title.setText(getContext().getString(resId));
        // The icon is taken from the section's array at this position, e.g. position 2 in the show
        // section takes the third entry of shop_my_show_icon_list. A position past the end yields
        // 0, which sets no top drawable.
        if (itemType == R.string.shop_my_show) {
            title.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    shopMyShowIconList.getResourceId(position, 0),
                    0,
                    0);
        } else if (itemType == R.string.shop_my_simple_shop) {
            // Without home data, the count and status text keep whatever a reused cell last
            // showed; only the icon is set.
            if (fragment.getHome() != null) {
                if (resId == R.string.shop_my_goods) { // 商品数
                    size.setText(fragment.getHome().proTotal);
                } else if (resId == R.string.shop_my_order_sells) { // 我卖出的
                    size.setText(fragment.getHome().sellTotal);
                    orderStatus.setText(fragment.getHome().sellTips);
                    orderStatus.setVisibility(StringUtils.isEmpty(fragment.getHome().sellTips) ?
                            View.GONE :
                            View.VISIBLE
                    );
                } else if (resId == R.string.shop_my_order_buy) { // 我买到的
                    size.setText(fragment.getHome().buyTotal);
                    orderStatus.setText(fragment.getHome().buyTips);
                    orderStatus.setVisibility(StringUtils.isEmpty(fragment.getHome().buyTips) ?
                            View.GONE :
                            View.VISIBLE
                    );
                }
            }
            title.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    shopMySimpleStoreIconList.getResourceId(position, 0),
                    0,
                    0);
        } else if (itemType == R.string.shop_setting) {
            title.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    shopSettingIconList.getResourceId(position, 0),
                    0,
                    0);
        }

        // The handler captures resId, so each tap is resolved by the cell's label id. ARouter
        // branches navigate at once, and branches that set intent are started at the end.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // Routes that need home data do nothing while getHome() is null.
                if (resId == R.string.shop_introduction) { // 个人主页
                    if (fragment.getHome() != null) {
                        ARouter.getInstance()
                                .build("/iacu/PersonalHomepageActivity")
                                .withInt("personal_homepage_type", 334)
                                .withString("tribal_id", tribeId)
                                .withString("tribal_user_id", fragment.getHome().customerId)
                                .withString("tribal_family_id", fragment.getHome().tribeStaffId)
                                .withInt("user_type", R.string.normal_user)
                                .navigation();
                    }
                } else if (resId == R.string.shop_personal_image) { // 个人形象展示
                    if (fragment.getHome() != null) {
                        // The tag is pre_entry when the home has no customerId and normal_input
                        // otherwise.
                        ARouter.getInstance()
                                .build("/tribes_module/OwnCharismaToActivity")
                                .withString("tribe_id", tribeId)
                                .withInt("tag", StringUtils.isEmpty(fragment.getHome().customerId) ?
                                        R.string.pre_entry :
                                        R.string.normal_input
                                )
                                .withString("user_id", fragment.getHome().customerId)
                                .withString("staff_id", fragment.getHome().tribeStaffId)
                                .navigation();
                    }
                } else if (resId == R.string.shop_enterprise_image) { // 企业形象展示
                    if (fragment.getHome() != null) {
                        ARouter.getInstance()
                                .build("/tribes_module/EnterpriseShowActivity")
                                .withString("user_id", fragment.getHome().customerId)
                                .withString("tribe_id", tribeId)
                                .navigation();
                    }
                } else if (resId == R.string.shop_my_goods || resId == R.string.shop_my_order_sells) { // 我的商品/简易店订单
                    if (fragment.getHome() != null) {
                        // A null easyShopInfo marks the simple shop as not yet activated, so both
                        // goods and sold orders prompt activation instead of opening a screen.
                        if (fragment.getHome().easyShopInfo == null) { // 未开通
                            showActivateDialog(createAction, "您的简易店尚未开通，是否马上激活使用", "马上激活", "还不想激活");
                        } else {
                            if (resId == R.string.shop_my_goods) { // 我的商品
                                intent = new Intent(getContext(), ShopMyProductActivity.class);
                                intent.putExtra("tribal_id", tribeId);
                            } else if (resId == R.string.shop_my_order_sells) { // 简易店订单(卖出)
                                // Both order entries open the same activity and differ only in the
                                // business_type extra, the label id of the entry.
                                intent = new Intent(getContext(), ShopOrderBuyAndSellsListActivity.class);
                                intent.putExtra("business_type", R.string.shop_my_order_sells);
                                intent.putExtra("tribal_id", tribeId);
                            }
                        }
                    }
                } else if (resId == R.string.shop_my_order_buy) { // 我买到的(简易店订单)
                    // Bought orders open without checking home data or activation.
                    intent = new Intent(getContext(), ShopOrderBuyAndSellsListActivity.class);
                    intent.putExtra("business_type", R.string.shop_my_order_buy);
                    intent.putExtra("tribal_id", tribeId);
                } else if (resId == R.string.shop_shipping_address) { // 收货地址
                    ARouter.getInstance()
                            .build("/iacu/AddressManagerActivity")
                            .navigation();
                }
                if (intent != null) getContext().startActivity(intent);
            }
        });
    }

    // 未开通/未认证
    public void showActivateDialog(final int action, String text, String confirmButtonText, String cancelButtonText) {
        // The message and both buttons are set again on every call, so the reused dialog's confirm
        // listener always holds the action of the latest call.
        if (dialog == null) {
            dialog = new ToastDialog(getContext());
        }
        dialog.setMessage(text);
        dialog.setConfirmButton(confirmButtonText,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click rejected by ClickThrottle returns before dismiss, so the dialog
                        // stays open.
                        if (ClickThrottle.isFastClick()) {
                            return;
                        }
                        if (action == authAction) { // 去认证
                            Intent intent = new Intent(getContext(), ShopAuthenticationActivity.class);
                            // Started through the fragment with request code 2, so the result goes
                            // to the fragment and not to this item.
                            fragment.startActivityForResult(intent, 2);
                        } else if (action == createAction) { // 点击创建简易店
                            createShop();
                        }
                        dialog.dismiss();
                    }
                });
        dialog.setCancelButton(cancelButtonText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 激活简易店
    private void createShop() {
        // The request is bound to the fragment with a loading indicator; the returned EasyShopId
        // is not read.
        RequestBuilderImpl.<EasyShopId>create(getContext())
                .bindWithLoading(RetrofitFactory.createService(EasyShopService.class).easyShopCreateShop(), fragment)
                .execute(new BaseResultCallback<EasyShopId>() {
                    @Override
                    public void onSuccess(EasyShopId easyShopId) {
                        try {
                            // An empty EasyShopInfo marks the shop as activated, so the next tap
                            // on goods or sold orders opens the screen instead of the dialog. An
                            // exception here, such as from a null home, is only printed.
                            fragment.getHome().easyShopInfo = new EasyShopInfo();
                            ToastUtil.showText(getResultMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(RequestResultException errorInfo) {
                        // On failure the error message is shown and easyShopInfo is left
                        // unchanged, so the shop stays inactive.
                        ToastUtil.showText(errorInfo.getErrorMessage());
                    }
                });
    }
}
