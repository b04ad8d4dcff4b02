package com.dorrivel.iacu.ui.activity.requirement;

import android.os.Bundle;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.requirement.MyOfferListFragment;
import com.dorrivel.lib.util.FragmentUtils;

/**
 * 我的报价页面
 * <p>
 * 该 Activity 作为容器，使用 {@link MyOfferListFragment} 展示报价列表。
 * 通过 {@link FragmentUtils#replace} 将 Fragment 加载到指定容器中。
 * </p>
 */
public class MyOffersActivity extends BaseActivity {

    /**
     * 初始化方法
     * <p>
     * 将报价列表 Fragment 放入容器中。
     * </p>
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void init(Bundle savedInstanceState) {

        // The list fragment is placed in R.id.container, so the layout from getLayoutRes must
        // contain a view with that ID.
        if (savedInstanceState == null) {
            FragmentUtils.replace(R.id.container, getSupportFragmentManager(), MyOfferListFragment.newInstance());
        }
    }

    /**
     * 获取布局资源 ID
     *
     * @return 该 Activity 对应的布局文件 ID
     */
    @Override
    public int getLayoutRes() {

        // This layout has to provide both R.id.container for the fragment and R.id.toolbar for
        // getToolbarId.
        return R.layout.activity_my_offers;
    }

    /**
     * 获取 Toolbar 视图的 ID
     *
     * @return 在布局文件中定义的 Toolbar id
     */
    @Override
    protected int getToolbarId() {

        return R.id.toolbar;
    }

    /**
     * 初始化事件监听
     * <p>
     * 无需额外的 Activity 级别事件。
     * </p>
     */
    @Override
    public void initEvent() {

    }
}
