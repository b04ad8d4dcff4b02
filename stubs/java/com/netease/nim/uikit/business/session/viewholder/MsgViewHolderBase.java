// Stand-in for the NetEase IM UI kit's base of a message bubble: inflates the subclass's content layout into
// a frame and binds one message to it.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected int leftBackground() {
        return 0;
    }

    protected int rightBackground() {
        return 0;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /** Builds the bubble view for a parent (once) and binds the message to it. */
    public View convert(ViewGroup parent, IMMessage msg) {
        if (view == null) {
            context = parent.getContext();
            FrameLayout frame = new FrameLayout(context);
            LayoutInflater.from(context).inflate(getContentResId(), frame, true);
            view = frame;
            inflateContentView();
            view.setOnClickListener(v -> onItemClick());
        }
        message = msg;
        int bg = msg.getDirect() == MsgDirectionEnum.In ? leftBackground() : rightBackground();
        if (bg != 0) {
            view.setBackgroundResource(bg);
        }
        bindContentView();
        return view;
    }
}
