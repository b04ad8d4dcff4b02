/*
 * Setup contract the base screens call in order: getLayoutRes first, then init, initEvent and
 * initData.
 */
package com.dorrivel.iacu.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public interface BaseScreen {

    void init(@Nullable Bundle savedInstanceState);

    void initEvent();

    void initData();

    @LayoutRes
    int getLayoutRes();
}
