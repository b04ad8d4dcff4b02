/*
 * Lists third-party account types with their bind status. Each load fetches a CheckBind from the
 * server and makes one row per resource id in R.array.third_bind. Every row is drawn by a
 * BindTypeItem sharing that same CheckBind. Loading runs in initData and again in each onResume,
 * and every success installs a fresh adapter.
 */
package com.dorrivel.iacu.ui.fragment.bind;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.BindTypeItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.response.user.CheckBind;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckBindFragment extends BaseFragment {

    @BindView(R.id.bind_list)
    RecyclerView bindList;
    /**
     * Holds resource ids; rows appear in the array's order.
     */
    @BindArray(R.array.third_bind)
    TypedArray bindTitles;

    public static CheckBindFragment newInstance() {
        Bundle args = new Bundle();
        CheckBindFragment fragment = new CheckBindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_check_bind;
    }

    @Override
    public void initData() {
        super.initData();
        // 加载绑定状态信息
        loadBindStatus();
    }

    @Override
    public void onResume() {
        // Reloading on every resume refreshes the status after the fragment returns to the
        // foreground.
        super.onResume();
        // 重新加载绑定状态信息
        loadBindStatus();
    }

    private void loadBindStatus() {
        UserService userService = RetrofitFactory.createService(UserService.class);
        RequestBuilderImpl
                .create(getContext())
                .bindNoLoading(userService.checkBinding(), this)
                .execute(new BaseResultCallback<CheckBind>() {
                    @Override
                    public void onSuccess(final CheckBind checkBind) {
                        List<Integer> objects = new ArrayList<>();
                        for (int i = 0; i < bindTitles.length(); i++) {
                            // An entry that is not a resource reference yields the default 0.
                            objects.add(bindTitles.getResourceId(i, 0));
                        }
                        // A new adapter is built per load, and the converter gets the whole
                        // CheckBind whatever the view type.
                        BaseCommonRvAdapter<Integer> adapter = new BaseRvAdapter<Integer>(objects) {
                            @Override
                            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                return new BindTypeItem(checkBind);
                            }
                        };
                        // The empty view is hidden, so an empty array shows a blank list.
                        adapter.getHelper().setEmptyViewVisible(false);
                        bindList.setAdapter(adapter);
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        // On error the list keeps whatever adapter it already had.
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }
}
