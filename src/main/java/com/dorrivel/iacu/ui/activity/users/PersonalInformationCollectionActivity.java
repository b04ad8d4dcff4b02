/*
 * Lists three categories of collected personal information. Tapping one opens
 * InformationCollectionDetailActivity with the matching category string as the info_type extra,
 * and the back button closes the screen.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;

public class PersonalInformationCollectionActivity extends BaseActivity {


    /**
     * These views are bound so their clicks can be wired. Nothing else in this class reads them.
     */
    @BindView(R.id.tv_basic_info)
    TextView tv_basic_info;
    @BindView(R.id.tv_social_information)
    TextView tv_social_information;
    @BindView(R.id.tv_device_info)
    TextView tv_device_info;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_personal_information_collection;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.tv_basic_info, R.id.tv_social_information, R.id.tv_device_info, R.id.toolbar_back})
    public void onViewClicked(View view) {
        // The intent is built up front and each category case only adds its extra, so the single
        // startActivity call below serves all three.
        Intent intent =new Intent(PersonalInformationCollectionActivity.this,InformationCollectionDetailActivity.class);
        switch (view.getId()) {
            case R.id.tv_basic_info:
                intent.putExtra(InformationCollectionDetailActivity.EXTRA_INFO_TYPE,InformationCollectionDetailActivity.TYPE_BASIC);
                break;
            case R.id.tv_social_information:
                intent.putExtra(InformationCollectionDetailActivity.EXTRA_INFO_TYPE,InformationCollectionDetailActivity.TYPE_SOCIAL);
                break;
            case R.id.tv_device_info:
                intent.putExtra(InformationCollectionDetailActivity.EXTRA_INFO_TYPE,InformationCollectionDetailActivity.TYPE_DEVICE);
                break;
            // Returning skips startActivity, so going back doesn't also open a detail screen.
            case R.id.toolbar_back:
                finish();
                return;
        }
        startActivity(intent);
    }
}
