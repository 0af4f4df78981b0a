/*
 * Shows a confirmation dialog from a title and content that must be set before it is shown, since
 * onCreateView reads both fields when it builds the view. Both buttons share one click handler. It
 * dismisses the dialog first and then, if a listener is set, tells the listener which button was
 * pressed.
 */
package com.admin.alaxiaoyoubtwob.WidgetView;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.R;

/**
 * Asks the user to confirm: a title, a question and 取消 / 确定. Either button closes the dialog and
 * tells the listener which one was pressed.
 */
public class MakeSureDialog extends DialogFragment implements View.OnClickListener {
    private String title;
    private String content;
    private onDialogClickListener dialogClickListener;

    public interface onDialogClickListener {
        void onSureClick();

        void onCancelClick();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDialogClickListener(onDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar; the window feature is requested before the view is built
        // and returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_make_sure, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_dialog_content)).setText(content);
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_dialog_sure).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismissing comes before the callback, so the dialog closes even when no listener is set.
        dismiss();
        if (dialogClickListener == null) {
            return;
        }
        // Only the sure button calls onSureClick; any other view with this listener, here only the
        // cancel button, calls onCancelClick.
        if (v.getId() == R.id.tv_dialog_sure) {
            dialogClickListener.onSureClick();
        } else {
            dialogClickListener.onCancelClick();
        }
    }
}
