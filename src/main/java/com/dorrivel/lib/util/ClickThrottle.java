/*
 * Debounces taps with one process-wide timestamp shared by both methods, so a click accepted
 * through either one restarts the window for both.
 */
package com.dorrivel.lib.util;

public class ClickThrottle {
    private static final long CLICK_INTERVAL = 1000; // 默认间隔1000毫秒
    private static long lastClickTime = 0;

    /**
     * 检查点击间隔是否在阈值内
     * @return true:快速点击 false:间隔有效
     */
    public static synchronized boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // A rejected click leaves lastClickTime unchanged, so the window runs from the last
        // accepted click: accepted at 1000 ms, a click at 1500 is fast, and one at 2000 passes
        // because 1000 is not below 1000.
        if (currentTime - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 自定义间隔时间
     * @param intervalMs 点击间隔阈值（毫秒）
     */
    public static synchronized boolean isFastClickWithin(long intervalMs) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
