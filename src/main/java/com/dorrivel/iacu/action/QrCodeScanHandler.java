/*
 * Routes a scanned QR code string to a feature by checking substrings in a fixed order: tribe
 * invite, name card, payment page, team chat, activity sign-in, goods detail, and finally
 * unsupported. In each branch the ScanCallback gets first chance, and a true return means it has
 * consumed the scan, so the default action is skipped. Default actions either navigate directly or
 * run a server request, and the request callbacks then open the screen that matches the response.
 * Exceptions thrown inside a branch go to reportScanError with a type code that names the branch.
 */
package com.dorrivel.iacu.action;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nim.uikit.utils.YunXinErrorCodeUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.UrlParam;
import com.dorrivel.iacu.data.model.params.activities.SignInMyActivityParams;
import com.dorrivel.iacu.data.model.params.tribes.CodeUrl;
import com.dorrivel.iacu.data.model.response.tribe.SweepInviteCode;
import com.dorrivel.iacu.data.port.TribeUserPort;
import com.dorrivel.iacu.ui.activity.activities.SignListActivity;
import com.dorrivel.iacu.ui.activity.invite.TribalInvitationSubmitAuditActivity;
import com.dorrivel.iacu.ui.activity.shop.QuateLioShopActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.YunXinTeam;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.module.sharing.Sharing;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.QrCodeUtils;
import com.quatelio.friend_module.ui.activity.friends.JoinTeamActivity;

public class QrCodeScanHandler implements Sharing.ShareModule {

