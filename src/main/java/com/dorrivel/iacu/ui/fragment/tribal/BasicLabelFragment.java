/*
 * Shows a three-column grid of selectable personal labels and saves the checked ones. init builds
 * the shared checked-item list and the grid adapter, then loadLabels fetches the label catalogue
 * together with the user's current picks. The save button's saveLabels joins the label ids from
 * the checked list into one comma-separated string and sends it. After a successful save, the host
 * activity is closed.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.BasicHobbyAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.EditUserPreservation;
import com.dorrivel.iacu.data.model.params.tribes.HobbyLabelParams;
import com.dorrivel.iacu.data.model.response.tribe.BasicInfo;
import com.dorrivel.iacu.data.model.response.tribe.BasicLabelInfo;
import com.dorrivel.iacu.data.model.response.tribe.LabelInfo;
import com.dorrivel.iacu.data.model.response.tribe.LabelInfoList;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :个性标签
 */

public class BasicLabelFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private BasicHobbyAdapter adapter;
    /**
     * Same list instance the adapter receives in init as its checked items; this fragment never
     * adds to it itself, so saveLabels sends whatever the adapter has put there.
     */
    private List<BasicInfo> labelList;

    public static BasicLabelFragment newInstance() {
        Bundle args = new Bundle();
        BasicLabelFragment fragment = new BasicLabelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the ids of the checked labels; every element of labelList must be a BasicLabelInfo, or
     * the cast throws.
     */
    private void saveLabels() {
        StringBuffer sb = new StringBuffer();
        // Each id is followed by a comma, e.g. ids 4 and 9 give "4,9," before trimming.
        for (int i = 0; i < labelList.size(); i++) {
            sb.append(((BasicLabelInfo) labelList.get(i)).info.labelId).append(",");
        }
        // Drops the final comma so "4,9," becomes "4,9"; an empty list skips this and sends "".
        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class).editUserPreservation(JsonUtil.toJson(new EditUserPreservation(1, sb.toString()))),
                        this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showText("保存成功");
                        // Leaving the screen is the only confirmation besides the toast; on error
                        // the user stays to retry.
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        title.setText("个性标签");
        save.setVisibility(View.VISIBLE);
        // The list must exist before setCheckedItems so that the adapter and saveLabels share one
        // object.
        labelList = new ArrayList<>();
        adapter = new BasicHobbyAdapter();
        adapter.setCheckedItems(labelList);
        adapter.setFragment(this);
        // Three labels per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        loadLabels();
    }

    /**
     * Builds the list shown in the grid: a fixed "custom" entry first, then one entry per label
     * the server returns.
     */
    public void loadLabels() {
        List<BasicInfo> list = new ArrayList<>();
        // Placeholder entry with only a name and isCustom set; it has no labelId and is shown even
        // when the request fails.
        LabelInfo labelInfo = new LabelInfo();
        labelInfo.labelName = "自定义";
        BasicLabelInfo info = new BasicLabelInfo(labelInfo);
        info.isCustom = true;
        list.add(info);
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class).tribeInfoHobbyLabel(JsonUtil.toJson(new HobbyLabelParams("1"))), this)
                .execute(new BaseResultCallback<LabelInfoList>() {
                    @Override
                    public void onSuccess(LabelInfoList result) {
                        if (null != result) {
                            for (LabelInfo labelInfo : result.labelInfos) {
                                BasicInfo basicInfo = new BasicLabelInfo(labelInfo);
                                // A label starts checked only when the server's userInfo for this
                                // user contains its id; a null userInfo leaves every label
                                // unchecked.
                                basicInfo.isCheck = result.userInfo != null && result.userInfo.contains(labelInfo.labelId);
                                list.add(basicInfo);
                            }
                        }
                        // A null result still shows the custom entry alone.
                        adapter.setNewData(list);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure the grid still gets the custom entry so the screen is not
                        // blank.
                        adapter.setNewData(list);
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_basic_label;
    }

    /**
     * Back closes the host activity without saving; save calls saveLabels.
     */
    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.save:
                saveLabels();
                break;
        }
    }
}
