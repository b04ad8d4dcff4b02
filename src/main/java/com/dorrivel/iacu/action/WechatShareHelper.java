/*
 * Forwards a share request to the WeChat platform through ShareHelper, converting the image
 * reference with ImageUrlUtils first; the activity argument is not used.
 */
package com.dorrivel.iacu.action;

import androidx.appcompat.app.AppCompatActivity;

import cn.sharesdk.wechat.friends.Wechat;

import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.callback.dialog.DialogCallbacks;
import com.dorrivel.lib.util.ImageUrlUtils;

public class WechatShareHelper implements DialogCallbacks.ActivityDialogCallback{

    @Override
    public void showDialog(AppCompatActivity context,
                  String title,
                  String text,
                  String image,
                  String url) {
        // The arguments are passed in the order title, text, url, image, which differs from the
        // parameter order of this method.
        ShareHelper.shareToPlatform(Wechat.NAME,
                title,
                text,
                url,
                ImageUrlUtils.getImageUrl(image));
    }
}
