/*
 * Lists a tribe's members grouped by role, loaded in full or filtered by the search keyword, and
 * can remove picked members. initData fetches the groups into the shared groups list.
 * FamilyAdapter renders that list, and in manage mode the child-click listener toggles each
 * member's select flag. updateSelected mirrors those flags into the horizontal strip. The delete
 * button sends the picked ids and then reloads through initData, so groups and the strip are
 * always rebuilt from the server's answer.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.TribeManageImageAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.TribeSearchParams;
import com.dorrivel.iacu.data.model.response.tribe.TribesFamily;
import com.dorrivel.iacu.data.model.response.tribe.TribesFamilyList;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.tribes.PersonalHomepageActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.ui.activity.tribes.RankingListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * A tribe's members grouped by role in an expandable list, with a keyword search and, for managers
 * (intent extra "tribe_manage"), a manage mode that picks members and removes them from the tribe.
 * The tribe id comes from the host activity's intent extra "tribal_id".
 */
public class TribalClanFragment extends BaseFragment {
    /**
     * ButterKnife assigns these fields from the layout views with the given ids. Every method here
     * that touches them expects that binding to have run.
     */
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_ranking)
    TextView toolbarRanking;
    @BindView(R.id.search)
    UnPasteFormatEditText search;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.expandable_list_view)
    ExpandableListView expandableListView;
    @BindView(R.id.tribes_family_hint)
    TextView tribesFamilyHint;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.member_manage)
    CheckBox memberManage;
    @BindView(R.id.select_list)
    RecyclerView selectList;
    @BindView(R.id.manage_group)
    ConstraintLayout manageGroup;
    /** Title with the page name and the member count, e.g. "商会成员(3)". */
    String titleFormat = "%s(%d)";

    private String tribalId;
    /**
     * Holds only groups with at least one member, in server order. FamilyAdapter, selectedMembers
     * and the manage toggle all read it, and only initData's callback replaces its contents.
     */
    private final List<TribesFamilyList> groups = new ArrayList<>();
    /**
     * As an inner class it reads groups directly, so it only needs notifyDataSetChanged after
     * groups changes.
     */
    private final FamilyAdapter familyAdapter = new FamilyAdapter();
    /**
     * Holds the members picked in manage mode, rebuilt by updateSelected.
     */
    private TribeManageImageAdapter selectAdapter;

    /**
     * titleRes is the text placed before the count in the toolbar title. setTitle falls back to
     * R.string.chamber_commerce_members when it is absent.
     */
    public static TribalClanFragment newInstance(int titleRes) {
        TribalClanFragment fragment = new TribalClanFragment();
        Bundle args = new Bundle();
        args.putInt("title", titleRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribal_clan;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both the tribe id and the manage switch are read from the host activity's intent, not
        // from this fragment's arguments.
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        // Only the management screen may remove members.
        memberManage.setVisibility(getActivity().getIntent().getBooleanExtra("tribe_manage", false) ? View.VISIBLE : View.GONE);
        // Shows a count of 0 until the first full load reports the real total.
        setTitle(0);
        expandableListView.setAdapter(familyAdapter);
        selectAdapter = new TribeManageImageAdapter(R.layout.item_tribe_manage_image, getContext());
        selectList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        selectList.setAdapter(selectAdapter);
    }

    @Override
    public void initEvent() {
        // Only pull-down refresh is used, and it reloads with the current search text, so a
        // refresh during a search repeats that search.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> initData());
        search.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // IME_NULL covers Enter on a hardware keyboard or an input method without a search
            // action. Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                initData();
                return true;
            }
            return false;
        });
        // Leaving manage mode clears the select flag on every loaded member and empties the strip,
        // so old picks do not return when manage mode is switched on again. The adapter is
        // notified in both directions because each child row shows its check box only while
        // memberManage is checked.
        memberManage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            manageGroup.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) {
                for (TribesFamilyList group : groups) {
                    if (group.list != null) for (TribesFamily member : group.list) member.select = false;
                }
                updateSelected();
            }
            familyAdapter.notifyDataSetChanged();
        });
        // The same tap picks a member in manage mode and opens that member's homepage otherwise.
        // Returning true marks the click as handled.
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            TribesFamily member = familyAdapter.getChild(groupPosition, childPosition);
            if (memberManage.isChecked()) {
                member.select = !member.select;
                familyAdapter.notifyDataSetChanged();
                updateSelected();
            } else {
                startActivity(new Intent(getContext(), PersonalHomepageActivity.class).putExtra("tribal_user_id", member.customerId));
            }
            return true;
        });
    }

    /**
     * An empty search box loads all members; otherwise only the members matching the keyword.
     */
    @Override
    public void initData() {
        // The keyword is read once and captured by the callback, which uses it to decide whether
        // the title count may change.
        String keyword = search.getText() == null ? "" : search.getText().toString().trim();
        TribeService service = RetrofitFactory.createService(TribeService.class);
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(keyword.isEmpty()
                        ? service.getMemberList(JsonUtil.toJson(new TribeSearchParams(tribalId)))
                        : service.getSearchMember(JsonUtil.toJson(new TribeSearchParams(tribalId, keyword))), this)
                .execute(new BaseResultCallback<List<TribesFamilyList>>() {
                    @Override
                    public void onSuccess(List<TribesFamilyList> data) {
                        // Groups with a null or empty member list are dropped, and FamilyAdapter
                        // depends on this because it calls list.size() without a null check. total
                        // counts only the kept members: groups of 2, 0 and 3 members leave two
                        // groups and a total of 5.
                        groups.clear();
                        int total = 0;
                        if (data != null) {
                            for (TribesFamilyList group : data) {
                                if (group.list == null || group.list.isEmpty()) continue;
                                groups.add(group);
                                total += group.list.size();
                            }
                        }
                        // Groups are expanded after the adapter knows the new group count, so
                        // every group opens with its members visible.
                        familyAdapter.notifyDataSetChanged();
                        for (int i = 0; i < groups.size(); i++) expandableListView.expandGroup(i);
                        // The hint shows when no group has members, whether the load was full or a
                        // search.
                        tribesFamilyHint.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
                        // A search returns a subset, so only a full load may change the member
                        // count in the title.
                        if (keyword.isEmpty()) setTitle(total);
                        // The strip is rebuilt from the reloaded groups, so it holds only members
                        // the list now shows with their flag set.
                        updateSelected();
                        finishRefresh();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure the current list stays as it was, and only the message and
                        // the spinner change.
                        ToastUtil.showText(e.getErrorMessage());
                        finishRefresh();
                    }
                });
    }

    private void finishRefresh() {
        // Guards against a null refresh and closes only a refresh that is running.
        if (refresh != null && refresh.isRefreshing()) refresh.finishRefresh();
    }

    private void setTitle(int total) {
        // With the default title and 3 members, the title reads that text followed by "(3)".
        toolbarTitle.setText(String.format(titleFormat, getString(getArguments().getInt("title", R.string.chamber_commerce_members)), total));
    }

    /**
     * Walks the groups in list order, so the strip and the delete ids follow the on-screen order.
     * Members not in groups, such as those left out by a search, are never included.
     */
    private List<TribesFamily> selectedMembers() {
        List<TribesFamily> selected = new ArrayList<>();
        for (TribesFamilyList group : groups) {
            if (group.list != null) for (TribesFamily member : group.list) if (member.select) selected.add(member);
        }
        return selected;
    }

    private void updateSelected() {
        selectAdapter.setNewData(selectedMembers());
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_ranking, R.id.manage_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                getActivity().finish();
                break;
            case R.id.toolbar_ranking:
                startActivity(new Intent(getContext(), RankingListActivity.class).putExtra("tribe_id", tribalId));
                break;
            case R.id.manage_delete:
                // With no selection, nothing is sent and the hint toast is shown instead.
                List<TribesFamily> selected = selectedMembers();
                if (selected.isEmpty()) {
                    ToastUtil.showResource(R.string.select_tribe_member_hint);
                    return;
                }
                List<String> ids = new ArrayList<>();
                for (TribesFamily member : selected) ids.add(member.customerId);
                Map<String, String> params = new HashMap<>();
                params.put("tribe_id", tribalId);
                // The server gets the tribe id and the picked customer ids joined by commas, for
                // example "12,34" for two members.
                params.put("customer_ids", TextUtils.join(",", ids));
                RequestBuilderImpl.create(getContext())
                        .bindWithLoading(RetrofitFactory.createService(TribeService.class).deleteMembers(JsonUtil.toJson(params)), this)
                        .execute(new BaseResultCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                // Reloads with the search box's current keyword, so removed
                                // members disappear and the strip is rebuilt. Manage mode stays
                                // on.
                                initData();
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                ToastUtil.showText(e.getErrorMessage());
                            }
                        });
                break;
            default:
                break;
        }
    }

    /** Role groups with their members; in manage mode each member row shows its check box. */
    private class FamilyAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Works without a null check only because initData's callback keeps no group whose
            // list is null.
            return groups.get(groupPosition).list.size();
        }

        @Override
        public TribesFamilyList getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public TribesFamily getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).list.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Positions serve as ids, which fits hasStableIds returning false, since the ids
            // change whenever groups is refilled.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tribes_family_group, parent, false);
            }
            // The header shows roleName followed by its member count, so a role with 4 members
            // ends in "(4)".
            TribesFamilyList group = getGroup(groupPosition);
            ((TextView) convertView.findViewById(R.id.group_name)).setText(group.roleName + "(" + group.list.size() + ")");
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tribes_family_child, parent, false);
            }
            // Row views are reused, so every field is set again on each bind, including the check
            // box state and visibility. The second line shows corporationName, or duties when that
            // is null.
            TribesFamily member = getChild(groupPosition, childPosition);
            ((TextView) convertView.findViewById(R.id.member_name)).setText(member.memberName);
            ((TextView) convertView.findViewById(R.id.member_duties)).setText(member.corporationName == null ? member.duties : member.corporationName);
            CheckBox select = convertView.findViewById(R.id.member_select);
            select.setVisibility(memberManage.isChecked() ? View.VISIBLE : View.GONE);
            select.setChecked(member.select);
            // The avatar is cropped to a circle, and the default head shows while it loads and
            // when loading fails.
            ImageLoader.withContext(parent.getContext()).asDrawable()
                    .placeholder(R.mipmap.default_head).error(R.mipmap.default_head)
                    .load(ImageUrlUtils.getImageUrl(member.logo))
                    .transform(new CircleTransform(parent.getContext()))
                    .into((ImageView) convertView.findViewById(R.id.member_logo));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Must return true for ExpandableListView to pass child clicks to the listener set in
            // initEvent.
            return true;
        }
    }
}
