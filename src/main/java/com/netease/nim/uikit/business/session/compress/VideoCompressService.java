/*
 * Runs video re-encoding jobs inside an Android Service and sends the prepared message when a job
 * succeeds. startActionCompress packs a CompressParms and an IMMessage into an Intent, and
 * onStartCommand hands them to handleActionCompress. That method registers the message in
 * futureMap under requestId, builds a target MediaFormat, and starts a LiTr MediaTransformer that
 * writes to a file named from the MD5. Each terminal callback removes the job from futureMap,
 * clears compressingId and releases the transformer. It then records the outcome as compressStatus
 * in the message's local extension; on success it deletes the stored record and re-sends the
 * message with its dimensions set.
 */
package com.netease.nim.uikit.business.session.compress;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linkedin.android.litr.MediaTransformer;
import com.linkedin.android.litr.TransformationListener;
import com.linkedin.android.litr.TransformationOptions;
import com.linkedin.android.litr.analytics.TrackTransformationInfo;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.lib.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频压缩的Service
 */
public class VideoCompressService extends Service {

    /**
     * Id of the most recently started job, reset to "" by every terminal callback; since only one
     * id is held, onDestroy can mark at most one job.
     */
    private String compressingId = "";  //正在压缩的requestId
    public static final String EXTRA_PARAM = "com.netease.nim.uikit.business.session.compress.extra.PARAM"; //压缩的必要参数
    public static final String EXTRA_MESSAGE = "com.netease.nim.uikit.business.session.compress.extra.MESSAGE";
    /**
     * Set on the Intent, but onStartCommand never reads the action; any non-null intent is treated
     * as a compress request.
     */
    private static final String ACTION_COMPRESS = "com.netease.nim.uikit.business.session.compress.action.COMPRESS"; //压缩开始的 Action 常量

    private static final String KEY_ROTATION = "rotation-degrees";


    /**
     * Maps requestId to the message being prepared; an entry exists from the start of a job until
     * its completed, cancelled or error callback, and its presence makes a repeated request with
     * the same id a no-op.
     */
    private Map<String, IMMessage> futureMap;


