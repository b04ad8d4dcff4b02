/*
 * Adapter base that never hands out a null list from getData. A null passed to setData becomes an
 * empty ArrayList before it reaches BaseCommonRvAdapter.
 */
package com.dorrivel.lib.base;

import androidx.annotation.NonNull;

import com.jallatro.adapter.BaseCommonRvAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvAdapter<T> extends BaseCommonRvAdapter<T> {

    public BaseRvAdapter() {
        this(null);
    }

    public BaseRvAdapter(List<T> data) {
        super(data);
    }

    @Override
    public void appendAll(List<T> list) {
        super.appendAll(list);
    }

    @Override
    public List<T> getData() {
        // When the stored list is null, a new empty list is returned but not stored, so items
        // added to it are lost.
        return super.getData() == null ? new ArrayList<T>() : super.getData();
    }

    @Override
    public void setData(@NonNull List<T> data) {
        super.setData(data == null ? new ArrayList<T>() : data);
    }
}
