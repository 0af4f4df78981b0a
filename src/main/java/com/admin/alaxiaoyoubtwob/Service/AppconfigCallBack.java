/*
 * Callback interface that passes a single integer code to its implementer.
 */
package com.admin.alaxiaoyoubtwob.Service;

/**
 * 系统配置信息回调和请求
 */

public interface AppconfigCallBack {
        void setOnCallBack(int code);
}
