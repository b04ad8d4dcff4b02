/*
 * Wraps the default EventBus instance so that register and unregister are guarded by isRegistered,
 * which makes repeated calls harmless, and limits posted events to EvenBusBean.
 */
package com.dorrivel.lib.util;

import com.dorrivel.lib.data.evenbus.EvenBusBean;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    /**
     * 注册订阅者
     * @param subscriber 订阅者
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * 发送事件
     */
    public static void post(EvenBusBean event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 发送黏性事件
     * 先发送事件，再订阅者对象注册EventBus
     */
    public static void postSticky(EvenBusBean event) {
        // EventBus keeps the sticky event, so subscribers that register later still receive the
        // latest one of its type.
        EventBus.getDefault().postSticky(event);
    }

    /**
     * 取消注册
     */
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
