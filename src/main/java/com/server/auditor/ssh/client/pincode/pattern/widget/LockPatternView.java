/*
 * Draws a three-by-three grid of dots and turns a one-finger drag across it into an ordered list
 * of Cells. onTouchEvent starts a pattern on down and adds each newly hit dot on every sampled
 * move point. On up it reports the pattern to the OnPatternListener, as cleared when no dot was
 * hit; cancel drops it. The owner can replace what is shown through setPattern, setDisplayMode and
 * clearPattern. onDraw paints lines between successive dots, then the dots, coloured by the
 * display mode.
 */
package com.server.auditor.ssh.client.pincode.pattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The grid an unlock pattern is drawn on: three rows of three dots; a finger drawn across them
 * links the dots it passes, in order, and lifting it completes the pattern.
 */
public class LockPatternView extends View {

    /**
     * Rows and columns of the grid; cell ids, hit-testing and drawing all use it.
     */
    public static final int SIZE = 3;

    /** How the drawn pattern is shown: being drawn or right, played back, or wrong. */
    public enum DisplayMode {
        /**
         * onDraw only tells Wrong apart; Correct and Animate are drawn alike.
         */
        Correct, Animate, Wrong
    }

    /** One dot of the grid. */
    public static final class Cell {
        private final int row;
        private final int column;

        public Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /** The dot's place in the grid, 0 to 8, row by row. */
        public int getId() {
            // For example, row 2, column 1 gives 7.
            return row * SIZE + column;
        }

        @Override
        public boolean equals(Object other) {
            // Equality by position, so a Cell built in onDraw matches one in the pattern, and
            // patterns compare dot by dot.
            return other instanceof Cell && ((Cell) other).row == row && ((Cell) other).column == column;
        }

        @Override
        public int hashCode() {
            // The id is unique per position, so it agrees with equals.
            return getId();
        }

        @Override
        public String toString() {
            return "(" + row + "," + column + ")";
        }
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * The dots in drawing order; addCellAt adds a dot only if it is absent.
     */
    private final ArrayList<Cell> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayMode displayMode = DisplayMode.Correct;
    private OnPatternListener onPatternListener;
    private boolean tactileFeedbackEnabled = true;
    /**
     * True from a down until its up or cancel; moves and ups outside a drag are ignored.
     */
    private boolean inProgress;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    public List<Cell> getPattern() {
        // A copy, so listeners keep a snapshot that later touches do not change and cannot alter
        // the view's list.
        return Collections.unmodifiableList(new ArrayList<>(pattern));
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public boolean isTactileFeedbackEnabled() {
        return tactileFeedbackEnabled;
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        this.tactileFeedbackEnabled = tactileFeedbackEnabled;
    }

    /** Shows the given pattern in the given mode. */
    public void setPattern(DisplayMode displayMode, List<Cell> pattern) {
        // The argument is copied, so a list the caller changes later does not alter what is shown.
        ArrayList<Cell> cells = new ArrayList<>(pattern);
        this.pattern.clear();
        this.pattern.addAll(cells);
        setDisplayMode(displayMode);
    }

    public void clearPattern() {
        pattern.clear();
        // Ends any drag in progress as well, so its up event reports nothing.
        inProgress = false;
        setDisplayMode(DisplayMode.Correct);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square of 240dp unless the layout gives the grid its size.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        // resolveSize keeps the preferred size within an AT_MOST limit and takes the given size
        // for EXACTLY, so the grid may be non-square; cell width and height are computed
        // separately.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    private float cellWidth() {
        // Content width split into three; 720 px with 24 px padding each side gives 224 px per
        // cell.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    /** The dot under the point, if the point lies within a third of a cell from its centre. */
    private Cell cellAt(float x, float y) {
        float width = cellWidth();
        float height = cellHeight();
        // Before layout the sizes are zero, so a touch then hits nothing.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Truncation maps a point slightly inside the padding to row or column 0; the radius test
        // below still rejects it.
        int column = (int) ((x - getPaddingLeft()) / width);
        int row = (int) ((y - getPaddingTop()) / height);
        if (row < 0 || row >= SIZE || column < 0 || column >= SIZE) {
            return null;
        }
        float radius = Math.min(width, height) / 3f;
        // With 224 px cells the radius is about 74.7 px: a touch 60 px from a centre hits the dot,
        // one 80 px away hits nothing.
        if (Math.hypot(x - centerX(column), y - centerY(row)) > radius) {
            return null;
        }
        return new Cell(row, column);
    }

    private void addCellAt(float x, float y) {
        Cell cell = cellAt(x, y);
        // A dot already in the pattern is skipped when crossed again; dots between two sampled
        // points are not filled in.
        if (cell == null || pattern.contains(cell)) {
            return;
        }
        pattern.add(cell);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (onPatternListener != null) {
            // The listener gets a copy after each new dot, not after every move.
            onPatternListener.onPatternCellAdded(getPattern());
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go elsewhere, so no pattern starts on a disabled view.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch down discards the previous pattern and its Wrong colour.
                pattern.clear();
                displayMode = DisplayMode.Correct;
                inProgress = true;
                if (onPatternListener != null) {
                    onPatternListener.onPatternStart();
                }
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    // Batched historical points are replayed in order before the current one, so a
                    // fast swipe still hits the dots it passed between events.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    addCellAt(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (inProgress) {
                    // Reset before reporting, so a repeated up reports nothing.
                    inProgress = false;
                    if (onPatternListener != null) {
                        if (pattern.isEmpty()) {
                            onPatternListener.onPatternCleared();
                        } else {
                            onPatternListener.onPatternDetected(getPattern());
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the pattern and reports it as cleared rather than
                // detected.
                if (inProgress) {
                    inProgress = false;
                    pattern.clear();
                    if (onPatternListener != null) {
                        onPatternListener.onPatternCleared();
                    }
                    invalidate();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Wrong draws red; every other mode uses the same blue.
        int color = displayMode == DisplayMode.Wrong ? Color.RED : Color.rgb(0x2E, 0x7D, 0xF2);
        // Dot radius and line width are a tenth of the smaller cell side; 224 px cells give 22.4
        // px.
        float radius = Math.min(cellWidth(), cellHeight()) / 10f;
        pathPaint.setColor(color);
        pathPaint.setStrokeWidth(radius);
        // Lines are painted first, so the dots cover their ends.
        for (int i = 1; i < pattern.size(); i++) {
            Cell from = pattern.get(i - 1);
            Cell to = pattern.get(i);
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), pathPaint);
        }
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                // Dots not in the pattern are grey.
                dotPaint.setColor(pattern.contains(new Cell(row, column)) ? color : Color.GRAY);
                canvas.drawCircle(centerX(column), centerY(row), radius, dotPaint);
            }
        }
    }
}