    @Override
    public void onCreate() {
        super.onCreate();
        AbsNimLog.e("startCompressed", "VideoCompressService  onCreate");

        // Created here, before any onStartCommand can run, because Android always calls onCreate
        // first; the observer registered next is removed again in onDestroy.
        futureMap = new HashMap<>(10);
        registerObservers(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored; START_NOT_STICKY means jobs that were running are not
        // redelivered if the process is killed.
        if (intent != null) {
            //获取intent中的压缩参数
            final CompressParms compressParms = (CompressParms) intent.getSerializableExtra(EXTRA_PARAM);
            final IMMessage  message = (IMMessage)intent.getSerializableExtra(EXTRA_MESSAGE);

            // Only compressParms is null-checked downstream; the message is also used by the
            // callbacks and by updateIMMessage, so it should not be null.
            handleActionCompress(compressParms,message);
        }
        return START_NOT_STICKY;
    }

    /**
     * 开启Service 开始压缩视频
     *
     * @param context 上下文
     * @param compressParms  压缩的必要参数
     */
    public static void startActionCompress(Context context, CompressParms compressParms, IMMessage  message) {
        AbsNimLog.e("startCompressed", "VideoCompressService  startActionCompress");
        Intent intent = new Intent(context, VideoCompressService.class);
        intent.setAction(ACTION_COMPRESS);
        intent.putExtra(EXTRA_PARAM , compressParms);
        intent.putExtra(EXTRA_MESSAGE , message);
        // Each call delivers one onStartCommand, creating the service first if it is not running.
        context.startService(intent);
    }

    private void handleActionCompress(CompressParms compressParms,IMMessage message) {
        AbsNimLog.e("startCompressed", "VideoCompressService  handleActionCompress");
        if (compressParms == null) {
            AbsNimLog.e("startCompressed", "VideoCompressService  compressParms == null");
            return;
        }
        String id = compressParms.getRequestId();
        // Duplicate guard: a second request with an id still in futureMap is dropped without
        // touching its message.
        if (futureMap.containsKey(id)) {
            AbsNimLog.e("startCompressed", "VideoCompressService  已存在任务 return");
            return;
        }
        futureMap.put(id, message);
        // A new transformer per job, released in whichever terminal callback fires.
        final MediaTransformer   mediaTransformer = new MediaTransformer(getApplicationContext());
        String sourceVideoPath = compressParms.getSourceVideoPath();
        Uri sourceUri = Uri.fromFile(new File(sourceVideoPath));

        String saveVideoPath; //保存的路径
        // For example, md5 "abc" and source "/v/clip.mp4" give "abc" + "." +
        // FileUtil.getExtensionName("/v/clip.mp4"); the same source MD5 always yields the same
        // file name.
        final String fieldName = compressParms.getMd5() + "." + FileUtil.getExtensionName(sourceVideoPath);
        final long startTime = System.currentTimeMillis();


        Log.e("startCompressed", "width:" + compressParms.width + "height:" + compressParms.height + "Bitrate:" + compressParms.bitrate);
        // Captured as finals so onCompleted can copy the requested dimensions onto the attachment.
        final int width = compressParms.getWidth();
        final int height = compressParms.getHeight();
        saveVideoPath = StorageUtil.getWritePath(fieldName, StorageType.TYPE_VIDEO);

        final File  targetFile = new File(saveVideoPath);
        final String targetPath = targetFile.getPath();

        TransformationListener listener = new TransformationListener() {
            @Override
            public void onStarted(@NonNull String id) {
                AbsNimLog.e("startCompressed", "startTime==========" + startTime);
                // Persists compressStatus 1 as soon as LiTr reports the job running.
                updateIMMessage(message,1);
                compressingId = id;
            }

            @Override
            public void onProgress(@NonNull String id, float progress) {

            }

            @Override
            public void onCompleted(@NonNull String id, @Nullable List<TrackTransformationInfo> trackTransformationInfos) {
                // The id LiTr passes back is the requestId given to transform, so it matches the
                // futureMap key.
                if (futureMap.containsKey(id)) {
                    futureMap.remove(id);
                }
                compressingId = "";
                mediaTransformer.release();
                //压缩好的视频，发送前先删除这条记录
                NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                //检查下视频的大小，异常时提示视频出错
                if (targetFile.length() > 0) {
                    // With a null message the compressed file is produced but nothing is sent.
                    if (message!=null){
                        // The attachment must be a VideoAttachment, or this cast throws.
                        VideoAttachment videoAttachment = (VideoAttachment) message.getAttachment();
                        videoAttachment.setWidth(width);
                        videoAttachment.setHeight(height);
                        message.setAttachment(videoAttachment);
                        // A fresh config with enableUnreadCount true replaces any config the
                        // message carried.
                        CustomMessageConfig config = new CustomMessageConfig();
                        config.enableUnreadCount = true;
                        message.setConfig(config);
                        Map<String, Object> map = message.getLocalExtension();
                        if(map == null){
                            map = new HashMap<>();
                        }
                        // compressStatus 2 is set on the message object here and travels with it
                        // into sendVideoMessage.
                        map.put("compressStatus", 2);
                        message.setLocalExtension(map);

                        sendVideoMessage(message);
                    }
                } else {
                    // File.length() returns 0 for a missing file too, so both an empty and an
                    // absent output land here; the message keeps the status set in onStarted.
                    ToastUtil.showResource(R.string.video_exception);
                }
                // Whole seconds, truncated: 2999 ms elapsed logs as 2.
                int time = (int) ((System.currentTimeMillis() - startTime) / 1000);
                AbsNimLog.e("startCompressed", "onSaveVideoSuccess======== " + trackTransformationInfos);
                AbsNimLog.e("startCompressed", "time======== " + time + "秒");
            }

            @Override
            public void onCancelled(@NonNull String id, @Nullable List<TrackTransformationInfo> trackTransformationInfos) {
                if (futureMap.containsKey(id)) {
                    futureMap.remove(id);
                }
                compressingId = "";
                mediaTransformer.release();
                // Cancellation is persisted as compressStatus 3.
                updateIMMessage(message,3);
                AbsNimLog.e("startCompressed", "onCancelled");
            }

            @Override
            public void onError(@NonNull String id, @Nullable Throwable cause, @Nullable List<TrackTransformationInfo> trackTransformationInfos) {
                if (futureMap.containsKey(id)) {
                    futureMap.remove(id);
                }
                compressingId = "";
                mediaTransformer.release();
                // Failure is persisted as compressStatus 4, before the cause is logged.
                updateIMMessage(message,4);
                if (cause != null) {
                    cause.printStackTrace();
                    AbsNimLog.e("startCompressed", "save failed: " + cause.getMessage() + "\n2、" + cause.getLocalizedMessage() + "\n3、" + cause.toString());
                }
            }
        };

        TransformationOptions transformationOptions = new TransformationOptions.Builder()
                .setGranularity(100)
                .build();

        // The target video format: every field of compressParms that describes the output goes in
        // here.
        MediaFormat extractedVideoFormatMap = new MediaFormat();
        extractedVideoFormatMap.setString(MediaFormat.KEY_MIME, compressParms.mimeType);
        extractedVideoFormatMap.setInteger(MediaFormat.KEY_WIDTH, compressParms.width);
        extractedVideoFormatMap.setInteger(MediaFormat.KEY_HEIGHT, compressParms.height);
        extractedVideoFormatMap.setInteger(MediaFormat.KEY_BIT_RATE, compressParms.bitrate);
        extractedVideoFormatMap.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, compressParms.keyFrameInterval); // I帧间隔
        extractedVideoFormatMap.setInteger(MediaFormat.KEY_FRAME_RATE, compressParms.frameRate);
        extractedVideoFormatMap.setLong(MediaFormat.KEY_DURATION, compressParms.duration);
        extractedVideoFormatMap.setInteger(KEY_ROTATION, compressParms.rotation);

        // Set here as well as in onStarted, so onDestroy can find the job even before LiTr reports
        // that it started.
        compressingId = id;
        // A null target audio format makes LiTr pass the audio track through without re-encoding.
        mediaTransformer.transform(id,sourceUri,targetPath,extractedVideoFormatMap,null,listener,transformationOptions);

    }

