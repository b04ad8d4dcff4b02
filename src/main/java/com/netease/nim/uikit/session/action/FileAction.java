/*
 * Adds a file-sending action to the chat input panel. A click opens the file browser for a result,
 * and the returned path is turned into an SDK file message for the current session.
 */
package com.netease.nim.uikit.session.action;

import android.content.Intent;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.file.browser.FileBrowserActivity;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.lib.util.ClickThrottle;

import java.io.File;

public class FileAction extends BaseAction {

    public FileAction() {
        super(R.drawable.message_plus_file_selector, R.string.input_panel_file);
    }

    private void chooseFile() {
        // A tap that ClickThrottle reports as a fast click is dropped, and no browser is opened.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        FileBrowserActivity.startActivityForResult(getActivity(), makeRequestCode(3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 3 are handled, the same base value given to
        // makeRequestCode in chooseFile. The path under EXTRA_DATA_PATH becomes the File, and its
        // name is used as the message's display name.
        if (requestCode == 3) {
            String filePath = data.getStringExtra("EXTRA_DATA_PATH");
            File file = new File(filePath);
            IMMessage message = MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName());
            sendMessage(message);
        }
    }

    @Override
    public void onClick() {
        chooseFile();
    }
}
