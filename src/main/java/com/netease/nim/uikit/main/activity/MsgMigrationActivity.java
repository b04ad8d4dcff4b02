/*
 * Builds a one-button screen that exports the chat history of every recent conversation into a
 * text file in the app's files directory, named after the current account. A click runs
 * exportMessages, which deletes the old file and then starts one asynchronous message query per
 * recent contact. Each query's callback passes its messages to append and updates counters that
 * all callbacks share through a final array. When the last callback has reported, the status text
 * shows either the total message count or how many conversations failed to write.
 */
package com.netease.nim.uikit.main.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

/**
 * 消息迁移：把本账号所有最近会话的聊天记录导出到应用文件目录下的一个文本文件，一条消息一行
 * (time, session, sender, text or attachment JSON, tab-separated).
 */
public class MsgMigrationActivity extends FragmentActivity {

    /**
     * Status line. It stays empty until an export finishes or finds nothing to export.
     */
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText("消息迁移");
        Button export = new Button(this);
        export.setText("导出聊天记录");
        // exportMessages returns as soon as the queries are issued, and the results arrive later
        // through the callbacks.
        export.setOnClickListener(v -> exportMessages());
        result = new TextView(this);
        root.addView(title);
        root.addView(export);
        root.addView(result);
        setContentView(root);
    }

    private void exportMessages() {
        // Each account has one file, so account abc gives msg_migration_abc.txt, and every export
        // reuses that name.
        final File file = new File(getFilesDir(), "msg_migration_" + NimUIKit.getAccount() + ".txt");
        final MsgService service = NIMClient.getService(MsgService.class);
        final List<RecentContact> recents = service.queryRecentContactsBlock();
        // Counters shared by all callbacks: [0] counts answered conversations, [1] counts messages
        // written and [2] counts conversations whose write failed. An array is used because the
        // anonymous callbacks can't reassign captured locals.
        final int[] done = {0, 0, 0};
        // append opens the file in append mode, so without this delete a second export would be
        // added after the first one.
        file.delete();
        // With no recent contacts no callback ever fires, so the status has to be set here or it
        // would stay blank.
        if (recents.isEmpty()) {
            result.setText("没有可导出的聊天记录");
            return;
        }
        for (RecentContact r : recents) {
            // An empty message stamped with the largest possible time is the anchor, so the query
            // toward older messages starts from the newest message in the conversation.
            IMMessage anchor = MessageBuilder.createEmptyMessage(r.getContactId(), r.getSessionType(), Long.MAX_VALUE);
            // A limit of Integer.MAX_VALUE asks for the whole history of the conversation in one
            // query.
            service.queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, true)
                    .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                        @Override
                        public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                            // The result code is not checked. A null message list is written as
                            // zero messages and counts as a success.
                            int n = append(file, messages);
                            if (n < 0) {
                                done[2]++;
                            } else {
                                done[1] += n;
                            }
                            // Only the callback that brings the answered count up to
                            // recents.size() writes the summary. With 3 conversations, the third
                            // answer to arrive writes it, whatever the order. A single failed
                            // write switches the summary to the incomplete-file message.
                            if (++done[0] == recents.size()) {
                                result.setText(done[2] > 0
                                        ? "导出失败：" + done[2] + " 个会话写入出错，文件 " + file.getPath() + " 不完整"
                                        : "已导出 " + done[1] + " 条消息到 " + file.getPath());
                            }
                        }
                    });
        }
    }

    /**
     * Returns the number of lines written, 0 for a null list, or -1 when opening or writing the
     * file throws. Each call opens and closes the file, so one conversation's lines are written
     * together.
     */
    private static int append(File file, List<IMMessage> messages) {
        if (messages == null) {
            return 0;
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8")) {
            for (IMMessage m : messages) {
                // Text content is used first, then the attachment's JSON. A message with neither
                // gets an empty body.
                String body = m.getContent() != null ? m.getContent()
                        : m.getAttachment() != null ? m.getAttachment().toJson(false) : "";
                // Each line holds the time, the session type and session id joined by a bar, the
                // sender account, and the body, separated by tabs. Newlines in the body become
                // spaces so that each message stays on one line.
                w.write(m.getTime() + "\t" + m.getSessionType() + "|" + m.getSessionId() + "\t"
                        + m.getFromAccount() + "\t" + body.replace('\n', ' ') + "\n");
            }
            return messages.size();
        } catch (Exception e) {
            Log.e("MsgMigrationActivity", "export write failed", e);
            // -1 makes the caller count this conversation as failed. Lines written before the
            // exception stay in the file.
            return -1;
        }
    }
}
