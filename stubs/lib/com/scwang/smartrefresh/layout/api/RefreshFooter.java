/* Stand-in for SmartRefreshLayout 1.x, written for this project: a footer view shown below the content while pulling up. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    int STATE_IDLE = 0;
    int STATE_PULLING = 1;
    int STATE_RELEASE_TO_LOAD = 2;
    int STATE_LOADING = 3;

    /** The view that the layout places below its content. */
    View getView();

    /** Called by the layout with one of the STATE_ constants. */
    void onStateChanged(int state);

    /** Resolved colours: background first, then text. */
    void setPrimaryColors(int... colors);
}
