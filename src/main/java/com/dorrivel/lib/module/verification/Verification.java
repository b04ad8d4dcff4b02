package com.dorrivel.lib.module.verification;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.callback.Module;

/**
 * 验证
 */
public interface Verification {

    /**
     * 验证模块
     */
    interface VerificationModule extends Module {

        /**
         * 验证手机号码
         *
         * @param activity 当前页面
         * @param mobile   手机号码
         * @param callback 回调接口
         */
        void verifyMobile(AppCompatActivity activity, String mobile, VerificationCallback callback);

        /**
         * 验证
         *
         * @param activity 当前页面
         * @param callback 回调接口
         */
        void verify(AppCompatActivity activity, VerificationCallback callback);
    }

    /**
     * Shared by verifyMobile and verify. A failure arrives through onFail, carrying a
     * RequestResultException.
     */
    interface VerificationCallback {
        /**
         * 验证成功
         */
        void onSuccess();

        /**
         * 验证失败
         */
        void onFail(RequestResultException exception);
    }
}
