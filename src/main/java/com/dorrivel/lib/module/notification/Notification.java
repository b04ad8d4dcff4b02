package com.dorrivel.lib.module.notification;

import android.content.Context;

import com.dorrivel.lib.callback.Module;

/**
 * NotificationModule extends Module, so it can be registered with and looked up through
 * ModuleManager.
 */
public interface Notification {
    /**
     * 通知模块
     */
    interface NotificationModule extends Module {
        /**
         * 处理通知
         *
         * @param context 上下文
         * @param result  数据
         */
        void handle(Context context, String result);
    }
}
