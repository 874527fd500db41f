/*
 * Moves a ViewPager one page forward on a timer that runs on the view's own message queue. One
 * Runnable is posted with postDelayed, and each run moves a page and then posts itself again.
 * sendScrollMessage always removes any pending copy first, so at most one run is queued at a time.
 * isAutoScroll records whether the timer should run, so reattaching to a window or changing the
 * interval restarts it. isStopByTouch records that a touch, not the caller, paused it, and only a
 * pause of that kind is resumed when the finger lifts.
 */
package com.meldadex.meldadexNewUi.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that moves to the next page every interval once startAutoScroll is called. With cycle
 * on, the last page is followed by the first; with stopScrollWhenTouch on, a touch pauses the
 * scrolling until the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long DEFAULT_INTERVAL = 1500;

    /**
     * Delay in milliseconds between moves; it is read at every post, so a new value takes effect
     * from the next post.
     */
    private long interval = DEFAULT_INTERVAL;
    private boolean isCycle = true;
    private boolean stopScrollWhenTouch = true;
    /**
     * True from startAutoScroll until stopAutoScroll, and still true while detached, which is how
     * onAttachedToWindow knows to resume.
     */
    private boolean isAutoScroll = false;
    /**
     * True only between an ACTION_DOWN that paused a running timer and the UP or CANCEL that
     * follows it.
     */
    private boolean isStopByTouch = false;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // Posting again after the move keeps the timer going; only removeCallbacks in
            // stopAutoScroll or onDetachedFromWindow ends it.
            sendScrollMessage(interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        sendScrollMessage(interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        removeCallbacks(scrollRunnable);
    }

    public void setInterval(long interval) {
        this.interval = interval;
        // Posting again cancels the pending run, so the whole new interval is counted from now: 1
        // s into a 1500 ms wait, setInterval(3000) moves the page 3000 ms later, not 500.
        if (isAutoScroll) {
            sendScrollMessage(interval);
        }
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    private void sendScrollMessage(long delayTimeInMills) {
        // Removing first keeps a single pending run; without it each start would add a parallel
        // timer and pages would move more often.
        removeCallbacks(scrollRunnable);
        postDelayed(scrollRunnable, delayTimeInMills);
    }

    /**
     * Moves one page forward, wrapping to the first page when cycling.
     */
    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int totalCount;
        // With no adapter or fewer than two pages there is nowhere to move, but the caller still
        // posts the next run, so pages added later start moving.
        if (adapter == null || (totalCount = adapter.getCount()) <= 1) {
            return;
        }
        int nextItem = getCurrentItem() + 1;
        // With 4 pages and item 3 shown, nextItem is 4: with cycle it jumps to 0 without
        // animation, and without cycle it stays on the last page while the timer keeps running.
        if (nextItem >= totalCount) {
            if (isCycle) {
                setCurrentItem(0, false);
            }
        } else {
            setCurrentItem(nextItem, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            // Only a running timer is paused; a touch while stopped leaves isStopByTouch false, so
            // lifting the finger does not start scrolling.
            if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
                isStopByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStopByTouch) {
                isStopByTouch = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending run while off screen; isAutoScroll is left set so onAttachedToWindow
        // can post it again.
        removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll) {
            sendScrollMessage(interval);
        }
    }
}
