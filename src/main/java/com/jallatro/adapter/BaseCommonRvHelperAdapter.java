/*
 * Narrows the converter factory so that subclasses return a SimpleConverter. createConverter
 * forwards the view type to createHelperConverter unchanged.
 */
package com.jallatro.adapter;

import com.jallatro.adapter.convert.SimpleConverter;
import com.jallatro.adapter.holder.RvConvertViewHolder;

import java.util.List;

/**
 * 内部使用 SimpleConvert
 * 提供了方便的helper功能
 */
public abstract class BaseCommonRvHelperAdapter<T> extends BaseCommonRvAdapter<T> {
    public BaseCommonRvHelperAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected RvConvertViewHolder.Converter<T> createConverter(int type) {
        return createHelperConverter(type);
    }


    protected abstract SimpleConverter<T> createHelperConverter(int viewType);
}
