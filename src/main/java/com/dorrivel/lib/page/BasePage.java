/*
 * Contract for a page: it names its layout resource and splits setup into init, event wiring and
 * data loading.
 */
package com.dorrivel.lib.page;

import android.os.Bundle;

import androidx.annotation.LayoutRes;

/**
 * 基础页面
 */
public interface BasePage {

    @LayoutRes
    int getLayoutRes();

    /**
     * Init your view
     */
    void init(Bundle savedInstanceState);

    void initEvent();

    void initData();
}
