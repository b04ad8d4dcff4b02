// Stand-in for the NetEase IM SDK (nimlib) video attachment: a file plus duration and frame size.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

public class VideoAttachment extends FileAttachment {
    private long duration;
    private int width;
    private int height;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void put(JSONObject o) throws Exception {
        o.put("dur", duration);
        o.put("w", width);
        o.put("h", height);
    }
}
