// Stand-in for the NetEase IM SDK (nimlib) file attachment: a local path, size and display name.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String displayName;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    protected void put(JSONObject o) throws Exception {
    }

    /**
     * The send flag is ignored here, so the local path is written even when the JSON is built for
     * sending, while the SDK leaves the local path out when send is true.
     */
    @Override
    public String toJson(boolean send) {
        try {
            JSONObject o = new JSONObject();
            o.put("path", path);
            o.put("size", size);
            o.put("name", displayName);
            put(o);
            return o.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
