package com.server.auditor.ssh.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import android.view.View;

/**
 * A dashed rectangle around a list item that shows the progress of its connection: dashed while
 * it is indeterminate, a closed outline in its colour once the progress is complete (1).
 */
public class DashRectangleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private boolean indeterminate;

    public DashRectangleView(Context context) {
        this(context, null);
    }

    public DashRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        this.indeterminate = false;
        invalidate();
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        invalidate();
    }

    private kotlin.jvm.functions.Function0 onFinishedListener;

    /** The progress is drawn without an animation: none is ever running or finishing. */
    public boolean isProgressRunning() {
        return false;
    }

    public boolean isFinishing() {
        return false;
    }

    public void setOnFinishedListener(kotlin.jvm.functions.Function0 onFinishedListener) {
        this.onFinishedListener = onFinishedListener;
    }

    /** Completes the progress (a closed outline) and tells the listener. */
    public void finishProgress() {
        setProgress(1f);
        if (onFinishedListener != null) {
            onFinishedListener.invoke();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setPathEffect(indeterminate || progress < 1 ? new DashPathEffect(new float[]{8, 8}, 0) : null);
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
