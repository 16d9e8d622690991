/*
 * Displays an image through its own matrix. fitImageToView sets the matrix to fit and centre the
 * image, and resets the zoom, whenever the drawable or the view size changes. onTouchEvent feeds
 * every event to the scale detector, which zooms around the fingers, and pans with one finger
 * otherwise. Both paths then call keepImageInView, which uses the fitted size times scale to know
 * how large the image is now.
 */
package com.ixdato.calbebex.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose image fits the view and can be zoomed with two fingers (up to four times)
 * and panned with one finger while zoomed; the pan stops at the image's edges.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final PointF lastTouch = new PointF();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted image, 1 meaning fitted; onScale keeps it between MIN_SCALE and
     * MAX_SCALE.
     */
    private float scale = MIN_SCALE;
    /**
     * Fitted size in view pixels at scale 1.
     */
    private float fittedWidth;
    private float fittedHeight;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the MATRIX scale type makes the view draw with setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so that scale times factor stays in range, e.g. at scale
                // 3.5 a pinch factor of 1.5 is cut to 4/3.5, about 1.14, leaving scale at 4.
                float factor = Math.max(MIN_SCALE / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                // Scaling about the focus point keeps the spot between the fingers in place.
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepImageInView();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before layout the view has no size, so this returns at once and the fit waits for
        // onSizeChanged.
        fitImageToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImageToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below is current.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen goes on panning from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastTouch.set(event.getX(remaining), event.getY(remaining));
                break;
            case MotionEvent.ACTION_MOVE:
                // No panning during a pinch, yet lastTouch is still updated, so the image does not
                // jump when the pinch ends.
                if (!scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    keepImageInView();
                }
                lastTouch.set(event.getX(), event.getY());
                break;
            default:
                break;
        }
        // While zoomed in, the pager around the image must not take the drag for a page swipe.
        getParent().requestDisallowInterceptTouchEvent(scale > MIN_SCALE);
        // Claiming every event keeps the rest of each gesture coming to this view.
        return true;
    }

    /**
     * Scales the image to fit the view, centred, and forgets any zoom.
     */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // There is nothing to fit without a drawable of known size or before the view is laid out.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // E.g. a 2000 by 1000 image in a 1000 by 800 view gives min(0.5, 0.8) = 0.5, a 1000 by 500
        // image moved down 150 pixels to centre it.
        float fit = Math.min((float) viewWidth / drawable.getIntrinsicWidth(), (float) viewHeight / drawable.getIntrinsicHeight());
        fittedWidth = fit * drawable.getIntrinsicWidth();
        fittedHeight = fit * drawable.getIntrinsicHeight();
        scale = MIN_SCALE;
        imageMatrix.setScale(fit, fit);
        imageMatrix.postTranslate((viewWidth - fittedWidth) / 2, (viewHeight - fittedHeight) / 2);
        setImageMatrix(imageMatrix);
    }

    /**
     * Moves the image back so that it covers the view where it is larger than the view, and stays
     * centred where it is smaller.
     */
    private void keepImageInView() {
        imageMatrix.getValues(matrixValues);
        // Each axis is corrected on its own.
        float dx = correction(matrixValues[Matrix.MTRANS_X], getWidth(), fittedWidth * scale);
        float dy = correction(matrixValues[Matrix.MTRANS_Y], getHeight(), fittedHeight * scale);
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    private static float correction(float translation, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            // Smaller than the view: centred, e.g. view 800, image 500 and translation 100 give a
            // correction of 50.
            return (viewSize - contentSize) / 2 - translation;
        }
        if (translation > 0) {
            // Larger than the view with a gap at the left or top: moved back to the edge.
            return -translation;
        }
        if (translation < viewSize - contentSize) {
            // Far edge inside the view, e.g. view 1000 and image 1500 allow translations down to
            // -500, so -600 is moved by 100.
            return viewSize - contentSize - translation;
        }
        return 0;
    }
}
