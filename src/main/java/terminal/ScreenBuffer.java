/*
 * Keeps a growable list of terminal rows of ScreenElement cells, along with a cursor, tab stops
 * and writing modes. putChar sends each character to the cursor row, where it either overwrites a
 * cell or is inserted, using the style state from the shared TerminalOptions, and then moves the
 * cursor right. Rows are appended whenever the cursor, setRow, getLine or another accessor reaches
 * past the end, so lines.length can exceed height. drawOffset marks the first row of the drawing
 * area and screenOffset the first row shown by getVisibleLines and getScreenContent. scrollScreen
 * moves both offsets forward and keeps the row count within maxLines.
 */
package terminal;

import app.terminal2.TerminalOptions;
import java.util.Locale;
import app.crashreport.Logger2;
import terminal.keys.DecGraphics;
import util.ArrayOps;

public class ScreenBuffer {
    /**
     * terminal Attributes
     */
    private TerminalOptions attributes;
    /**
     * One flag per column, for 6000 columns. After reset, the flags at 0, 8, 16 and so on are
     * true, and moveCursorLeft and moveCursorRight scan them.
     */
    private boolean[] tabStops;
    /**
     * When true, setCursorX lets the cursor rest at column width, one past the last cell, instead
     * of clamping it to width - 1.
     */
    private boolean autoWrap;
    private boolean lineWrap;
    private boolean insertMode;
    /**
     * Passed to CellChars.applyStyleMode together with the current attribute state before each
     * styled write.
     */
    private boolean styleFlag;
    private boolean originMode;

    /**
     * getVisibleLines reuses this array while height and width stay the same and returns it
     * directly, so its contents are overwritten on the next call.
     */
    private ScreenElement[][] visibleLinesCache;
    /**
     * Lines of screen buffer.
     */
    private ScreenElement[][] lines;
    /**
     * Number of rows on the visible screen; it is not the number of rows held in lines.
     */
    private int height;
    public int width;

    // ---- line buffer ----
    /**
     * x of cursor
     */
    public int cursorX;
    /**
     * y of cursor
     */
    public int cursorY;
    /**
     * Index of the first line of the drawing area; incremented when output
     * scrolls past the bottom of the screen.
     */
    public int drawOffset;
    /**
     * Index in lines of the first row returned by getVisibleLines and getScreenContent.
     */
    private int screenOffset;
    /**
     * Cap on lines.length, checked by scrollScreen and insertRow. reset sets it to 1000.
     */
    private int maxLines;

    public ScreenBuffer(int height1, int width1) {
        init(height1, width1);
    }

    /**
     * The order matters: lines is sized height by width, allocateRows fills every cell with its
     * own blank element, and only then does reset set the offsets, maxLines and tab stops.
     */
    private void init(int height, int width) {
        attributes = new TerminalOptions();
        tabStops = new boolean[6000];
        autoWrap = true;
        lineWrap = false;
        insertMode = false;
        styleFlag = false;
        this.height = height;
        this.width = width;
        lines = new ScreenElement[height][width];
        allocateRows();
        reset();
    }

    private void allocateRows() {
        for (int y = 0; y < height; y++) {
            lines[y] = this.newRow(width);
        }
    }

    private String rowToString(ScreenElement[] row) {
        StringBuilder sb = new StringBuilder();
        for (ScreenElement e : row) {
            sb.append(CellChars.charOf(e));
        }
        return sb.toString();
    }

    /**
     * reset always puts maxLines back to 1000, whatever setMaxLines stored before. It clears every
     * tab stop first so that only every eighth column is set afterwards.
     */
    private void reset() {
        drawOffset = 0;
        screenOffset = 0;
        maxLines = 1000;
        this.setCursorY(0);
        cursorY = 0;
        for (int i = 0; i < tabStops.length; i++) {
            tabStops[i] = false;
        }
        // a tab stop every 8 columns
        for (int i = 0; i < tabStops.length; i += 8) {
            tabStops[i] = true;
        }
    }

    /**
     * Rows are appended until cursorY indexes an existing row, and the character then goes to
     * column cursorX of that row.
     */
    private void writeChar(char chs) {
        if (cursorY >= lines.length) {
            while (cursorY >= lines.length) {
                addRow();
            }
        }
        ScreenElement[] line = lines[cursorY];
        if (!insertMode) {
            overwriteCharAt(line, cursorX, chs);
        } else {
            insertCharAt(line, cursorX, chs);
        }
    }

