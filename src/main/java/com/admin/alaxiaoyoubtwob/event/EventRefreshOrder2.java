/*
 * Message object holding one boolean refresh flag, set at construction.
 */
package com.admin.alaxiaoyoubtwob.event;

public class EventRefreshOrder2 {
    public boolean isRefresh;

    public EventRefreshOrder2(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
