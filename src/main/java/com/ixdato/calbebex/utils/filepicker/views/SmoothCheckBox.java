package com.ixdato.calbebex.utils.filepicker.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

import app.attachment.checkbox.CheckBoxClickListener;
import app.attachment.checkbox.CheckBoxInvalidator;
import app.attachment.checkbox.CheckedStateRunnable;

/**
 * A round check box: checking fills it with the accent colour and then draws the tick stroke by
 * stroke; unchecking clears it again.
 */
public class SmoothCheckBox extends View implements Checkable {

    private static final int ANIM_DURATION = 300;

    // True while the tick is being drawn or is fully drawn.
    public boolean tickDrawing;

    // How much of the tick is drawn, from 0 to 1.
    public float tickProgress;

    private boolean checked;

    // Scale of the white centre: 1 shows an empty box, 0 a fully filled one.
    private float centreScale = 1f;

    private final int checkedColor;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path tickPath = new Path();

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        checkedColor = accent.data;
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(Color.WHITE);
        setOnClickListener(new CheckBoxClickListener(this));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets the state at once, without animation.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        tickDrawing = checked;
        tickProgress = checked ? 1f : 0f;
        centreScale = checked ? 0f : 1f;
        invalidate();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void startCheckedAnimation() {
        animateCentre(1f, 0f);
        // The tick starts once the box is filled.
        postDelayed(new CheckedStateRunnable(this), ANIM_DURATION);
    }

    public void startUncheckedAnimation() {
        animateCentre(0f, 1f);
    }

    private void animateCentre(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                centreScale = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float border = radius / 8f;

        paint.setColor(checked || centreScale < 1f ? checkedColor : Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, (radius - border) * centreScale, paint);

        if (tickDrawing) {
            drawTick(canvas, cx, cy, radius);
        }
    }

    private void drawTick(Canvas canvas, float cx, float cy, float radius) {
        tickPath.reset();
        tickPath.moveTo(cx - radius * 0.45f, cy);
        tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
        tickPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
        PathMeasure measure = new PathMeasure(tickPath, false);
        Path drawn = new Path();
        measure.getSegment(0, measure.getLength() * tickProgress, drawn, true);
        tickPaint.setStrokeWidth(radius / 5f);
        canvas.drawPath(drawn, tickPaint);

        // The tick grows a step each frame until it is whole.
        if (tickProgress < 1f) {
            tickProgress = Math.min(1f, tickProgress + 0.1f);
            postDelayed(new CheckBoxInvalidator(this), 10);
        }
    }
}
