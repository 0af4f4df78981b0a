package com.admin.alaxiaoyoubtwob.WidgetView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView for a grid inside a scrolling page: it measures itself tall enough for all its rows,
 * so the page scrolls instead of the grid.
 */
public class MyGrideview extends GridView {

    public MyGrideview(Context context) {
        super(context);
    }

    public MyGrideview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGrideview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
