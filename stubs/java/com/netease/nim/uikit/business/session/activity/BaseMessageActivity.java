// Stand-in for the NetEase IM UI kit's session screen: a plain list of the session's messages (a message whose
// attachment has a registered view holder is drawn by that holder, a tap going to its onItemClick; others are a line
// of text, or the attachment's JSON), a text box that sends through MsgService, and one button per registered session
// action. A tap on a location message opens it through the app's LocationProvider.
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseMessageActivity extends FragmentActivity {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_ANCHOR = "anchor";

    protected String sessionId;
    protected ListView messageListView;
    protected EditText messageEditText;
    protected final List<IMMessage> messages = new ArrayList<>();
    private BaseAdapter adapter;
    private List<BaseAction> actions = new ArrayList<>();

    protected abstract SessionTypeEnum getSessionType();

    protected abstract SessionCustomization getCustomization();

    static void start(Context context, Class<? extends BaseMessageActivity> clazz, String sessionId, IMMessage anchor) {
        Intent intent = new Intent(context, clazz).putExtra(EXTRA_ACCOUNT, sessionId);
        if (anchor != null) {
            intent.putExtra(EXTRA_ANCHOR, anchor);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private final Observer<List<IMMessage>> receiveObserver = list -> reload();
    private final Observer<IMMessage> statusObserver = msg -> reload();
    private final MessageListPanelHelper.LocalMessageObserver clearObserver = account -> reload();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        title.setText(UserInfoHelper.getUserTitleName(sessionId, getSessionType()));
        root.addView(title);
        messageListView = new ListView(this);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return messages.size();
            }

            @Override
            public Object getItem(int position) {
                return describe(messages.get(position));
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return messageView(messages.get(position), convertView, parent);
            }
        };
        messageListView.setAdapter(adapter);
        root.addView(messageListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        messageListView.setOnItemClickListener((parent, view, position, id) -> {
            if (messages.get(position).getAttachment() instanceof LocationAttachment) {
                LocationAttachment l = (LocationAttachment) messages.get(position).getAttachment();
                NimUIKitImpl.getLocationProvider().openMap(this, l.getLongitude(), l.getLatitude(), l.getAddress());
            }
        });
        Container container = new Container(this, sessionId, getSessionType(), msg -> {
            NIMClient.getService(MsgService.class).sendMessage(msg, false);
            return true;
        });
        SessionCustomization customization = getCustomization();
        if (customization != null && customization.actions != null) {
            actions = customization.actions;
            LinearLayout bar = new LinearLayout(this);
            for (int i = 0; i < actions.size(); i++) {
                final BaseAction action = actions.get(i);
                action.setContainer(container);
                action.setIndex(i);
                Button b = new Button(this);
                b.setText(action.getTitleId() != 0 ? getString(action.getTitleId()) : action.getClass().getSimpleName());
                b.setOnClickListener(v -> action.onClick());
                bar.addView(b);
            }
            android.widget.HorizontalScrollView scroll = new android.widget.HorizontalScrollView(this);
            scroll.addView(bar);
            root.addView(scroll);
        }
        LinearLayout input = new LinearLayout(this);
        messageEditText = new EditText(this);
        input.addView(messageEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        input.addView(send);
        root.addView(input);
        setContentView(root);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
        MessageListPanelHelper.getInstance().registerObserver(clearObserver, true);
        reload();
    }

    private void sendText() {
        String text = messageEditText.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        IMMessage msg = MessageBuilder.createTextMessage(sessionId, getSessionType(), text);
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
        messageEditText.setText("");
    }

    /** Re-reads the session's history (oldest first) from MsgService. */
    protected void reload() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, getSessionType(), Long.MAX_VALUE);
        // Loads up to 500 messages in one query. The kit loads a small page and fetches older
        // pages as the list scrolls up.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 500, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (result == null || isFinishing()) {
                            return;
                        }
                        messages.clear();
                        messages.addAll(result);
                        adapter.notifyDataSetChanged();
                        messageListView.setSelection(adapter.getCount() - 1);
                    }
                });
    }

    /** The card of the holder registered for the message's attachment, or else its line of text. */
    private View messageView(IMMessage m, View convertView, ViewGroup parent) {
        Class<? extends MsgViewHolderBase> type = m.getAttachment() == null ? null
                : NimUIKitImpl.getMsgItemViewHolder(m.getAttachment().getClass());
        if (type == null) {
            TextView line = convertView instanceof TextView ? (TextView) convertView
                    : (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
            line.setText(describe(m));
            return line;
        }
        MsgViewHolderBase holder;
        if (convertView != null && type.isInstance(convertView.getTag())) {
            holder = (MsgViewHolderBase) convertView.getTag();
        } else {
            try {
                // Holders are built with a null adapter here. The kit's message list passes its
                // own adapter, so a holder that uses its adapter may fail in this stub.
                holder = type.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance((Object) null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        View card = holder.convert(parent, m);
        card.setTag(holder);
        return card;
    }

    /** One line per message: the sender, then the text or the attachment's JSON. */
    public static String describe(IMMessage m) {
        StringBuilder sb = new StringBuilder(String.valueOf(m.getFromAccount())).append(": ");
        if (m.getContent() != null) {
            sb.append(m.getContent());
        }
        if (m.getAttachment() != null) {
            sb.append(m.getContent() != null ? " " : "").append(m.getAttachment().toJson(false));
        }
        return sb.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, getSessionType());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
        MessageListPanelHelper.getInstance().registerObserver(clearObserver, false);
        super.onDestroy();
    }
}
