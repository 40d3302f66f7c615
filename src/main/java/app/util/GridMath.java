/*
 * Integer helpers that convert between pixel offsets and cell indices on a grid: clamp an offset,
 * turn it into a whole number of cells capped at a bound, and scale it back to pixels.
 */
package app.util;

public abstract class GridMath {
    public static int multiply(int a, int b) {
        return a * b;
    }

    /**
     * Example: index 7, maxIndex 10, max 5, cellSpan 4 gives 7/4 = 1.75, rounded to 2, so 8; the
     * result snaps to the nearest multiple of cellSpan.
     */
    public static int scaledOffset(int index, int maxIndex, int max, int cellSpan) {
        if(index < 0) index = 0;
        if(index >= maxIndex) index = maxIndex - 1;
        index = roundedIndexClamped(index, max, cellSpan);
        return multiply(index, cellSpan);
    }

    public static int paddedOffset(int index, int maxIndex, int max, int cellSpan, int margin) {
        if(index < 0) index = 0;
        if(index >= maxIndex) index = maxIndex - 1;
        index = indexClamped(index, max, cellSpan);
        return scaleAndShift(index, cellSpan, margin) + margin;
    }

    public static int scaleAndShift(int offset, float xScale, float xShiftPixels) {
        return (int)((float)offset * xScale - xShiftPixels);
    }

    public static int roundedIndexClamped(int offsetPixels, int indexUpperBound, int pixelPerUnit) {
        final float offsetUnits = (float)offsetPixels / (float)pixelPerUnit - 0;
        int i = Math.round(offsetUnits);
        if(i < 0) return 0;
        if(i > indexUpperBound) return indexUpperBound;
        return i;
    }

    // unlike roundedIndexClamped, divides in integers before rounding
    public static int indexClamped(int offsetPixels, int indexUpperBound, int pixelPerUnit) {
        // With a zero pixelPerUnit this integer division throws ArithmeticException, while the
        // float division above yields infinity or NaN instead.
        int i = Math.round(offsetPixels / pixelPerUnit - 0.0F);
        if(i < 0) return 0;
        if(i > indexUpperBound) return indexUpperBound;
        return i;
    }
}
