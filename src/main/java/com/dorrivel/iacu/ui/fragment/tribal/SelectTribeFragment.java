/*
 * Loads the tribes linked to the "id" extra on the host intent and shows each one as a tappable
 * tag in a FlowLayout; tapping a tag opens DivisionTribeActivity for that tribe. loadTags runs
 * from init and adds views to group, so the view binding must be in place before init is called.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.FlowLayout;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.api.TribeCircleService;
import com.dorrivel.tribes_module.data.request.circle.DetailId;
import com.dorrivel.tribes_module.data.response.tribe.TopicInfo;

import java.util.List;

public class SelectTribeFragment extends BaseFragment {
    /**
     * Read from the host intent, not from the fragment arguments, which newInstance leaves empty.
     */
    private String detailId;
    @BindView(R.id.group)
    FlowLayout group;

    public static SelectTribeFragment newInstance() {
        SelectTribeFragment fragment = new SelectTribeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        detailId = getActivity().getIntent().getStringExtra("id");
        loadTags();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_select_tribe;
    }

    private void loadTags() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeCircleService.class)
                        .releaseTribes(JsonUtil.toJson(new DetailId(detailId))), this)
                .execute(new BaseResultCallback<List<TopicInfo>>() {
                    @Override
                    public void onSuccess(List<TopicInfo> result) {
                        // A null result adds nothing and shows no error or empty state.
                        if (result != null) {
                            for (TopicInfo topic : result) {
                                // Tags are added without clearing group first, so each loadTags
                                // call places its tags after any already present.
                                TextView tv = new TextView(getActivity());
                                tv.setTextColor(getResources().getColor(R.color.gray_86));
                                tv.setBackground(getResources().getDrawable(R.drawable.select_tribe_bg));
                                // A null or empty name gives a blank tag instead of the text
                                // "null".
                                tv.setText(TextUtils.isEmpty(topic.name) ? "" : topic.name);
                                // 5dp padding on all sides and a 15dp left and top margin; for
                                // example, at density 2 these are 10px and 30px.
                                int a = DensityUtil.dp2px(getContext(), 5.0F);
                                tv.setPadding(a, a, a, a);
                                int b = DensityUtil.dp2px(getContext(), 15.0F);

                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(b, b, 0, 0);
                                tv.setLayoutParams(layoutParams);
                                tv.setGravity(Gravity.CENTER);
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // topic is a fresh for-each variable per pass, so each tag
                                        // opens its own tribe's id.
                                        openDivision(topic.tribeId);
                                    }
                                });
                                group.addView(tv);
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtil.showText(ex.getErrorMessage());
                    }
                });
    }

    /**
     * Passes the tribe id to DivisionTribeActivity under the extra key "tribal_id".
     */
    private void openDivision(String id) {
        startActivity(new Intent(getContext(), DivisionTribeActivity.class)
                .putExtra("tribal_id", id));
    }
}
