/*
 * Routes subscriber registration and MessageEvent posting through the default EventBus instance.
 * Register and unregister are guarded, so repeated calls are harmless. A subscriber must register
 * before a plain post to receive it.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.config.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {  
    private EventBusUtils() {  
        /* 简单工具类一般用不到 */  
    }  
  
    public static void register(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        // EventBus throws if the same subscriber registers twice; this check turns a repeat call
        // into a no-op.
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }  
  
    public static void unregister(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }  
  
    public static void post(MessageEvent event) {
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(event);
    }  
  
    /**
     * A sticky post keeps the latest event of its class, so a subscriber that registers later with
     * a sticky subscription still receives it.
     */
    public static void postSticky(MessageEvent event) {
        EventBus eventBus = EventBus.getDefault();
        eventBus.postSticky(event);
    }
}
