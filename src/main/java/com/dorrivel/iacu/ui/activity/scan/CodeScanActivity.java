/*
 * Runs a camera barcode scanner screen and sends each decoded text to a matching action. onResume
 * prepares CameraManager, checks camera permission, opens the camera driver on the preview surface
 * through initCamera, which creates a CaptureActivityHandler, and sets up the beep and vibration.
 * onPause stops that handler and closes the driver again. handleDecode plays the beep, vibrates
 * and passes the text to QrCodeUtils.share, whose callback can open a friend card or resolve a
 * team code on the server, then schedules a preview restart four seconds later. The other private
 * helpers send JSON requests through RequestBuilderImpl, open a detail, payment or chat screen on
 * success and show the server message as a toast on error.
 */
package com.dorrivel.iacu.ui.activity.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import scan.camera.core.driver.CameraManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nim.uikit.utils.YunXinErrorCodeUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.CardPackageID;
import com.dorrivel.iacu.data.model.UrlParam;
import com.dorrivel.iacu.data.model.params.activities.SignInMyActivityParams;
import com.dorrivel.iacu.data.model.params.order.CheckSweep;
import com.dorrivel.iacu.data.model.params.order.VerifyNumber;
import com.dorrivel.iacu.data.model.params.tribes.CodeUrl;
import com.dorrivel.iacu.data.model.response.tribe.SweepInviteCode;
import com.dorrivel.iacu.data.port.TribeUserPort;
import com.dorrivel.iacu.ui.activity.invite.TribalInvitationSubmitAuditActivity;
import com.dorrivel.iacu.ui.activity.order.OrderDetailActivity;
import com.dorrivel.iacu.ui.activity.pay.ScanCodePayActivity;
import com.dorrivel.iacu.ui.activity.shop.DetailActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.iacu.ui.activity.verification.VerificationActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.bean.SweepCheck;
import com.dorrivel.lib.bean.YunXinTeam;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.QrCodeUtils;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.quatelio.friend_module.ui.activity.friends.JoinTeamActivity;
import com.zxing.client.decoding.CaptureActivityHandler;
import com.zxing.client.decoding.InactivityTimer;
import com.zxing.client.view.ViewfinderView;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.IOException;
import java.util.Vector;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>Description:扫码
 */
