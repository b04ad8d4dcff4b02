/*
 * Dialog fragment base that inflates the layout from getLayoutRes, then runs init and initEvent
 * while building the view, and holds back initData until the view exists and the fragment is
 * visible to the user. firstLoad ensures that first load happens once, from onViewCreated or
 * setUserVisibleHint, whichever sees both conditions first.
 */
package com.dorrivel.lib.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorrivel.lib.page.BasePage;

public abstract class BaseDialogFragment extends DialogFragment implements BasePage {

    protected View rootView;
    private boolean firstLoad = true;
    private boolean loadOnce = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutRes(), container, false);
        init(savedInstanceState);
        initEvent();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the fragment is hidden when its view is created, loading waits until a later
        // setUserVisibleHint(true), which works because rootView is set by then.
        if(firstLoad && getUserVisibleHint()) {
            initData();
            firstLoad=false;
        } else if(!firstLoad&&!loadOnce){
            init(savedInstanceState);
            initData();
        }
    }

    /**
     * Passing false makes every later onViewCreated after the first load repeat init and initData.
     */
    public void setOnceLoadData(boolean onceLoad){
        loadOnce=onceLoad;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(rootView != null) {
            if(firstLoad && isVisibleToUser) {
                initData();
                firstLoad=false;
            }
        }
    }

    @Override
    public void initEvent() {

    }
}
