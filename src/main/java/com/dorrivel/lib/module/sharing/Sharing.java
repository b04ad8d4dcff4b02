package com.dorrivel.lib.module.sharing;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivel.lib.callback.Module;
import com.dorrivel.lib.util.QrCodeUtils;

/**
 * 分享模块
 */
public interface Sharing {

    /**
     * 分享模块
     */
    interface ShareModule extends Module {

        /**
         * 分享
         *
         * @param activity     当前页面
         * @param shareData    分享数据
         * @param scanCallback 回调接口
         */
        void share(AppCompatActivity activity, String shareData, QrCodeUtils.ScanCallback scanCallback);
    }
}
