/*
 * Collects a search keyword and hands it back to the activity that opened it. init puts an empty
 * CategoryTag into its own Intent and loads RequirementSearchInfoFragment. initEvent hides the
 * clear icon, makes the field editable and focuses it. A search or enter action on the keyboard
 * calls submitSearch, which returns the launching Intent with RESULT_OK and finishes. The back
 * button finishes without setting a result, so the caller gets a cancellation.
 */
package com.dorrivel.iacu.ui.activity.requirement;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.CategoryTag;
import com.dorrivel.iacu.ui.fragment.requirement.RequirementSearchInfoFragment;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

/**
 * 需求搜索界面
 * <p>
 * 由需求池（{@link RequirementPoolActivity}）打开，用于处理用户的关键词搜索。
 * Activity 充当容器，加载 {@link RequirementSearchInfoFragment}。
 * </p>
 */
public class RequirementSearchInfoActivity extends BaseActivity {

    /** 搜索关键词输入框 */
    @BindView(R.id.fp_search)
    UnPasteFormatEditText fpSearch;

    /** 清除按钮 */
    @BindView(R.id.clear)
    ImageView clear;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /** 界面主容器：承载搜索相关的 Fragment */
    @BindView(R.id.container)
    FrameLayout container;

    /** 搜索页面的 Fragment */
    private RequirementSearchInfoFragment searchFragment;

    /**
     * 提交搜索请求
     * <p>
     * 将当前输入框的内容打包并设置成返回结果，最后关闭当前 Activity，
     * 驱动上级页面执行过滤查询。
     * </p>
     */
    private void submitSearch() {
        // 复用启动时的 Intent，写入搜索类型和搜索内容，
        // 随后以 RESULT_OK 状态关闭页面。
        Intent data = getIntent();
        // RequirementPoolActivity reads "search_data" and "tag_data" from this result; "tag_data"
        // holds whatever is in the Intent, initially the empty tag from init.
        data.putExtra("search_tag", "keyword");
        data.putExtra("search_data", fpSearch.getText().toString());

        // Must come before finish so the caller receives RESULT_OK rather than a cancellation.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // 初始化搜索 Tag
        getIntent().putExtra("tag_data", new CategoryTag());

        // 加载并显示搜索 Fragment
        searchFragment = RequirementSearchInfoFragment.newInstance();
        FragmentUtils.replace(R.id.container,
                getSupportFragmentManager(), searchFragment);
    }

    /**
     * 初始化 UI 交互事件
     * <p>
     * 主要逻辑包括：
     * 1. 隐藏清除按钮
     * 2. 让输入框获取焦点
     * 3. 监听软键盘的“搜索”动作触发提交
     * </p>
     */
    @Override
    public void initEvent() {
        // The clear icon is hidden here and nothing in this class shows it again.
        clear.setVisibility(View.GONE);
        fpSearch.setFocusable(true);
        fpSearch.setFocusableInTouchMode(true);
        fpSearch.requestFocus();

        // 监听键盘回车/搜索图标点击
        fpSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A throttled event returns false, leaving the action unconsumed so the editor's
                // default handling runs.
                if (ClickThrottle.isFastClick()) return false;

                // IME_NULL covers the enter key when no explicit action applies, so both it and
                // the search key submit.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_NULL) {
                    submitSearch();
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.fp_search_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // 点击返回按钮不保留搜索结果直接退出
            case R.id.fp_search_back:
                // No result is set, so the caller receives RESULT_CANCELED and keeps its current
                // filter.
                finish();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_info;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
