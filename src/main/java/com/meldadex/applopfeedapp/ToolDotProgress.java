/*
 * Draws a row of three circles centred in the view and fills one of them with the highlight
 * colour, moving the highlight by reposting a Runnable on the view's own message queue. Stepping
 * starts when the view is attached while visible or is made visible, and stops when it is detached
 * or hidden. startStepping always removes a pending step first, so at most one chain of steps is
 * queued. onMeasure and onDraw use the same row-width formula, so the measured size fits the row
 * exactly, plus padding.
 */
package com.meldadex.applopfeedapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator of a row of dots; the highlighted dot moves one step along the row every
 * STEP_MILLIS while the view is shown.
 */
public class ToolDotProgress extends View {

    private static final int DOT_COUNT = 3;
    private static final long STEP_MILLIS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.parseColor("#3F51B5");
    private int dotBackgroundColor = Color.LTGRAY;
    private int activeDot = 0;
    private float dotRadius;
    private float dotSpacing;

    private final Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            // Wraps modulo DOT_COUNT: with three dots the highlight runs 0, 1, 2, 0, and so on.
            activeDot = (activeDot + 1) % DOT_COUNT;
            invalidate();
            // Reposting itself keeps the chain going until removeCallbacks cancels it.
            postDelayed(this, STEP_MILLIS);
        }
    };

    public ToolDotProgress(Context context) {
        this(context, null);
    }

    public ToolDotProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolDotProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are given in dp and converted to pixels: at density 2 the radius is 8px and the
        // spacing 16px.
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 4 * density;
        dotSpacing = 8 * density;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * Colour of the dots that are not highlighted.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.dotBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the width is 3*16 + 2*16 = 80px and the height 16px, each plus padding;
        // resolveSize then applies the parent's constraint.
        int width = (int) (DOT_COUNT * 2 * dotRadius + (DOT_COUNT - 1) * dotSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * dotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowWidth = DOT_COUNT * 2 * dotRadius + (DOT_COUNT - 1) * dotSpacing;
        // The row is centred on the full width, without regard to padding, and x starts at the
        // centre of the first circle.
        float x = (getWidth() - rowWidth) / 2 + dotRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < DOT_COUNT; i++) {
            paint.setColor(i == activeDot ? color : dotBackgroundColor);
            canvas.drawCircle(x, y, dotRadius, paint);
            x += 2 * dotRadius + dotSpacing;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            startStepping();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending step before the view leaves the window, so no step runs after
        // detach.
        removeCallbacks(stepRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            startStepping();
        } else {
            removeCallbacks(stepRunnable);
        }
    }

    private void startStepping() {
        // Without this removal, an attach and a setVisibility(VISIBLE) in a row would queue two
        // chains and double the step rate.
        removeCallbacks(stepRunnable);
        postDelayed(stepRunnable, STEP_MILLIS);
    }
}
