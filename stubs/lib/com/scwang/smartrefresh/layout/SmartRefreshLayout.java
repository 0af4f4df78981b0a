/*
 * Stand-in for SmartRefreshLayout 1.x, written for this project. A FrameLayout around one content
 * view with a header above it and a footer below it; the layout scrolls itself to uncover them.
 * Pulling down while the content is at its top calls the refresh listener once the header is fully
 * shown; pulling up while the content is at its end calls the load-more listeners. finish* calls
 * put the content back.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD = 2;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int mHeaderState = RefreshHeader.STATE_IDLE;
    private int mFooterState = RefreshFooter.STATE_IDLE;
    private int[] mPrimaryColors;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;

    private boolean mRefreshing;
    private boolean mLoading;
    /** Positive while the header shows, negative while the footer shows. */
    private int mOffset;
    private ValueAnimator mAnimator;

    private float mDownX;
    private float mDownY;
    private int mDragMode = DRAG_NONE;
    private int mDragStartOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Header for every layout created afterwards that declares none of its own. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    /** Footer for every layout created afterwards that declares none of its own. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---------------------------------------------------------------- settings

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        if (primaryColorId == null) {
            return this;
        }
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        applyColors();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /** 1.0-style form, used with api.OnLoadmoreListener. */
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * When on (the default), any upward pull at the end of the content loads more on release;
     * when off, the footer has to be pulled fully into view.
     */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    // ---------------------------------------------------------------- actions

    /** Starts a refresh at once: shows the header and calls the refresh listener. */
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts a refresh after {@code delayed} milliseconds. */
    public boolean autoRefresh(int delayed) {
        // Always returns true and starts a refresh even while a refresh or load is running;
        // SmartRefreshLayout returns false and does nothing unless it is idle.
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                setupParts(true);
                mLoading = false;
                setFooterState(RefreshFooter.STATE_IDLE);
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        runAfter(0, new Runnable() {
            @Override
            public void run() {
                // success is ignored here and in finishLoadMore(boolean), and the header or footer
                // only goes back to its idle state; SmartRefreshLayout passes the result to the
                // header's or footer's onFinish.
                mRefreshing = false;
                setHeaderState(RefreshHeader.STATE_IDLE);
                if (mDragMode == DRAG_NONE && !mLoading) {
                    animateTo(0);
                }
            }
        });
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadmore(0);
    }

    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadmore(0);
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                mLoading = false;
                setFooterState(RefreshFooter.STATE_IDLE);
                if (mDragMode == DRAG_NONE && !mRefreshing) {
                    animateTo(0);
                }
            }
        });
        return this;
    }

    private void startRefresh() {
        mRefreshing = true;
        setHeaderState(RefreshHeader.STATE_REFRESHING);
        animateTo(headerHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        mLoading = true;
        setFooterState(RefreshFooter.STATE_LOADING);
        animateTo(-footerHeight());
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
    }

    /** Runs now when on the main thread with no delay, otherwise posts to the main thread. */
    private void runAfter(int delayed, Runnable action) {
        if (delayed <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mHandler.postDelayed(action, Math.max(0, delayed));
        }
    }

    // ---------------------------------------------------------------- children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupParts(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupParts(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Finds the header, footer and content among the children; with createDefaults, asks the
     * default creators for a missing header or footer.
     */
    private void setupParts(boolean createDefaults) {
        if (mHeader != null && mHeader.getView().getParent() != this) {
            mHeader = null;
        }
        if (mFooter != null && mFooter.getView().getParent() != this) {
            mFooter = null;
        }
        mContent = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mHeader != null && child == mHeader.getView()) || (mFooter != null && child == mFooter.getView())) {
                continue;
            }
            if (mHeader == null && child instanceof RefreshHeader) {
                useHeader((RefreshHeader) child);
            } else if (mFooter == null && child instanceof RefreshFooter) {
                useFooter((RefreshFooter) child);
            } else if (mContent == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                mContent = child;
            }
        }
        if (!createDefaults) {
            return;
        }
        // With no creator set, no header or footer is added here; SmartRefreshLayout then falls
        // back to a default header and footer of its own.
        if (mHeader == null && sHeaderCreator != null) {
            RefreshHeader header = sHeaderCreator.createRefreshHeader(getContext(), this);
            if (header != null && header.getView().getParent() == null) {
                addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                useHeader(header);
            }
        }
        if (mFooter == null && sFooterCreator != null) {
            RefreshFooter footer = sFooterCreator.createRefreshFooter(getContext(), this);
            if (footer != null && footer.getView().getParent() == null) {
                addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                useFooter(footer);
            }
        }
    }

    private void useHeader(RefreshHeader header) {
        mHeader = header;
        mHeaderState = RefreshHeader.STATE_IDLE;
        header.onStateChanged(mRefreshing ? RefreshHeader.STATE_REFRESHING : RefreshHeader.STATE_IDLE);
        if (mRefreshing) {
            mHeaderState = RefreshHeader.STATE_REFRESHING;
        }
        applyColors();
    }

    private void useFooter(RefreshFooter footer) {
        mFooter = footer;
        mFooterState = RefreshFooter.STATE_IDLE;
        footer.onStateChanged(mLoading ? RefreshFooter.STATE_LOADING : RefreshFooter.STATE_IDLE);
        if (mLoading) {
            mFooterState = RefreshFooter.STATE_LOADING;
        }
        applyColors();
    }

    private void applyColors() {
        if (mPrimaryColors == null) {
            return;
        }
        if (mHeader != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(mPrimaryColors);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setupParts(false);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = bottom - top;
        if (mHeader != null) {
            View v = mHeader.getView();
            if (v.getParent() == this) {
                v.layout(v.getLeft(), -v.getMeasuredHeight(), v.getRight(), 0);
            }
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            if (v.getParent() == this) {
                v.layout(v.getLeft(), height, v.getRight(), height + v.getMeasuredHeight());
            }
        }
    }

    private int headerHeight() {
        int h = mHeader != null ? mHeader.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : dp(60);
    }

    private int footerHeight() {
        int h = mFooter != null ? mFooter.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : dp(50);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragMode = DRAG_NONE;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode != DRAG_NONE) {
                    drag(ev.getY() - mDownY);
                    return true;
                }
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (dy > 0 && canStartRefresh() && !canContentScroll(-1, ev)) {
                        startDrag(DRAG_REFRESH, ev);
                        return true;
                    }
                    if (dy < 0 && canStartLoadMore() && !canContentScroll(1, ev)) {
                        startDrag(DRAG_LOAD, ev);
                        return true;
                    }
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragMode != DRAG_NONE) {
                    release();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                return mDragMode != DRAG_NONE || super.dispatchTouchEvent(ev);
        }
    }

    private boolean canStartRefresh() {
        // A pull to refresh is only allowed here once a refresh listener is set;
        // SmartRefreshLayout lets the header be pulled with none.
        return !mRefreshing && !mLoading && mRefreshListener != null;
    }

    private boolean canStartLoadMore() {
        return mEnableLoadMore && !mRefreshing && !mLoading
                && (mLoadMoreListener != null || mLoadmoreListener != null);
    }

    private void startDrag(int mode, MotionEvent ev) {
        mDragMode = mode;
        mDownY = ev.getY();
        mDragStartOffset = mOffset;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The children lose this gesture from here on.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void drag(float dy) {
        // The offset is half the finger's travel with no upper limit; SmartRefreshLayout damps the
        // pull past the header or footer height and caps it at a maximum.
        int offset = mDragStartOffset + (int) (dy * DRAG_RATE);
        if (mDragMode == DRAG_REFRESH) {
            setOffset(Math.max(0, offset));
            setHeaderState(mOffset >= headerHeight()
                    ? RefreshHeader.STATE_RELEASE_TO_REFRESH : RefreshHeader.STATE_PULLING);
        } else {
            setOffset(Math.min(0, offset));
            setFooterState(-mOffset >= footerHeight()
                    ? RefreshFooter.STATE_RELEASE_TO_LOAD : RefreshFooter.STATE_PULLING);
        }
    }

    private void release() {
        int mode = mDragMode;
        mDragMode = DRAG_NONE;
        if (mode == DRAG_REFRESH) {
            if (mOffset >= headerHeight()) {
                startRefresh();
            } else {
                setHeaderState(RefreshHeader.STATE_IDLE);
                animateTo(0);
            }
        } else {
            // Auto load-more here still needs an upward pull released at the end of the content;
            // SmartRefreshLayout starts it as soon as the content is scrolled to its end, with no
            // pull.
            if (-mOffset >= footerHeight() || (mEnableAutoLoadMore && mOffset < 0)) {
                startLoadMore();
            } else {
                setFooterState(RefreshFooter.STATE_IDLE);
                animateTo(0);
            }
        }
    }

    /** Whether the content (or a view inside it under the pointer) can scroll in that direction. */
    private boolean canContentScroll(int direction, MotionEvent ev) {
        float x = ev.getX() + getScrollX() - mContent.getLeft();
        float y = ev.getY() + getScrollY() - mContent.getTop();
        return canScroll(mContent, direction, x, y);
    }

    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        // A scrolling view (a ScrollView, a list) answers for its children: it is not looked into.
        if (view instanceof ViewGroup && !(view instanceof ScrollView || view instanceof AbsListView || view instanceof ScrollingView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- offset

    private void setOffset(int offset) {
        mOffset = offset;
        scrollTo(0, -offset);
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mOffset == target) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setHeaderState(int state) {
        if (mHeader != null && mHeaderState != state) {
            mHeaderState = state;
            mHeader.onStateChanged(state);
        }
    }

    private void setFooterState(int state) {
        if (mFooter != null && mFooterState != state) {
            mFooterState = state;
            mFooter.onStateChanged(state);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
