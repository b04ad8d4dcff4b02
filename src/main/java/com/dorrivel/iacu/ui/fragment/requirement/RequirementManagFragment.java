/*
 * Shows a fixed list of management entries. setupAdapter reads the resource ids from an injected
 * typed array into a list and gives that list to a RecyclerView adapter whose rows are drawn by
 * RequirementManageItem. setupAdapter runs from initData and needs recyclerView and manageTitles
 * to be filled in by the view binding first.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.RequirementManageItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：demand manager
 */
public class RequirementManagFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds one resource reference per entry, and its length sets how many rows the list shows;
     * the binding class loads it from resources, not from the view tree.
     */
    @BindArray(R.array.requirement_manage)
    TypedArray manageTitles;

    private void setupAdapter() {
        List<Integer> manageItems = new ArrayList<>();
        // getResourceId returns the fallback 0 for an entry that is not a resource reference, so
        // such an entry still takes a row, with id 0.
        for (int i = 0; i < manageTitles.length(); i++) {
            manageItems.add(manageTitles.getResourceId(i, 0));
        }
        recyclerView.setAdapter(new BaseRvAdapter<Integer>(manageItems) {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new RequirementManageItem();
            }
        });
    }

    /**
     * The arguments bundle is empty; it is attached so the fragment always has an argument bundle
     * when it is created through this factory.
     */
    public static RequirementManagFragment newInstance() {
        Bundle args = new Bundle();
        RequirementManagFragment fragment = new RequirementManagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_requirement_manager;
    }

    @Override
    public void init(Bundle savedState) {
        setDataLoadable(false);
    }

    @Override
    public void initData() {
        super.initData();
        setupAdapter();
    }

    @Override
    public void initEvent() {

    }
}
