/*
 * Static helpers that build a CommonAlertDialog with a centred TextView body styled by
 * dialog_text. Because that dialog shows itself in its constructor, each helper displays it just
 * by building it. Both helpers cast the context to Activity and do nothing while that activity is
 * finishing.
 */
package com.admin.alaxiaoyoubtwob.WidgetView;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.R;

public class DialogUtils {
    /**
     * 提示弹出框 单个确认按钮
     * @param confirmText 提示内容
     */
    public static CommonAlertDialog showConfirmDialog(Context context, String confirmText) {
        // Returns null for a null context or a finishing activity, so callers must null-check the
        // result.
        if(context != null && !((Activity) context).isFinishing()){
            CommonAlertDialog alertDialog = new CommonAlertDialog(context);
            // The single OK button is the negative one because that button always dismisses, and a
            // null listener makes it only close the dialog.
            alertDialog.setNegtiveButton("确定", null);
            TextView view = new TextView(context);
            view.setText(confirmText);
            view.setTextAppearance(context, R.style.dialog_text);
            view.setGravity(Gravity.CENTER);
            alertDialog.setLayout(view);
            return alertDialog;
        }
        return null;
    }

    /**
     * 提示弹出框 ，显示 确定、取消按钮
     *
     * @param titile 标题
     * @param confirmText 提示内容
     * @param confirmClick 确定点击事件
     */
    public static void showConfirmDialogWithCancelBtn(Context context, String titile, String confirmText, View.OnClickListener confirmClick) {
        // An empty or null message also skips the dialog, while an empty title just hides the
        // title row.
        if (context != null && !((Activity) context).isFinishing() && !TextUtils.isEmpty(confirmText)) {
            final CommonAlertDialog alertDialog = new CommonAlertDialog(context);
            alertDialog.setPositiveButton("确定", confirmClick);
            alertDialog.setNegtiveButton("取消", null);
            alertDialog.setTitle(titile);
            TextView view = new TextView(context);
            view.setText(confirmText);
            view.setGravity(Gravity.CENTER);
            view.setTextAppearance(context, R.style.dialog_text);
            alertDialog.setLayout(view);
            // Back key and outside touches are both disabled, so only the two buttons close it.
            // The dialog is not returned, so confirmClick is the caller's only hook.
            alertDialog.setCancelable(false);
            alertDialog.setOutSideCancelable(false);
        }
    }
}
