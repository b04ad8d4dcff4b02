/*
 * Carries the settings for one video re-encode: target mime type, size, bitrate, frame rate,
 * key-frame interval, duration and rotation, plus the session it belongs to, the source path and
 * the source's MD5. VideoCompressService copies the encoding fields into a MediaFormat, uses
 * requestId as the job key, and names the output file from md5 plus the source's extension. An
 * instance is filled either by the all-fields constructor or by the no-arg constructor and
 * setters, and nothing here validates the values. It is Serializable, so it can travel as an
 * Intent extra.
 */
package com.netease.nim.uikit.business.session.compress;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/**
 * 视频压缩的参数
 */
public class CompressParms implements Serializable {

    /**
     * 唯一ID
     */
    public String requestId;
    public String mimeType; //视频压缩的格式
    public int width;  //宽
    public int height; //高
    /**
     * Written to MediaFormat.KEY_BIT_RATE, which Android reads in bits per second.
     */
    public int bitrate; //码率
    public int frameRate; //帧率
    /**
     * Written to MediaFormat.KEY_I_FRAME_INTERVAL, which Android reads in seconds.
     */
    public int keyFrameInterval; // I帧间隔
    /**
     * Written to MediaFormat.KEY_DURATION, which Android reads in microseconds.
     */
    public long duration; //时长
    /**
     * Written under the "rotation-degrees" key of the target format.
     */
    public int rotation;//旋转角度

    /**
     * These four fields are package-private, so code outside this package reaches them only
     * through the accessors.
     */
    String sessionId;
    SessionTypeEnum sessionType;
    //为源视频的本地路径
    String sourceVideoPath;
    //为源视频的MD5值
    String md5;


    /**
     * Leaves every number at zero and every reference null; sourceVideoPath must be set before the
     * object reaches the service, which builds a File from it.
     */
    public CompressParms() {
    }

    public int getBitrate() {
        return bitrate;
    }

    public long getDuration() {
        return duration;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getHeight() {
        return height;
    }

    public int getKeyFrameInterval() {
        return keyFrameInterval;
    }

    public String getMd5() {
        return md5;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getRotation() {
        return rotation;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getSourceVideoPath() {
        return sourceVideoPath;
    }

    public int getWidth() {
        return width;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setKeyFrameInterval(int keyFrameInterval) {
        this.keyFrameInterval = keyFrameInterval;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public void setSourceVideoPath(String sourceVideoPath) {
        this.sourceVideoPath = sourceVideoPath;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Width, height, bitrate, frameRate, keyFrameInterval and rotation are all adjacent ints, so
     * swapping two arguments still compiles; keep the call order exactly as declared.
     */
    public CompressParms(String requestId, String mimeType, int width, int height, int bitrate, int frameRate, int keyFrameInterval, long duration, int rotation, String sessionId, SessionTypeEnum sessionType, String sourceVideoPath, String md5) {
        this.requestId = requestId;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.keyFrameInterval = keyFrameInterval;
        this.duration = duration;
        this.rotation = rotation;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.sourceVideoPath = sourceVideoPath;
        this.md5 = md5;
    }
}