    /**
     * Each cell gets its own ScreenElementStyle copy, so a later copyFrom or clearStyle on one
     * cell leaves the others unchanged.
     */
    private ScreenElement[] createRowCopies(int count, ScreenElement template) {
        ScreenElement[] row = new ScreenElement[count];
        for (int i = 0; i < count; i++) {
            row[i] = new ScreenElement(template.getCharacter(), new ScreenElementStyle(template.getStyle()));
        }
        return row;
    }

    /**
     * Tab stop flags, one per column.
     *
     * @return the tab stops
     */
    public boolean[] getTabStops() {
        return tabStops;
    }

    public synchronized int getLineCount() {
        return lines.length;
    }

    /**
     * Moves at least one column, then on to the next tab stop. For example, from column 3 the
     * cursor lands on 8. If the scan reaches width, the cursor is put on the last column.
     */
    public void moveCursorRight() {
        int width = getWidth();
        // TAB stops
        for (cursorX++; (!tabStops[cursorX]) && (cursorX < width); cursorX++) {
        }
        if (cursorX >= width) { //if cursor outside of line
            cursorX = width - 1; //set cursor at last position
        }
    }

    /**
     * Steps back one column, then back to the previous tab stop or to column 0. From column 10 the
     * cursor lands on 8, and from 8 it lands on 0.
     */
    public void moveCursorLeft() {
        cursorX--;
        if (cursorX < 0) {
            cursorX = 0;
        }
        // TAB stops
        for (; (!tabStops[cursorX]) && (cursorX > 0); cursorX--) {
        }
        if (cursorX < 0) { //if cursor outside of line
            cursorX = 0;
        }
    }

    public void incrementDrawOffset() {
        drawOffset++;
    }

    /**
     * Insert char to a certain line
     *
     * @param line   One line in the screen buffer
     * @param offset Offset from zero in the line
     * @param chs    The character
     */
    public void insertCharAt(ScreenElement[] line, int offset, char chs) {
        ScreenElement[] row = line;
        if (width > line.length) {
            row = this.newStyledRow(width);
            System.arraycopy(line, 0, row, 0, line.length);
        }

        ScreenElementStyle style = attributes.getState();
        CellChars.applyStyleMode(style, styleFlag);
        if (attributes.isActive()) {
            chs = DecGraphics.toDecGraphic(chs);
        }
        // An offset past the end of the row is dropped, as in overwriteCharAt.
        if (offset >= row.length) {
            return;
        }
        // With row "abcd", offset 1 and 'x', this copy gives "abbc", and the next line makes it
        // "axbc".
        System.arraycopy(row, offset, row, offset + 1, row.length - offset - 1);
        row[offset] = new ScreenElement(chs, new ScreenElementStyle(style));

    }

    /**
     * Offsets outside 0..maxLines are ignored. ArrayOps.insert returns an array that replaces
     * lines.
     */
    public void insertRow(int offset, ScreenElement[] row) {
        if (offset >= 0 && offset <= maxLines) {
            lines = (ScreenElement[][]) ArrayOps.insert(lines, offset, row);
        }
    }

    public boolean isAutoWrap() {
        return autoWrap;
    }

    public boolean isStyleFlag() {
        return styleFlag;
    }

    public boolean isLineWrap() {
        return lineWrap;
    }

    /**
     * Appends one row of current width at the end, with each cell a fresh copy of CellChars.BLANK.
     */
    public void addRow() {
        int size1 = width;
        ScreenElement[] line = new ScreenElement[size1];
        for (int i1 = 0; i1 < width; i1++) {
            line[i1] = new ScreenElement(CellChars.BLANK.getCharacter(), new ScreenElementStyle(CellChars.BLANK.getStyle()));
        }
        lines = (ScreenElement[][]) ArrayOps.insert(lines, lines.length, line);
    }

    /**
     * Does nothing for an empty row or for an offset at or past the row's end. The width check
     * uses the untranslated character. A wide character moves the cursor one extra column, so
     * together with putChar's own step the cursor advances two.
     */
    public void overwriteCharAt(ScreenElement[] line, int offset, final char chs) {

        int lineLength = line.length;
        if (lineLength == 0 || lineLength <= offset) {
            return;
        }

        ScreenElement[] row = line;
        if (width > lineLength) {
            row = this.newStyledRow(width);
            System.arraycopy(line, 0, row, 0, lineLength);
        }

        ScreenElementStyle style = attributes.getState();
        CellChars.applyStyleMode(style, styleFlag);

        char chx = chs;
        if (attributes.isActive()) {
            chx = DecGraphics.toDecGraphic(chs);
        }
        // wide characters take an extra column
        int w = CellChars.getCharWidth(chs);
        if (w > 1) {
            setCursorX(getCursorX() + 1);
        }
        CellChars.setCharacter(row[offset], chx);

        // Reuse the existing style object instead of allocating a new one
        row[offset].getStyle().copyFrom(style);
    }

