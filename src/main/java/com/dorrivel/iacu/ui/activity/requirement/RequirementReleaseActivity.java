/*
 * Hosts RequirementReleaseFragment for publishing a requirement, using its own Intent as shared
 * storage. init puts an empty region list and an empty CategoryTag into the Intent before creating
 * the fragment. When a request with code 400 returns RESULT_OK, the returned tag replaces the
 * stored one. The fragment is then told to reread it through loadCategoryFromIntent.
 */
package com.dorrivel.iacu.ui.activity.requirement;

import android.content.Intent;
import android.os.Bundle;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.CategoryTag;
import com.dorrivel.iacu.ui.fragment.requirement.RequirementReleaseFragment;
import com.dorrivel.lib.util.FragmentUtils;

import java.util.ArrayList;

/**
 * 发布需求的 Activity 容器
 * <p>
 * 该类负责初始化 Toolbar，并将实际的业务逻辑交由 {@link RequirementReleaseFragment} 处理。
 */
public class RequirementReleaseActivity extends BaseActivity {

    /** 用于 Intent 传参的 Key：需求 ID */
    public static final String EXTRA_REQUIREMENT_ID = "requirement_id";

    /** 用于 Intent 传参的 Key：地区选择列表数据 */
    public static final String EXTRA_REGION_LIST = "region_list";

    /** 实际执行发布逻辑的 Fragment 实例 */
    private RequirementReleaseFragment releaseFragment;

    @Override
    public void init(Bundle savedInstanceState) {

        // 初始化空地区列表至 Intent，供 Fragment 初始化时获取
        getIntent().putParcelableArrayListExtra(EXTRA_REGION_LIST, new ArrayList<>());

        // Starts with an empty tag so "tag_data" is present before any category has been picked.
        getIntent().putExtra("tag_data", new CategoryTag());

        // Kept in a field because onActivityResult must call loadCategoryFromIntent on this same
        // instance.
        releaseFragment = RequirementReleaseFragment.newInstance();
        FragmentUtils.replace(R.id.container,
                getSupportFragmentManager(), releaseFragment);
    }

    /**
     * 处理从分类选择页面返回的数据
     * 保存选中的分类后，调用 Fragment 中的方法更新显示。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, including cancellations where data may be null, are ignored before data
        // is touched.
        if (resultCode != RESULT_OK) return;

        // Only request code 400 is handled; any other code is passed to super and otherwise
        // ignored.
        switch (requestCode) {
            case 400:
                CategoryTag categoryTag = data.getParcelableExtra("tag_data");
                // The tag must be stored in the Intent before the fragment is notified, since the
                // fragment rereads it from there; a missing extra stores null.
                getIntent().putExtra("tag_data", categoryTag);
                // 通知 Fragment 重新读取分类数据
                releaseFragment.loadCategoryFromIntent();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_requirement_release;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initEvent() {

    }
}
