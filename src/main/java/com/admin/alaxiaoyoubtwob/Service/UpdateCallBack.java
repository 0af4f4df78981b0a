/*
 * Callback that reports an integer type together with a progress value.
 */
package com.admin.alaxiaoyoubtwob.Service;

/**
 * app下载service
 */

public interface UpdateCallBack {
        void setOnCallBack(int type,int progress);
}
