/*
 * Edits who may see the user's profile: everyone, no one, or only some people. The "some people"
 * choice can be narrowed to friends, chosen tribes, or both. init wires the radio and checkbox
 * listeners and builds the tribe adapter around the shared selectedTribes list, then calls
 * loadPrivacy. loadPrivacy restores the saved choice and then calls loadTribes, which fills the
 * list, marks the tribes saved before, and adds an "all" header checkbox once. savePrivacy turns
 * the current widgets into privacySetting, settingsType and soTribeIds and posts them. The header
 * checkbox and the adapter's all-selected callback keep each other in step through
 * ignoreCheckChange.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.BasicPrivacyAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.EditUserPrivacy;
import com.dorrivel.iacu.data.model.response.tribe.UserPrivacy;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.api.TribeTopicPublishService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BasicPrivacyFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    TextView save;
    /**
     * Shown under the tribe checkbox; it receives selectedTribes in init and reports back through
     * OnAllSelectedListener.
     */
    private BasicPrivacyAdapter adapter;
    @BindView(R.id.part_visible)
    RadioButton partVisible;
    @BindView(R.id.all_invisible)
    RadioButton allInvisible;
    @BindView(R.id.all_visible)
    RadioButton allVisible;
    @BindView(R.id.friend_visible)
    CheckBox friendVisible;
    @BindView(R.id.tribe_visible)
    CheckBox tribeVisible;
    @BindView(R.id.part_visible_group)
    ConstraintLayout partVisibleGroup;
    @BindView(R.id.tribe_list)
    RecyclerView tribeList;
    @BindView(R.id.tribe_visible_group)
    FrameLayout tribeVisibleGroup;

    /**
     * Tribes currently ticked, shared with the adapter; savePrivacy reads it, and the "all" header
     * refills it.
     */
    private List<Tribe> selectedTribes;
    /**
     * Ids from the saved setting, used only by loadTribes to pre-tick tribes; loadPrivacy may swap
     * it for a fixed-size list from Arrays.asList.
     */
    private List<String> selectedTribeIds;
    /**
     * Null until loadTribes first sees a non-empty list, so the header is added once.
     */
    private CheckBox allTribesCheckBox;
    /**
     * Number of tribes from the last load; savePrivacy compares it with selectedTribes to choose
     * the "0" all-tribes code.
     */
    private int tribeCount;
    private String privacySetting;
    private String settingsType;
    //为true时，“全部”被取消勾选不清空已选部落
    private boolean ignoreCheckChange = false;
    /**
     * Set when the saved tribe ids are "0"; loadTribes then ticks the "all" header after the list
     * is filled.
     */
    private boolean allTribesSelected;

    /**
     * Restores the saved choice into the widgets, then loads the tribes; on a request error only a
     * toast shows and the tribe list is not loaded.
     */
    private void loadPrivacy() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class).getUserPrivacy(""), this)
                .execute(new BaseResultCallback<UserPrivacy>() {
                    @Override
                    public void onSuccess(UserPrivacy result) {
                        if (null != result && null != result.userRelationInfo) {
                            // Any value other than "2" or "3" lands on default and shows all
                            // visible.
                            switch (result.userRelationInfo.privacySettings) {
                                default:
                                    allVisible.setChecked(true);
                                    break;
                                case "2":
                                    allInvisible.setChecked(true);
                                    break;
                                case "3":
                                    partVisible.setChecked(true);
                                    // Cases fall through on purpose: "1" ticks friends and then
                                    // runs the tribe branch of "3"; "2" ticks friends and then
                                    // runs default.
                                    switch (result.userRelationInfo.settingsType) {
                                        case "1":
                                            friendVisible.setChecked(true);
                                        case "3":
                                            tribeVisible.setChecked(true);
                                            if (!TextUtils.isEmpty(result.userRelationInfo.soTribeIds))
                                                if (result.userRelationInfo.soTribeIds.equals("0")) {
                                                    allTribesSelected = true;
                                                } else {
                                                    selectedTribeIds =
                                                            Arrays.asList(result.userRelationInfo.soTribeIds.split(","));
                                                }
                                            break;
                                        case "2":
                                            friendVisible.setChecked(true);
                                        default:
                                            // Returns straight away so the loadTribes call at the
                                            // end is not made a second time; each path makes
                                            // exactly one call.
                                            loadTribes();
                                            return;
                                    }
                                    break;
                            }
                        }
                        loadTribes();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Appends the user's tribes to the adapter and restores their ticks; it must run after
     * loadPrivacy has filled selectedTribeIds or allTribesSelected.
     */
    private void loadTribes() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeTopicPublishService.class).sortTribe(""), this)
                .execute(new BaseResultCallback<List<Tribe>>() {
                    @Override
                    public void onSuccess(List<Tribe> result) {
                        if (null != result) {
                            tribeCount = result.size();
                            // A tribe is ticked when its id equals one of the saved ids; with none
                            // saved, the isChecked values are left as the server sent them.
                            if (selectedTribeIds != null && selectedTribeIds.size() > 0) {
                                for (Tribe tribe : result)
                                    tribe.isChecked = selectedTribeIds.contains(tribe.id);
                            }
                            // No header is added for an empty list, and none is added twice if
                            // this runs again.
                            if (!result.isEmpty() && null == allTribesCheckBox) {
                                addAllTribesHeader();
                            }
                            adapter.addData(result);

                            // Posted so that the header is ticked after the list has taken the new
                            // data; ticking it runs the header listener, which selects every
                            // tribe.
                            if (allTribesSelected)
                                tribeList.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null != allTribesCheckBox)
                                            allTribesCheckBox.setChecked(true);
                                    }
                                });
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    public static BasicPrivacyFragment newInstance() {
        Bundle args = new Bundle();
        BasicPrivacyFragment fragment = new BasicPrivacyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the widgets into the three request values; soTribeIds stays null unless tribe
     * visibility is on.
     */
    private void savePrivacy() {
        String soTribeIds = null;

        if (allVisible.isChecked()) {
            //全部可见
            privacySetting = "1";
            settingsType = "";
        } else if (allInvisible.isChecked()) {
            //全部不可见
            privacySetting = "2";
            settingsType = "";
        } else {
            //部分可见
            privacySetting = "3";
            boolean isFriendChecked = friendVisible.isChecked();
            boolean isTribeChecked = tribeVisible.isChecked();

            StringBuffer sb = null;
            boolean isAllTribes = false;
            if (isTribeChecked) {
                // Equal counts mean every tribe is ticked; with no tribes loaded and none ticked,
                // both are 0 and "0" is still sent.
                if (tribeCount == selectedTribes.size()) {
                    isAllTribes = true;
                    //"0"表示全部部落
                    soTribeIds = "0";
                } else {
                    sb = new StringBuffer();
                    // Each id gets a trailing comma, so tribes 12 and 30 give "12,30,", and that
                    // is what is sent.
                    for (int i = 0; i < selectedTribes.size(); i++) {
                        sb.append(selectedTribes.get(i).id).append(",");
                    }
                }
            }

            //1.好友与部落均可见，2.仅好友可见，3.仅部落可见，均不选时为空
            if (isFriendChecked && isTribeChecked) {
                settingsType = "1";
            } else if (isFriendChecked) {
                settingsType = "2";
            } else if (isTribeChecked) {
                settingsType = "3";
            } else {
                settingsType = "";
            }

            // Runs after settingsType is set, so an empty tribe choice stops the save with a toast
            // and sends nothing.
            if (isTribeChecked) {
                if (!isAllTribes) {
                    soTribeIds = sb.toString();
                    if (TextUtils.isEmpty(soTribeIds)) {
                        ToastUtil.showText("请选择可见部落");
                        return;
                    }
                }
            }
        }

        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class)
                                .editUserPrivacy(JsonUtil.toJson(new EditUserPrivacy(privacySetting, settingsType, soTribeIds))),
                        this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showText("保存成功");
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Adds an "all" checkbox row above the tribes, using the same item layout as a tribe row, and
     * links it to the adapter both ways.
     */
    private void addAllTribesHeader() {
        ViewGroup headerView =
                (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.rv_item_basic_privacy, null);
        allTribesCheckBox = headerView.findViewById(R.id.item_visible);
        allTribesCheckBox.setText("全部");
        allTribesCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A real toggle rebuilds selectedTribes: cleared when unticked, filled with every
                // tribe when ticked, and every row's tick set to match.
                if (!ignoreCheckChange) {
                    selectedTribes.clear();
                    if (isChecked) selectedTribes.addAll(adapter.getData());
                    for (Tribe tribe : adapter.getData()) {
                        tribe.isChecked = isChecked;
                        adapter.notifyDataSetChanged();
                    }
                }
                // The flag skips only one change, so it is reset after every change, handled or
                // not.
                ignoreCheckChange = false;
            }
        });
        headerView.findViewById(R.id.line_top).setVisibility(View.VISIBLE);
        adapter.addHeaderView(headerView);
        adapter.setListener(new BasicPrivacyAdapter.OnAllSelectedListener() {
            @Override
            public void onSelectionChanged(final boolean selected) {
                // Posted so the header changes after the adapter has finished handling the row
                // click.
                tribeList.post(new Runnable() {
                    @Override
                    public void run() {
                        // Ticking an already ticked box fires no change, so the header listener
                        // only runs when the header was off.
                        if (selected) allTribesCheckBox.setChecked(true);
                        else if (allTribesCheckBox.isChecked()) {
                            // When one tribe is unticked while "all" is on, the header is cleared
                            // without clearing the tribes that are still ticked.
                            ignoreCheckChange = true;
                            allTribesCheckBox.setChecked(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        title.setText("隐私设置");
        save.setVisibility(View.VISIBLE);
        allVisible.setOnCheckedChangeListener(this);
        allInvisible.setOnCheckedChangeListener(this);
        partVisible.setOnCheckedChangeListener(this);
        tribeVisible.setOnCheckedChangeListener(this);

        // selectedTribes must exist before the adapter gets it, and the adapter must be set before
        // loadPrivacy fills it.
        selectedTribes = new ArrayList<>();
        selectedTribeIds = new ArrayList<>();
        adapter = new BasicPrivacyAdapter();
        adapter.setSelectedTribes(selectedTribes);
        tribeList.setLayoutManager(new LinearLayoutManager(getContext()));
        tribeList.setAdapter(adapter);
        loadPrivacy();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_basic_privacy;
    }

    /**
     * Back closes the host activity without saving; save runs savePrivacy.
     */
    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.save:
                savePrivacy();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.part_visible:
                partVisibleGroup.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // The tribe list stays hidden whenever the "part visible" group is hidden, even if
                // the tribe box is still ticked.
                tribeVisibleGroup.setVisibility(tribeVisible.isChecked() && partVisibleGroup.getVisibility() == View.VISIBLE ?
                        View.VISIBLE : View.GONE);
                break;
            case R.id.tribe_visible:
                // Needs no check of partVisibleGroup, because the tribe box is inside it and can
                // only be changed while it is shown.
                tribeVisibleGroup.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
