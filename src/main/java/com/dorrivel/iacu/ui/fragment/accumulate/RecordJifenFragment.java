/*
 * Shows a vertical list of records whose rows depend on an int type passed in the fragment
 * arguments. newInstance stores the type under the "type" key, and onCreate copies it into a
 * field. init builds an adapter that reads that field each time it makes a row converter, so every
 * row is a RecordItem for that type. This class never fills the adapter with data itself.
 */
package com.dorrivel.iacu.ui.fragment.accumulate;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.accumulate.RecordItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;

/**
 * 积分记录列表
 */

public class RecordJifenFragment extends BaseFragment {
    /**
     * Accepted values for newInstance's type; this class does not check the value and only hands
     * it to RecordItem.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    @BindView(R.id.record_list)
    RecyclerView recordList;

    private BaseRvAdapter adapter;

    /**
     * Stays 0 when the fragment has no arguments, which happens when it is built without
     * newInstance.
     */
    private int type;

    public static RecordJifenFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        RecordJifenFragment fragment = new RecordJifenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adapter = new BaseRvAdapter() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                // Every viewType gets a new RecordItem with the same fragment-wide type, so rows
                // differ only by that type and never by viewType.
                return new RecordItem(type);
            }
        };
        recordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordList.setAdapter(adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_record_jifen;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }
}
