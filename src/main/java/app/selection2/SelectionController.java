/*
 * Turns touches on a terminal view into a text selection and copies the selected cells as text.
 * With no selection active, a touch either opens a copy selection around the touched text or, when
 * the touched row holds no text from that column onward, places a single paste handle. Once
 * selecting, ACTION_DOWN picks the start or end handle, ACTION_MOVE drags it with end-of-line
 * snapping and timer-driven auto-scroll, and ACTION_UP or ACTION_CANCEL keeps or ends the
 * selection. Handle positions live in a shared SelectionBounds, both as pixel points (anchor, end,
 * handle) and as knob and pivot, which getSelectedText reads as column and row indexes. onTouch
 * returns false until setSession and setMetrics have been called, and events go to the
 * SelectionCallback set by setCallback.
 */
package app.selection2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.server.auditor.ssh.client.R;
import com.valmenex.terminal.view.TerminalView;

import app.terminal.TerminalSession;
import app.terminal2.SessionSettings;
import app.terminal2.TerminalSettings;
import app.terminal4.TerminalEmulator;
import app.util.GridMath;
import terminal.CellChars;
import terminal.ScreenElement;
import terminal.input.TerminalCommandListener;

import java.util.ArrayList;
import java.util.List;

public class SelectionController implements View.OnTouchListener {

    /**
     * Which handle the current drag moves; NONE means the touch began outside both handles or no
     * drag is under way.
     */
    private enum SelectionHandle {
        NONE,
        START,
        END
    }

    private final SelectionHandle defaultHandle = SelectionHandle.NONE;
    /**
     * Starting values; init multiplies the exclusion padding by the scaled display density, so 100
     * becomes 200 pixels at a density of 2.
     */
    private final int defaultRows = 0, defaultColumns = 0, defaultExclusionPadding = 100;
    /**
     * Set on ACTION_DOWN and read on each move, and by scrollBy to pick which handle a scroll step
     * shifts.
     */
    private SelectionHandle activeSelection = defaultHandle;

    private CountDownTimer scrollTimer;
    /**
     * Shared handle geometry: drawn by the renderer, updated by touches and the scroll methods,
     * and read back by getSelectedText.
     */
    private SelectionBounds handles;
    private HandleRenderer drawer;
    /**
     * Set in onTouch from the view's terminal width and height, so they hold pixel sizes rather
     * than cell counts; updateGestureExclusion clamps to them.
     */
    private int columns, rows;
    /**
     * copy draws start and end handles; any other value draws the single center handle.
     */
    private ClipAction mode;
    private TerminalCommandListener listener;
    private SelectionCallback callback;
    private TerminalSession session;
    private TerminalSettings metrics;
    private View terminalView;
    /**
     * Grid reference fetched in setSession; onTouch reads rows through it rather than fetching the
     * grid again.
     */
    private ScreenElement[][] cells;
    private Bitmap endHandleBitmap, startHandleBitmap;
    private int exclusionPadding;
    private float density;

    /**
     * dragging is true from an ACTION_DOWN outside both handles until the first move; dragMoved
     * records that such a touch did move, so ACTION_UP keeps the selection. scrollPending stops
     * the timer from being restarted on every move, and scrollUp sets its direction. The flipped
     * flags come from the renderer and tell which side of its point each handle bitmap sits on.
     */
    private boolean selecting, scrollPending, scrollUp, dragging, dragMoved, startFlipped, endFlipped;
    /**
     * Distance from the finger to the grabbed handle's point at ACTION_DOWN, subtracted on each
     * move so the handle keeps that offset instead of jumping under the finger.
     */
    private float touchOffsetX, touchOffsetY;

    /**
     * Resets drag state and builds the handles, renderer and scroll timer; setSession, setMetrics
     * and setCallback still have to be called before touches are handled.
     */
    public SelectionController(Context context, SessionSettings settings, TerminalCommandListener listener) {
        this.columns = defaultColumns;
        this.rows = defaultRows;
        scrollPending = false;
        this.dragging = false;
        this.dragMoved = false;
        init(context, settings, listener);
    }

