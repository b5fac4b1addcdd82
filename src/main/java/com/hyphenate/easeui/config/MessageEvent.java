package com.hyphenate.easeui.config;

/**
 * EventBus payload: a code from {@link HandlerCode} and the data that goes with it.
 */
public class MessageEvent<T> {
    private int type;
    private T data;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
