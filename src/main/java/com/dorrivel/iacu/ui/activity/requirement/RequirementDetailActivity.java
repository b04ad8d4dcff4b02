/*
 * Hosts RequirementDetailFragment in the container and sets the toolbar title from the page-type
 * extra. Types 0 and 1 both show the requirement-detail title, type 2 shows the offer-detail
 * title, and a missing extra counts as type 0. The requirement, offer and pool keys are only
 * declared here.
 */
package com.dorrivel.iacu.ui.activity.requirement;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.requirement.RequirementDetailFragment;
import com.dorrivel.lib.util.FragmentUtils;

/**
 * 需求 / 报价详情 Activity
 * <p>
 * 采用“容器加载 Fragment”的方式，通过 {@link RequirementDetailFragment} 实现具体的 UI 渲染与逻辑处理。
 */
public class RequirementDetailActivity extends BaseActivity {

    /** Intent 传参 Key：页面类型 (需求详情/报价详情) */
    public static final String EXTRA_ACTIVITY_TYPE = "activity_type";

    /** Intent 传参 Key：需求单 ID */
    public static final String EXTRA_REQUIREMENT_ID = "requirement_id";

    /** Intent 传参 Key：需求池 */
    public static final String EXTRA_DEMAND_POOL = "demand_pool";

    /** Intent 传参 Key：报价单 ID */
    public static final String EXTRA_OFFER_ID = "offer_id";

    /** 页面类型：需求详情 */
    public static final int TYPE_REQUIREMENT = 0;

    /** 页面类型：需求详情（另一入口） */
    public static final int TYPE_REQUIREMENT_ALT = 1;

    /** 页面类型：报价详情 */
    public static final int TYPE_OFFER = 2;

    /** Toolbar 标题，根据页面类型变更（"需求详情" / "报价详情"） */
    @BindView(R.id.title)
    TextView title;

    @Override
    public void init(Bundle savedInstanceState) {

        // Missing extra falls back to TYPE_REQUIREMENT, so a plain launch shows the
        // requirement-detail title.
        int type = getIntent().getIntExtra(EXTRA_ACTIVITY_TYPE, TYPE_REQUIREMENT);

        // Any value other than 0, 1 or 2 matches no case and leaves the title text unchanged.
        switch (type) {
            case TYPE_REQUIREMENT:
            case TYPE_REQUIREMENT_ALT:
                title.setText("需求详情");
                break;
            case TYPE_OFFER:
                title.setText("报价详情");
                break;
        }

        // The fragment is replaced on each init call regardless of savedInstanceState.
        FragmentUtils.replace(R.id.container,
                getSupportFragmentManager(), RequirementDetailFragment.newInstance());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_requirement_detail;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initEvent() {

    }
}