    /**
     * Keeps system navigation gestures from taking touches near the handles on Android 10 and
     * above. It builds one square reaching exclusionPadding in each direction around the anchor
     * and around the end point, clamped to the view size in pixels. With padding 200 and the
     * anchor at (50, 300) in a 1080 by 1920 view, the square runs from (0, 100) to (250, 500).
     * When neither point is set, the previous rectangles stay in place.
     */
    private void updateGestureExclusion() {
        View view = terminalView;
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<Rect> exclusions = new ArrayList<>();

            Point start = handles.getAnchor();
            if (start != null) {
                exclusions.add(new Rect(
                        Math.max(0, Math.min(start.x - exclusionPadding, columns)),
                        Math.max(0, Math.min(start.y - exclusionPadding, rows)),
                        Math.max(0, Math.min(start.x + exclusionPadding, columns)),
                        Math.max(0, Math.min(start.y + exclusionPadding, rows))));
            }

            Point end = handles.getEnd();
            if (end != null) {
                exclusions.add(new Rect(
                        Math.max(0, Math.min(end.x - exclusionPadding, columns)),
                        Math.max(0, Math.min(end.y - exclusionPadding, rows)),
                        Math.max(0, Math.min(end.x + exclusionPadding, columns)),
                        Math.max(0, Math.min(end.y + exclusionPadding, rows))));
            }

            if (!exclusions.isEmpty()) {
                view.setSystemGestureExclusionRects(exclusions);
            }
        }
    }

    /**
     * Returns 0 both for a row whose only text is in column 0 and for an all-blank row; hasText
     * tells these two cases apart.
     */
    private int lastTextColumn(ScreenElement[] line) {
        // Scans from the right, so trailing blanks are skipped and the first non-space cell found
        // is the rightmost text.
        for (int i = line.length - 1; i >= 0; i--) {
            if (CellChars.charOf(line[i]) != ' ') return i;
        }
        return 0;
    }

    private boolean hasText(ScreenElement[] line) {
        for (ScreenElement cell : line) {
            if (CellChars.charOf(cell) != ' ') return true;
        }
        return false;
    }

    /**
     * A row whose only text sits in column 0 counts as text here. Returns 0 if nothing is found.
     */
    private int lastTextRow(ScreenElement[][] cells) {
        for (int i = cells.length - 1; i >= 0; i--) {
            if (hasText(cells[i])) return i;
        }
        return 0;
    }

    /**
     * Left pixel edge of the rightmost text cell: with cell width 20 and text ending in column 9
     * it gives 180. A blank row gives 0, the same as a row with text only in column 0.
     */
    private int rowEndPixel(ScreenElement[] line) {
        return GridMath.multiply(lastTextColumn(line), metrics.getCellWidth());
    }

    /**
     * Appends the selected cells to builder and returns the number of rows covered, or 0 when
     * there is no session, no emulator or an empty row range. Knob and pivot are read as column
     * and row indexes into the emulator's grid, with the end row exclusive. Empty cells become
     * spaces only on the alternate screen, and rows are joined with a newline only where
     * isLineBreak says the row ended.
     */
    private int getSelectedText(StringBuilder builder) {
        if (session == null) return 0;

        TerminalEmulator emulator = session.getTerminal();
        if (emulator == null) return 0;

        ScreenElement[][] cells = emulator.getCellGrid();
        int selYStart = handles.getKnob().y;
        int selYEnd = handles.getPivot().y;
        int selXStart = handles.getKnob().x;
        int selXEnd = handles.getPivot().x;

        // On the alternate screen, blank cells keep their spaces and every row counts as ending in
        // a newline.
        boolean alt = emulator.isAltScreen();

        // Orders the two corners so rows run top to bottom. When the rows are swapped, the columns
        // are swapped with them; on a single row, only the columns are reordered.
        if (selYStart > selYEnd) {
            { //swap
                int tmp = selXStart;
                selXStart = selXEnd;
                selXEnd = tmp;
            }
            int tmp = selYStart;
            selYStart = selYEnd;
            selYEnd = tmp;
        } else if (selYStart == selYEnd && selXStart > selXEnd) {
            int tmp = selXStart;
            selXStart = selXEnd;
            selXEnd = tmp;
        }

        // Both rows are clamped to the grid; because the end row is exclusive, a start and end on
        // the same row give no text and return 0.
        int yStart = Math.max(0, Math.min(selYStart, cells.length));
        int yEnd = Math.max(0, Math.min(selYEnd, cells.length));

        if (yStart >= yEnd) {
            return 0;
        }
        for (int i = yStart; i < yEnd; i++) {
            if (i < cells.length) {
                ScreenElement[] line = cells[i];
                // Start and end on adjacent rows: only columns from selXStart up to, but not
                // including, selXEnd are copied.
                if (i == yStart && i == yEnd - 1) { // only this line
                    for (int j = selXStart; j < selXEnd; j++) {
                        if (j < line.length) {
                            char c = CellChars.charOf(line[j]);
                            builder.append(c);
                            // A character wider than one column takes the next cell too, so that
                            // cell is skipped.
                            if (CellChars.widthOf(c) > 1) {
                                j++;
                            }
                        }
                    }
                } else if (i == yStart) { // first line
                    // First row of several: copied from the start column to the row's end.
                    for (int j = selXStart; j < line.length; j++) {
                        ScreenElement cell = line[j];
                        if (cell == null || cell.equals(CellChars.EMPTY)) {
                            if (alt) {
                                builder.append(CellChars.SPACE.getCharacter());
                            }
                        } else {
                            char c = CellChars.charOf(cell);
                            builder.append(c);
                            if (CellChars.widthOf(c) > 1) {
                                j++;
                            }
                        }
                        // At the last cell, a blank cell or the alternate screen means the row
                        // ended here, so trailing spaces are trimmed and a newline added. On the
                        // main screen, a filled last cell is treated as text wrapping into the
                        // next row and is joined without a newline.
                        if (j == line.length - 1 && isLineBreak(alt, cell)) {
                            trimTrailingWhitespace(builder);
                            builder.append('\n');
                        }
                    }
                } else if (i == yEnd - 1) { // last line
                    // Last row: copied from column 0 up to the end column, with no newline since
                    // trailing newlines are stripped below anyway.
                    for (int j = 0; j < selXEnd; j++) {
                        ScreenElement cell = line[j];
                        if (cell == null || cell.equals(CellChars.EMPTY)) {
                            if (alt) {
                                builder.append(CellChars.SPACE.getCharacter());
                            }
                        } else {
                            char c = CellChars.charOf(cell);
                            builder.append(c);
                            if (CellChars.widthOf(c) > 1) {
                                j++;
                            }
                        }
                    }
                } else { // other lines
                    // Middle rows are copied whole, using the same newline rule as the first row.
                    for (int j = 0; j < line.length; j++) {
                        ScreenElement cell = line[j];
                        if (cell == null || cell.equals(CellChars.EMPTY)) {
                            if (alt) {
                                builder.append(CellChars.SPACE.getCharacter());
                            }
                        } else {
                            char c = CellChars.charOf(cell);
                            builder.append(c);
                            if (CellChars.widthOf(c) > 1) {
                                j++;
                            }
                        }
                        if (j == line.length - 1 && isLineBreak(alt, cell)) {
                            trimTrailingWhitespace(builder);
                            builder.append('\n');
                        }
                    }
                }
            }
        }
        // A first row selected only over blank cells adds just a newline; it is dropped here, and
        // trailing spaces and newlines are stripped so the copied text ends on text.
        if (!TextUtils.isEmpty(builder) && builder.charAt(0) == '\n') {
            builder.deleteCharAt(0);
        }
        while (builder.length()>0 && (builder.charAt(builder.length()-1)==' ' || builder.charAt(builder.length()-1)=='\n')) {
            builder.delete(builder.length()-1, builder.length());
        }
        // Row count: knob row 4 and pivot row 7 cover rows 4 to 6 and return 3.
        return yEnd - yStart;
    }

    /**
     * Decides whether a row ends with a newline: only a row whose last cell holds a non-blank
     * character on the main screen counts as wrapped into the next row.
     */
    private boolean isLineBreak(boolean alt, ScreenElement cell) {
        return cell == null || cell.equals(CellChars.EMPTY) || cell.equals(CellChars.SPACE) || alt;
    }

    /**
     * Removes the run of whitespace at the end of the builder. first stays at Integer.MAX_VALUE
     * when the last char is not whitespace or the builder is empty, so nothing is deleted. For "ab
     * ", first ends at 2 and the builder becomes "ab".
     */
    private void trimTrailingWhitespace(StringBuilder line) {
        int last = line.length()-1;
        int first = Integer.MAX_VALUE;
        for (int i = last; i >= 0; i--) {
            if (Character.isWhitespace(line.charAt(i))) {
                first = i;
            } else {
                break;
            }
        }
        if (first <= last) {
            line.delete(first, line.length());
        }
    }

    /**
     * Decodes the three handle bitmaps once, scales the exclusion padding by the display density,
     * and wires the renderer's flip events into this controller.
     */
    private void init(Context context, SessionSettings settings, TerminalCommandListener listener) {
        this.listener = listener;
        this.selecting = false;
        endFlipped = startFlipped = false;
        handles = new SelectionBounds();
        startHandleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.selection_handle_left_normal);
        endHandleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.selection_handle_right_normal);
        Bitmap centerHandleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.selection_handle_center);
        density = context.getResources().getDisplayMetrics().scaledDensity;
        exclusionPadding = (int) (defaultExclusionPadding * density);

        // keeps scrolling while a handle is held at the top or bottom edge
        scrollTimer = new CountDownTimer(100000, 50) {
            @Override
            public void onTick(long l) {
                // Each 50 ms tick scrolls one row; once scrollBy reports it cannot move, the timer
                // stops itself.
                if (!scrollBy(scrollUp)) cancel();
            }

            @Override
            public void onFinish() {scrollPending = false;}
        };
        drawer = new HandleRenderer(startHandleBitmap, endHandleBitmap, centerHandleBitmap, settings);
        // The renderer reports when a handle bitmap flips side. The flags feed the hit test in
        // onTouch, and an end flip is passed to the callback inverted, so callback must be set by
        // the time the renderer reports one.
        drawer.setListener(new HandleEdgeListener() {
            @Override
            public void onStartFlipped(boolean flipped) {startFlipped = flipped;}

            @Override
            public void onEndFlipped(boolean flipped) {
                endFlipped = flipped;
                callback.onEdgeChanged(!flipped);
            }
        });
    }

    /**
     * Scrolling up is possible while the view top is above row 0, and scrolling down while it is
     * not past viewBase + 1; needs a session with a terminal.
     */
    private boolean canScroll(boolean up) {
        int top = session.getTerminal().getViewTop();

        return up ? top > 0 : top < session.getTerminal().getViewBase()+1;
    }

    /**
     * One auto-scroll step. The content moves one row, so the handle not being dragged shifts one
     * cell height in pixels to stay on its text: down the screen when scrolling up, up the screen
     * when scrolling down. The callback then gets -1 rows for up or +1 for down. Returns false
     * with no change when metrics are unset or the view cannot move that way.
     */
    private boolean scrollBy(boolean up) {
        if (metrics == null) {
            return false;
        }
        if (!canScroll(up)) {
            return false;
        }
        if (activeSelection == SelectionHandle.START) {
            if (up) {
                handles.setEndY(handles.getEnd().y + metrics.getCellHeight());
            } else {
                handles.setEndY(handles.getEnd().y - metrics.getCellHeight());
            }
        } else {
            if (up) {
                handles.setAnchorY(handles.getAnchor().y + metrics.getCellHeight());
            } else {
                handles.setAnchorY(handles.getAnchor().y - metrics.getCellHeight());
            }
        }
        int rows = up ? -1 : 1;
        callback.onPositionChanged(rows, up);
        return true;
    }

    /**
     * Leaving selection mode also removes the gesture exclusion rectangles.
     */
    public void setSelecting(boolean selecting) {
        this.selecting = selecting;
        if (!this.selecting) {
            clearGestureExclusion();
        }
    }

    /**
     * A null callback is ignored, so the previous one stays set.
     */
    public void setCallback(SelectionCallback callback) {
        if (callback != null) {
            this.callback = callback;
        }
    }

    public void setListener(TerminalCommandListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches the grid once here and sizes the handle range from the terminal's line and column
     * counts; the session must be non-null and have a terminal.
     */
    public void setSession(TerminalSession session) {
        this.session = session;
        cells = session.getTerminal().getCharMatrix();
        handles.setRange(session.getTerminal().getLineCount(), session.getTerminal().getColumns());
    }

    /**
     * Cell height and width become the handle offsets; the hit test in onTouch and getHandleRect
     * read the height back through getOffsetY.
     */
    public void setMetrics(TerminalSettings metrics) {
        this.metrics = metrics;

        handles.setOffsetY(metrics.getCellHeight());
        handles.setOffsetX(metrics.getCellWidth());
    }

    public void notifyCancel() {
        if (callback!=null) {
            callback.onCancel();
        }
    }

    /**
     * Copies first and only then leaves selection mode, so the handles still hold the selection
     * while the text is read.
     */
    public int copySelection(StringBuilder builder) {
        int rowCount = getSelectedText(builder);
        setSelecting(false);
        return rowCount;
    }

    private void clearGestureExclusion() {
        View view = terminalView;
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setSystemGestureExclusionRects(new ArrayList<>());
        }
    }

    /**
     * Ends selection mode and clears gesture exclusion before telling the callback; notifyCancel
     * only tells the callback.
     */
    public void cancelSelection() {
        setSelecting(false);
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Copy mode draws the start and end handles; paste mode and an unset mode draw the single
     * center handle.
     */
    public void draw(Canvas canvas) {
        if (mode == ClipAction.copy) {
            drawer.draw(canvas, handles);
        } else {
            drawer.drawCenter(canvas, handles);
        }
    }

    /**
     * Height of the end handle bitmap, or 0 when it could not be decoded.
     */
    public int handleHeight() {
        return endHandleBitmap == null ? 0 : endHandleBitmap.getHeight();
    }

    /**
     * Returns a box in view coordinates. With highlightStart true, it runs from the anchor to the
     * end point; otherwise it is a zero-width box on the paste handle, reaching half a cell height
     * above and below. Both are shifted by the left and top padding held as the handle origin.
     */
    public Rect getHandleRect(boolean highlightStart) {
        Rect boundingBox;
        int left, right, top, bottom;
        if (highlightStart) {
            left = handles.getAnchor().x;
            right = handles.getEnd().x;
            top = handles.getAnchor().y;
            bottom = handles.getEnd().y;
        } else {
            left = handles.getHandle().x;
            right = handles.getHandle().x;
            top = handles.getHandle().y - handles.getOffsetY() / 2;
            bottom = handles.getHandle().y + handles.getOffsetY() / 2;
        }
        boundingBox = new Rect(left, top, right, bottom);
        boundingBox.offset(handles.getOriginX(), handles.getOriginY());
        return boundingBox;
    }

    /**
     * Returning false passes the event on to the view's own handling; moves return false even
     * while a handle is dragged.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!(view instanceof TerminalView)) {
            return false;
        }

        TerminalView terminal = (TerminalView) view;
        TerminalSession terminalSession = session;
        TerminalSettings terminalMetrics = metrics;

        if (terminal == null || terminalSession == null || terminalMetrics == null) {
            return false;
        }

        TerminalEmulator emulator = terminalSession.getTerminal();
        if (emulator == null) {
            return false;
        }

        // Kept for the gesture exclusion and scroll methods, which do nothing until a touch has
        // set it.
        terminalView = terminal;

        // Refreshed on every event so the handle bounds follow the view's current size and
        // padding.
        handles.setMaxX(terminal.getTerminalWidth());
        handles.setMaxY(terminal.getTerminalHeight());
        handles.setOriginY(terminal.getPaddingTop());
        handles.setPaddingX(terminal.getPaddingRight());
        handles.setOriginX(terminal.getPaddingLeft());
        handles.setPaddingY(terminal.getPaddingBottom());

        columns = terminal.getTerminalWidth();
        rows = terminal.getTerminalHeight();

        int paddingTop = terminal.getPaddingTop();
        int paddingLeft = terminal.getPaddingLeft();

        // Touch position relative to the content area, in pixels.
        float pixelY = (event.getY() - paddingTop);
        float pixelX = (event.getX() - paddingLeft);

        // First touch with no selection active: decide between a copy selection and a paste
        // handle.
        if (!selecting) {
            int indexX = GridMath.scaledOffset((int) pixelX, columns, emulator.getColumns(), terminalMetrics.getCellWidth());
            int indexY = GridMath.paddedOffset((int) pixelY, rows, emulator.getLineCount(), terminalMetrics.getCellHeight(), terminalMetrics.getDescent());

            int lineInBuffer = GridMath.indexClamped(indexY, emulator.getLineCount(), terminalMetrics.getCellHeight());
            int offset = GridMath.roundedIndexClamped(indexX, emulator.getColumns(), terminalMetrics.getCellWidth());

            // Clamped again so the lookup stays within the grid fetched in setSession.
            if (lineInBuffer < 0) {
                lineInBuffer = 0;
            } else if (lineInBuffer >= cells.length) {
                lineInBuffer = cells.length - 1;
            }

            ScreenElement[] line = cells[lineInBuffer];

            // Looks from the touched column to the row's end for a cell holding a character other
            // than a space; the first one found opens a copy selection.
            for (int i = offset; i < line.length; i++) {
                if (CellChars.charOf(line[i]) != CellChars.SPACE.getCharacter()) {
                    if (line[i] != null && !line[i].equals(CellChars.EMPTY)) {
                        // Initial selection: the start sits three cell widths left of the touch,
                        // and the end three cell widths right and one cell height lower, at the
                        // bottom of the touched row. With cell width 20 and a touch at x 200, the
                        // handles sit at x 140 and 260.
                        handles.setAnchor(indexX - terminalMetrics.getCellWidth() * 3, indexY);

                        handles.setKnob(indexX - terminalMetrics.getCellWidth() * 3, indexY, emulator.getViewTop());
                        handles.setEnd(indexX + (terminalMetrics.getCellWidth() * 3), indexY + terminalMetrics.getCellHeight());
                        handles.setPivot(indexX + (terminalMetrics.getCellWidth() * 3), indexY + terminalMetrics.getCellHeight(), emulator.getViewTop());

                        updateGestureExclusion();
                        setSelecting(true);
                        mode = ClipAction.copy;

                        if (listener != null) {
                            listener.onTerminalReady(terminal);
                        }
                        return true;
                    }
                }
            }

            // No text from the touch onward: place a single paste handle at the left edge of the
            // touched cell, at the y that scaleAndShift gives for the next row index.
            int cursorRow = emulator.getCursorRow();

            int cursorXPixel = GridMath.multiply(offset, terminalMetrics.getCellWidth());
            int cursorYPixel = GridMath.scaleAndShift(lineInBuffer + 1, terminalMetrics.getCellHeight(), terminalMetrics.getDescent());

            setSelecting(true);
            handles.setHandle(cursorXPixel, cursorYPixel);
            mode = ClipAction.paste;

            if (listener != null) {
                // The listener gets the smaller of the cursor row and the touched row.
                listener.onFontSizeChanged(terminal, Math.min(cursorRow, lineInBuffer));
            }

            // Returns false so the view still receives this touch.
            return false;
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                dragMoved = false;
                // Copy mode: hit-test the start handle first, then the end handle.
                if (mode == ClipAction.copy) {
                    // Horizontal centre of each bitmap relative to its point: the start bitmap
                    // sits left of the anchor and the end bitmap right of the end point, and each
                    // switches side when flipped.
                    int startHandleX = startFlipped?(startHandleBitmap.getWidth()/2):(-startHandleBitmap.getWidth()/2);
                    int endHandleX = endFlipped?(-endHandleBitmap.getWidth()/2):(endHandleBitmap.getWidth()/2);

                    // d is the touch's vertical distance below the bottom of the anchor row
                    // (anchor y plus one cell height). A hit needs the touch within one bitmap
                    // width of the bitmap's centre and d between minus half and one and a half
                    // bitmap heights; for a 40 px bitmap, d runs from -19 to 59.
                    int d = (int) (pixelY-handles.getAnchor().y-handles.getOffsetY());
                    if (Math.abs(pixelX - (handles.getAnchor().x + startHandleX)) < startHandleBitmap.getWidth() && ((d<=0 && d > -startHandleBitmap.getHeight()/2) || (d>=0 && d < startHandleBitmap.getHeight()*3/2))) {
                        touchOffsetX = pixelX - handles.getAnchor().x;
                        touchOffsetY = pixelY - handles.getAnchor().y - handles.getOffsetY();

                        activeSelection = SelectionHandle.START;
                        callback.onEdgeChanged(false);
                        return true;

                    } else {
                        // The end point already marks the bottom of its row, so d is measured from
                        // it directly.
                        d = (int) (pixelY-handles.getEnd().y);
                        if (Math.abs(pixelX - (handles.getEnd().x + endHandleX)) < endHandleBitmap.getWidth() && ((d<=0 && d > -endHandleBitmap.getHeight()/2) || (d>=0 && d < endHandleBitmap.getHeight()*3/2))) {
                            touchOffsetX = pixelX - handles.getEnd().x;
                            touchOffsetY = pixelY - handles.getEnd().y;

                            activeSelection = SelectionHandle.END;
                            callback.onEdgeChanged(false);
                            return true;
                        } else {
                            // touch outside both handles: cancel the selection on release unless it turns into a drag
                            activeSelection = SelectionHandle.NONE;
                            dragging = true;
                            return true;
                        }
                    }
                } else {
                    // In paste mode, any new touch ends the selection.
                    callback.onCancel();
                    setSelecting(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no grabbed handle and no pending outside touch is ignored.
                if (activeSelection == SelectionHandle.NONE && !dragging) {
                    return false;
                }

                // A touch that began outside the handles and then moved is a drag, not a tap:
                // dragMoved stays set so ACTION_UP keeps the selection, and false lets the view
                // handle the drag.
                if (dragging || dragMoved) {
                    dragging = false;
                    dragMoved = true;
                    return false;
                }

                // New point for the grabbed handle, keeping the offset recorded at ACTION_DOWN.
                int indexX = GridMath.scaledOffset((int) (pixelX-touchOffsetX), terminal.getWidth(), emulator.getColumns(), terminalMetrics.getCellWidth());

                int indexY = GridMath.paddedOffset((int) (pixelY-touchOffsetY), terminal.getHeight(), emulator.getLineCount(), terminalMetrics.getCellHeight(), terminalMetrics.getDescent());

                // Keeps the handles in order: the start stays at least one cell height above the
                // end row and the end at least one below the anchor row, so the two never cross.
                if (activeSelection == SelectionHandle.START) {
                    if (indexY >= handles.getEnd().y) {
                        indexY = handles.getEnd().y - terminalMetrics.getCellHeight();
                    }
                } else {
                    if (indexY <= handles.getAnchor().y) {
                        indexY = handles.getAnchor().y + terminalMetrics.getCellHeight();
                    }
                }
                int lineInBuffer = GridMath.indexClamped(indexY, emulator.getLineCount(), terminalMetrics.getCellHeight());
                // The end point lies on the bottom edge of its row, so its row is one less; a
                // result of row 0 would put the end above the grid, so the move is ignored.
                if (activeSelection == SelectionHandle.END) {
                    if (lineInBuffer == 0) {
                        return false;
                    } else {
                        lineInBuffer--;
                    }
                }

                // Auto-scroll: at row 0 with the view not at the top, scroll up; within the last
                // three rows with the view not at its base, scroll down. When the end handle is at
                // the top or the start handle is at the bottom, scrolling also needs knob y to be
                // below pivot y minus 2. Away from both edges, a running scroll is stopped.
                if (lineInBuffer == 0) {
                    if (emulator.getViewTop() != 0) {
                        if (activeSelection == SelectionHandle.START) {
                            if (!scrollPending) {
                                scrollUp = true;
                                scrollTimer.start();
                                scrollPending = true;
                            }
                        } else {
                            if (handles.getKnob().y < handles.getPivot().y-2 && !scrollPending) {
                                scrollUp = true;
                                scrollTimer.start();
                                scrollPending = true;
                            }
                        }
                    }
                } else if (lineInBuffer >= emulator.getLineCount() - 3) {
                    if (emulator.getViewTop() != emulator.getViewBase()) {
                        if (activeSelection == SelectionHandle.END) {
                            if (!scrollPending) {
                                scrollUp = false;
                                scrollTimer.start();
                                scrollPending = true;
                            }
                        } else {
                            if (handles.getKnob().y < handles.getPivot().y-2 && !scrollPending) {
                                scrollUp = false;
                                scrollTimer.start();
                                scrollPending = true;
                            }
                        }
                    }
                } else if (scrollPending) {
                    scrollTimer.cancel();
                    scrollPending = false;
                }
                // Snap limit: the pixel x of the row's last text cell.
                int xForEndOfLine;
                boolean rowHasText = false;
                try {
                    xForEndOfLine = rowEndPixel(cells[lineInBuffer]);
                    rowHasText = hasText(cells[lineInBuffer]);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    xForEndOfLine = 0;
                }

                // A start moved onto the row above the end and past the end's x is rejected, so
                // the start cannot pass the end.
                if (activeSelection == SelectionHandle.START) {
                    if (indexY + terminalMetrics.getCellHeight() == handles.getEnd().y && indexX + terminalMetrics.getCellWidth() > handles.getEnd().x) {
                        return true;
                    } else if (indexX <= xForEndOfLine + terminalMetrics.getCellWidth()) {
                        handles.setAnchor(indexX, indexY);
                        handles.setKnob(indexX, indexY, emulator.getViewTop());
                    } else {
                        if (rowHasText) {
                            handles.setAnchor(xForEndOfLine + terminalMetrics.getCellWidth(), indexY);
                            handles.setKnob(xForEndOfLine + terminalMetrics.getCellWidth(), indexY, emulator.getViewTop());
                        } else {
                            handles.setAnchor(xForEndOfLine, indexY);
                            handles.setKnob(xForEndOfLine, indexY, emulator.getViewTop());
                        }
                    }
                } else if (activeSelection == SelectionHandle.END) {
                    // Mirror of the start rule: an end on the row below the anchor and left of it
                    // is rejected.
                    if (indexY - terminalMetrics.getCellHeight() == handles.getAnchor().y && indexX - terminalMetrics.getCellWidth() < handles.getAnchor().x) {
                        return true;
                    }
                    // Same snapping as for the start handle.
                    if (indexX <= xForEndOfLine + terminalMetrics.getCellWidth()) {
                        handles.setEnd(indexX, indexY);
                        handles.setPivot(indexX, indexY, emulator.getViewTop());
                    } else {
                        if (rowHasText) {
                            handles.setEnd(xForEndOfLine + terminalMetrics.getCellWidth(), indexY);
                            handles.setPivot(xForEndOfLine + terminalMetrics.getCellWidth(), indexY, emulator.getViewTop());
                        } else {
                            handles.setEnd(xForEndOfLine, indexY);
                            handles.setPivot(xForEndOfLine, indexY, emulator.getViewTop());
                        }
                    }
                }

                // After a handle moves, the exclusion rectangles follow it and the listener is
                // notified.
                updateGestureExclusion();
                if (listener != null) {
                    listener.onClearScreen();
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel with no selection active needs no action.
                if (!selecting) {
                    return false;
                }

                // Lifting the finger stops auto-scroll.
                if (scrollPending) {
                    scrollTimer.cancel();
                    scrollPending = false;
                }
                // dragging is still set only when the touch began outside both handles and never
                // moved: that tap cancels the selection. Any other release keeps it and tells the
                // listener.
                if (dragging) {
                    dragging = false;
                    dragMoved = false;

                    callback.onCancel();
                    setSelecting(false);
                } else {
                    if (listener != null) {
                        listener.onSelectionCleared();
                    }
                }
                break;
        }
        return false;
    }

    public boolean isSelecting() { return selecting; }

    /**
     * Needs a session and a set callback; the scroll itself is left to the callback.
     */
    public void scrollToStart() {
        TerminalSession session = this.session;

        if (session == null) {
            return;
        }

        TerminalEmulator emulator = session.getTerminal();
        // Passes the row distance from the current view top to the first row.
        callback.onPositionChanged(-emulator.getViewTop(), true);
    }

    /**
     * Scrolls to the view base and selects from the first row to just past the last text of the
     * last row holding text. Needs a session, metrics and a view from an earlier touch, and
     * selection mode is turned on only when a listener is set.
     */
    public void scrollToEnd() {
        TerminalSession session = this.session;
        TerminalSettings metrics = this.metrics;

        if (session == null || metrics == null || terminalView == null) {
            return;
        }

        TerminalEmulator emulator = session.getTerminal();
        // The callback scrolls down by the number of rows between the view top and its base.
        callback.onPositionChanged(emulator.getViewBase()-emulator.getViewTop(), false);

        // Row 0 is used when the grid holds no text, so on a blank grid the end sits one cell
        // width from the left.
        int row = lastTextRow(emulator.getCharMatrix());
        // One past the last text column: text ending in column 9 with cell width 20 gives an end x
        // of 200.
        int endX = GridMath.multiply(lastTextColumn(emulator.getCharMatrix()[row])+1,metrics.getCellWidth());
        // row + 2 is passed to scaleAndShift for the end y, one step below the row + 1 that
        // scrollToRow uses for the top of the same row.
        int endRowPixelIndex = row+2;
        int endY = GridMath.paddedOffset(GridMath.scaleAndShift(endRowPixelIndex, metrics.getCellHeight(), metrics.getDescent()),terminalView.getHeight(),emulator.getLineCount(),metrics.getCellHeight(),metrics.getDescent());

        // The anchor goes to the y of row -viewTop, the buffer's first row measured from the
        // current view top, and the knob gets row 0 with a view top of 0.
        int anchorY = GridMath.scaleAndShift(-emulator.getViewTop(), metrics.getCellHeight(), metrics.getDescent());
        handles.setAnchor(0, anchorY);
        handles.setEnd(endX, endY);
        int pivotY = GridMath.scaleAndShift(endRowPixelIndex, metrics.getCellHeight(), metrics.getDescent());
        handles.setKnob(0, 0, 0);
        handles.setPivot(endX, pivotY, emulator.getViewTop());

        if (listener != null) {
            updateGestureExclusion();
            setSelecting(true);
            mode = ClipAction.copy;
            listener.onSelectionCleared();
        }
    }

    /**
     * Selects a single row from column 0 to one past its last text column, clamping row to the
     * grid. Does nothing on an empty grid, or before a session, metrics and a touched view exist.
     */
    public void scrollToRow(int row) {
        TerminalSession session = this.session;
        TerminalSettings metrics = this.metrics;

        if (session == null || metrics == null || terminalView == null) {
            return;
        }

        TerminalEmulator emulator = session.getTerminal();
        ScreenElement[][] cells = emulator.getCharMatrix();

        if (cells.length == 0) {
            return;
        }

        if (row < 0) {
            row = 0;
        } else if (row >= cells.length) {
            row = cells.length - 1;
        }

        int endX = GridMath.multiply(lastTextColumn(cells[row])+1,metrics.getCellWidth());
        int endRowPixelIndex = row+2;
        int endY = GridMath.paddedOffset(GridMath.scaleAndShift(endRowPixelIndex, metrics.getCellHeight(), metrics.getDescent()),terminalView.getHeight(),emulator.getLineCount(),metrics.getCellHeight(),metrics.getDescent());

        // The top uses row + 1 and the bottom row + 2, both mapped through paddedOffset as a touch
        // would be, so the two handles bound that one row.
        int anchorY = GridMath.paddedOffset(GridMath.scaleAndShift(row+1, metrics.getCellHeight(), metrics.getDescent()),terminalView.getHeight(),emulator.getLineCount(),metrics.getCellHeight(),metrics.getDescent());
        handles.setAnchor(0, anchorY);
        handles.setEnd(endX, endY);
        int pivotY = GridMath.scaleAndShift(endRowPixelIndex, metrics.getCellHeight(), metrics.getDescent());
        handles.setKnob(0, anchorY, emulator.getViewTop());
        handles.setPivot(endX, pivotY, emulator.getViewTop());

        updateGestureExclusion();
        setSelecting(true);
        mode = ClipAction.copy;

        // The listener gets the view only when a listener is set and the stored view is a
        // TerminalView.
        if (listener != null && this.terminalView != null && this.terminalView instanceof TerminalView) {
            listener.onTerminalReady((TerminalView) this.terminalView);
        }
    }
}