    /**
     * Merges compressStatus into the existing local extension, keeping its other keys, then
     * persists the message; onDestroy also writes -1 through here for a job cut off by the service
     * stopping.
     */
    private void updateIMMessage(IMMessage  message , int compressStatus){
        Map<String, Object> map = message.getLocalExtension();
        if(map == null){
            map = new HashMap<>();
        }
        map.put("compressStatus", compressStatus);
        message.setLocalExtension(map);

        //2,1,3,4 分别代表 压缩成功、压缩中、手动取消、压缩失败
        NIMClient.getService(MsgService.class).updateIMMessage(message);
    }

    /**
     * Applies the push settings before sending, since they must be on the message when sendMessage
     * is called; the false argument marks a normal send rather than a resend.
     */
    public void sendVideoMessage(IMMessage message) {
        appendPushConfig(message);
        NIMClient.getService(MsgService.class)
                .sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        String msgContent = message.getContent();
                        // The success toast appears only for outgoing messages whose content
                        // equals the chat-record literal.
                        if (msgContent != null && msgContent.equals("[聊天记录]")) {
                            if (message.getDirect() == MsgDirectionEnum.Out) {
                                ToastUtil.showText("转发成功");
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // Forbidden on a P2P session shows the add-friend prompt only when the other
                        // side is not in the friend list.
                        if (code == ResponseCode.RES_FORBIDDEN && message.getSessionType() == SessionTypeEnum.P2P) {
                            if (!NIMClient.getService(FriendService.class).isMyFriend(message.getSessionId())) {
                                ToastUtil.showText("请先添加对方为好友，才能聊天哦");
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

    /**
     * 附加消息推送配置
     */
    private void appendPushConfig(IMMessage message) {
        // The push provider is optional; with none set, the message goes out with whatever push
        // fields it already has.
        CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
        if (customConfig == null) {
            return;
        }
        String content = customConfig.getPushContent(message);
        Map<String, Object> payload = customConfig.getPushPayload(message);
        // An empty content or a null payload leaves the message's existing push content or payload
        // unchanged.
        if (!TextUtils.isEmpty(content)) {
            message.setPushContent(content);
        }
        if (payload != null) {
            message.setPushPayload(payload);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AbsNimLog.e("startCompressed", "VideoCompressService  onDestroy");
        // Only the job under compressingId is marked; once a job has finished, compressingId is ""
        // and normally nothing is found.
        IMMessage message = futureMap.get(compressingId);
        if (message != null){
            updateIMMessage(message , -1);
        }
        // Must pass the same observer instance used in onCreate so the registration is actually
        // removed.
        registerObservers(false);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: returning null refuses binding.
        return null;
    }

    /**
     * 获取源视频的媒体播放器
     * @param videoFile 源视频文件
     * @return MediaPlayer 媒体播放器
     */
    private MediaPlayer getVideoMediaPlayer(File videoFile) {
        // MediaPlayer.create returns null when the file cannot be opened, and thrown exceptions
        // also end in null; a non-null player must be released by the caller.
        try {
            return MediaPlayer.create(getApplicationContext(), Uri.fromFile(videoFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 注册/注销消息监听
    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, register);
    }

    /**
     * Initialised when the service object is constructed, so it is already non-null when onCreate
     * registers it.
     */
    private Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            message.getStatus();
        }
    };


}
