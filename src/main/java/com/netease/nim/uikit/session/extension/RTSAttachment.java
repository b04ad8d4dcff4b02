/*
 * Maps a one-byte flag to and from JSON and turns it into a localized status text for display.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;

public class RTSAttachment extends CustomAttachment {

    private byte flag;//0开启直播记录，1关闭直播记录

    public RTSAttachment() {
        super(4);
    }

    /**
     * Flag 0 selects start_session_record; any other value, such as 1, selects session_end_record.
     */
    public String getContent() {
        return NimUIKit.getContext().getString(getFlag() == 0 ? R.string.start_session_record : R.string.session_end_record);
    }

    public byte getFlag() {
        return flag;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put("flag", flag);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The flag key must be present: a missing key yields a null Byte, and unboxing it into the
        // byte field throws.
        flag = data.getByte("flag");
    }

    public RTSAttachment(byte flag) {
        // Runs the no-argument constructor first so the super(4) call happens before the flag is
        // set.
        this();
        this.flag = flag;
    }
}
