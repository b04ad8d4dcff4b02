/*
 * Base fragment that inflates its layout once, keeps it in root across view recreations, and binds
 * it with ButterKnife on each onCreateView. init and initEvent run on every view creation.
 * initData runs the first time the view exists while the fragment is visible, reached through
 * onViewCreated or setUserVisibleHint, whichever comes last. After that it runs on each recreation
 * only when isOnceLoadData is false.
 */
package com.dorrivel.lib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.page.BasePage;
import com.dorrivel.lib.util.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 该类中的方法除非了解可以更改，不然都不需要修改
 * 若修改请详细标注该方法的更改理由，否则可能会影响到后续的使用者
 **/
public abstract class BaseFragment extends Fragment implements BasePage {
    /**
     * 是否需要第一次进来就加载数据 默认第一次去加载
     */
    public boolean isFirstLoadData = true;
    /**
     * 是否加载一次数据 默认一次
     */
    public boolean isOnceLoadData = true;
    /**
     * fragment
     */
    protected View root;

    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reusing root keeps the old view, and its state, when the fragment returns from the back
        // stack.
        if (root == null) {
            root = inflater.inflate(getLayoutRes(), container, false);
        }
        unbinder = ButterKnife.bind(this, root);
        if (isRegisterEventBus()) {
            EventBusUtils.register(this);
        }
        //初始化
        init(savedInstanceState);
        //初始化事件
        initEvent();
        // This branch applies only after the first load. With isOnceLoadData false, each
        // recreation of the view reloads the data.
        if (!isFirstLoadData) {
            if (!isOnceLoadData) {
                initData();
            }
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released only when the fragment is destroyed, not when its view is.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void initEvent() {

    }
    /**
     * 设置是否注册 ，默认不开启
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EvenBusBean eventBus) {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This covers fragments that are visible when their view is created. Hidden pager pages
        // wait for setUserVisibleHint.
        if (isFirstLoadData && getUserVisibleHint()) {
            initData();
            isFirstLoadData = false;
        }
    }

    /**
     * 设置是否每次进来都加载数据最常用
     */
    public void setOnceLoadData(boolean onceLoadData) {
        isOnceLoadData = onceLoadData;
    }

    /**
     * 是否让fragment 滑动的时候就直接进行数据加载 默认加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //这个方法发生在 fragment 初始化 onCreateView 之前 就会走这
        if (root != null) {
            if (isFirstLoadData && isVisibleToUser) {
                initData();
                isFirstLoadData = false;
            }
        }
    }
}
