/*
 * Shows a vertical list of VIP roles for one user, with dividers between rows. init reads the
 * "user_id" extra from the host activity's intent and wires a TribeVipRoleAdapter into the bound
 * RecyclerView. It then fetches the roles once through TribeUserService; a non-empty result is
 * appended to the adapter and a failure is shown as a toast. The userId field is shared between
 * init and the request, so it must be set before loadVipRoles runs.
 */
package com.dorrivel.iacu.ui.fragment.vipcard;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.TribeVipRoleAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.CustomerIdParams;
import com.dorrivel.iacu.data.model.response.vipcard.VipRoleInfo;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import java.util.List;

public class TribeAuthFragment extends BaseFragment {
    @BindView(R.id.tribe_list)
    RecyclerView tribeList;
    private TribeVipRoleAdapter adapter;
    private String userId;

    /**
     * Sends userId wrapped in CustomerIdParams as a JSON string. A null or empty list leaves the
     * adapter untouched, so the list simply stays empty.
     */
    private void loadVipRoles() {
        RequestBuilderImpl
                .create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class)
                        .tribeVipRoleList(JsonUtil.toJson(new CustomerIdParams(userId))),this)
                .execute(new BaseResultCallback<List<VipRoleInfo>>() {
                    @Override
                    public void onSuccess(List<VipRoleInfo> list) {
                        if (list != null && !list.isEmpty()){
                            adapter.addData(list);
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    /**
     * The arguments bundle is left empty; the user id is taken from the activity intent in init,
     * not from these arguments.
     */
    public static TribeAuthFragment newInstance() {
        TribeAuthFragment fragment = new TribeAuthFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribe_auth;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Reads from the activity's intent, not getArguments(), so the id depends on how the host
        // activity was started; tribeList must already be bound when init runs.
        userId = getActivity().getIntent().getStringExtra("user_id");

        adapter = new TribeVipRoleAdapter();
        tribeList.setLayoutManager(new LinearLayoutManager(getContext()));
        tribeList.setAdapter(adapter);
        tribeList.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        loadVipRoles();
    }
}
