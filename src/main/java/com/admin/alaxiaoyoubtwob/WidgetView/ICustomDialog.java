/*
 * Callbacks passing a position for a normal confirm or a seckill confirm.
 */
package com.admin.alaxiaoyoubtwob.WidgetView;

public interface ICustomDialog {
    void onConfirm2(int currentPosition);
    void onConfirmSeckill(int currentPostion);
}