public class CodeScanActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = "CodeScanActivity";

    /**
     * Intent extra key; init stores its string value in scanType.
     */
    public static final String SCAN_TYPE = "scan_type";

    public static final String ALL = "all";

    public static final String VERIFICATION = "verification";

    /**
     * Decides how the camera is opened: while false, the first surfaceChanged opens it; when
     * onResume sees true, it opens the camera directly. cameraPerm resets it to false once the
     * permission is held.
     */
    private boolean hasSurface;//是否有表面
    private InactivityTimer inactivityTimer; //手机的活动的计时器
    private MediaPlayer mediaPlayer;//音乐播放
    private boolean playBeep; //是否播放
    private boolean vibrate; //是否震动
    private String characterSet; //字符集
    /**
     * Created only by initCamera and only when null; onPause stops it and sets it back to null, so
     * each resume builds a fresh one.
     */
    private CaptureActivityHandler captureActivityHandler;
    /**
     * Passed with characterSet to the CaptureActivityHandler constructor; each assignment in this
     * class sets both to null.
     */
    private Vector<BarcodeFormat> decodeFormats;

    /**
     * Null when the launching intent has no SCAN_TYPE extra.
     */
    private String scanType;

    /**
     * Filled by CodeScanActivity_ViewBinding; drawViewfinder and getViewfinderView read it.
     */
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_code_scan;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initEvent() {

    }

    /**
     * 商品详情
     */
    private void showGoodsDetail(int id) {
        // DetailActivity receives the goods id under the key "id" inside a Bundle.
        Intent intent = new Intent(this, DetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Members of the team go straight into its chat session; anyone else gets JoinTeamActivity
     * with the team id under "yunxin_team_id".
     */
    private void openTeamChat(boolean isMyTeam, String targetId) {
        /**
         * 如果已经为群成员，进入聊天界面，否则，弹出对话框申请加入群
         */
        if (isMyTeam) {
            NimUIKit.startTeamSession(this, targetId);
        } else {
            Intent intent = new Intent(this, JoinTeamActivity.class);
            intent.putExtra("yunxin_team_id", targetId);
            startActivity(intent);
        }
        // Runs in both branches, so the scanner closes whichever screen was opened.
        finish();
    }


    /**
     * Scalar passed to MediaPlayer.setVolume for both channels, so the beep plays at 10% of the
     * music stream volume.
     */
    private final static float BEEP_VOLUME = 0.10f;
    /**
     * Vibration length in milliseconds for each successful decode.
     */
    private final static long BEEP_VIBRATE_MILLIS = 200;

    /**
     * Builds the player only when playBeep is set and no player exists yet, so repeated resumes
     * reuse one prepared player; on IOException the player is dropped to null and
     * playBeepAndVibrate then skips the sound.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // play on the music stream
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(onCompletionListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                // A raw resource descriptor points into the packaged file, so the start offset and
                // length are needed to select only the beep data.
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                // Prepared synchronously here, so start can be called at once when a code is
                // decoded.
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private final MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds after each play, so the next start plays the beep from its beginning.
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * If openDriver throws an IOException or RuntimeException, the method returns before a handler
     * is created, so no decoding starts until the next successful open.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Keeps any existing handler; onPause sets it to null, so a new one is built after each
        // pause.
        if (captureActivityHandler == null) {
            captureActivityHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }


    private void restartPreviewDelayed() {
        // Counts down four seconds; only onComplete acts, and the RxLifecycleUtils scope binds the
        // subscription to this activity.
        CountdownUtils.countdownSeconds(4)
                .as(RxLifecycleUtils.<Integer>scope(this))
                .subscribe(new DisposableSubscriber<Integer>() {

                    @Override
                    public void onNext(Integer aLong) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                        // onPause sets the handler to null, so a countdown that ends after a pause
                        // does not restart decoding.
                        if (captureActivityHandler != null) {
                            captureActivityHandler.restartPreviewAndDecode();
                        }
                    }
                });
    }

    /**
     * Suppresses the lint warning on the vibrate call below.
     */
    @SuppressLint("MissingPermission")
    private void playBeepAndVibrate() {
        // mediaPlayer is null when sound is off or initBeepSound failed, and then only the
        // vibration runs.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(BEEP_VIBRATE_MILLIS);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only the first change after hasSurface is cleared opens the camera; later size or format
        // changes are ignored.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    /**
     * 签到
     */
    private void signIn(String signId) {
        // The sign id is wrapped in a params object and sent as JSON with a loading indicator; the
        // result is a toast, either success or the server error message.
        SignInMyActivityParams signInMyActivityParams = new SignInMyActivityParams();
        signInMyActivityParams.signId = signId;
        RequestBuilderImpl.create(this).bindWithLoading(
                UserApiHolder.getUserApi().signInActivity(JsonUtil.toJson(signInMyActivityParams)),
                this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.showText("签到成功");
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * 扫描支付
     */
    private void openScanPay(String productId, String corporationId) {
        // The product and corporation ids are checked with the server first, without a loading
        // indicator; only on success does ScanCodePayActivity open, with both ids and the
        // corporation name from the response, and the scanner closes.
        RequestBuilderImpl.create(this).bindNoLoading(
                UserApiHolder.getUserApi().checkSweepProduct(JsonUtil.toJson(new CheckSweep(productId, corporationId))),
                this)
                .execute(new BaseResultCallback<SweepCheck>() {
                    @Override
                    public void onSuccess(SweepCheck sweepCheck) {
                        Intent intent = new Intent(CodeScanActivity.this, ScanCodePayActivity.class);
                        intent.putExtra("product_id", productId);
                        intent.putExtra("corporation_id", corporationId);
                        intent.putExtra("corporationName", sweepCheck.corporation.corporationName);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On error the toast shows and the scanner stays open.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }


    /**
     * 处理部落邀请码
     */
    private void handleInviteCode(final String htmlLink) {
        // The scanned link is sent to the server. Status 2 opens DivisionTribeActivity with the
        // returned tribe id; status 0 or 1 opens the audit submission screen with the original
        // link; for example status 1 leads to TribalInvitationSubmitAuditActivity.
        RequestBuilderImpl.create(this).bindWithLoading(
                TribeUserPort.sweepInviteCode(JsonUtil.toJson(new CodeUrl(htmlLink))),
                this)
                .execute(new BaseResultCallback<SweepInviteCode>() {
                    @Override
                    public void onSuccess(SweepInviteCode sweepInviteCode) {
                        Intent intent = null;
                        switch (sweepInviteCode.status) {
                            case 2:
                                intent = new Intent(CodeScanActivity.this, DivisionTribeActivity.class);
                                intent.putExtra("tribal_id", sweepInviteCode.tribeId);
                                break;
                            case 1:
                            case 0:
                                intent = new Intent(CodeScanActivity.this, TribalInvitationSubmitAuditActivity.class);
                                intent.putExtra("html_link", htmlLink);
                                break;
                        }
                        // Any status other than 0, 1 or 2 leaves intent null, so nothing opens and
                        // the scanner stays.
                        if (intent != null) {
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * 根据 url 解析云信号
     */
    private void handleTeamCode(final String code) {
        // The server maps the scanned URL to team data, and a null response body is ignored.
        RequestBuilderImpl.create(this).bindWithLoading(
                UserApiHolder.getUserApi().getTeamByUrl(JsonUtil.toJson(new UrlParam(code))),
                this).execute(new BaseResultCallback<YunXinTeam>() {
            @Override
            public void onSuccess(YunXinTeam yunXinTeam) {
                if (yunXinTeam != null) {
                    // handleYunXinTeam uses tribeId to choose the path. An empty tribeId means a
                    // plain NIM team, looked up by teamId through TeamService.searchTeam. Any
                    // other value opens a tribe screen.
                    handleYunXinTeam(yunXinTeam);
                }
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }

    /**
     * 云信成员
     */
    private void handleYunXinTeam(final YunXinTeam yunXinTeam) {
        /*根据是否有部落 id 区分云信群与部落*/
        if (TextUtils.isEmpty(yunXinTeam.tribeId)) {

            /*云信群*/
            NIMClient.getService(TeamService.class).searchTeam(yunXinTeam.teamId).setCallback(new
                                                                                                      RequestCallback<Team>() {
                @Override
                public void onSuccess(Team team) {

                    if (team != null) {
                        // A team with verify type Private stops here with a toast, before it is
                        // cached or any screen opens.
                        if (team.getVerifyType() == VerifyTypeEnum.Private) {
                            ToastUtil.showText("此群尚未开放");
                            return;
                        }

                        // The team is cached in TeamDataCache before openTeamChat starts the
                        // session or the join screen.
                        TeamDataCache.getInstance().addOrUpdateTeam(team);
                        openTeamChat(team.isMyTeam(), team.getId());
                    } else {
                        ToastUtil.showText("该群不存在");
                    }
                }

                @Override
                public void onFailed(int code) {
                    // Code 803 has its own string resource; every other failure code is turned
                    // into text by YunXinErrorCodeUtils.
                    if (code == 803) {
                        ToastUtil.showResource(R.string.team_number_not_exist);
                    } else {
                        ToastUtil.showText(YunXinErrorCodeUtils.getErrorCodeString(code));
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    ToastUtil.showText("search team exception：" + exception.getMessage());
                }
            });
        } else {
            Intent intent;
            // "1".equals also handles a null isTribeMem, which falls into the non-member branch.
            if ("1".equals(yunXinTeam.isTribeMem)) {

                /*部落*/
                intent = new Intent(CodeScanActivity.this, DivisionTribeActivity.class);
                intent.putExtra("tribal_id", yunXinTeam.tribeId);
            } else {

                /*部落*/
                intent = new Intent(CodeScanActivity.this, TribesDetailsActivity.class);
                intent.putExtra("tribe_id", yunXinTeam.tribeId);
                intent.putExtra("tribal_h5_url", ApiEndpoints.getTribeDetailUrl(yunXinTeam.tribeId));
            }
            // Either tribe screen replaces the scanner.
            startActivity(intent);
            finish();
        }
    }


    /**
     * 核验数字码
     */
    private void verifyNumber(String number) {
        // On success, showOrderDetail sends the same checkOrder request again before opening the
        // order. On error, only a ResponseMessageException with error type "7" does anything,
        // opening VerificationActivity; every other error passes without a message.
        RequestBuilderImpl.create(this).bindNoLoading(
                UserApiHolder.getUserApi().checkOrder(JsonUtil.toJson(new VerifyNumber(number))),
                this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        showOrderDetail(number);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (e.getThrowable() instanceof ResponseMessageException) {
                            switch (e.getErrorType()) {
                                case "7":
                                    Intent intent = new Intent(CodeScanActivity.this, VerificationActivity.class);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * 核销卡券
     */
    private void writeOffCardPackage(String cardPackageID) {
        // After a successful write-off, a dialog opens, and its OK button closes the scanner;
        // failures show the server message and leave the scanner open.
        RequestBuilderImpl.create(this).bindNoLoading(
                UserApiHolder.getUserApi().verifyPackage(JsonUtil.toJson(new CardPackageID(cardPackageID))),
                this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        new AlertDialog.Builder(CodeScanActivity.this)
                                .setTitle("核销成功!")
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }).show();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }


    /**
     * EasyPermissions calls this method again once the request with code 101 is granted.
     */
    @AfterPermissionGranted(101)
    private void cameraPerm() {
        // Without the camera permission, it only requests it and does not touch hasSurface or the
        // timer.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(this, "要允许易货网访问此设备的相机与本地存储吗?", 101,
                                               Manifest.permission.CAMERA);
        } else {
            // Clearing the flag makes onResume register the surface callback instead of opening
            // the camera directly, so surfaceChanged opens it.
            hasSurface = false;
            // Only one InactivityTimer is created over the activity's life; onDestroy shuts it
            // down.
            if (inactivityTimer == null) {
                inactivityTimer = new InactivityTimer(this);
            }
        }
    }

    /**
     * 查询订单
     */
    private void showOrderDetail(final String number) {
        // Unlike the other helpers, this one opens OrderDetailActivity with the number under
        // "verify_num" without closing the scanner.
        RequestBuilderImpl.create(this).bindNoLoading(
                UserApiHolder.getUserApi().checkOrder(JsonUtil.toJson(new VerifyNumber(number))),
                this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Intent intent = new Intent(CodeScanActivity.this, OrderDetailActivity.class);
                        intent.putExtra("verify_num", number);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }


    /**
     * The camera is opened in surfaceChanged, not here.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    /**
     * The camera is closed in onPause, not when the surface goes away.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        scanType = getIntent().getStringExtra(SCAN_TYPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 8 with RESULT_OK carries a "navigate_activity" string. It must contain
            // "pay_view/" followed by two ids split by "/". For example "x/pay_view/12/34" gives
            // ["12", "34"] and calls openScanPay("12", "34"). A string without those parts makes
            // the array indexing throw.
            case 8:
                switch (resultCode) {
                    case RESULT_OK:
                        /*扫码支付*/
                        String navigateActivityString = data.getStringExtra("navigate_activity");
                        if (navigateActivityString != null) {
                            String[] idArr = navigateActivityString.split("pay_view/")[1].split("/");
                            openScanPay(idArr[0], idArr[1]);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer and player are released before super.onDestroy, and the player is set to null
        // so a later initBeepSound would build a new one.
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The decode handler is stopped and dropped before the preview stops and the driver
        // closes.
        if (captureActivityHandler != null) {
            captureActivityHandler.quitSynchronously();
            captureActivityHandler = null;
        }
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // Runs for any request code and any grant result. It sets up CameraManager again, marks
        // the surface ready and opens the camera on the preview holder, then repeats the beep and
        // vibration setup that onResume does.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraManager.init(getApplication());
        hasSurface = true;
        SurfaceView surfaceView = findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep plays only in normal ringer mode; in silent or vibrate mode the sound is off,
        // but vibrate is still set true below.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // CameraManager.init runs before cameraPerm and initCamera, because initCamera uses
            // CameraManager.get().
            CameraManager.init(getApplication());
            cameraPerm();
            SurfaceView surfaceView = findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            // When true, the camera opens now; when false, this activity registers as the surface
            // callback and surfaceChanged opens it.
            if (hasSurface) {
                initCamera(surfaceHolder);
            } else {
                surfaceHolder.addCallback(this);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
            decodeFormats = null;
            characterSet = null;
            playBeep = true;
            AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                playBeep = false;
            }
            initBeepSound();
            vibrate = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Redraws the overlay drawn over the preview.
     */
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }


    public Handler getHandler() {
        // Null while paused or when the camera failed to open, because only initCamera creates the
        // handler.
        return captureActivityHandler;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }



    /**
     * 处理扫描结果
     *
     * @param rawResult 扫描结果
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        // Records activity on the inactivity timer, then plays the beep and vibration before the
        // text is routed.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String resultString = rawResult.getText();
        Log.e("bar_code", resultString);
        handleScanResult(resultString);
    }

    private void handleScanResult(String resultString) {
        // Marks the surface as ready, so a later surfaceChanged does not reopen the camera.
        hasSurface = true;

        // QrCodeUtils decides which callback method gets the text; friendDetail and sweepTeamCode
        // return true, and all the others return false.
        QrCodeUtils.share(CodeScanActivity.this, resultString, new QrCodeUtils.ScanCallback() {

            @Override
            public boolean friendDetail(String parseResult) {

                // For example "x#/namecard/abc" splits into ["x", "abc"], so the friend page opens
                // through ARouter with yun_xin_id "abc" and the scanner closes. Text without the
                // marker does nothing, but still returns true.
                String[] arr = parseResult.split("#/namecard/");
                if (arr.length > 1) {
                    ARouter.getInstance()
                            .build("/friend/FriendParticularsActivity")
                            .withString("yun_xin_id", arr[1])
                            .navigation();

                    finish();
                }

                return true;
            }

            @Override
            public boolean goodsDetail(String parseResult) {
                return false;
            }

            @Override
            public boolean sweepTeamCode(String parseResult) {

                // The whole scanned text is sent to the server lookup in handleTeamCode.
                handleTeamCode(parseResult);
                return true;
            }


            @Override
            public boolean signIn(String parseResult) {
                return false;
            }

            @Override
            public boolean weChatScan(String parseResult) {
                return false;
            }

            @Override
            public boolean sweepInviteCode(String parseResult) {
                return false;
            }

            @Override
            public boolean scanFail() {
                return false;
            }

            @Override
            public boolean scanError(int errorCode, Exception e) {
                return false;
            }

        });
        // Runs after every result, including ones that opened another screen; decoding restarts
        // only if a handler still exists when the four seconds end.
        restartPreviewDelayed();
    }
}