    public void carriageReturn() {
        this.setCursorX(0);
    }

    public void setMaxLines(int maxLines) {
        // With height 24, setMaxLines(10) stores 25 and setMaxLines(500) stores 500.
        this.maxLines = maxLines < this.getHeight() ? this.getHeight() + 1 : maxLines;
    }

    public void setStyleFlag(boolean styleFlag) {
        this.styleFlag = styleFlag;
    }

    public synchronized void setWidth(int width) {
        if (width <= 0) {
            return;
        }
        this.width = width;
    }

    /**
     * Clamps to the line: with width 80, -3 becomes 0, and 85 becomes 80 with autoWrap or 79
     * without it.
     */
    public void setCursorX(int x) {
        if (x < 0 || x >= this.width) {
            if (x < 0) {
                x = 0;
            }
            if (x >= this.width) {
                // with auto wrap the cursor may rest one column past the end of the line
                x = autoWrap ? this.width : this.width - 1;
            }
            this.cursorX = x;
        } else {
            this.cursorX = x;
        }
    }

    /**
     * A negative y becomes 0. A y past the end appends rows, so cursorY always indexes an existing
     * row afterwards.
     */
    public void setCursorY(int y) {
        if (y < 0) {
            y = 0;
        }
        if (y >= this.lines.length) {
            while (this.lines.length <= y) {
                this.addRow();
            }
        }
        this.cursorY = y;
    }

    public void setInsertMode(boolean insertMode) {
        this.insertMode = insertMode;
    }

    public void setAutoWrap(boolean autoWrap) {
        this.autoWrap = autoWrap;
    }

    /**
     * A negative offset is ignored. The given array itself is stored as the row, after padding
     * lines with blank rows if needed.
     */
    public void setRow(int offset, ScreenElement[] row) {
        if (offset < 0) {
            return;
        }
        if (offset >= this.lines.length) {
            while (this.lines.length <= offset) {
                this.addRow();
            }
        }

        this.lines[offset] = row;
    }

    public void setLineWrap(boolean lineWrap) {
        this.lineWrap = lineWrap;
    }

    /**
     * Writes at the current cursor, then advances one column through setCursorX, which applies the
     * autoWrap clamp.
     */
    public void putChar(char character) {
        writeChar(character);
        this.setCursorX(this.cursorX + 1);
    }

    /**
     * Only the stored height changes; lines keeps its rows. If maxLines is below the new height,
     * setMaxLines raises it to exactly that height, because the height is no longer greater than
     * the argument.
     */
    public synchronized void setHeight(int height) {
        if (height <= 0) {
            return;
        }
        this.height = height;
        if (maxLines < height) {
            setMaxLines(height);
        }
    }

    /**
     * The target row is the one below the cursor. Either the buffer rotates in place at the
     * maxLines limit, or the cursor moves down and the buffer grows.
     */
    public void scrollScreen() { // this will scroll down
        int lineCount = this.lines.length;

        // cursorY is incremented cuz we need the next line after the line we are at which is cursorY currently
        int cursorY = this.getCursorY() + 1;
        int maxLines = this.maxLines;

        // At the limit, row 0 is moved to the bottom and filled with SPACE cells. The cursor and
        // both offsets stay as they are.
        if (cursorY >= maxLines) {
            // cyclic: the top line is reused as the new, cleared bottom line
            ScreenElement[] bottomLine = this.lines[0];

            System.arraycopy(this.lines, 1, this.lines, 0, this.lines.length - 1);
            this.lines[this.lines.length - 1] = bottomLine;
            for (int i = 0; i < bottomLine.length; i++) {
                bottomLine[i].setCharacter(CellChars.SPACE.getCharacter());
                bottomLine[i].getStyle().copyFrom(CellChars.SPACE.getStyle());
            }

        } else {
            // the visible screen follows the output only if it was showing the drawing area
            boolean updateOffset = getDrawOffset() == getScreenOffset();
            if (cursorY >= lineCount) {
                //so if we are at last line then we scroll and add another line
                this.addRow();
            }

            // drawOffset advances only when the target is the row just below the drawing area.
            // With drawOffset 0, height 24 and cursor 23, the target is 24, so drawOffset becomes
            // 1.
            if (cursorY == getDrawOffset() + getHeight()) {
                this.incrementDrawOffset();
            }
            this.setCursorY(cursorY);

            if (updateOffset) {
                setScreenOffset(getDrawOffset());
            }
            // we need to manage number of lines in screen buffer
            if (this.lines.length > maxLines) {
                // drop lines from the top until the buffer fits again
                while (this.lines.length > maxLines) {
                    removeRow(0);
                    decrementDrawOffset();
                    setCursorY(getCursorY() - 1);
                }
                setScreenOffset(getDrawOffset());

            }
        }
    }

