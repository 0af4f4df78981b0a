package com.admin.alaxiaoyoubtwob.WidgetView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows, so that it can sit inside a list or a scroll view
 * without scrolling on its own.
 */
public class MyGrideview extends GridView {

    public MyGrideview(Context context) {
        super(context);
    }

    public MyGrideview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGrideview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
