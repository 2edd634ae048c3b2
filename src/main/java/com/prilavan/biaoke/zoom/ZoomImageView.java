/*
 * Zooms an image with two fingers between 1x and 4x, around the point between the fingers. The
 * scale detector keeps the running scale and a matrix in step. At 1x the view returns to
 * FIT_CENTER; above 1x it shows the image through the matrix, and touches are kept from the
 * parent.
 */
package com.prilavan.biaoke.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 双指缩放的图片
 */
public class ZoomImageView extends ImageView {

    private Matrix zoomMatrix = new Matrix();
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;

    public ZoomImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // 缩放范围 1 ~ 4 倍
                float newScale = Math.max(1f, Math.min(scale * factor, 4f));
                // Recomputes the factor so the matrix moves by exactly the clamped step. At 3.5x a
                // factor of 1.5 would give 5.25x, which is clamped to 4x, so the step becomes
                // 4/3.5, about 1.14.
                factor = newScale / scale;
                scale = newScale;
                // The clamp yields exactly 1f, so this equality test is reliable.
                if (scale == 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                    return true;
                }
                if (getScaleType() != ScaleType.MATRIX) {
                    // Starts from the matrix that FIT_CENTER produced, so the zoom begins from
                    // what is on screen.
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // 放大时拦截触摸，避免外层 ViewPager 翻页
        if (scale > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always returns true, so this view keeps receiving the rest of the gesture.
        return true;
    }
}
