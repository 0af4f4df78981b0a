/*
 * Stand-in for RollViewPager, written for this project. A FrameLayout holding a ViewPager that
 * shows its adapter's pages and, while attached and not touched, moves to the next page every
 * play delay. With a LoopPagerAdapter it starts in the middle of the repeated pages and pages on
 * without end.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public class RollPagerView extends FrameLayout {

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PagerAdapter mAdapter;
    private int mDelay = 3000;
    private boolean mTouching;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (realCount() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next < mAdapter.getCount()) {
                    mViewPager.setCurrentItem(next, true);
                } else {
                    // Only a plain adapter gets here; it starts over from its first page.
                    mViewPager.setCurrentItem(0, false);
                }
            }
            schedule();
        }
    };

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            moveToStart();
            schedule();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(ViewCompat.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    recenter();
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        moveToStart();
        schedule();
    }

    /** Milliseconds between automatic page changes. */
    public void setPlayDelay(int delay) {
        mDelay = delay;
        schedule();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
            schedule();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    /** (Re)starts the timer when it should run, stops it otherwise. */
    private void schedule() {
        mHandler.removeCallbacks(mNextPage);
        if (mDelay > 0 && !mTouching && realCount() > 1 && ViewCompat.isAttachedToWindow(this)) {
            mHandler.postDelayed(mNextPage, mDelay);
        }
    }

    private int realCount() {
        if (mAdapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) mAdapter).getRealCount();
        }
        return mAdapter != null ? mAdapter.getCount() : 0;
    }

    /** A looping adapter starts on its first real page in the middle of the repeats. */
    private void moveToStart() {
        if (mAdapter instanceof LoopPagerAdapter) {
            int real = realCount();
            if (real > 1) {
                mViewPager.setCurrentItem(middle(real) + mViewPager.getCurrentItem() % real, false);
            }
        }
    }

    /** Jumps back to the middle when a looping pager comes near either end. */
    private void recenter() {
        if (mAdapter instanceof LoopPagerAdapter) {
            int real = realCount();
            int current = mViewPager.getCurrentItem();
            if (real > 1 && (current < real || current >= mAdapter.getCount() - real)) {
                mViewPager.setCurrentItem(middle(real) + current % real, false);
            }
        }
    }

    private int middle(int real) {
        return mAdapter.getCount() / 2 / real * real;
    }
}
