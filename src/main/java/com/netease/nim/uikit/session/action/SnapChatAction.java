/*
 * Picks one image from the gallery and sends it as a custom message carrying a SnapChatAttachment.
 * onClick opens the picker under request code 4, and onActivityResult takes the first selected
 * file and hands it to onPicked. onPicked builds the attachment and sends it with history, roaming
 * and self-sync disabled.
 */
package com.netease.nim.uikit.session.action;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.PickImageAction;
import com.netease.nim.uikit.session.extension.SnapChatAttachment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.lib.util.PictureSelectorUtils;

import java.io.File;
import java.util.List;

public class SnapChatAction extends PickImageAction {

    public SnapChatAction() {
        super(R.drawable.nim_message_plus_snapchat_selector, R.string.input_panel_snapchat, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result, such as a cancel, returns before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 4 is the same base value given to makeRequestCode in onClick.
        if (requestCode == 4) {
            try {
                String file_path;
                List<LocalMedia> selectList;
                selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used. Its compressed path is preferred, with a
                // fallback to the original path when the compressed one is null or empty.
                file_path = selectList.get(0).getCompressPath();
                if (TextUtils.isEmpty(file_path)) {
                    file_path = selectList.get(0).getPath();
                }
                onPicked(new File(file_path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick() {
        // Passes false as the second argument and a request code built from 4, which
        // onActivityResult matches.
        PictureSelectorUtils
                .openGallery(getActivity(), false,
                        makeRequestCode(4));
    }

    @Override
    protected void onPicked(File file) {

        // The attachment records the local file path and its length in bytes from File.length().
        FileAttachment attachment = new SnapChatAttachment();
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());

        // All three flags are turned off, so the SDK is told not to keep history, roam or
        // self-sync this message.
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        config.enableRoaming = false;
        config.enableSelfSync = false;

        // The fixed Chinese text is the content string for this custom message.
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(),
                "阅后即焚消息", attachment, config);

        sendMessage(message);

    }
}
