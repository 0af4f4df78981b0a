/*
 * Message object whose only payload is an integer index set at construction.
 */
package com.admin.alaxiaoyoubtwob.event;

/**
 * 主界面控制切换子fragment
 */
public class EventMainActShowFragment {
    public int index;

    public EventMainActShowFragment(int index) {
        this.index = index;
    }
}
