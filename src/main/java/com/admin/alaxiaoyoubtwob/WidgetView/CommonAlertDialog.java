/*
 * Wraps an AlertDialog with a custom layout: a title, a replaceable body frame and three buttons
 * that start hidden. The constructor shows the dialog at once, sizes its window to 90% of screen
 * width and installs the layout. The setters that follow therefore change a dialog already on
 * screen, and most of them return this so calls can be chained. Each button handler dismisses the
 * dialog first (unless told not to for positive or neutral) and then runs the caller's listener.
 * With a null context no dialog or views are created, so the view setters need a non-null context.
 */
package com.admin.alaxiaoyoubtwob.WidgetView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 通用弹出框
 */
public class CommonAlertDialog implements DialogInterface {

    /**
     * Stays null only when built with a null context. dismiss and isShowing check for this, and
     * the other methods do not.
     */
    private AlertDialog alertDialog;
    private Context mContext;
    /**
     *  表单布局
     */
    private FrameLayout mBodyLayout;
    /**
     * 滚动视图
     */
    private ScrollView mScrollView;
    /**
     * 确定按钮
     */
    private Button postiveBtn;
    /**
     * 取消按钮
     */
    private Button negtiveBtn;
    /**
     * 中立按钮
     */
    private Button neutralBtn;

    private LinearLayout buttonLayout;
    private TextView titleView;
    private String mMessage;
    private View layoutView;

