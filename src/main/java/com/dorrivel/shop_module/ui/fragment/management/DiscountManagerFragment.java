/*
 * Shows a shop owner's discount balance and the tribes it applies to, with a withdraw button in
 * the list header. initData creates a fresh moneyInfo and starts three independent requests. The
 * balance request fills moneyInfo and the header label. One tribe list is inserted at the top
 * under the have_product_tribe header, and the other is appended under the not_product_tribe
 * header as hidden items. The withdraw click checks the real-name and bank card statuses in
 * moneyInfo, then prompts, shows a toast or opens the withdrawal screen. Tapping a tribe passes
 * its id and moneyInfo to the hosting SimpleStoreManagementActivity.
 */
package com.dorrivel.shop_module.ui.fragment.management;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.adapter.DiscountManagerAdapter;
import com.dorrivel.shop_module.data.response.management.DiscountMoneyInfo;
import com.dorrivel.shop_module.data.response.management.DiscountTribeInfo;
import com.dorrivel.shop_module.data.response.management.DiscountTribeInfoEntity;
import com.dorrivel.shop_module.data.service.ShopUserService;
import com.dorrivel.shop_module.ui.activity.authentication.ShopAuthenticationActivity;
import com.dorrivel.shop_module.ui.activity.management.SimpleStoreManagementActivity;
import com.dorrivel.tribes_module.data.request.ListData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DiscountManagerFragment extends BaseFragment implements View.OnClickListener {
    public static DiscountManagerFragment newInstance() {
        Bundle args = new Bundle();
        DiscountManagerFragment fragment = new DiscountManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tribe_list)
    RecyclerView tribeList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Holds the section headers and tribe rows from both list requests; it is cleared on refresh
     * and then refilled.
     */
    private DiscountManagerAdapter adapter;
    /**
     * Balance and verification statuses; initData replaces it with a new instance before the
     * balance request, and tribe clicks pass it on to the activity.
     */
    private DiscountMoneyInfo moneyInfo;
    /**
     * Balance label inside the header view, assigned in initHeaderView and written by loadBalance
     * and updateIncome.
     */
    private TextView balanceText;

    /**
     * Asks the user to complete the missing step before withdrawing: type 1 opens
     * ShopAuthenticationActivity with request code 2, and any other type opens the bank card
     * binding route with request code 3. Both screens are started from the activity, so their
     * results go to the activity rather than to this fragment.
     */
    private void showVerifyDialog(int verifyType) {
        //  1：实名认证 2:绑定银行卡
        new MessageDialog.Builder(getContext())
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(verifyType == 1 ? "去实名" : "去绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (verifyType == 1) {
                            // The throttle check runs after dismiss, so a rapid repeat tap only
                            // closes the dialog and does not launch a second screen.
                            if (ClickThrottle.isFastClick())
                                return;

                            Intent intent = new Intent(getContext(), ShopAuthenticationActivity.class);
                            getActivity().startActivityForResult(intent, 2);
                        } else {
                            if (ClickThrottle.isFastClick())
                                return;
                            ARouter.getInstance().build("/iacu/BindBankCardActivity")
                                    .navigation(getActivity(), 3);

                        }
                    }
                })

                .setMessage(verifyType == 1 ? "您需要完成实名验证才能提现" : "您需要绑定银行卡才能提现")
                .create()
                .show();
    }

    /**
     * Inflates the header with a null parent, so its root layout params are dropped; the withdraw
     * button sends its clicks to this fragment's onClick.
     */
    private void initHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.rv_item_discount_manager_head, null);
        view.findViewById(R.id.withdraw).setOnClickListener(this);
        balanceText = view.findViewById(R.id.balance);
        adapter.addHeaderView(view);
    }

    /**
     * Fetches credit info; on success it replaces moneyInfo entirely and shows myIncome in the
     * header. A null body keeps the previous moneyInfo, and errors only show a toast.
     */
    private void loadBalance() {
        RequestBuilderImpl.<DiscountMoneyInfo>create(getContext())
                .bindWithLoading(RetrofitFactory.createService(ShopUserService.class)
                        .getUserCreditInfo(), this)
                .execute(new BaseResultCallback<DiscountMoneyInfo>() {
                    @Override
                    public void onSuccess(DiscountMoneyInfo data) {
                        if (data != null) {
                            moneyInfo = data;
                            balanceText.setText(data.myIncome);
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    /**
     * Loads the second tribe list; when it is non-empty it appends a section header and passes the
     * rows, flagged false, to setHiddenItems.
     */
    private void loadOtherTribes() {
        RequestBuilderImpl.<ListData<DiscountTribeInfo>>create(getContext())
                .bindWithLoading(RetrofitFactory.createService(ShopUserService.class)
                        .getDiscountOtherTribeList(), this)
                .execute(new BaseResultCallback<ListData<DiscountTribeInfo>>() {
                    @Override
                    public void onSuccess(ListData<DiscountTribeInfo> data) {
                        if (data != null) {
                            if (data.listDate != null && !data.listDate.isEmpty()) {
                                adapter.addData(new DiscountTribeInfoEntity(true, getString(R.string.not_product_tribe)));
                                List<DiscountTribeInfoEntity> list = new ArrayList<>();
                                for (int i = 0; i < data.listDate.size(); i++) {
                                    list.add(new DiscountTribeInfoEntity(data.listDate.get(i), false));
                                }
                                adapter.setHiddenItems(list);
                            }

                            // Exact page match ends loading: page 1 of 3 calls loadMoreComplete,
                            // page 3 of 3 calls loadMoreEnd(true).
                            if (data.currentPage == data.totalPage) {
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreComplete();
                            }
                            // Both list requests finish the refresh, so the spinner stops at
                            // whichever response arrives first.
                            if (refresh.isRefreshing())
                                refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        if (refresh.isRefreshing())
                            refresh.finishRefresh();
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    /**
     * Starts both list requests at once, so their responses can arrive in either order. The first
     * list places its header at index 0 and the second appends its header, so the first list's
     * section is placed above the second's.
     */
    private void loadTribes() {
        loadMyTribes();
        loadOtherTribes();
    }

    /**
     * Loads the first tribe list; a non-empty result adds its header at position 0 and passes the
     * rows, flagged true, to insertItems.
     */
    private void loadMyTribes() {
        RequestBuilderImpl.<ListData<DiscountTribeInfo>>create(getContext())
                .bindWithLoading(RetrofitFactory.createService(ShopUserService.class)
                        .getDiscountTribeList(), this)
                .execute(new BaseResultCallback<ListData<DiscountTribeInfo>>() {
                    @Override
                    public void onSuccess(ListData<DiscountTribeInfo> data) {

                        // A null body skips everything here, including finishing the refresh,
                        // which is then left to the other request.
                        if (data != null) {
                            if (data.listDate != null && !data.listDate.isEmpty()) {
                                adapter.addData(0, new DiscountTribeInfoEntity(true, getString(R.string.have_product_tribe)));
                                List<DiscountTribeInfoEntity> list = new ArrayList<>();
                                for (int i = 0; i < data.listDate.size(); i++) {
                                    list.add(new DiscountTribeInfoEntity(data.listDate.get(i), true));
                                }
                                adapter.insertItems(list);
                            }
                            if (data.currentPage == data.totalPage) {
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreComplete();
                            }
                            if (refresh.isRefreshing())
                                refresh.finishRefresh();
                        }

                    }

                    @Override
                    public void onError(RequestResultException error) {
                        if (refresh.isRefreshing())
                            refresh.finishRefresh();
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    /**
     * Writes the new income into moneyInfo and the header label, so it needs init and initData to
     * have run first.
     */
    public void updateIncome(String income) {
        moneyInfo.myIncome = income;
        balanceText.setText(income);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_discount_manager;
    }

    /**
     * Sets up the adapter, header and list before initData loads anything; refresh clears the
     * adapter and reloads both tribe lists but not the balance.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        adapter = new DiscountManagerAdapter();
        adapter.setItemClickListener(new DiscountManagerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, DiscountTribeInfo tribe) {
                // Acts only inside SimpleStoreManagementActivity: it shows that tribe's fragment
                // with the shared moneyInfo and sets the toolbar title to the tribe name.
                if (getActivity() != null && getActivity() instanceof SimpleStoreManagementActivity) {
                    ((SimpleStoreManagementActivity) getActivity()).showTribeFragment(tribe.tribeId, moneyInfo);
                    ((SimpleStoreManagementActivity) getActivity()).setToolbarTitle(tribe.tribeName);
                }
            }
        });
        initHeaderView();
        tribeList.setLayoutManager(new LinearLayoutManager(getContext()));
        tribeList.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                adapter.clear();
                loadTribes();
            }
        });
    }

    /**
     * moneyInfo is created before the balance request, so the click handler and updateIncome have
     * an object even if that request fails.
     */
    @Override
    public void initData() {
        moneyInfo = new DiscountMoneyInfo();
        loadBalance();
        loadTribes();
    }

    public DiscountMoneyInfo getMoneyInfo() {
        return moneyInfo;
    }

    /**
     * Real-name status "1" is checked first, then bank card status "2"; only when both match does
     * it open the withdrawal route, passing myIncome as "tag_data" with request code 4. For
     * example, real-name "1" with bank card "1" only shows the under-review toast.
     */
    @Override
    public void onClick(View v) {
        if (!"1".equals(moneyInfo.customerRealname)) {
            showVerifyDialog(1);        //实名认证 1：已认证
        } else if (!"2".equals(moneyInfo.customerBankcard)) {
            //绑定银行卡 0：未绑定 1：审核中 2：正常 3：冻结中 5：审核失败
            switch (moneyInfo.customerBankcard) {
                // Status 0 opens the bind-card prompt; 1, 3 and 5 show a toast; any other value
                // does nothing.
                case "0":
                    showVerifyDialog(2);
                    break;
                case "1":
                    ToastUtil.showText("银行卡审核中");
                    break;
                case "3":
                    ToastUtil.showText("银行卡冻结中");
                    break;
                case "5":
                    ToastUtil.showText("银行卡审核失败");
                    break;
                default:
                    break;
            }
        } else {
            // Only the navigation is throttled, so repeated taps cannot open several withdrawal
            // screens.
            if (ClickThrottle.isFastClick())
                return;

            ARouter.getInstance()
                    .build("/iacu/WithdrawActivity")
                    .withString("tag_data", moneyInfo.myIncome)
                    .navigation(getActivity(), 4);
        }
    }
}
