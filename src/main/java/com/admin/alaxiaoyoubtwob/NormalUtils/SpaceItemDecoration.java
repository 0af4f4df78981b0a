package com.admin.alaxiaoyoubtwob.NormalUtils;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距
 * <p>
 * leftRight is the horizontal space and topBottom the vertical space, both in px. Spaces along
 * the scroll direction are not doubled: a vertical list puts topBottom above every item and
 * below the last one, a horizontal list puts leftRight left of every item and right of the last
 * one. The other direction gets its space on both sides of every item. For example (0, 10) on a
 * vertical list leaves 10 px between rows, and (2, 0) on a horizontal list 2 px between items.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean isLast = position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL;

        if (horizontal) {
            outRect.left = leftRight;
            outRect.right = isLast ? leftRight : 0;
            outRect.top = topBottom;
            outRect.bottom = topBottom;
        } else {
            outRect.top = topBottom;
            outRect.bottom = isLast ? topBottom : 0;
            outRect.left = leftRight;
            outRect.right = leftRight;
        }
    }
}
