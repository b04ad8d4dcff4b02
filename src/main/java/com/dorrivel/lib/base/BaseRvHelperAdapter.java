/*
 * Base for converter-based adapters. A null passed to setData becomes a new empty ArrayList before
 * it reaches BaseCommonRvHelperAdapter.
 */
package com.dorrivel.lib.base;

import androidx.annotation.NonNull;

import com.jallatro.adapter.BaseCommonRvHelperAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvHelperAdapter<T> extends BaseCommonRvHelperAdapter<T> {
    public BaseRvHelperAdapter(List<T> data) {
        super(data);
    }

    @Override
    public void setData(@NonNull List<T> data) {
        super.setData(data == null ? new ArrayList<T>() : data);
    }
}