    @Override
    public void share(final AppCompatActivity context,
                    String html,
                    final QrCodeUtils.ScanCallback callback) {
        // The invite markers are tested first, so a string that also contains another marker, such
        // as "#/namecard/", is still treated as an invite.
        if (html.contains("Conect/t") || html.contains("Conect/n")) {// 部落邀请码
            try {
                // The callback is dereferenced here without a null check. With a null callback the
                // NullPointerException is caught below, and reportScanError then shows nothing.
                if (!callback.sweepInviteCode(html)) {
                    handleInviteCode(context, html);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Type codes follow the branch order: 0 invite, 1 name card, 2 payment page, 3
                // team, 4 sign-in, 5 goods.
                reportScanError(0, e, callback);
            }
        } else {
            if (html.contains("#/namecard/")) {// 个人名片(个人详情)
                try {
                    if (!callback.friendDetail(html)) {
                        // For example, "host/#/namecard/abc" splits into ["host/", "abc"], and
                        // "abc" is used as yun_xin_id. If the marker ends the string, trailing
                        // empties are dropped, length is 1, and nothing happens.
                        String[] split = html.split("#/namecard/");
                        if (split.length > 1) {
                            // The scanning activity is finished before the route starts, so back
                            // navigation skips it.
                            context.finish();
                            ARouter.getInstance().build("/friend/FriendParticularsActivity")
                                    .withString("yun_xin_id", split[1])
                                    .navigation();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    reportScanError(1, e, callback);
                }
            } else if (html.contains("Corporate/sale/shop_collect_v1") || html.contains(
                    "Corporate/sale/shop_collect/") || html.contains("Corporate/sale/pay_view/")) {// 微信
                try {
                    if (!callback.weChatScan(html)) {
                        // For these payment pages the only default action is a toast asking the
                        // user to scan with WeChat; nothing is opened.
                        ToastUtil.showText("请使用微信扫码");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    reportScanError(2, e, callback);
                }
            } else if (html.contains("#/chat/team-")) {// 扫描群组二维码
                try {
                    if (!callback.sweepTeamCode(html)) {
                        fetchTeamAndOpen(context, html);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    reportScanError(3, e, callback);
                }
            } else if (html.contains("Conference/signUp")) {//活动签到二维码
                try {
                    if (!callback.signIn(html)) {
                        // The sign id is the text after the last '/'; for example,
                        // "host/Conference/signUp/42" yields "42".
                        submitSignIn(context, html.substring(html.lastIndexOf("/") + 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    reportScanError(4, e, callback);
                }
            } else if (html.contains("/Goods/detail/")) {//商品二维码
                try {
                    if (!callback.goodsDetail(html)) {
                        // The full scanned string is passed as html_link for the shop page to
                        // load.
                        context.startActivity(new Intent(context, QuateLioShopActivity.class)
                                .putExtra("html_link", html));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    reportScanError(5, e, callback);
                }
            } else {
                // This fallback also uses callback without a null check; scanFail returning true
                // suppresses the "unsupported code" toast.
                if (!callback.scanFail()) {
                    com.dorrivel.lib.util.ToastUtil.showText("不支持该二维码识别,暂只支持好友、部落、群聊等本平台的二维码");
                }
            }
        }
    }

    /**
     * Two routes: with no tribeId the team is looked up by teamId through the NIM TeamService,
     * otherwise a tribe page is opened based on the membership flag.
     */
    private void openTeam(AppCompatActivity context, YunXinTeam team) {
        if (TextUtils.isEmpty(team.tribeId)) {
            // 群号查询群资料
            NIMClient.getService(TeamService.class)
                    .searchTeam(team.teamId)
                    .setCallback(new RequestCallback<Team>() {
                        @Override
                        public void onSuccess(Team team) {
                            if (team != null) {
                                // Teams with the Private verify type are refused. Others are
                                // stored in TeamDataCache before the session or join screen opens.
                                if (team.getVerifyType() != VerifyTypeEnum.Private) {
                                    TeamDataCache.getInstance().addOrUpdateTeam(team);
                                    openTeamSession(context, team.isMyTeam(), team.getId());
                                } else {
                                    com.dorrivel.lib.util.ToastUtil.showText("此群尚未开放");
                                }
                            } else {
                                com.dorrivel.lib.util.ToastUtil.showText("该群不存在");
                            }
                        }

                        @Override
                        public void onFailed(int code) {
                            // Code 803 is shown with the team_number_not_exist string resource;
                            // any other code is turned into text by YunXinErrorCodeUtils.
                            if (code == 803) {
                                com.dorrivel.lib.util.ToastUtil.showResource(R.string.team_number_not_exist);
                            } else {
                                com.dorrivel.lib.util.ToastUtil.showText(YunXinErrorCodeUtils.getErrorCodeString(
                                        code));
                            }
                        }

                        @Override
                        public void onException(Throwable exception) {
                            com.dorrivel.lib.util.ToastUtil.showText("search team exception：" + exception.getMessage());
                        }
                    });
        } else {
            Intent intent;
            // Membership is a string compared with "1". Null or any other value opens the public
            // details page instead of the tribe home.
            if ("1".equals(team.isTribeMem)) {// 你属于该部落
                intent = new Intent(context, DivisionTribeActivity.class);
                intent.putExtra("tribal_id", team.tribeId);
            } else {
                intent = new Intent(context, TribesDetailsActivity.class);
                intent.putExtra("tribe_id", team.tribeId);
                // The details page also receives the tribe's H5 URL built by ApiEndpoints.
                intent.putExtra("tribal_h5_url", ApiEndpoints.getTribeDetailUrl(team.tribeId));
            }
            context.startActivity(intent);
        }
    }

    /**
     * Sends the scanned URL wrapped in UrlParam and gets back the matching YunXinTeam. A null
     * result ends silently, and a request error is shown as a toast.
     */
    private void fetchTeamAndOpen(final AppCompatActivity context, String url) {
        RequestBuilderImpl.create(context)
                .bindWithLoading(UserApiHolder.getUserApi().getTeamByUrl(JsonUtil.toJson(new UrlParam(url))),
                        context)
                .execute(new BaseResultCallback<YunXinTeam>() {
                    @Override
                    public void onSuccess(YunXinTeam yxTeam) {
                        if (yxTeam != null) {
                            openTeam(context, yxTeam);
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        com.dorrivel.lib.util.ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    /**
     * Resolves an invite URL on the server; the returned status decides the next screen.
     */
    private void handleInviteCode(final AppCompatActivity context, final String url) {
        RequestBuilderImpl.create(context)
                .bindWithLoading(TribeUserPort.sweepInviteCode(JsonUtil.toJson(new CodeUrl(url))),
                        context)
                .execute(new BaseResultCallback<SweepInviteCode>() {
                    @Override
                    public void onSuccess(SweepInviteCode data) {
                        Intent intent = null;
                        // Status 2 opens the tribe home; 0 or 1 opens the audit-submission page
                        // with the original URL. Any other status leaves intent null, so nothing
                        // starts and the scanner stays open.
                        switch (data.status) {
                            case 2:
                                intent = new Intent(context,
                                        DivisionTribeActivity.class);
                                intent.putExtra("tribal_id", data.tribeId);
                                break;
                            case 0:
                            case 1:
                                intent = new Intent(context, TribalInvitationSubmitAuditActivity.class);
                                intent.putExtra("html_link", url);
                                break;
                        }
                        if (intent != null) {
                            context.startActivity(intent);
                            // The scanner is finished only after the next screen has been started.
                            context.finish();
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        com.dorrivel.lib.util.ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    /**
     * Submits the sign-in id. On success it shows a toast, opens SignListActivity with the same id
     * as "id", and closes the scanner.
     */
    private void submitSignIn(final AppCompatActivity context, final String signId) {
        SignInMyActivityParams params = new SignInMyActivityParams();
        params.signId = signId;
        RequestBuilderImpl.create(context)
                .bindWithLoading(UserApiHolder.getUserApi().signInActivity(JsonUtil.toJson(params)), context)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        com.dorrivel.lib.util.ToastUtil.showText("签到成功");
                        context.startActivity(new Intent(context, SignListActivity.class).putExtra("id", signId));
                        context.finish();
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        com.dorrivel.lib.util.ToastUtil.showText(error.getErrorMessage());
                    }
                });
    }

    /**
     * isMyTeam comes from Team.isMyTeam: members go straight into the NIM team chat, and
     * non-members get JoinTeamActivity with the team id.
     */
    private void openTeamSession(AppCompatActivity context,
                                 boolean isMyTeam,
                                 String teamId) {
        if (isMyTeam) {// 聊天
            NimUIKit.startTeamSession(context, teamId);
        } else {// 显示加入群
            context.startActivity(new Intent(context, JoinTeamActivity.class).putExtra(
                    "yunxin_team_id",
                    teamId));
        }
    }

    /**
     * With a null callback nothing is shown at all. If scanError returns false, a generic "scan
     * error, try again" toast appears.
     */
    private void reportScanError(int type,
                                 Exception e,
                                 QrCodeUtils.ScanCallback callback) {
        if (callback != null) {
            if (!callback.scanError(type, e)) {
                ToastUtil.showText("扫描错误，请重试");
            }
        }
    }
}
