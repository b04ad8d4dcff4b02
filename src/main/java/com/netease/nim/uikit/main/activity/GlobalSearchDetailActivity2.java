/*
 * Shows the message search hits for one session. start copies session type, id and query from a
 * MsgIndexRecord into extras; onCreate reads them back, runs the search in the NIM MsgService and
 * lists each hit as sender account and content. Tapping a row opens the team or one-to-one session
 * at that message.
 */
package com.netease.nim.uikit.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.netease.nim.uikit.api.helper.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个会话内的聊天记录搜索结果：每条命中的消息一行，点击后打开该会话并定位到这条消息
 */
public class GlobalSearchDetailActivity2 extends FragmentActivity {

    private static final String EXTRA_SESSION_TYPE = "EXTRA_SESSION_TYPE";
    private static final String EXTRA_SESSION_ID = "EXTRA_SESSION_ID";
    private static final String EXTRA_QUERY = "EXTRA_QUERY";

    public static void start(Context context, MsgIndexRecord record) {
        Intent intent = new Intent(context, GlobalSearchDetailActivity2.class);
        // Session type goes in as a Serializable enum, read back in onCreate with
        // getSerializableExtra and a cast.
        intent.putExtra(EXTRA_SESSION_TYPE, record.getSessionType());
        intent.putExtra(EXTRA_SESSION_ID, record.getSessionId());
        intent.putExtra(EXTRA_QUERY, record.getQuery());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SessionTypeEnum sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_SESSION_TYPE);
        final String sessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
        String query = getIntent().getStringExtra(EXTRA_QUERY);
        // The call returns the list directly, so the search runs on the UI thread inside onCreate
        // before the screen shows.
        final List<MsgIndexRecord> records = NIMClient.getService(MsgService.class)
                .searchSessionBlock(query, sessionType, sessionId);
        List<String> lines = new ArrayList<>();
        // lines follows records index by index, so a clicked position picks the matching record.
        for (MsgIndexRecord r : records) {
            lines.add(r.getMessage().getFromAccount() + ": " + r.getMessage().getContent());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            MsgIndexRecord r = records.get(position);
            // Any session type other than Team is opened as a one-to-one session.
            if (sessionType == SessionTypeEnum.Team) {
                SessionHelper.startTeamSession(this, sessionId, r.getMessage());
            } else {
                SessionHelper.startP2PSession(this, sessionId, r.getMessage());
            }
        });
        setContentView(listView);
    }
}
