/*
 * Screen that shows a group's name, its avatar and a QR code for the group. init reads the team id
 * from the intent, and the team is then taken from the local cache or fetched remotely. Once a
 * Team is known, showTeamInfo fills the header and starts the QR request, whose returned url is
 * drawn as a bitmap. If the team cannot be found, the screen shows a toast and closes.
 */
package com.quatelio.friend_module.ui.activity.contact;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.EaseImageView;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.api.ChatApi;
import com.quatelio.friend_module.data.chat.GroupCodeUrl;
import com.quatelio.friend_module.data.chat.params.TeamId;

/**
 * 群二维码
 */
@Route(path = "/friend/GroupQRCodeActivity")
public class GroupQRCodeActivity extends BaseActivity {

    private String teamId;
    private String tribeId;

    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.head_img)
    EaseImageView headImg;
    @BindView(R.id.name)
    TextView name;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_group_qrcode;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both ids come from intent extras and are null if the caller omits them; teamId drives
        // both the team lookup and the QR request.
        teamId = getIntent().getStringExtra("yunxin_team_id");
        tribeId = getIntent().getStringExtra("tribe_id");

        loadTeamInfo();
    }

    private void loadTeamInfo() {
        // The cached team is used when present, so the network fetch runs only on a cache miss;
        // either way, showTeamInfo is reached only with a non-null team.
        Team team = NimUIKit.getTeamProvider().getTeamById(teamId);
        if (team != null) {
            showTeamInfo(team);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(teamId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        showTeamInfo(result);
                    } else {
                        // A failed fetch or a null result ends the screen, so the views are never
                        // filled with partial data.
                        onGetTeamInfoFailed();
                    }
                }
            });
        }
    }

    private void onGetTeamInfoFailed() {
        ToastUtil.showText(getString(com.netease.nim.uikit.R.string.team_not_exist));
        // finish runs right after the toast, so no QR request is made for a missing team.
        finish();
    }

    private void loadQrCode() {
        RequestBuilderImpl.create(this).bindWithLoading(RetrofitFactory.createService(ChatApi.class)
                .getYunGroupCode(JsonUtil.toJson(new TeamId(teamId))), this)
                .execute(new BaseResultCallback<GroupCodeUrl>() {
                    @Override
                    public void onSuccess(GroupCodeUrl result) {
                        // A missing or empty url leaves the ImageView unchanged and shows no
                        // message.
                        if (result != null && !TextUtils.isEmpty(result.url)) {
                            // The bitmap is square: 250 dp converted to pixels for the current
                            // density is used for both width and height, e.g. 750 px at a density
                            // of 3.0.
                            int width = DensityUtil.dp2px(GroupQRCodeActivity.this, 250.0F);
                            qrCode.setImageBitmap(ImageUrlUtils.createQrCode(result.url, width, width));
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    private void showTeamInfo(Team team) {

        // The QR request is started first; its result arrives through the callback, independently
        // of the name and avatar set below.
        loadQrCode();

        name.setText(TextUtils.isEmpty(team.getName()) ? "" : team.getName());

        // With no icon url the default group avatar resource is loaded, and the same drawable also
        // covers the placeholder and error cases.
        ImageLoader.with(GroupQRCodeActivity.this)
                .load(TextUtils.isEmpty(team.getIcon()) ? Integer.valueOf(R.drawable.nim_avatar_group) : team.getIcon())
                .placeholder(R.drawable.nim_avatar_group)
                .error(R.drawable.nim_avatar_group)
                .into(headImg);
    }

}
