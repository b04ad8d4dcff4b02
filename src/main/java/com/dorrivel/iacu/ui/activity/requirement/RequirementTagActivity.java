/*
 * Hosts RequirementTagFragment and implements its CategoryCallback. Through that callback the
 * fragment sets the toolbar title to the chosen category name. The title view comes from the bound
 * field, so callbacks require the binding to be in place.
 */
package com.dorrivel.iacu.ui.activity.requirement;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.requirement.RequirementTagFragment;
import com.dorrivel.lib.util.FragmentUtils;

/**
 * 分类标签选择界面
 * <p>
 * 作为容器加载 {@link RequirementTagFragment}，并根据其回调更新标题。
 * </p>
 */
public class RequirementTagActivity extends BaseActivity implements RequirementTagFragment.CategoryCallback {

    public static final String EXTRA_DIALOG_ID = "dialog_id";

    @BindView(R.id.title)
    TextView title;

    /**
     * A new fragment is created and swapped in on each init, regardless of savedInstanceState.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        // 实例化分类 Fragment
        RequirementTagFragment fragment = RequirementTagFragment.newInstance();

        // 替换当前的容器内容
        FragmentUtils.replace(R.id.container,
                getSupportFragmentManager(), fragment);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_requirement_tag;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initEvent() {

    }

    /**
     * 由 Fragment 回调，用于更新顶部的标题文本
     */
    @Override
    public void onCategoryNameSelected(String categoryName) {
        title.setText(categoryName);
    }

}