    public void setScreenOffset(int screenOffset) {
        this.screenOffset = screenOffset;
    }

    /**
     * Same insertion as insertRow, but with no range check on offset.
     */
    public void resizeRows(int offset, ScreenElement[] row) {
        lines = (ScreenElement[][]) ArrayOps.insert(lines, offset, row);
    }

    /**
     * With force, the cursor moves left one column, or two when it rests at column width after an
     * autowrap: with width 80, 80 becomes 78. Without force, and only from column 2 onward, the
     * previous cell becomes a SPACE with a cleared style and the cursor moves onto it.
     */
    public void backspace(boolean force) {

        int cursorX = this.getCursorX();

        if (force) {
            if (cursorX > 0) {
                if (cursorX >= width) {
                    cursorX -= 2;
                } else {
                    cursorX -= 1;
                }
            } else {
                cursorX = 0;
            }

            this.setCursorX(cursorX);

        } else if (cursorX >= 2) {

            // a blank following '?' or ':' is left alone
            if (lines[getCursorY()][cursorX - 1].equals(CellChars.BLANK)
                    && (CellChars.charOf(lines[getCursorY()][cursorX - 2]) == '?'
                    || CellChars.charOf(lines[getCursorY()][cursorX - 2]) == ':')) {
                // The cursor also stays where it is in this case.
                return;
            } else if (lines[getCursorY()][cursorX - 1] == null) {
                lines[getCursorY()][cursorX - 1] = new ScreenElement(CellChars.SPACE.getCharacter(), new ScreenElementStyle(CellChars.SPACE.getStyle()));
            } else {
                lines[getCursorY()][cursorX - 1].setCharacter(CellChars.SPACE.getCharacter());
                lines[getCursorY()][cursorX - 1].getStyle().clearStyle();
            }
            this.setCursorX(cursorX - 1);
        }
    }

    /**
     * Covers rows y1 through y1 + height - 1 counted from drawOffset, and columns initialOffset
     * through initialOffset + length - 1, both clipped to the existing rows and cells. With
     * drawOffset 5, y1 2 and height 3, rows 7, 8 and 9 are touched. Cells that isEmptyCell reports
     * as empty are skipped; all others get the BLANK character and the current style.
     */
    public void applyStyleToRange(int initialOffset, int y1, int length, int height) {
        ScreenElementStyle style = attributes.getState();
        int yEnd = lines.length;
        CellChars.applyStyleMode(style, styleFlag);
        int min = Math.min(yEnd - y1 - drawOffset, height);
        for (int p = drawOffset + y1; p < drawOffset + y1 + min && p < yEnd; p++) {
            if (p < 0) {
                continue;
            }
            ScreenElement[] line = lines[p];
            int length2 = line.length;
            for (int i = initialOffset; i < initialOffset + length && i < length2; i++) {
                if (!CellChars.isEmptyCell(line[i])) {
                    line[i].setCharacter(CellChars.BLANK.getCharacter());
                    line[i].getStyle().copyFrom(style);
                }
            }
        }
    }

    /**
     * Pads lines if needed, blanks every cell of the row in place with a cleared style, and moves
     * the cursor to that row.
     */
    public void clearLine(int offset) {
        if (offset < 0) {
            offset = 0;
        }
        if (offset >= this.lines.length) {
            while (this.lines.length <= offset) {
                this.addRow();
            }
        }
        ScreenElement[] row = this.lines[offset];
        if (row == null || row.length != width) {
            // A row whose length differs from width is replaced by a new width-length array; the
            // loop below fills its null cells.
            row = new ScreenElement[width];
        }
        for (int k = 0; k < width; k++) {
            if (row[k] == null) {
                row[k] = new ScreenElement(CellChars.BLANK.getCharacter(), new ScreenElementStyle());
            } else {
                row[k].getStyle().clearStyle();
                row[k].setCharacter(CellChars.BLANK.getCharacter());
            }
        }
        this.lines[offset] = row;
        this.setCursorY(offset);
    }

