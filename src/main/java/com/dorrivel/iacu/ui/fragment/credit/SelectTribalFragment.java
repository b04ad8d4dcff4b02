/*
 * Lists the tribes that can be chosen for a credit application, with one SelectTribalItem
 * converter per row. Every initData call fetches the full list with no loading dialog and installs
 * a new adapter; a failure only shows a toast. On each resume it sets the host toolbar title, so
 * the fragment must live inside CreditApplicationActivity.
 */
package com.dorrivel.iacu.ui.fragment.credit;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.SelectTribalItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.service.CreditService;
import com.dorrivel.iacu.ui.activity.credit.CreditApplicationActivity;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SelectTribalFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * bindNoLoading sends the request without a blocking indicator, unlike the guarantor screen.
     * The result replaces any previous adapter outright.
     */
    private void loadTribes() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(CreditService.class)
                        .creditTribeList(), this)
                .execute(new BaseResultCallback<List<Tribe>>() {
                    @Override
                    public void onSuccess(List<Tribe> tribals) {
                        BaseCommonRvAdapter<Tribe> adapter = new BaseRvAdapter<Tribe>(tribals) {
                            @Override
                            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                // Each row gets a converter built without any reference to this
                                // fragment.
                                return new SelectTribalItem();
                            }
                        };
                        recyclerView.setAdapter(adapter);
                        // The empty-state view stays hidden even when the server returns no
                        // tribes.
                        adapter.getHelper().setEmptyViewVisible(false);
                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {
                        // On failure the previous adapter, if any, stays in place.
                        ToastUtil.showText(requestResultException.getErrorMessage());
                    }
                });
    }

    /**
     * The argument bundle is empty; this screen takes no input.
     */
    public static SelectTribalFragment newInstance() {
        Bundle args = new Bundle();
        SelectTribalFragment fragment = new SelectTribalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        loadTribes();
    }

    @Override
    public void initEvent() {

    }

    /**
     * The cast throws ClassCastException if any other activity hosts this fragment. The title is
     * set on every resume, so it is restored each time this fragment comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((CreditApplicationActivity) getActivity()).setToolbarTitle(getString(R.string.select_tribe));
    }
}
