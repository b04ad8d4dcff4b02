/*
 * Shows how many groups and tribes the current user shares with another account, whose id comes
 * from the host activity's intent extra "YUNXIN_ACCOUNT_ID". initData asks the server for the
 * common relations and takes the tribes as returned. Groups are kept only if the local SDK team
 * cache also holds them, and that cache supplies their names, icons and the other account's group
 * nickname. Both layouts appear after a successful reply and hide on error. Tapping a layout opens
 * CommonRelationActivity with the matching type and list, which CommonRelationFragment reads back
 * from the intent.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.contact.constant.YunXinAccId;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.api.TribeApi;
import com.quatelio.friend_module.data.CommonRelation;
import com.quatelio.friend_module.data.CommonTeam;
import com.quatelio.friend_module.data.CommonTribe;
import com.quatelio.friend_module.data.Team;
import com.quatelio.friend_module.ui.activity.friends.CommonRelationActivity;

import java.util.ArrayList;
import java.util.List;

public class RelationFragment extends BaseFragment {

    /**
     * Read in init and used both in the server request and as the member whose group nickname is
     * looked up.
     */
    private String accountId;

    @BindView(R.id.team_count)
    TextView teamCount;
    @BindView(R.id.tribe_count)
    TextView tribeCount;
    @BindView(R.id.team_layout)
    FrameLayout teamLayout;
    @BindView(R.id.tribe_layout)
    FrameLayout tribeLayout;

    /**
     * Filled by initData and passed whole to CommonRelationActivity on tap.
     */
    private ArrayList<CommonTribe> tribes;
    private ArrayList<Team> teams;

    public static RelationFragment newInstance() {

        Bundle args = new Bundle();

        RelationFragment fragment = new RelationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_relation;
    }

    @Override
    public void init(Bundle bundle) {
        accountId = getActivity().getIntent().getStringExtra("YUNXIN_ACCOUNT_ID");

    }

    @Override
    public void initData() {


        // The request body is the account id wrapped in YunXinAccId and serialized to JSON;
        // bindWithLoading shows a loading indicator tied to this fragment.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeApi.class).getSameTribe(JsonUtil.toJson(new YunXinAccId(accountId))), this)
                .execute(new BaseResultCallback<CommonRelation>() {
                    @Override
                    public void onSuccess(CommonRelation data) {
                        teamLayout.setVisibility(View.VISIBLE);
                        tribeLayout.setVisibility(View.VISIBLE);
                        // The old tribes list is cleared and then replaced below, and is empty, not
                        // null, when data is null. teams is kept as the same instance and refilled
                        // by collectTeams.
                        if (tribes == null) {
                            tribes = new ArrayList<>();
                        } else {
                            tribes.clear();
                        }
                        if (teams == null) {
                            teams = new ArrayList<>();
                        } else {
                            teams.clear();
                        }
                        if (data != null) {
                            tribes = data.tribes == null ? new ArrayList<CommonTribe>() : data.tribes;
                            // The label is built as one string before String.valueOf, e.g. 4
                            // tribes gives "4个".
                            tribeCount.setText(String.valueOf(tribes.size() + "个"));
                            collectTeams(data.teams);
                        }


                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {
                        // On error both entries are hidden, so counts from an earlier load are not
                        // left on screen.
                        teamLayout.setVisibility(View.GONE);
                        tribeLayout.setVisibility(View.GONE);
                        ToastUtil.showText(requestResultException.getErrorMessage());
                    }
                });
    }

    //采集共同群聊
    private void collectTeams(List<CommonTeam> teamList){
        // Intersects the server's group ids with the groups in the local SDK cache. Nothing is
        // added when either list is empty, but the count label is still updated.
        List<com.netease.nimlib.sdk.team.model.Team> nimTeamList=NimUIKit.getTeamProvider().getAllTeams();
        if(teamList!=null && teamList.size()!=0 && nimTeamList.size()!=0){
            //接口返回群数超过云信群数
            if(teamList.size()>nimTeamList.size()){
                List<String> strTeams=new ArrayList<>();
                for(CommonTeam commonTeam:teamList){
                    strTeams.add(commonTeam.tid);
                }
                //以云信群数为循环次数
                for(int i=0;i<nimTeamList.size();i++){
                    if(strTeams.contains(nimTeamList.get(i).getId())){
                        // A missing local member record for accountId leaves the nick null.
                        TeamMember teamMember = NimUIKit.getTeamProvider().getTeamMember(nimTeamList.get(i).getId(), accountId);
                        teams.add(new Team(nimTeamList.get(i).getId(),nimTeamList.get(i).getName(), nimTeamList.get(i).getIcon(),teamMember == null ? null : teamMember.getTeamNick()));
                    }
                }
            }else{
                List<String> strTeams=new ArrayList<>();
                for(com.netease.nimlib.sdk.team.model.Team team:nimTeamList){
                    strTeams.add(team.getId());
                }
                //以接口返回数据为循环次数
                for(int i=0;i<teamList.size();i++){
                    if(strTeams.contains(teamList.get(i).tid)){

                        // The group is fetched again by id from the cache for its name and icon,
                        // as the server item only supplies tid.
                        com.netease.nimlib.sdk.team.model.Team team = NimUIKit.getTeamProvider().getTeamById(teamList.get(i).tid);
                        TeamMember teamMember = NimUIKit.getTeamProvider().getTeamMember(team.getId(), accountId);
                        teams.add(new Team(team.getId(),team.getName(),team.getIcon(),teamMember == null ? null : teamMember.getTeamNick()));
                    }
                }
            }
        }

        // Shows the count of kept groups, so groups missing from the local cache are not counted;
        // e.g. 3 from the server with 2 of them cached shows "2个".
        teamCount.setText(String.valueOf(teams.size() + "个"));
    }




    /**
     * Both layouts share this handler and are told apart by view id; each intent also carries a
     * page_tag text.
     */
    @OnClick({R.id.team_layout, R.id.tribe_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.team_layout) {
            startActivity(new Intent(getContext(), CommonRelationActivity.class)
                    .putExtra("type", CommonRelationFragment.TYPE_TEAM)
                    .putParcelableArrayListExtra("tag", teams).putExtra("page_tag", "我和TA共有群聊"));
        } else if (id == R.id.tribe_layout) {
            startActivity(new Intent(getContext(), CommonRelationActivity.class)
                    .putExtra("type", CommonRelationFragment.TYPE_TRIBE)
                    .putParcelableArrayListExtra("tag", tribes).putExtra("page_tag", "我和TA共有部落"));
        }
    }
}