    /**
     * Deletes characters of the cursor line beginning at column offset and
     * stores the result in screen row y1
     *
     * @param offset Column of the first character to delete
     * @param y1     Screen row that receives the result
     * @param length Number of characters to delete
     */
    public void deleteCharsAt(int offset, int y1, int length) {

        int index = cursorY;
        int lineWidth = this.width;
        if (index >= lines.length) {
            return;
        }

        if (offset + length > lineWidth) {
            length = lineWidth - offset;
        }
        if (y1 > height || y1 < 0) {
            return;
        }
        if (offset + length < 0 || offset < 0) {
            // Precondition violation!
            return;
        }
        ScreenElement[] srcLine = lines[index];
        ScreenElement[] destinationLine = newStyledRow(lineWidth);

        System.arraycopy(srcLine, 0, destinationLine, 0, offset);

        System.arraycopy(srcLine, offset + length, destinationLine, offset, srcLine.length - offset - length);
        // The source row is the cursor row in lines, and the result is written to row y1 of the
        // drawing area, relative to drawOffset.
        this.setRow(y1 + drawOffset, destinationLine);
    }

    /**
     * Pads lines so offset exists, then removes that row, which shortens lines by one.
     */
    public void removeRow(int offset) {
        if (offset >= this.lines.length) {
            while (this.lines.length <= offset) {
                this.addRow();
            }
        }
        this.lines = (ScreenElement[][]) ArrayOps.removeAt(lines, offset);
    }

    /**
     * Each cell is a separate copy of CellChars.BLANK.
     */
    public ScreenElement[] newRow(int width) {
        int size1 = width;
        ScreenElement[] line = new ScreenElement[size1];
        for (int i1 = 0; i1 < width; i1++) {
            line[i1] = new ScreenElement(CellChars.BLANK.getCharacter(), new ScreenElementStyle(CellChars.BLANK.getStyle()));
        }
        System.arraycopy(line, 0, line, 0, width);
        return line;
    }

    /**
     * Uses CellChars.DEFAULT as the template for every cell.
     */
    public ScreenElement[] newBlankRow(int width) {
        return createRowCopies(width, CellChars.DEFAULT);
    }

    /**
     * Each cell holds the BLANK character and its own copy of attributes.getState().
     */
    public ScreenElement[] newStyledRow(int width) {

        ScreenElementStyle style = attributes.getState();
        CellChars.applyStyleMode(style, styleFlag);

        style = new ScreenElementStyle();
        style.copyFrom(attributes.getState());

        return createRowCopies(width, new ScreenElement(CellChars.BLANK.getCharacter(), style));
    }

    /**
     * The outer array and the row arrays are new, and each row is cut to width, but the
     * ScreenElement objects are the same ones held in lines.
     */
    public ScreenElement[][] copyLines() {
        int size = lines.length;
        ScreenElement[][] lineBuffer = new ScreenElement[size][];
        for (int q = 0; q < size; q++) {
            final int len = Math.min(lines[q].length, width);
            lineBuffer[q] = new ScreenElement[len];

            System.arraycopy(lines[q], 0, lineBuffer[q], 0, len);
        }
        return lineBuffer;
    }

    public synchronized int getWidth() {
        return this.width;
    }

    public int getCursorX() {
        return cursorX;
    }

    public int getCursorY() {
        return cursorY;
    }

    /**
     * Copies height rows starting at screenOffset into the cache, appending rows when the range
     * passes the end and cutting rows that are longer than the cache's width. An exception on one
     * row is logged, and that cache row keeps its earlier contents.
     */
    public ScreenElement[][] getVisibleLines() {
        int start = screenOffset;
        int screenHeight = this.height;

        int width1 = width;
        int height = screenHeight;
        ScreenElement[][] lb = visibleLinesCache;
        if (lb == null || lb.length != height || lb[0].length != width1) {
            lb = new ScreenElement[screenHeight][width1];
            visibleLinesCache = lb;
        }
        for (int y = start, i = 0; y < start + screenHeight; y++, i++) {
            try {
                if (y < 0) {
                    lb[i] = new ScreenElement[getWidth()];
                }
                int length1 = lines.length;
                if (y >= length1) {
                    for (int i1 = length1; i1 <= y; i1++) {
                        addRow();
                    }
                }

                ScreenElement[] src = lines[y];
                length1 = src.length;
                ScreenElement[] dst = lb[i];
                int length2 = dst.length;
                if (length2 < length1) {
                    length1 = length2;
                }
                System.arraycopy(src, 0, dst, 0, length1);
            } catch (Exception z) {
                Logger2.INSTANCE.captureThrowable(z);
            }
        }
        return visibleLinesCache;
    }

