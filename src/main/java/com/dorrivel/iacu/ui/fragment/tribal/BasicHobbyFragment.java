/*
 * Shows an editable grid of hobby labels and saves the user's choices. init builds the grid and
 * starts loadLabels. Its callback passes the server's labels and the user's current label ids to
 * buildHobbyList, which flattens them into header rows and child rows for the adapter. Tapping
 * save runs saveHobbies, which turns the basicInfos list into a comma-separated id string, posts
 * it and closes the activity on success.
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
import com.dorrivel.iacu.data.model.response.tribe.BasicHobbyInfo;
import com.dorrivel.iacu.data.model.response.tribe.BasicInfo;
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

public class BasicHobbyFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BasicHobbyAdapter adapter;
    /**
     * This list is handed to the adapter as its checked items and read again by saveHobbies, so
     * the save request sends whatever this list holds when save is tapped.
     */
    private List<BasicInfo> basicInfos;


    private void loadLabels() {
        // Fetches the hobby labels with type parameter "2" while showing a loading indicator bound
        // to this fragment; the response carries both the label tree and the user's current label
        // ids.
        RequestBuilderImpl.create(getContext()).bindWithLoading(RetrofitFactory.createService(TribeUserService.class)
                .tribeInfoHobbyLabel(JsonUtil.toJson(new HobbyLabelParams("2"))), this).execute(new BaseResultCallback<LabelInfoList>() {
            @Override
            public void onSuccess(LabelInfoList labelInfoList) {
                // A null body is ignored, which leaves the grid empty and gives no message.
                if (labelInfoList != null) {
                    buildHobbyList(labelInfoList.userInfo, labelInfoList.labelInfos);
                }
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }

    @Override
    public void init(Bundle args) {
        title.setText("兴趣爱好");
        save.setVisibility(View.VISIBLE);
        // The list is created before it is passed to the adapter, so the adapter and saveHobbies
        // share one instance from the start.
        basicInfos = new ArrayList<>();
        adapter = new BasicHobbyAdapter();
        adapter.setCheckedItems(basicInfos);
        // A four-column grid in which header rows span all four columns and each hobby takes one
        // cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Casts each adapter item to BasicHobbyInfo. This works because buildHobbyList
                // only ever puts BasicHobbyInfo objects in the data.
                if (((BasicHobbyInfo) adapter.getData().get(position)).isLabel)
                    return 4;
                else
                    return 1;
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Called last so the adapter and layout manager exist before the response callback fills
        // the data.
        loadLabels();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_basic_hobby;
    }

    /**
     * Arguments are an empty Bundle; init does not read any values from it.
     */
    public static BasicHobbyFragment newInstance() {

        Bundle args = new Bundle();
        BasicHobbyFragment fragment = new BasicHobbyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back closes the whole host activity rather than popping only this fragment.
                getActivity().finish();
                break;
            case R.id.save:
                saveHobbies();
                break;
        }
    }


    private void saveHobbies() {
        // Builds the id list by appending a comma after every id and then removing the final one.
        // For ids 12 and 15 this gives "12,15," and then "12,15"; an empty selection sends an
        // empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < basicInfos.size(); i++) {
            // Each entry must be a BasicHobbyInfo, and item.info must be non-null, or this cast or
            // the field read fails.
            BasicHobbyInfo item = (BasicHobbyInfo) basicInfos.get(i);
            sb.append(item.info.labelId);
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        RequestBuilderImpl.create(getContext()).bindWithLoading(RetrofitFactory.createService(TribeUserService.class)
                .editUserPreservation(JsonUtil.toJson(new EditUserPreservation(2, sb.toString()))), this).execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showText("保存成功");
                // The screen closes only after a successful save; on error it stays open with the
                // message shown.
                getActivity().finish();
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }


    // Groups the labels under their category headers (labelTypeSecond "0"), each header followed by its children.
    private void buildHobbyList(List<String> hasLabelIds, List<LabelInfo> labelInfos) {
        // cache, ids and group are parallel lists: position i of each holds the i-th header, its
        // label id and its children.
        List<BasicInfo> mData = new ArrayList<>();
        List<BasicHobbyInfo> cache = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        List<List<BasicHobbyInfo>> group = new ArrayList<>();
        BasicHobbyInfo item;
        for (LabelInfo info : labelInfos) {
            if ("0".equals(info.labelTypeSecond)) {
                item = new BasicHobbyInfo(info);
                item.isLabel = true;
                ids.add(info.labelId);
                cache.add(item);
                group.add(new ArrayList<BasicHobbyInfo>());
            } else {
                // Only headers seen earlier are in ids, so a child that comes before its header in
                // the response, or whose parent is missing, is dropped.
                int index = ids.indexOf(info.labelTypeSecond);
                if (index != -1) {
                    // A null id list from the server means no child starts checked.
                    boolean checked = hasLabelIds != null && hasLabelIds.contains(info.labelId);
                    group.get(index).add(new BasicHobbyInfo(info, checked));
                }
            }

        }
        // Example: headers A (id "1") and B (id "2"), then children with parents "2", "1", "2",
        // give the rows A, the "1" child, B, the two "2" children. Headers keep their server
        // order.
        for (int i = 0; i < cache.size(); i++) {
            mData.add(cache.get(i));
            mData.addAll(group.get(i));
        }
        adapter.setNewData(mData);
    }
}
