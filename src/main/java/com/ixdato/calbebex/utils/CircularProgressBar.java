/*
 * Draws a ProgressBar's progress and max as a ring in onDraw instead of the stock horizontal bar.
 * The constructor prepares three paints sized from display metrics, and onMeasure keeps the view
 * square so the ring is a circle. animateProgress drives setProgress from a ValueAnimator, so each
 * step redraws the arc and is passed on to an optional listener. setTitle changes the centre text
 * and redraws.
 */
package com.ixdato.calbebex.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * A determinate progress bar drawn as a ring, the progress as an arc from the top clockwise, with
 * a title (such as "40%") in its centre.
 */
public class CircularProgressBar extends ProgressBar {

    /**
     * Told of each step of {@link #animateProgress}, and of its start and end.
     */
    public interface ProgressListener {
        /**
         * Receives each animated value after it has been applied with setProgress.
         */
        void onProgressUpdate(int progress);

        void onAnimationStart();

        void onAnimationEnd();
    }

    /**
     * Animation length in milliseconds.
     */
    private static final int ANIMATION_DURATION = 1500;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so onDraw allocates nothing.
     */
    private final RectF ringBounds = new RectF();
    /**
     * 6dp in pixels, e.g. 12px at a density of 2; it is the ring's stroke and, halved, the inset
     * that keeps the stroke inside the view.
     */
    private final float strokeWidth;
    private String title = "";

    public CircularProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style makes the bar determinate; its drawable is replaced by the ring.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        TypedValue accent = new TypedValue();
        // Falls back to dark grey when the theme does not resolve colorAccent.
        int progressColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true) ? accent.data : Color.DKGRAY;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps give the progress arc rounded ends; the background ring needs none.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(progressColor);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setColor(Color.DKGRAY);
        // Given in sp, so the title follows the user's font scale.
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setTitle(String title) {
        this.title = title;
        // Redraws at once so the new title shows.
        invalidate();
    }

    /**
     * Moves the progress from start to end over a short animation, telling listener of each value.
     */
    public void animateProgress(int start, int end, final ProgressListener listener) {
        // Interpolates whole numbers between the two values; an end below the start counts down.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields boxed Integer values.
                int progress = (Integer) animation.getAnimatedValue();
                setProgress(progress);
                // The listener is optional; null skips every callback.
                if (listener != null) {
                    listener.onProgressUpdate(progress);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller of the two offered sizes is used for both sides, e.g. 300 by 200 measures as
        // 200 by 200.
        int size = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Strokes are centred on their path, so the bounds are pulled in by half a stroke to keep
        // the ring unclipped.
        float inset = strokeWidth / 2;
        ringBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset, getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(ringBounds, backgroundPaint);
        // Progress 40 of max 100 sweeps 144 degrees; a max of 0 draws no arc instead of dividing
        // by zero.
        float sweep = getMax() > 0 ? 360f * getProgress() / getMax() : 0;
        // Starting at -90 degrees puts the arc's start at the top, and a positive sweep runs
        // clockwise.
        canvas.drawArc(ringBounds, -90, sweep, false, progressPaint);
        // Ascent is negative and descent positive, so subtracting half their sum centres the text;
        // e.g. ascent -12 and descent 4 put the baseline 4 pixels below the centre.
        float titleBaseline = ringBounds.centerY() - (titlePaint.descent() + titlePaint.ascent()) / 2;
        canvas.drawText(title, ringBounds.centerX(), titleBaseline, titlePaint);
    }
}