    /**
     * Returns the live row, not a copy. A negative offset gives a new width-length array of null
     * cells, and an offset past the end first appends rows.
     */
    public ScreenElement[] getLine(int offset) {
        ScreenElement[] line;
        try {
            if (offset < 0) {
                return new ScreenElement[getWidth()];
            }
            if (offset >= lines.length) {
                while (lines.length <= offset) {
                    addRow();
                }
            }
            line = lines[offset];
        } catch (Exception u) {
            Logger2.INSTANCE.captureThrowable(u);
            return new ScreenElement[getWidth()];
        }
        return line;
    }

    /**
     * The returned array is new, but its cells are the same objects as in lines. If the source row
     * is shorter than width, the tail is null.
     */
    public ScreenElement[] getLineCopy(int offset) {
        try {
            if (offset < 0) {
                return new ScreenElement[getWidth()];
            }
            if (offset >= lines.length) {
                while (lines.length <= offset) {
                    addRow();
                }
            }
            ScreenElement[] dst = new ScreenElement[width];
            ScreenElement[] src = lines[offset];
            // A source row longer than width is cut to width.
            System.arraycopy(src, 0, dst, 0, Math.min(src.length, dst.length));
            return dst;
        } catch (Exception e) {
            Logger2.INSTANCE.captureThrowable(e);
            return new ScreenElement[width];
        }
    }

    /**
     * Calls getVisibleLines, so it can append rows and overwrites the shared visible-lines cache.
     */
    @Override
    public String toString() {
        ScreenElement[][] visibleLines = getVisibleLines();

        return String.format(Locale.US,
                "Screen Back Buffer: %dx%d%n"
                        + "Current offset for drawing: %d%n"
                        + "Current offset for screen: %d%n"
                        + "Total lines on screen: %d%n"
                        + "Cursor: %dx%d%n%s",
                this.getHeight(), this.getWidth(),
                this.drawOffset,
                this.screenOffset,
                this.lines.length,
                this.cursorX, this.cursorY,
                dumpLines(visibleLines));
    }

    private String dumpLines(ScreenElement[][] lines1) {
        StringBuilder sb = new StringBuilder("--------\r\n");
        for (ScreenElement[] lines2 : lines1) {
            sb.append(rowToString(lines2)).append("\r\n");
        }
        sb.append("--------");
        return sb.toString();
    }

    /**
     * Flattens the visible rows into one array, with screen row i starting at index i * width;
     * with width 80, row 2 starts at 160.
     */
    public ScreenElement[] getScreenContent() {
        ScreenElement[] lb;

        int start = screenOffset;
        int screenHeight = height;

        lb = new ScreenElement[screenHeight * width];
        for (int y = start, i = 0; y < start + screenHeight; y++, i++) {
            try {
                ScreenElement[] src = getLineCopy(y);
                int length1 = width;
                System.arraycopy(src, 0, lb, i * width, length1);
            } catch (Exception z) {
                Logger2.INSTANCE.captureThrowable(z);
            }
        }
        return lb;
    }

    public synchronized int getHeight() {
        return this.height;
    }

    public TerminalOptions getStyleContext() {
        return attributes;
    }

    /**
     * @return the screenOffset
     */
    public int getScreenOffset() {
        return screenOffset;
    }

    /**
     * @return the drawOffset
     */
    public int getDrawOffset() {
        return drawOffset;
    }

    /**
     * drawOffset never goes below 0.
     */
    public void decrementDrawOffset() {
        drawOffset--;
        if (drawOffset < 0) {
            drawOffset = 0;
        }
    }

    /**
     * DECOM: cursor rows count from the top of the scroll region.
     */
    public boolean isOriginMode() {
        return originMode;
    }

    public void setOriginMode(boolean originMode) {
        this.originMode = originMode;
    }
}
