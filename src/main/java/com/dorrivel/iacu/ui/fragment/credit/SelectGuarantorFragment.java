/*
 * Shows the guarantors available for the tribe whose id comes from the host activity's "tribal_id"
 * intent extra, lets the user tick several, and submits their customer ids as a guarantee request.
 * A successful list load installs a fresh adapter whose row items report add or remove events.
 * Those events edit the shared guarantors list, and each edit calls updateAmount, which rebuilds
 * customerIds and the summed ceiling label. The submit handler reads only customerIds, so it
 * depends on updateAmount having run after the last change. Pull-to-refresh reruns initData, which
 * reloads the list and resets the selection.
 */
package com.dorrivel.iacu.ui.fragment.credit;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.GuarantorItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.credit.Guarantee;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.response.credit.Guarantor;
import com.dorrivel.iacu.data.service.CreditService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.FragmentUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SelectGuarantorFragment extends BaseFragment {

    @BindView(R.id.guarantor_recycler_view)
    RecyclerView guarantorRecyclerView;
    @BindView(R.id.guarantor_amount)
    TextView guarantorAmount;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Guarantors currently ticked. The list is emptied whenever a load finishes, because each
     * successful load installs a new adapter with nothing selected.
     */
    private List<Guarantor> guarantors = new ArrayList<>();
    /**
     * Customer ids of the ticked guarantors, rebuilt from scratch by updateAmount. It stays null
     * until updateAmount first runs, and the submit handler treats null the same as an empty
     * selection.
     */
    private List<String> customerIds;

    @BindString(R.string.guarantor_apply_amount)
    String guarantorApplyAmount;

    /**
     * Tribe id read in init. An empty or missing value makes initData skip loading altogether.
     */
    private String tribalId;

    /**
     * Requests the guarantor list for tribalId with a loading indicator bound to this fragment. On
     * success it replaces the adapter rather than updating the old one.
     */
    private void loadGuarantors() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(CreditService.class)
                        .guaranteeList(JsonUtil.toJson(new TribeId(tribalId))), this)
                .execute(new BaseResultCallback<List<Guarantor>>() {
                    @Override
                    public void onSuccess(final List<Guarantor> list) {
                        // Clearing before updateAmount resets the label to zero and customerIds to
                        // an empty list, which matches the new adapter where nothing is selected.
                        guarantors.clear();
                        updateAmount();
                        BaseCommonRvAdapter<Guarantor> adapter = new BaseRvAdapter<Guarantor>(list) {
                            @Override
                            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                // Each row converter gets this fragment and a listener. The flag
                                // string decides whether the tapped guarantor joins or leaves the
                                // selection; any other flag only recomputes the amount.
                                GuarantorItem item = new GuarantorItem(SelectGuarantorFragment.this);
                                item.OnSelectClickListener((guarantor, flag) -> {
                                    switch (flag) {
                                        case "add":
                                            guarantors.add(guarantor);
                                            break;
                                        case "remove":
                                            // remove drops the first element that is equal by
                                            // equals, so it relies on the row passing back the
                                            // same object, or an equal one, that it added.
                                            guarantors.remove(guarantor);
                                            break;
                                    }
                                    updateAmount();
                                });
                                return item;
                            }
                        };
                        guarantorRecyclerView.setAdapter(adapter);
                        // The empty-state view is hidden even when the returned list is empty.
                        adapter.getHelper().setEmptyViewVisible(false);
                        // finishRefresh is called only when a pull started this load, so a first
                        // load leaves the refresh header alone.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {
                        guarantors.clear();
                        ToastUtil.showText(requestResultException.getErrorMessage());
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * The argument bundle is empty; the tribe id is read from the activity intent instead, so the
     * host must be started with "tribal_id".
     */
    public static SelectGuarantorFragment newInstance() {
        Bundle args = new Bundle();
        SelectGuarantorFragment fragment = new SelectGuarantorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_select_guarantor;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");

    }

    @Override
    public void initData() {
        if (!StringUtils.isEmpty(tribalId)) {
            loadGuarantors();
        }
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refreshing reuses initData, so with no tribe id the request is never sent.
                initData();
            }
        });
    }

    /**
     * Sums guaranteeCeiling over the selection as BigDecimal, counting empty ceilings as 0.00,
     * then divides by 10000 before formatting. Example: ceilings "20000.00" and "5000.00" give
     * 25000.00, which divides to 2.50 and is passed into the guarantor_apply_amount format string.
     */
    public void updateAmount() {
        customerIds = new ArrayList<>();
        BigDecimal totalAmount = new BigDecimal("0.00");
        for (Guarantor guarantor : guarantors) {
            customerIds.add(guarantor.customerId);
            totalAmount = totalAmount.add(new BigDecimal(StringUtils.isEmpty(guarantor.guaranteeCeiling) ? "0.00" : guarantor.guaranteeCeiling));
        }
        guarantorAmount.setText(String.format(guarantorApplyAmount, (totalAmount).divide(new BigDecimal(10000d))));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.submit_apply)
    public void onViewClicked() {
        // Null covers the case where no load has succeeded yet, so updateAmount never built the
        // list.
        if (customerIds == null || customerIds.size() == 0) {
            ToastUtil.showText(getString(R.string.hint_select_guarantor));
        } else {
            // Sends the selected customer ids together with the tribe id, again behind a loading
            // indicator.
            RequestBuilderImpl.create(getContext())
                    .bindWithLoading(RetrofitFactory.createService(CreditService.class)
                            .requestGuarantee(JsonUtil.toJson(new Guarantee(customerIds, tribalId))), this)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            // Pops the current back-stack entry, then puts the completion screen
                            // into R.id.container with the success hint and the title string.
                            FragmentUtils.popBackStack(getFragmentManager());
                            FragmentUtils.replace(R.id.container, getFragmentManager(),
                                    CreditApplyCompleteFragment.newInstance(
                                            getString(R.string.guarantee_succeed_hint),
                                                    getString(R.string.guarantee_apply)));
                        }

                        @Override
                        public void onError(RequestResultException requestResultException) {
                            ToastUtil.showText(requestResultException.getErrorMessage());
                        }
                    });

        }

    }

    /**
     * Recreates the list if it is null and returns the live list itself, so callers see the
     * current selection and can change it.
     */
    public List<Guarantor> getGuarantors() {
        if (guarantors == null) {
            guarantors = new ArrayList<>();
        }
        return guarantors;
    }
}
