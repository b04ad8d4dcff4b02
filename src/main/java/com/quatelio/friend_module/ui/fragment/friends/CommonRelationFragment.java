/*
 * Displays either shared groups or shared tribes, chosen by the type argument, with a count footer
 * and a search button. The list itself comes from the host activity's intent extra "tag", not from
 * the fragment arguments. init reads it into tribes or teams according to type, fills
 * CommonRelationAdapter and appends a footer text. The search button hands the same type and list
 * to RelationSearchActivity.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.util.DensityUtil;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.adapter.CommonRelationAdapter;
import com.quatelio.friend_module.data.CommonTribe;
import com.quatelio.friend_module.data.Team;
import com.quatelio.friend_module.ui.activity.friends.RelationSearchActivity;

import java.util.ArrayList;

public class CommonRelationFragment extends BaseFragment {

    /**
     * Values for the type argument; any value other than TYPE_TRIBE is handled as the team list.
     */
    public static final int TYPE_TEAM = 1;
    public static final int TYPE_TRIBE = 2;

    @BindView(R.id.common_relation_list)
    RecyclerView commonRelationList;

    private CommonRelationAdapter adapter;

    /**
     * Set from the arguments in onCreate and left at 0 when there are none, which init then treats
     * as teams.
     */
    private int type;
    private ArrayList<CommonTribe> tribes;
    private ArrayList<Team> teams;

    public static CommonRelationFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        CommonRelationFragment fragment = new CommonRelationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_common_relation;
    }

    @Override
    public void init(Bundle bundle) {
        String titleText;
        // init depends on type being read in onCreate first. The footer text is the list size plus
        // a label, e.g. 3 tribes gives "3个部落".
        if (type == TYPE_TRIBE) {
            tribes = getActivity().getIntent().getParcelableArrayListExtra("tag");
            titleText = tribes.size() + "个部落";
        } else {
            teams = getActivity().getIntent().getParcelableArrayListExtra("tag");
            titleText = teams.size() + "个群聊";
        }
        adapter = new CommonRelationAdapter();
        commonRelationList.setLayoutManager(new LinearLayoutManager(getContext()));
        commonRelationList.setAdapter(adapter);
        commonRelationList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Rows after the first get a 1dp top gap that acts as a divider. The footer counts
                // as a later child and gets the gap too, unless the list is empty and it sits at
                // position 0.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    return;
                }
                outRect.top = DensityUtil.dp2px(getContext(), 1);
            }
        });
        // Picks the list matching type, the same one used for the footer count.
        adapter.replaceData(type == TYPE_TRIBE ? tribes : teams);


        //设置底部文字

        TextView footerView = new TextView(getContext());
        footerView.setText(titleText);
        footerView.setGravity(Gravity.CENTER);
        footerView.setBackgroundColor(getResources().getColor(R.color.white));
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DensityUtil.dp2px(getContext(), 8);
        footerView.setPadding(padding, padding, padding, padding);
        adapter.addFooterView(footerView);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

    }



    @OnClick(R.id.search_btn)
    public void onViewClicked() {
        // The search screen receives the type and the list chosen by it, under the same "type" and
        // "tag" keys this fragment reads from its own intent.
        startActivity(new Intent(getContext(), RelationSearchActivity.class)
                .putExtra("type", type)
                .putParcelableArrayListExtra("tag", type == TYPE_TRIBE ? tribes : teams));
    }
}
