/*
 * Message object carrying a single refresh flag set by its constructor.
 */
package com.admin.alaxiaoyoubtwob.event;

public class EventRefresh {
    public boolean isRefresh;

    public EventRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
