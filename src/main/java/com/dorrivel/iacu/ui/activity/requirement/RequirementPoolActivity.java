/*
 * Lists requirements in a RequirementListFragment and lets the user narrow them by keyword or by
 * category. The search box and the filter button both open another activity for a result, with
 * request code 400 and an empty CategoryTag. On RESULT_OK, the returned tag is stored in this
 * activity's own Intent under "tag_data" and the keyword is applied to the fragment. The fragment
 * reports a category name back through CategoryListener, and that name becomes the search box
 * hint.
 */
package com.dorrivel.iacu.ui.activity.requirement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.CategoryTag;
import com.dorrivel.iacu.ui.fragment.requirement.RequirementListFragment;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

/**
 * 需求池界面：浏览、搜索并按标签筛选需求
 */
public class RequirementPoolActivity extends BaseActivity implements RequirementListFragment.CategoryListener {

    /** 搜索框：点击后打开搜索页面 */
    @BindView(R.id.fp_search)
    UnPasteFormatEditText fpSearch;

    /**
     * Set in init and used by onActivityResult and the clear button to call applyFilter.
     */
    private RequirementListFragment listFragment;

    /**
     * Shared launcher for the tag page and the search page; a click flagged by ClickThrottle as
     * too fast returns without starting anything.
     */
    private void startTagActivity(Class target) {
        if (ClickThrottle.isFastClick()) {
            return;
        }

        Intent intent = new Intent(this, target);
        // 传入空的标签数据
        intent.putExtra("tag_data", new CategoryTag());

        // Both targets use code 400, so their results arrive in the same onActivityResult branch.
        startActivityForResult(intent, 400);
    }

    /**
     * Seeds this activity's own Intent with an empty tag before the fragment is created, so a
     * "tag_data" extra exists from the start.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        // 初始化空的标签数据
        getIntent().putExtra("tag_data", new CategoryTag());

        listFragment = RequirementListFragment.newInstance();

        FragmentUtils.replace(R.id.container,

                getSupportFragmentManager(), listFragment);
    }

    @Override
    public void initEvent() {

        // 禁用搜索框输入，仅作为打开搜索页面的入口
        fpSearch.setFocusable(false);
    }

    /**
     * 由搜索页或标签页返回时调用
     * 用于接收搜索关键字和标签筛选结果，进而刷新当前列表数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns, such as the search page's back button, leave tag, text and filter
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {

            case 400:
                // 保存返回的 Tag 数据并重新驱动 Fragment 查询
                CategoryTag categoryTag = data.getParcelableExtra("tag_data");
                // Overwrites the stored tag; a result without the extra stores null.
                getIntent().putExtra("tag_data", categoryTag);

                // When "search_data" is absent, both the search text and the filter fall back to
                // an empty string.
                String result = data.getStringExtra("search_data");
                fpSearch.setText(result == null ? "" : result);
                // Passes false as the second argument, whereas the clear button passes true.
                listFragment.applyFilter(result == null ? "" : result, false);

                break;
        }
    }

    @OnClick(
            {R.id.fp_search_screening, R.id.clear, R.id.fp_search, R.id.pool_back})
    public void onClick(View view) {

        switch (view.getId()) {

            // 清除关键词并重置为默认筛选状态
            case R.id.clear:
                fpSearch.setText("");
                // Restores the default hint, replacing any category name that onCategoryName put
                // there.
                fpSearch.setHint("按标题搜索需求");
                // After setText(""), getText() yields "", so this applies an empty keyword.
                listFragment.applyFilter(fpSearch.getText().toString(), true);
                break;

            case R.id.pool_back:
                finish();
                break;

            // 进入标签筛选页
            case R.id.fp_search_screening:
                startTagActivity(RequirementTagActivity.class);
                break;

            // 进入搜索页
            case R.id.fp_search:
                startTagActivity(RequirementSearchInfoActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_requirement_pool;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * 接收列表返回的分类名称，并设置为搜索框的提示文本
     */
    @Override
    public void onCategoryName(String categoryName) {
        fpSearch.setHint(categoryName);
    }


}
