// Stand-in for the NetEase IM UI kit's message-search row: session name, then the hit text or the hit count.
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;

public class MsgHolder extends AbsContactViewHolder<MsgItem> {
    private TextView text;

    @Override
    public View inflate(LayoutInflater inflater) {
        text = new TextView(inflater.getContext());
        text.setPadding(24, 16, 24, 16);
        return text;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, MsgItem item) {
        int count = item.getRecord().getCount();
        text.setText(item.getContact().getDisplayName() + "\n"
                + (count > 1 ? count + " 条相关聊天记录" : item.getRecord().getMessage().getContent()));
    }
}