    public CommonAlertDialog(Context context){
        this.mContext = context;
        if(context!= null){
            // Builder.show() creates and shows the dialog in one call. setContentView in
            // initBaseLayout then replaces the builder's default content with the custom layout.
            alertDialog = new AlertDialog.Builder(context).show();
            // Clearing FLAG_ALT_FOCUSABLE_IM lets input fields placed in the body bring up the
            // soft keyboard.
            alertDialog.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM );
            // The context is cast to Activity, so it must be one. Example: a 1080 px wide screen
            // gives a 972 px dialog.
            int width = (int) (getScreenSize((Activity) context)[0] * 0.9);
            alertDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
            initBaseLayout();
        }
    }

    /**
     * 获取屏幕的宽高
     */
    public int[] getScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        int size[] = {display.getWidth(), display.getHeight()};
        return size;
    }

    private void initBaseLayout() {
        layoutView = View.inflate(mContext, R.layout.pa_alert_dialog, null);
        mBodyLayout = layoutView.findViewById(R.id.pa_dialog_main_layout);
        buttonLayout = layoutView.findViewById(R.id.pa_dialog_button_layout);
        mScrollView = layoutView.findViewById(R.id.pa_dialog_sv);
        postiveBtn = layoutView.findViewById(R.id.pa_dialog_positive_btn);
        negtiveBtn = layoutView.findViewById(R.id.pa_dialog_negtive_btn);
        neutralBtn = layoutView.findViewById(R.id.pa_dialog_neutral_btn);
        titleView = layoutView.findViewById(R.id.pa_dialog_title);
        // The buttons stay hidden until a setter gives them non-null text.
        postiveBtn.setVisibility(View.GONE);
        negtiveBtn.setVisibility(View.GONE);
        neutralBtn.setVisibility(View.GONE);
        alertDialog.setContentView(layoutView);
    }

    public void hideBodyLayout() {
        if(mBodyLayout != null && mBodyLayout.getVisibility() != View.GONE){
            mBodyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the whole button row. hideButtonLayout is the one-way form of the same call.
     */
    public void showButton(boolean flag){
        if(flag){
            buttonLayout.setVisibility(View.VISIBLE);
        }else{
            buttonLayout.setVisibility(View.GONE);
        }
    }

    public void hideButtonLayout(){
        buttonLayout.setVisibility(View.GONE);
    }

    public CommonAlertDialog setLayout(int layout){
       // Inflating with a null root means the layout's own root layout_* parameters are not
       // applied.
       return setLayout(View.inflate(mContext, layout, null));
    }

    public CommonAlertDialog setLayout(View view){
        // Existing children are removed first, so the body holds only the most recently set view.
        mBodyLayout.removeAllViews();
        mBodyLayout.addView(view);
        return this;
    }

    private void onLayoutSet(){

    }

    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    /**
     * A null or empty title hides the title view instead of showing blank text.
     */
    public CommonAlertDialog setTitle(String title){
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }else{
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    public CommonAlertDialog setTitle(int title){
        // Valid resource ids are positive, so 0 or a negative value hides the title.
        if(title > 0){
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }else{
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    public CommonAlertDialog setPositiveButton(String text, View.OnClickListener listener){
        return setPositiveButton(text, listener, true);
    }

    public CommonAlertDialog setPositiveButton(String text, View.OnClickListener listener, Object data){
        return setPositiveButton(text, listener, true, data);
    }

    /**
     * Null text hides the button, but a click listener is still attached. data becomes the
     * button's tag only when non-null, so a tag from an earlier call is kept otherwise.
     */
    public CommonAlertDialog setPositiveButton(String text , final View.OnClickListener listener, final boolean isDismiss, Object data){
        if(text != null){
            postiveBtn.setText(text);
            postiveBtn.setVisibility(View.VISIBLE);
        }else{
            postiveBtn.setVisibility(View.GONE);
        }
        if(data != null){
            postiveBtn.setTag(data);
        }
        postiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Dismissal happens before the caller's listener runs. With isDismiss false the
                // dialog stays open, so the listener can, for example, validate input and keep it
                // shown.
                if(isDismiss) {
                    alertDialog.dismiss();
                }
                if(listener!= null){
                    listener.onClick(v);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return this;
    }

    public CommonAlertDialog setPositiveButton(String text, final View.OnClickListener listener, final boolean isDismiss) {
        return setPositiveButton(text, listener, isDismiss, null);
    }

    public CommonAlertDialog setNeutralButton(String text, View.OnClickListener listener) {
        return setNeutralButton(text, listener, true);
    }

    /**
     * Same pattern as the positive button, without tag data.
     */
    public CommonAlertDialog setNeutralButton(String text , final View.OnClickListener listener, final boolean isDismiss) {
        if(text != null){
            neutralBtn.setVisibility(View.VISIBLE);
            neutralBtn.setText(text);
        }else{
            neutralBtn.setVisibility(View.GONE);
        }
        neutralBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if(isDismiss) {
                    alertDialog.dismiss();
                }
                if(listener!= null){
                    listener.onClick(v);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return this;
    }

    /**
     * Unlike the other two buttons, the negative button has no isDismiss option and always
     * dismisses before calling the listener.
     */
    public CommonAlertDialog setNegtiveButton(String text, final View.OnClickListener listener){
        if(text != null){
            negtiveBtn.setText(text);
            negtiveBtn.setVisibility(View.VISIBLE);
        }else{
            negtiveBtn.setVisibility(View.GONE);
        }
        negtiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                alertDialog.dismiss();
                if(listener!= null){
                    listener.onClick(v);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return this;
    }

    @Override
    public void cancel() {
    }

    /**
     * false stops the back key from closing the dialog.
     */
    public CommonAlertDialog setCancelable(boolean cancel){
        alertDialog.setCancelable(cancel);
        return this;
    }

    public void setOnDialogDismissListener(OnDismissListener onDismissListener){
        alertDialog.setOnDismissListener(onDismissListener);
    }

    /**
     * Controls only touches outside the window; setCancelable governs the back key.
     */
    public CommonAlertDialog setOutSideCancelable(boolean cancel){
        alertDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommonAlertDialog cancelLayoutPadding(){
        mBodyLayout.setPadding(0,0,0,0);
        return this;
    }

    /**
     * The first show already happened in the constructor, so this re-shows the dialog, for
     * instance after dismiss.
     */
    public void show() {
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        // Dismisses only an existing dialog that is on screen.
        if(alertDialog != null && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }

    public boolean isShowing(){
        if(alertDialog != null){
            return alertDialog.isShowing();
        }
        return false;
    }

    /**
     * @return the mScrollView
     */
    public ScrollView getScrollView() {
        // The getters hand out the live views from the inflated layout, so changes to them show
        // immediately.
        return mScrollView;
    }

    /**
     * @return the postiveBtn
     */
    public Button getPostiveBtn() {
        return postiveBtn;
    }

    /**
     * @return the negtiveBtn
     */
    public Button getNegtiveBtn() {
        return negtiveBtn;
    }

}
