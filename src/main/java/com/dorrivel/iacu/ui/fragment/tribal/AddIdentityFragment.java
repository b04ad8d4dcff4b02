/*
 * Builds a form for adding an organisation identity to a tribe user. init adds three custom tabs,
 * one per organisation type, and the tab listener retitles the form for the selected type.
 * Pressing save checks that both text fields are filled, maps the selected tab to an organisation
 * type code and posts the serialised IdentityParams. On success the host activity finishes with
 * RESULT_OK.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.IdentityParams;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class AddIdentityFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.organization)
    UnPasteFormatEditText organization;
    @BindView(R.id.post)
    UnPasteFormatEditText post;

    /**
     * The two arrays are parallel, so index i holds the title and icon of tab position i, and the
     * listener and submitIdentity depend on that order.
     */
    int[] tabTitleResIds = new int[]{R.string.business_organization, R.string.non_business_organization, R.string.social_organization};
    int[] tabIconResIds = new int[]{R.drawable.tribe_add_identity_business, R.drawable.tribe_add_identity_non_business, R.drawable.tribe_add_identity_social};


    /**
     * Taken from the host activity's intent, so it is null if the activity was started without
     * that extra.
     */
    private String tribalUserId;

    public static AddIdentityFragment newInstance() {
        AddIdentityFragment fragment = new AddIdentityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_add_identity;
    }

    @Override
    public void initEvent() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is mapped back to the tab's title resource. Only the business tab
                // shows the company label; the other two share the organisation label.
                switch (tabTitleResIds[tab.getPosition()]) {
                    case R.string.business_organization:
                        title.setText(R.string.company);
                        break;
                    case R.string.non_business_organization:
                        title.setText(R.string.organization);
                        break;
                    case R.string.social_organization:
                        title.setText(R.string.organization);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribalUserId = getActivity().getIntent().getStringExtra("tribal_user_id");
        for (int i = 0; i < tabIconResIds.length; i++) {
            // Each tab view is inflated without a parent and is then given to the tab as its
            // custom view.
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tribe_add_identity_tab, null);
            ImageView icon = tabView.findViewById(R.id.icon);
            TextView title = tabView.findViewById(R.id.tab);
            title.setText(tabTitleResIds[i]);
            icon.setImageResource(tabIconResIds[i]);
            // Tabs are added in array order, so a tab's position matches its index in both arrays.
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
        }
    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        submitIdentity();
    }

    private void submitIdentity() {
        String organization = this.organization.getText().toString();
        String post = this.post.getText().toString();
        // The name is checked before the post, so at most one toast appears, and no request is
        // sent unless both are non-empty.
        if (TextUtils.isEmpty(organization)) {
            ToastUtil.showResource(R.string.please_input_the_mechanism_name);
            return;
        }
        if (TextUtils.isEmpty(post)) {
            ToastUtil.showResource(R.string.please_input_the_mechanism_post);
            return;
        }
        // Tab positions 0, 1 and 2 map to codes "1", "2" and "3". With no tab selected the
        // position is -1 and the code stays "1".
        String orgType = "1";
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
                orgType = "1";
                break;
            case 1:
                orgType = "2";
                break;
            case 2:
                orgType = "3";
                break;
        }
        // The request is bound to this fragment without a loading indicator; the fourth
        // IdentityParams argument is always "1".
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(TribeUserService.class)
                        .setUserIdentity(
                                JsonUtil.toJson(
                                        new IdentityParams(orgType, organization, post, "1", tribalUserId)

                                )
                        ), this
                )
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showResource(R.string.add_success);
                        // RESULT_OK tells the activity that started this screen that an identity
                        // was added.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();

                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure the form stays open and only the server's error message is
                        // shown.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }
}
