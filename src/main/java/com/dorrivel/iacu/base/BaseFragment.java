/*
 * Base for fragments that load data lazily. initData runs once, the first time the fragment has
 * its view and is visible to the user, whichever of onViewCreated or setUserVisibleHint sees that
 * first. The root view is inflated once and reused when the view is recreated. Binding and
 * optional event bus registration repeat on each onCreateView.
 */
package com.dorrivel.iacu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.util.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements BaseScreen {

    private Unbinder unbinder;
    protected View rootView;
    /**
     * True until the first visibility-driven initData has run.
     */
    private boolean firstLoad = true;
    /**
     * When set false, each view recreation after the first load calls initData again.
     */
    private boolean dataLoadable = true;

    public void setDataLoadable(boolean dataLoadable) {
        this.dataLoadable = dataLoadable;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reusing rootView keeps the old view tree, so its state survives trips through the back
        // stack.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
        }

        unbinder = ButterKnife.bind(this, rootView);

        if (isRegisterEventBus()) {
            EventBusUtils.register(this);
        }

        init(savedInstanceState);
        initEvent();

        // Example: after setDataLoadable(false), coming back from the back stack re-runs initData;
        // with the default true it does not.
        if (!firstLoad && !dataLoadable) {
            initData();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (firstLoad && getUserVisibleHint()) {
            initData();
            firstLoad = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The visibility hint can arrive before the view exists, and in that case onViewCreated
        // does the first load.
        if (rootView == null) {
            return;
        }

        if (firstLoad && isVisibleToUser) {
            initData();
            firstLoad = false;
        }
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EvenBusBean message) {

    }
}
