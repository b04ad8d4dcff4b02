/*
 * Lists ranking categories. Each title is read as a resource id from a typed array, and each row
 * is built by RankingListItem with the tribe id taken from the host activity's intent. The list is
 * fixed by resources, so no request, paging or refresh is involved.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.ui.view.UniversalDividerItemDecoration;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.item.tribe.RankingListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class RankingListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindArray(R.array.ranking_list_titles)
    TypedArray titles;

    private String tribeId;  //部落 id


    //添加View分割线
    private void addDividers() {
        UniversalDividerItemDecoration itemDecoration = new UniversalDividerItemDecoration(getContext(), 2);
        recyclerView.addItemDecoration(itemDecoration);
    }

    public static RankingListFragment newInstance() {
        RankingListFragment fragment = new RankingListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ranking_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // The id is passed to every row as read; if the extra is missing, the rows get null.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");

    }

    @Override
    public void initData() {
        addDividers();
        List<Integer> titleList = new ArrayList<>();
        // Each entry becomes a resource id; an entry that is not a resource reference yields 0,
        // the default given here.
        for (int i = 0; i < titles.length(); i++) {
            titleList.add(titles.getResourceId(i, 0));
        }
        // The typed array is released once all ids are copied out; it cannot be read again until a
        // new binding obtains a fresh one.
        titles.recycle();

        BaseCommonRvAdapter<Integer> adapter = new BaseRvAdapter<Integer>(titleList) {
            @Override
            protected RvConvertViewHolder.Converter<Integer> createConverter(int index) {
                // Each converter is a new RankingListItem that shares the same tribe id.
                return new RankingListItem(tribeId);
            }
        };
        // The empty view is hidden because the rows come from resources rather than from a load
        // that could come back empty.
        adapter.getHelper().setEmptyViewVisible(false);
        recyclerView.setAdapter(adapter);
    }
}
