/*
 * Draws a circular countdown: a translucent filled circle with an arc whose sweep is
 * progress/maxValue of a full turn. startAnimation starts a background thread that steps progress
 * from 100 down to 0, sleeping between steps and requesting a redraw each time. The thread posts
 * the listener's onComplete to the UI thread at the last step. The arc uses the color from
 * setPaintColor; until that is called the color is 0, which is fully transparent.
 */
package com.garnevel.address.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private int color;
    private final Paint paint;
    private final RectF rect;
    private float maxValue;
    private float progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.maxValue = 100.0f;
        this.progress = 0.0f;
        this.rect = new RectF();
        this.paint = new Paint();
    }

    // Counts the progress down from maxValue to 0 over the given duration
    private void runAnimation(long duration, ProgressListener progressListener) {
        // Runs maxValue + 1 steps, 101 for the fixed 100, taking the arc from full to empty.
        for (int step = (int) maxValue; step >= 0; step--) {
            try {
                // Each step waits duration / maxValue ms, truncated to long: 3000 ms gives 30 ms
                // per step and about 3030 ms in total.
                Thread.sleep((long) (duration / maxValue));
                if (step == 0) {
                    if (progressListener != null) {
                        post(() -> progressListener.onComplete());
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Written on the worker thread, so postInvalidate is used; invalidate only works on
            // the UI thread.
            progress = step;
            postInvalidate();
        }
    }

    /**
     * Each call resets maxValue and starts its own thread, so overlapping calls run side by side
     * and both write progress.
     */
    public void startAnimation(long duration, ProgressListener progressListener) {
        maxValue = 100.0f;
        new Thread(() -> runAnimation(duration, progressListener)).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Draws in a square of the smaller side from the top-left corner: a 200x150 view draws in
        // 150x150.
        if (width != height) {
            width = Math.min(width, height);
            height = width;
        }
        // The 4 px inset is half the 8 px stroke width, which keeps the stroke inside the square.
        this.rect.left = 4f;
        this.rect.top = 4f;
        this.rect.right = width - 4;
        this.rect.bottom = height - 4;
        canvas.drawColor(Color.TRANSPARENT);
        this.paint.setColor(Color.parseColor("#33000000"));
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawOval(this.rect, this.paint);
        this.paint.setAntiAlias(true);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(8f);
        // The negative sweep runs counterclockwise from 12 o'clock; progress 50 of 100 gives -180
        // degrees, a half circle.
        canvas.drawArc(this.rect, -90f, -(360f * (progress / maxValue)), false, this.paint);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void setPaintColor(String colorString) {
        color = Color.parseColor(colorString);
    }
}
