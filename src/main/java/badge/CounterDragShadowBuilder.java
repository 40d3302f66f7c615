/*
 * Drag shadow that draws the dragged view and, when more than one item is dragged, a red circle
 * with the count in white near the view's top-right corner. Offsets, radius and text size are read
 * once in the constructor from the view's dimension resources. The reported touch point is moved
 * down by a fixed dimension, which changes where the shadow sits under the finger.
 */
package badge;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;

public final class CounterDragShadowBuilder extends View.DragShadowBuilder {
    /**
     * The caller supplies this point in the dragged view's coordinates; it becomes the shadow's
     * touch point after the vertical shift.
     */
    private final Point touchPoint;

    private final Paint circlePaint;
    private final Paint textPaint;

    private final float touchPointShiftY;
    private final float counterShiftX;
    private final float counterShiftY;
    private final float counterRadius;
    /**
     * Stays 0 unless the constructor receives a count above one, which keeps the badge hidden.
     */
    private int counter;

    public CounterDragShadowBuilder(View view, int counter, Point mTouchPoint) {
        super(view);

        Intrinsics.checkNotNullParameter(mTouchPoint, "mTouchPoint");
        this.touchPoint = mTouchPoint;
        this.circlePaint = new Paint();
        this.textPaint = new Paint();

        this.touchPointShiftY = this.getView().getContext().getResources().getDimension(R.dimen.touch_point_shift_y);
        this.counterShiftX = this.getView().getContext().getResources().getDimension(R.dimen.counter_circle_shift_x);
        this.counterShiftY = this.getView().getContext().getResources().getDimension(R.dimen.counter_circle_shift_y);
        this.counterRadius = this.getView().getContext().getResources().getDimension(R.dimen.counter_circle_radius);

        // A count of 0 or 1 is not stored, so a single-item drag shows only the view.
        if (counter > 1) {
            this.counter = counter;
        }

        this.circlePaint.setColor(Color.RED);
        this.circlePaint.setAntiAlias(true);

        this.textPaint.setTextSize(this.getView().getContext().getResources().getDimension(R.dimen.counter_text_size));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setAntiAlias(true);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // The superclass draws the view itself; the badge is painted on top of it.
        super.onDrawShadow(canvas);

        if (this.counter > 1) {
            String text = String.valueOf(this.counter);
            Rect textBounds = new Rect();
            this.textPaint.getTextBounds(text, 0, text.length(), textBounds);
            int textWidth = textBounds.width();
            int textHeight = textBounds.height();
            // The circle's centre is at (view width minus counterShiftX, counterShiftY), so it
            // keeps the same inset from the right edge whatever the view's width.
            canvas.drawCircle(this.getView().getWidth() - this.counterShiftX, this.counterShiftY,
                    this.counterRadius, this.circlePaint);
            // To centre the text, x moves left by half its width, using integer division, and the
            // baseline moves down by half its height. For example, with width 200, shift 20 and
            // text width 14, x is 200 - 20 - 7 = 173.
            canvas.drawText(text, this.getView().getWidth() - this.counterShiftX - textWidth / 2,
                    this.counterShiftY + textHeight / 2.0f, this.textPaint);
        }
    }

    @Override
    public void onProvideShadowMetrics(Point size, Point touch) {
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(touch, "touch");

        // The superclass fills in default size and touch values, and the two lines below replace
        // both.
        super.onProvideShadowMetrics(size, touch);

        // Set width and height of the shadow image.
        size.set(this.getView().getWidth(), this.getView().getHeight());
        // Shift the touch point vertically by the configured offset.
        touch.set(this.touchPoint.x, (int) (this.touchPoint.y + this.touchPointShiftY));
    }
}
