/*
 * Draws a thin line in the cart_divider colour under each visible row of a RecyclerView.
 * getItemOffsets reserves the space and onDraw paints into it, so the two must agree on the
 * height.
 */
package com.admin.alaxiaoyoubtwob.NormalUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.admin.alaxiaoyoubtwob.R;

/**
 * A 1px line under every row of a list, in the divider colour.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public DividerGridItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.cart_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserving exactly 1 px below each item keeps the line in that gap instead of over the
        // next row.
        outRect.bottom = 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The rectangle runs from the child's left edge to its right edge and from its bottom
            // to bottom + 1.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
        }
    }
}
