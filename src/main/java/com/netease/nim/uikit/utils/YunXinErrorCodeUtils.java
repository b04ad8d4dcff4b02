/*
 * Maps a fixed set of NIM result codes to user-facing Chinese messages with a single switch. It
 * keeps no state.
 */
package com.netease.nim.uikit.utils;

/**
 * Turns a NIM (云信) result code into a message for the user. Codes without an entry give
 * "操作失败(code)".
 */
public class YunXinErrorCodeUtils {

    /**
     * For example, 414 gives 参数错误, and 999 has no case, so it falls to the default and gives
     * 操作失败(999).
     */
    public static String getErrorCodeString(int code) {
        switch (code) {
            case 302:
                return "账号或密码错误";
            case 403:
                return "非法操作或没有权限";
            case 404:
                return "对象不存在";
            case 408:
                return "请求超时";
            case 414:
                return "参数错误";
            case 415:
                return "网络连接出现错误";
            case 416:
                return "操作太过频繁";
            case 417:
                return "对象已经存在";
            case 500:
                return "服务器内部错误";
            case 801:
                return "群人数达到上限";
            case 802:
                return "没有权限";
            case 803:
                return "群不存在";
            case 804:
                return "用户不在群";
            case 806:
                return "群数量达到上限";
            // The text for 808 reports an application that is waiting for approval, not an error,
            // although it comes from the same lookup.
            case 808:
                return "申请成功,等待验证";
            case 809:
                return "已经在群里";
            case 1000:
                return "本地操作异常";
            default:
                return "操作失败(" + code + ")";
        }
    }
}
