/*
 * Message object holding one boolean refresh flag, set at construction.
 */
package com.admin.alaxiaoyoubtwob.event;

public class EventRefreshOrder {
    public boolean isRefresh;

    public EventRefreshOrder(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
