/* Stand-in for SmartRefreshLayout 1.x, written for this project: a header view shown above the content while pulling down. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    int STATE_IDLE = 0;
    int STATE_PULLING = 1;
    int STATE_RELEASE_TO_REFRESH = 2;
    int STATE_REFRESHING = 3;

    /** The view that the layout places above its content. */
    View getView();

    /** Called by the layout with one of the STATE_ constants. */
    void onStateChanged(int state);

    /** Resolved colours: background first, then text. */
    void setPrimaryColors(int... colors);
}
