/*
 * GridLayoutManager that starts with one column and, after each layout pass, resets the span count
 * from the measured width of a laid-out child. The children are walked from the last down to index
 * 1, so the span count that remains is the one computed from child 1. With fewer than two children
 * the count is left unchanged.
 */
package com.admin.alaxiaoyoubtwob.WidgetView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.admin.alaxiaoyoubtwob.NormalUtils.DeviceUtil;

public class GridAutofitLayoutManager extends GridLayoutManager {

    private Context context;

    public GridAutofitLayoutManager(Context context, int columnWidth) {
        /* Initially set spanCount to 1, will be changed automatically later. */
        super(context, 1);
        // The context is kept so onLayoutChildren can convert sp to pixels.
        this.context = context;
    }

    public GridAutofitLayoutManager(Context context, int columnWidth, int orientation) {
        /* Initially set spanCount to 1, will be changed automatically later. */
        super(context, 1, orientation, false);
        this.context = context;
    }

    public GridAutofitLayoutManager(Context context, int columnWidth, int orientation, boolean reverseLayout) {
        /* Initially set spanCount to 1, will be changed automatically later. */
        super(context, 1, orientation, reverseLayout);
        this.context = context;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        int width = getWidth();
        int childCount = getChildCount();
        // The usable width excludes left and right padding and an extra 5 sp converted to pixels.
        width = width - getPaddingRight() - getPaddingLeft() - DeviceUtil.spTopx(context, 5.0F);

        for (int i = childCount - 1; i > 0; i--){
            View view = getChildAt(i);
            int childWidth = view.getWidth();
            // Example: usable width 1000 and child width 240 give 4 columns, while a child wider
            // than the space still gives 1 because of Math.max.
            setSpanCount(Math.max(1, width / childWidth));
        }
    }

}
