/*
 * Defines a module contract for binding a mobile number from an activity, with results sent
 * through BindingCallback. Because it extends Module, an implementation can be registered with
 * ModuleManager under BindingModule.class and fetched from it.
 */
package com.dorrivel.lib.module.binding;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.callback.Module;

public interface Binding {

    /**
     * 绑定模块
     */
    interface BindingModule extends Module {

        /**
         * 绑定
         *
         * @param activity 当前页面
         * @param mobile   手机号码
         * @param callback 回调接口
         */
        void bind(AppCompatActivity activity, String mobile, BindingCallback callback);
    }

    interface BindingCallback {
        /**
         * 绑定成功
         */
        void onSuccess();

        /**
         * 绑定失败
         */
        void onFailed(RequestResultException exception);
    }
}
