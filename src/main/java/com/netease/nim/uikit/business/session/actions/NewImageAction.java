/*
 * Lets the user pick images and videos from a gallery and sends each one into the current chat
 * session as an image or video message. A click requests camera and storage permissions and opens
 * a multi-select picker. The picker's result comes back through onActivityResult, which routes
 * images to onPicked and videos to onVideoResult. Videos are handled on a background thread by
 * startCompressed, which copies the file under an MD5-based name in video storage. It then either
 * sends the video directly or saves a local message, attaches the compression settings to it as
 * JSON with a status of 0, and hands the work to VideoCompressService.
 */
package com.netease.nim.uikit.business.session.actions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.compress.CompressParms;
import com.netease.nim.uikit.business.session.compress.VideoCompressService;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.ImageEngineFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class NewImageAction extends PickImageAction {

    private static final String TAG = "NewImageAction";
    private static final String KEY_ROTATION = "rotation-degrees";
    /**
     * Serializes the CompressParms object into the message's local extension, so the compression
     * parameters stay attached to the stored message.
     */
    private Gson gson = new Gson();

    /**
     * Set for each picked item in onActivityResult; true only while the last entry of the
     * selection is being handled.
     */
    private boolean isLastMessage;

    public NewImageAction() {
        super(R.drawable.nim_message_plus_photo_selector, R.string.input_panel_photo, true);
    }

    /**
     * Copies the video into video storage under its content MD5 plus its original extension, reads
     * duration and dimensions through a MediaPlayer, and sends a video message. A failed copy
     * (size -1) shows a toast instead, and any exception shows a retry toast.
     */
    public void onGetLocalImageVideoResult(File file) {
        if (file == null) {
            return;
        }
        try {
            String path = file.getAbsolutePath();
            String md5 = MD5.getStreamMD5(path);
            String save = StorageUtil.getWritePath(md5 + "." + FileUtil.getExtensionName(path), StorageType.TYPE_VIDEO);
            long size = AttachmentStore.copy(path, save);
            if (size != -1) {
                MediaPlayer mp = getVideoMediaPlayer(new File(save));
                // When getVideoMediaPlayer returns null, duration, width and height all fall back
                // to 0 and the message is still sent.
                long duration = mp == null ? 0 : mp.getDuration();
                int height = mp == null ? 0 : mp.getVideoHeight();
                int width = mp == null ? 0 : mp.getVideoWidth();
                if (mp != null) {
                    mp.release();
                }
                IMMessage video = MessageBuilder.createVideoMessage(getAccount(), getSessionType(), file, duration, width, height, md5);
                sendMessage(video);
            } else {
                ToastUtil.showResource(R.string.video_exception);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showText("视频文件错误，请重新选择");
        }
    }

    @Override
    protected void onPicked(File file) {
        IMMessage message;
        // Chat rooms need their own image message builder; any other session type, or a missing
        // container, uses the regular builder with getSessionType().
        if (getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            message = ChatRoomMessageBuilder.createChatRoomImageMessage(getAccount(), file, file.getName());
        } else {
            message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        }
        sendMessage(message);
    }

    public void onVideoResult(File file) {
        if (file == null) {
            return;
        }
        try {
            // startCompressed reads metadata, hashes and copies the file, so each video gets its
            // own new thread instead of running on the caller's thread. The catch here only covers
            // starting that thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    startCompressed(file);
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showText("视频文件错误，请重新选择");
        }
    }

    /**
     * @param mediaFile 原文件地址
     */
    private void startCompressed(File mediaFile) {

        // The MD5 of the content names the storage file, so picking the same video twice maps to
        // the same save path. The reuse check below relies on this.
        String path = mediaFile.getAbsolutePath();

        String md5 = MD5.getStreamMD5(path);
        String save = StorageUtil.getWritePath(md5 + "." + FileUtil.getExtensionName(path),
                StorageType.TYPE_VIDEO);


        File newFile = new File(save);

        //判断文件的类型
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Rejects anything whose metadata MIME type does not contain "video" before any copying
        // happens. The retriever is released on this early return, and otherwise in the finally
        // block.
        retriever.setDataSource(path);
        String mime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        if (mime == null || !mime.contains("video")) {
            releaseRetriever(retriever);
            return;
        }

        long size1 = 0;
        long size2 = 0;
        int frameRate = 30;

        try {
            // getFileSize creates an empty file when none exists. On a first pick, newFile
            // therefore exists with size 0, and the reuse branch below is skipped.
            size1 = getFileSize(newFile);
            size2 = getFileSize(mediaFile);

            if (newFile.exists()) {
                // A non-empty file at the MD5 path whose size differs from the source is treated
                // as an earlier transcoded output. If its metadata reports a video track, it is
                // sent as is, with no copy and no compression.
                if (size1 != size2 && size1 > 0) {
                    MediaMetadataRetriever mmr1 = new MediaMetadataRetriever();
                    mmr1.setDataSource(newFile.getAbsolutePath());
                    /**
                     * 判断转码后文件是否可用
                     */
                    String hasVideo = mmr1.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
                    releaseRetriever(mmr1);
                    if (hasVideo != null) {
                        MediaPlayer mp = getVideoMediaPlayer(newFile);
                        long duration = mp == null ? 0 : mp.getDuration();
                        int height = mp == null ? 0 : mp.getVideoHeight();
                        int width = mp == null ? 0 : mp.getVideoWidth();

                        //发送一个普通的视频
                        if (mp != null) {
                            mp.release();
                        }
                        IMMessage video = MessageBuilder.createVideoMessage(getAccount(), getSessionType(), newFile, duration, width, height, md5);
                        sendMessage(video);
                        return;
                    }
                }
            }
            String meta = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            long durationMs = 0;
            // Metadata bitrate is in bits per second. A missing value becomes 0, which fails the
            // first half of the direct-send test below.
            int bitrate = (meta != null) ? Integer.parseInt(meta) : 0;
            String durationMetadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationMetadata != null) {
                durationMs = Long.valueOf(durationMetadata);
            }

            IMMessage message = assembleMessage(path, save, md5, newFile);
            // Sends without compression when the bitrate is in (0, 1.2 Mbps] or the video is
            // longer than ten minutes. For example, a 20-minute clip gives 1,200,000 ms / 1000 =
            // 1200 s > 600 and is sent directly whatever its bitrate.
            if (bitrate > 0 && bitrate <= 1200000 || durationMs > 0 && durationMs / 1000 > 10 * 60) {
                //发送一个普通的视频
                sendMessage(message);
                return;
            }
            // From here on, the message is stored locally first, and the compression service later
            // works on that stored message.
            saveLocalMessage(message);

            //走压缩
            Uri uri = Uri.fromFile(mediaFile);
            MediaExtractor extractor = new MediaExtractor();
            String videoMime = null;
            try {
                extractor.setDataSource(NimUIKit.getContext(), uri, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            long originalDuration = 0;
            int width = 0;
            int height = 0;
            int rotationValue = 0;
            int trackFrameRate = 30;
            int iFrameInterval = 30;
            // Only video tracks contribute, and if several exist the last one's values win.
            // MediaFormat duration is in microseconds, and getInt/getLong return -1 for absent
            // keys.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat mediaFormat = extractor.getTrackFormat(i);
                String trackMime = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (trackMime != null && trackMime.startsWith("video")) {
                    videoMime = mediaFormat.getString(MediaFormat.KEY_MIME);
                    width = getInt(mediaFormat, MediaFormat.KEY_WIDTH);
                    height = getInt(mediaFormat, MediaFormat.KEY_HEIGHT);
                    rotationValue = getInt(mediaFormat, KEY_ROTATION, 0);
                    originalDuration = getLong(mediaFormat, MediaFormat.KEY_DURATION);
                    // intValue truncates a float frame rate, so 29.97 becomes 29.
                    trackFrameRate = getFrameRate(mediaFormat, DEFAULT_FRAME_RATE).intValue();
                    // 轨道没有比特率时保留元数据中的比特率
                    int trackBitrate = getInt(mediaFormat, MediaFormat.KEY_BIT_RATE);
                    // A value of -1 means the track has no bitrate key, so the metadata bitrate
                    // read earlier is kept.
                    if (trackBitrate != -1) {
                        bitrate = trackBitrate;
                    }
                    // 关键帧间隔
                    iFrameInterval = 5;
                }
            }
            // The extractor found no video track, so values come from the retriever instead. The
            // fallbacks are 960x532, rotation 0, 1.2 Mbps and the initial frame rate of 30.
            if (videoMime == null) {
                videoMime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                // Retriever duration is in milliseconds; multiplying by 1000 gives microseconds,
                // matching the extractor's KEY_DURATION unit.
                originalDuration = durationMs * 1000L;
                String frameRateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
                String bitrateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);

                // 设置默认值
                width = widthStr != null ? Integer.parseInt(widthStr) : 960;
                height = heightStr != null ? Integer.parseInt(heightStr) : 532;
                rotationValue = rotationStr != null ? Integer.parseInt(rotationStr) : 0;
                if (frameRateStr != null) {
                    frameRate = (int) Float.parseFloat(frameRateStr);
                }
                bitrate = bitrateStr != null ? Integer.parseInt(bitrateStr) : 1200000;
                // 关键帧间隔
                iFrameInterval = 5;
            } else {
                frameRate = trackFrameRate;
            }
            // 如果视频在手机上是横向的,把height和width对调
            int outputWidth = (rotationValue == 0 || rotationValue == 180) ? width : height;
            int outputHeight = (rotationValue == 0 || rotationValue == 180) ? height : width;
            int outputBitrate = bitrate;
            // 设置一个比特率.如果视频尺寸过大,将提高比特率
            if (outputBitrate > 1200000) {
                if (outputWidth >= 3840 || outputHeight >= 2160) {
                    outputBitrate = 3500000;
                } else if (outputWidth >= 1920 || outputHeight >= 1080) {
                    outputBitrate = 1500000;
                } else if (outputWidth < 1920) {
                    outputBitrate = 1200000;
                }
            }
            /**
             * 计算最终宽高 目标1080P
             */
            int disWidth = width;
            int disHeight = height;
            // Each pass subtracts a fixed tenth of the starting size, and the compound assignment
            // truncates back to int. For 3840x2160 the steps are 384 and 216, and the loop stops
            // after five passes at 1920x1080, once width is no longer above 1920.
            double step = disWidth * 0.1;
            double vStep = disHeight * 0.1;
            while (disWidth > 1920 && disHeight > 1080) {
                disWidth -= step;
                disHeight -= vStep;
            }

            /**
             * 宽高都大于600时继续缩小
             */
            step = disWidth * 0.1;
            vStep = disHeight * 0.1;
            while (disWidth > 600 && disHeight > 600) {
                disWidth -= step;
                disHeight -= vStep;
            }
            Log.e("startCompressed", "width:" + disWidth + "height:" + disHeight + "encodingBitrate:" + outputBitrate);

            // A random UUID identifies this compression job. Width, height and bitrate are the
            // values computed above, and path and md5 point back to the source file.
            final CompressParms compressParms = new CompressParms(
                    UUID.randomUUID().toString(),
                    videoMime,
                    disWidth,
                    disHeight,
                    outputBitrate,
                    frameRate,
                    iFrameInterval,
                    originalDuration,
                    rotationValue,
                    getAccount(),
                    getSessionType(),
                    path,
                    md5);
            HashMap<String, Object> hashMap = new HashMap<>();
            // The parameters are stored as JSON with status 0 and written back through
            // updateIMMessage before the service starts, so the stored message carries everything
            // the compression job needs.
            hashMap.put("compressParms", gson.toJson(compressParms));
            hashMap.put("compressStatus", 0);
            message.setLocalExtension(hashMap);
            NIMClient.getService(MsgService.class).updateIMMessage(message);
            // Compression continues in VideoCompressService, which receives the parameters and the
            // locally saved message.
            VideoCompressService.startActionCompress(getActivity(), compressParms, message);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            releaseRetriever(retriever);
        }
    }

    /**
     * Copies the source to the save path and builds a video message for the copy, reading its
     * duration and size through a MediaPlayer. Returns null and shows a toast when the copy
     * reports -1.
     */
    private IMMessage assembleMessage(String path, String save, String md5, File newFile) {
        long size;
        IMMessage message;
        size = AttachmentStore.copy(path, save);
        if (size != -1) {
            MediaPlayer mp = getVideoMediaPlayer(newFile);
            long duration = mp == null ? 0 : mp.getDuration();
            int height = mp == null ? 0 : mp.getVideoHeight();
            int width = mp == null ? 0 : mp.getVideoWidth();
            //发送一个普通的视频
            if (mp != null) {
                mp.release();
            }
            message = MessageBuilder.createVideoMessage(getAccount(), getSessionType(), newFile, duration, width, height, md5);
            return message;
        } else {
            ToastUtil.showResource(R.string.video_exception);
            return null;
        }
    }

    /**
     * Returns -1 when the key is absent; callers use that value to detect a missing bitrate.
     */
    private int getInt(@NonNull MediaFormat format, @NonNull String name) {
        return getInt(format, name, -1);
    }

    private int getInt(@NonNull MediaFormat format, @NonNull String name, int def) {
        return format.containsKey(name) ? format.getInteger(name) : def;
    }

    private long getLong(@NonNull MediaFormat format, @NonNull String name) {
        // -1 marks a missing duration key.
        return format.containsKey(name) ? format.getLong(name) : -1;
    }

    /**
     * Logs and swallows any exception from release, so cleanup in a finally block cannot throw.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取视频文件信息
     *
     * @return videoMediaPlayer
     */
    private MediaPlayer getVideoMediaPlayer(File file) {
        // MediaPlayer.create returns null when the file cannot be opened, and exceptions are also
        // turned into null. Callers must check for null and release any non-null player.
        MediaPlayer videoMediaPlayer = null;
        try {
            videoMediaPlayer = MediaPlayer.create(getActivity(), Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoMediaPlayer;
    }

    /**
     * Returns false for a missing file, for a file over 100 MB (104,857,600 bytes), or when
     * StorageUtil.isInvalidVideoFile returns false. The last two cases also show a toast.
     */
    private boolean checkVideoFile(String videoPath) {

        if (!AttachmentStore.isFileExist(videoPath)) {
            return false;
        }

        long size = new File(videoPath).length();
        if (size > 100 * 1024 * 1024) {
            ToastUtil.showResource(R.string.im_choose_video_file_size_too_large);
            return false;
        }

        if (!StorageUtil.isInvalidVideoFile(videoPath)) {
            ToastUtil.showResource(R.string.im_choose_video);
            return false;
        }

        return true;
    }


    private void gotoSelectImageVideo() {
        // ClickThrottle drops repeated taps so the picker is not opened twice.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // Allows up to nine images and nine videos in one selection, with camera capture and
        // picker-side compression enabled. The selection comes back to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofAll())
                .setTitle("图片和视频")
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .isWithVideoImage(true)
                .imageEngine(ImageEngineFactory.getEngine())
                .isOriginalImageControl(true)
                .maxVideoSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(9)
                .imageSpanCount(4)
                .isPreviewImage(true)
                .isCamera(true)
                .isCompress(true)
                .synOrAsy(false)
                .isPreviewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private static final Number DEFAULT_FRAME_RATE = 30;

    /**
     * KEY_FRAME_RATE may be stored as an integer or a float, and reading it as the wrong type
     * throws. The integer read is tried first, then the float read, and the default is kept if
     * both fail or the key is absent.
     */
    private Number getFrameRate(MediaFormat mediaFormat, Number defaultValue) {
        Number frameRate = defaultValue;
        if (mediaFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            try {
                frameRate = mediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
            } catch (Exception e) {
                try {
                    frameRate = mediaFormat.getFloat(MediaFormat.KEY_FRAME_RATE);
                } catch (Exception e1) {
                    // 如果拿不到就用正常的值
                }
            }
        }
        return frameRate;
    }

    /**
     * available() gives the unread byte count of a freshly opened stream, and a result of 0 falls
     * back to File.length(). A missing file is created empty, and its length of 0 is returned.
     */
    private static long getFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                size = fis.available();
            }
        } else {
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        if (size == 0) {
            size = file.length();
        }
        return size;
    }

    @Override
    public void onClick() {
        // RxPermissions emits true only when all three permissions are granted. Otherwise a toast
        // asks the user to allow them, and the picker is not opened.
        new RxPermissions(getActivity())
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            gotoSelectImageVideo();
                        } else {
                            ToastUtil.showText("需要设置允许摄像头和读写相关权限");
                        }
                    }
                });
    }

    /**
     * 选择多个图片返回的
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the request code passed to forResult in gotoSelectImageVideo.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // Items are handled in selection order. A compressed item uses its compress path;
            // other items use the Android Q copy path, then the real path, and items with no
            // usable path are skipped.
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            boolean hasVideo = false;
            try {
                if (result != null && result.size() > 0) {
                    int size = result.size();
                    for (int i = 0; i < size; i++) {
                        LocalMedia localMedia = result.get(i);
                        boolean compressed = localMedia.isCompressed();
                        String compressPath = localMedia.getCompressPath();
                        String path = "";
                        if (compressed && !TextUtils.isEmpty(compressPath)) {
                            path = compressPath;
                            File file = new File(path);
                            String mimeType = localMedia.getMimeType();
                            // isShowLoadDialog receives true for every video except the last item
                            // of the selection, and false once the last item is reached.
                            isLastMessage = (i + 1) == size;
                            if (mimeType != null && mimeType.contains("image")) {
                                onPicked(file);
                            } else if (mimeType != null && mimeType.contains("video")) {
                                isShowLoadDialog(isLastMessage ? false : true);
                                onVideoResult(file);
                            }
                        } else {
                            path = localMedia.getAndroidQToPath();
                            if (TextUtils.isEmpty(path)) {
                                path = localMedia.getRealPath();
                            }
                            if (!TextUtils.isEmpty(path)) {

                                File file = new File(path);
                                String mimeType = localMedia.getMimeType();
                                isLastMessage = (i + 1) == size;
                                if (mimeType != null && mimeType.contains("image")) {
                                    onPicked(file);
                                } else if (mimeType != null && mimeType.contains("video")) {
                                    isShowLoadDialog(isLastMessage ? false : true);
                                    onVideoResult(file);
                                    hasVideo = true;
                                }
                            }
                        }

                        // After the last item, passes false once more if the uncompressed branch
                        // saw a video.
                        if (hasVideo && isLastMessage) {
                            isShowLoadDialog(false);
                        }
                    }

                }
            } catch (
                    Exception e) {
                e.printStackTrace();
            }
        }

    }
}
