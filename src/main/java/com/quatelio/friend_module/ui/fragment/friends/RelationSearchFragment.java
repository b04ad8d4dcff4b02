/*
 * Filters a list of tribes or teams, handed over in the host activity's intent, by the text typed
 * into a search box and shows the matches in a recycler list. init reads the intent's "type" extra
 * to decide which of the two lists to load, sets up the list, and hooks a text watcher that calls
 * filterList on every change. filterList branches on the same searchType, so the list loaded in
 * init is always the one filtered. The close button finishes the host activity.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.business.contact.core.query.TextSearcher;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.adapter.CommonRelationAdapter;
import com.quatelio.friend_module.data.CommonTribe;
import com.quatelio.friend_module.data.Team;

import java.util.ArrayList;
import java.util.List;

public class RelationSearchFragment extends BaseFragment {

    @BindView(R.id.search_edit)
    UnPasteFormatEditText searchEdit;
    @BindView(R.id.search_list)
    RecyclerView        searchList;
    private CommonRelationAdapter adapter;
    /**
     * Set only when searchType is 2; otherwise it stays null and teams holds the data instead.
     */
    private ArrayList<CommonTribe> tribes;
    private ArrayList<Team>        teams;
    /**
     * A value of 2 selects tribes; any other value, including the default 0 when the extra is
     * missing, selects teams.
     */
    private int                    searchType;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_relation_search;
    }

    /**
     * The argument bundle stays empty because the fragment reads its input from the activity
     * intent, not from its arguments.
     */
    public static RelationSearchFragment newInstance() {
        RelationSearchFragment fragment = new RelationSearchFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        searchType = getActivity().getIntent().getIntExtra("type", 0);
        if (searchType == 2) {
            // The same "tag" extra carries either list, and searchType decides which element type
            // it is read as.
            tribes = getActivity().getIntent().getParcelableArrayListExtra("tag");
        } else {
            teams = getActivity().getIntent().getParcelableArrayListExtra("tag");
        }
        adapter = new CommonRelationAdapter();
        searchList.setLayoutManager(new LinearLayoutManager(getContext()));
        searchList.setAdapter(adapter);
        // Adds a 1dp gap above every row except the first, so the spacing appears only between
        // rows.
        searchList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView
                    parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    return;
                }
                outRect.top = DensityUtil.dp2px(getContext(), 1.0F);
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                KeyboardUtil.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
                // Returning false leaves the editor's default action handling in place after the
                // keyboard is hidden.
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int
                    after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on each keystroke using the full current text, not only the changed
                // characters.
                filterList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {

    }

    private void filterList(String name) {
        // Empty text hides the list, but filtering still runs below. String.contains("") is true,
        // so every item matches and the adapter receives the full list while it is hidden.
        if (TextUtils.isEmpty(name)) {
            searchList.setVisibility(View.GONE);
        } else {
            searchList.setVisibility(View.VISIBLE);
        }
        if (searchType == 2) {
            List<CommonTribe> resultTribes = new ArrayList<>();
            for (CommonTribe tribe : tribes) {
                // An item is kept when either the plain substring test or TextSearcher.contains
                // passes, so the second test can only add matches.
                if (tribe.name.contains(name) || TextSearcher.contains(true, tribe.name, name)) {
                    resultTribes.add(tribe);
                }
            }
            // replaceData swaps out the shown rows for the new result each time, so earlier
            // results never accumulate.
            adapter.replaceData(resultTribes);
        } else {
            List<Team> resultTeams = new ArrayList<>();
            for (Team team : teams) {
                if (team.getName().contains(name) || TextSearcher.contains(true, team.getName(), name)) {
                    resultTeams.add(team);
                }
            }
            adapter.replaceData(resultTeams);
        }

    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        getActivity().finish();
    }
}
