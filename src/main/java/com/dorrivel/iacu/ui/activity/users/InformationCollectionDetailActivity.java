/*
 * Shows one category of collected personal information in a RecyclerView. init maps the intent's
 * category string to a number. initEvent builds the adapter. initData requests that group's menu
 * from UserService and refills informationList on success. The adapter has to exist before a
 * successful response arrives, since onSuccess notifies it.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.InformationItem;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.params.user.GroupId;
import com.dorrivel.iacu.data.model.response.info.Information;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class InformationCollectionDetailActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseRvAdapter adapter;
    public static String EXTRA_INFO_TYPE = "info_type";
    public static String TYPE_BASIC = "basic";
    public static String TYPE_SOCIAL = "social";
    public static String TYPE_DEVICE = "device";

    /**
     * Stays -1 when the extra is missing or matches none of the three category strings, and the
     * request then sends that -1 as the group id.
     */
    private int infoType = -1;

    private List<Information> informationList = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_information_collection_detail;
    }

    private void initView() {
        adapter = new BaseRvAdapter<Information>(informationList) {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                // Every row gets a converter that carries the current category number, whatever
                // its view type.
                return new InformationItem(InformationCollectionDetailActivity.this, infoType);
            }
        };
        recyclerView.setAdapter(adapter);
        // With the empty view switched off, a failed or empty load shows a blank list instead of a
        // placeholder.
        adapter.getHelper().setEmptyViewVisible(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 1: basic, 2: social, 3: device
        if (TYPE_BASIC.equals(getIntent().getStringExtra(EXTRA_INFO_TYPE))) {
            infoType = 1;
        } else if (TYPE_SOCIAL.equals(getIntent().getStringExtra(EXTRA_INFO_TYPE))) {
            infoType = 2;
        } else if (TYPE_DEVICE.equals(getIntent().getStringExtra(EXTRA_INFO_TYPE))) {
            infoType = 3;
        }
    }

    @Override
    public void initData() {
        // The group id is serialized to JSON and sent without a loading indicator. Errors show
        // only as a toast of the exception's message.
        RequestBuilderImpl.create(this).
                bindNoLoading(RetrofitFactory.createService(UserService.class).getInfoMenu(JsonUtil.toJson(new GroupId(infoType))), this)
                .execute(new BaseResultCallback<List<Information>>() {
            @Override
            public void onSuccess(List<Information> list) {
                // A null result keeps the rows already shown. Otherwise the list is cleared before
                // refilling, so a repeated load doesn't duplicate entries.
                if (list != null) {
                    informationList.clear();
                    informationList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }

    @Override
    public void initEvent() {
        // The adapter is created here, and onSuccess in initData relies on it existing before a
        // response comes back.
        initView();
    }

    /**
     * Only the toolbar back button is bound to this handler, and it just closes the screen.
     */
    @OnClick({R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
