/*
 * Contract that pairs creating a view from its parent with a later attach call that receives the
 * holder wrapping that view.
 */
package com.jallatro.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * layout 生成工厂
 */
public interface ViewFactory {
    
    @NonNull
    View onCreateView(ViewGroup parent);


    void attach(RecyclerView.ViewHolder holder);
}
