/*
 * EditText that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text, and empties the text when a touch is released over that icon. init runs from the
 * three-argument constructor, which the other two chain to. It picks the icon, hides it, and
 * registers the view as its own focus and text listener. From then on, onFocusChange and
 * onTextChanged toggle the icon through setClearIconVisible, sharing the hasFocus flag. A
 * horizontal shake animation is also provided.
 */
package com.admin.alaxiaoyoubtwob.WidgetView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.admin.alaxiaoyoubtwob.R;

@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private boolean hasFocus;
    private Context context;

    public ClearEditText(Context context)
    {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs)
    {
        // editTextStyle as the default style attribute gives the view the platform EditText look
        // when no style is supplied.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        // Compound drawables come back in the order left, top, right, bottom, so index 2 reuses a
        // right drawable set in XML. Only when none is set does it fall back to the default
        // selector.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null)
        {
            mClearDrawable = getResources().getDrawable(R.drawable.selector_delete);
        }
        // setCompoundDrawables uses the drawable's existing bounds, so without this the icon would
        // be drawn with zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),mClearDrawable.getIntrinsicHeight());
        // Hiding only clears the slot. The icon stays referenced in mClearDrawable and can be put
        // back later.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only ACTION_UP is checked, so the clear happens when the finger lifts. The event is
        // still passed to super afterwards, so normal cursor and focus handling keeps working.
        if (mClearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            // The icon's horizontal strip lies between the right padding and the total right
            // padding. Example: width 400, paddingRight 10, totalPaddingRight 60 gives a hit for x
            // in (340, 390).
            boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight())) &&
                    (x < (getWidth() - getPaddingRight()));
            int drawableHeight = mClearDrawable.getBounds().height();
            int y = (int) event.getY();
            // The icon is taken to be centred vertically. Example: height 100 and icon height 40
            // give distance 30, so y must be in (30, 70).
            int distance = (getHeight() - drawableHeight)/2;
            boolean isInnerHeight = (y > distance) && (y< (distance + drawableHeight));
            if (isInnerWidth &&isInnerHeight) {
                // Clearing the text fires onTextChanged with length 0, which hides the icon again
                // while focused.
                setText("");
            }
        }

        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible)
    {
        Drawable right = visible ? mClearDrawable : null;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot is
        // swapped.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // The flag is stored so onTextChanged changes the icon only while focused. Text set while
        // unfocused leaves it hidden.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (hasFocus)
        {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 晃动动画
     */
    public void setShakeAnimation(){
        // Shakes 5 times over one second.
        this.startAnimation(shakeAnimation(5));
    }


    /**
     * 晃动动画
     * @param counts 1秒钟晃动多少下
     */
    public static Animation shakeAnimation(int counts){
        // CycleInterpolator drives the 0 to 10 px translation along a sine, so the view swings
        // between about -10 and +10 px horizontally, counts times within the 1000 ms duration.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

}
