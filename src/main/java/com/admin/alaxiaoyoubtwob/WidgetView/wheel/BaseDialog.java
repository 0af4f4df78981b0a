package com.admin.alaxiaoyoubtwob.WidgetView.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.admin.alaxiaoyoubtwob.R;

/**
 * A dialog built by the subclass into the field dialog, shown at the bottom of the screen; its
 * cancel and ok views close it.
 */
public class BaseDialog implements View.OnClickListener {
    protected Context mContext;
    protected Dialog dialog;

    public BaseDialog(Context context) {
        mContext = context;
    }

    /** Puts the dialog at the bottom, as wide as the screen. */
    protected void setDialogLocation(Context context, Dialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel || v.getId() == R.id.ok) {
            dialog.dismiss();
        }
    }
}
