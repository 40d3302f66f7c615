/*
 * Declares a CanvasDrawer callback and a static saveLayerAlpha that forwards to Canvas and returns
 * the value for restoreToCount.
 */
package app.render;

import android.graphics.Canvas;

public abstract class CanvasUtils {

    public interface CanvasDrawer {
        void draw(Canvas canvas);
    }

    public static int saveLayerAlpha(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
}
