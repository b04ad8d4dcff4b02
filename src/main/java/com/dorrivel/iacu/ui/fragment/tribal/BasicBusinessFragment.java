/*
 * Lets the user pick business labels from a list and save them. init attaches the adapter and the
 * selectedItems list, then loadBusinessLabels fetches the label options for type "3" together with
 * the user's stored choices and copies those choices into selectedItems. Saving joins
 * selectedItems into one comma-separated string and sends it with type 3, closing the activity on
 * success. The back button closes the activity without saving.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.BasicBusinessAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.EditUserPreservation;
import com.dorrivel.iacu.data.model.params.tribes.HobbyLabelParams;
import com.dorrivel.iacu.data.model.response.tribe.LabelInfoList;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BasicBusinessFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.business_list)
    RecyclerView businessList;

    private BasicBusinessAdapter adapter;
    /**
     * Created in init before the first request, because both the load callback and saveBusiness
     * use it; it is also passed to the adapter through setSelectedLabelIds.
     */
    private List<String> selectedItems;


    private void loadBusinessLabels() {
        RequestBuilderImpl.create(getContext()).bindWithLoading(
                RetrofitFactory.createService(TribeUserService.class).tribeInfoHobbyLabel(
                        JsonUtil.toJson(new HobbyLabelParams("3"))
                )
                , this)
                .subscribe(new BaseResultCallback<LabelInfoList>() {
                    @Override
                    public void onSuccess(LabelInfoList result) {
                        // A null result leaves the screen untouched, and a null userInfo keeps the
                        // current selection while the new labels are still shown.
                        if (result != null ) {
                            if (result.userInfo != null) {
                                // Filling the existing list in place keeps selectedItems the same
                                // object that init passed to the adapter.
                                selectedItems.clear();
                                selectedItems.addAll(result.userInfo);
                                adapter.setSelectedLabelIds(selectedItems);
                            }
                            adapter.setNewData(result.labelInfos);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Errors only show the server message; the list stays as it was.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Takes no arguments; the empty bundle only gives the fragment a non-null argument set.
     */
    public static BasicBusinessFragment newInstance() {
        Bundle bundle = new Bundle();
        BasicBusinessFragment fragment = new BasicBusinessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.save:
                this.saveBusiness();
                break;
            default:
        }
    }

    private void saveBusiness() {
        StringBuffer buffer = new StringBuffer();
        // Each id is followed by a comma and the last comma is then removed: ["a", "b"] gives
        // "a,b," and then "a,b".
        for (int i = 0; i < selectedItems.size(); i++) {
            buffer.append(selectedItems.get(i));
            buffer.append(",");
        }
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        // With nothing selected, a one-button dialog asks for a choice and no request is sent.
        if (selectedItems.size() <= 0) {
            new MessageDialog.Builder(getContext())
                    .setMessage("请选择行业")
                    .setSingleButton(true)
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
            return;
        }

        // On success a toast confirms the save and the activity closes; on failure the server
        // message is shown and the screen stays open with its selection.
        RequestBuilderImpl.create(getContext()).bindWithLoading(
                RetrofitFactory.createService(TribeUserService.class).editUserPreservation(
                        JsonUtil.toJson(new EditUserPreservation(3, buffer.toString()))
                )
                , this).subscribe(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtil.showText("保存成功");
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
        save.setVisibility(View.VISIBLE);
        title.setText("行业");
        adapter = new BasicBusinessAdapter();
        selectedItems = new ArrayList<>();
        adapter.setSelectedLabelIds(selectedItems);
        // The adapter and the selection list are attached before loadBusinessLabels runs, so its
        // response always finds them in place.
        businessList.setLayoutManager(new LinearLayoutManager(getContext()));
        businessList.setAdapter(adapter);
        loadBusinessLabels();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_basic_business;
    }
}
