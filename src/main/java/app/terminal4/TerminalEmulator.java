/*
 * Emulates a character terminal over two ScreenBuffers, a main screen with scrollback and an
 * alternate screen, and turns parsed escape-sequence actions (cursor moves, erases, line inserts
 * and deletes, SGR styles, mode switches) into edits of whichever buffer is active. Callers pass
 * screen-relative rows, which are turned into buffer rows by adding the buffer's draw offset,
 * while the screen offset separately tracks which rows the view shows. Each edit marks the touched
 * screen rows in a dirty array, and a TerminalRenderer built over this emulator draws the content
 * onto an Android Canvas. Resizing rewraps main-screen rows to the new width and drops printed
 * characters until it finishes; listener callbacks report changes, bells and bytes, and replies
 * such as status reports are written to the display.
 */
package app.terminal4;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

import app.crashreport.Logger2;
import app.terminal2.SessionSettings;
import app.terminal2.TerminalOptions;
import app.terminal2.TerminalSettings;
import app.util.GridMath;
import autocomplete.UndoEntry;
import terminal.CellChars;
import terminal.ScreenBuffer;
import terminal.ScreenElement;
import terminal.ScreenElementStyle;
import terminal.keys.TerminalCallbacks;

import java.util.Arrays;
import java.util.Locale;

public class TerminalEmulator {
    private boolean newLineMode;
    /**
     * Index 0 holds the main screen and index 1 the alternate screen; buffer points at one of them
     * and only switchBuffer changes which after construction.
     */
    private final ScreenBuffer[] buffers = new ScreenBuffer[2];
    private ScreenBuffer buffer;
    private TerminalCallback listener;
    private SessionSettings sessionSettings;
    private boolean updatesFrozen;
    /**
     * The four scroll-region fields hold inclusive, screen-relative row bounds; the accessors pick
     * the main pair or the alt pair by altScreen.
     */
    private int scrollBottom;
    private int scrollTop;
    private int altScrollBottom;
    private int altScrollTop;
    /**
     * One flag per screen row (0 to height-1, not buffer rows); resize reallocates it so its
     * length follows the line count, and markLineDirty ignores indexes outside it.
     */
    private boolean[] dirtyLines;
    private UndoEntry selection;
    private boolean applicationCursorKeys;
    private boolean cursorEnabled;
    private TerminalBuffer snapshot =null;
    private boolean allDirty;
    private TerminalCallbacks display;
    private boolean autoRefresh = true;
    private TerminalSettings textStyle = new TerminalSettings();
    private String label;
    private String text;
    private boolean altScreen;
    private final TerminalRenderer renderer;
    /**
     * -1 means mouse reporting is off; setMode maps private modes 1000, 1001, 1002 and 1003 to 0
     * through 3, and the encoding uses 1 for 1005, 2 for 1015, 3 for 1006 and 0 otherwise.
     */
    private int mouseMode = -1;
    private int mouseEncoding = 0;
    private boolean bracketedPaste = false;
    /**
     * Saved cursor column and row for the main screen; the alt pair below holds the alternate
     * screen's, and isAltScreen decides which pair saveCursor and restoreCursor use.
     */
    private int savedX;
    private int savedY;
    private int altSavedX;
    private int altSavedY;

    private final byte[] rawBytes;

    /**
     * Both buffers are built before anything reads getLineCount, and the renderer is created last,
     * once the buffers and rawBytes are in place.
     */
    public TerminalEmulator(int columns, int lines, byte[] rawBytes) {
        initBuffers(columns,lines);
        savedX=0;
        savedY=0;
        altSavedX=0;
        altSavedY=0;
        this.rawBytes=rawBytes;
        this.renderer = new TerminalRenderer(this);
    }

    /**
     * Narrowing goes through moveLinesDown, widening through moveLinesUp, and an unchanged width
     * only rewrites the width; the new width is stored after the rows have been reshaped.
     */
    private void moveLineRange(int columns, int lines, int currentScrollBack, int currentHeight, int currentWidth) {
        if (columns < currentWidth) {
            moveLinesDown(columns, currentHeight, currentWidth, currentScrollBack);
        } else if (currentWidth < columns) {
            moveLinesUp(columns, currentHeight, currentWidth, currentScrollBack);
        }
        buffer.setWidth(columns);
    }

    /**
     * Shrinking the main screen scrolls the live area so the cursor stays inside the new height,
     * while the alternate screen just drops its extra rows; growing adds rows on the alternate
     * screen, or on the main screen only when the cursor sits on the last row. The scroll region
     * is then reset to the full new height.
     */
    private void resizeLines(int lines, int columns, int currentHeight, int currentScrollBack) {
        if(lines<currentHeight) {
            if(!isAltScreen()){
                if (getCursorRow() >= lines) {
                    int tmpCount=getCursorRow();
                    // The loop runs cursorRow - (lines - 1) times; for example a cursor on row 30
                    // and a new height of 24 advance the draw offset by 7, so the cursor ends on
                    // row 23.
                    for (int j = 0; j < tmpCount - (lines - 1); j++) {
                        buffer.incrementDrawOffset();
                        // scrolling moves the screen offset with it
                        buffer.setScreenOffset(buffer.getDrawOffset());
                    }
                }
            }else
                for (int i = lines; i < currentHeight; i++)
                    buffer.removeRow(lines + currentScrollBack);
        }else if(lines>currentHeight){
            if(isAltScreen()){
                for (int i = currentHeight; i < lines; i++) {
                    buffer.setRow(i + currentScrollBack, buffer.newRow(columns));
                }
            }else if(getCursorRow()<lines&&getCursorRow()==currentHeight-1){
                for(int i=currentHeight;i<lines;i++) {
                    buffer.addRow();
                    // scrolling moves the screen offset with it
                    buffer.setScreenOffset(buffer.getDrawOffset());
                }
            }
        }
        setScrollTop(0);
        setScrollBottom(lines - 1);
        buffer.setHeight(lines);
    }

    private int getSavedX() {
        if(!isAltScreen()) return savedX;else return altSavedX;
    }

    /**
     * The alternate screen only truncates its visible rows, while the main screen rewraps them so
     * cut-off text moves to continuation rows.
     */
    private void moveLinesDown(int mColumns, int mLines, int mTermWidth, int mMaxLinesOffset) {
        if (isAltScreen()) {
            copyLinesDown(mColumns, mLines,mMaxLinesOffset);
        }else{
            scrollLinesDown(mColumns, mTermWidth);
        }
    }

    private int getSavedY() {
        if(!isAltScreen()) return savedY;else return altSavedY;
    }

    /**
     * Truncates each visible row, starting at the draw offset, to mColumns cells; the rows are
     * wider than mColumns here, so copying mColumns cells stays within them.
     */
    private void copyLinesDown(int mColumns, int mLines, int mMaxLinesOffset) {
        for (int i = 0; i < mLines; i++) {
            ScreenElement[] oldLine = buffer.getLine(i+mMaxLinesOffset);
            ScreenElement[] newLine = buffer.newRow(mColumns);
            System.arraycopy(oldLine,0,newLine,0,mColumns);
            buffer.setRow(i+mMaxLinesOffset,newLine);
        }
    }

    /**
     * Walks every buffer row and cuts it to mColumns, carrying the cut-off tail either into the
     * following continuation row or into a newly inserted wrapped row.
     */
    private void scrollLinesDown(int mColumns, int mTermWidth) {
        for (int i=0;i<buffer.getLineCount()-1;i++) {
            ScreenElement[] oldLine = buffer.getLine(i);
            ScreenElement[] nextLine = buffer.getLine(i + 1);
            ScreenElement[] newLine = buffer.newRow(mColumns);
            // The next row already continues this one, so the tail is prepended to it and the
            // wrapped mark moves to the front of the merged row.
            if(CellChars.isWrapped(nextLine[0])){
                // the next line continues this one: prepend the overflow to it
                CellChars.setWrapped(nextLine[0],false);
                // For an 80-cell row narrowed to 60 with an 80-cell continuation row, the merged
                // row is 80 + 80 - 60 = 100 cells: 20 from the tail, then the 80 old cells.
                ScreenElement[] overFlowLine = buffer.newRow(nextLine.length + oldLine.length - mColumns);
                System.arraycopy(oldLine,0,newLine,0,mColumns);
                System.arraycopy(oldLine,mColumns,overFlowLine,0,oldLine.length-mColumns);
                System.arraycopy(nextLine,0,overFlowLine,oldLine.length-mColumns,nextLine.length);
                CellChars.setWrapped(overFlowLine[0],true);
                buffer.setRow(i,newLine);
                buffer.setRow(i+1,overFlowLine);
            }else{
                // The overflow row is at least mColumns wide; narrowing 80 to 60 gives max(20, 60)
                // = 60 cells, of which the first 20 hold the tail.
                ScreenElement[] overFlowLine = buffer.newRow(Math.max(oldLine.length-mColumns,mColumns));
                System.arraycopy(oldLine,0,newLine,0, mColumns);
                System.arraycopy(oldLine,mColumns,overFlowLine,0,oldLine.length-mColumns);
                buffer.setRow(i,newLine);
                // A tail made only of BLANK or EMPTY cells is dropped; any other cell makes it a
                // new wrapped row at i + 1, pushes a cursor below it down one row and advances the
                // draw offset with the view following.
                for (ScreenElement element : overFlowLine) {
                    if (!element.equals(CellChars.BLANK) && !element.equals(CellChars.EMPTY)) {
                        CellChars.setWrapped(overFlowLine[0], true);
                        buffer.resizeRows(i + 1, overFlowLine);
                        if (i < buffer.getCursorY()) {
                            buffer.setCursorY(buffer.getCursorY() + 1);
                        }
                        buffer.incrementDrawOffset();
                        buffer.setScreenOffset(getViewBase());
                        break;
                    }
                }
            }
        }
        // The last row has no following row, so it is cut separately and only its first mTermWidth
        // - mColumns overflow cells, which hold the tail, are checked for content.
        ScreenElement[] oldLine = buffer.getLine(buffer.getLineCount()-1);
        ScreenElement[] newLine = buffer.newRow(mColumns);
        ScreenElement[] overFlowLine = buffer.newRow(Math.max(oldLine.length-mColumns,mColumns));
        System.arraycopy(oldLine,0,newLine,0,mColumns);
        System.arraycopy(oldLine,mColumns,overFlowLine,0,oldLine.length-mColumns);
        buffer.setRow(buffer.getLineCount()-1,newLine);
        for (int i = 0; i < (mTermWidth-mColumns); i++) {
        if(!overFlowLine[i].equals(CellChars.BLANK)&&!overFlowLine[i].equals(CellChars.EMPTY)) {
            CellChars.setWrapped(overFlowLine[0], true);
            buffer.resizeRows(buffer.getLineCount(), overFlowLine);
            buffer.incrementDrawOffset();
            buffer.setScreenOffset(getViewBase());
            break;
        }
    }
    }

    /**
     * The alternate screen only widens its visible rows, while the main screen pulls continuation
     * rows back into the rows they wrap from.
     */
    private void moveLinesUp(int mColumns, int mLines, int mTermWidth, int mMaxLinesOffset) {
        if (isAltScreen()) {
            copyLinesUp(mColumns, mLines, mMaxLinesOffset);
        } else {
            scrollLinesUp(mColumns, mTermWidth);
        }
    }

    /**
     * Widens each visible row from the draw offset onward; Math.min copies the whole old row and
     * leaves the new cells blank.
     */
    private void copyLinesUp(int mColumns, int mLines, int mMaxLinesOffset) {
        for (int i = 0; i < mLines; i++) {
            ScreenElement[] oldLine = buffer.getLine(i+mMaxLinesOffset);
            ScreenElement[] newLine = buffer.newRow(mColumns);
            System.arraycopy(oldLine,0,newLine,0,Math.min(oldLine.length,mColumns));
            buffer.setRow(i+mMaxLinesOffset,newLine);
        }

    }

    /**
     * Walks every buffer row and, when the next row is a wrapped continuation, pulls as much of
     * its content as fits into the widened row.
     */
    private void scrollLinesUp(int mColumns, int mTermWidth) {
        for (int i=0;i<buffer.getLineCount()-1;i++)  {
            ScreenElement[] oldLine = buffer.getLine(i);
            ScreenElement[] nextLine = buffer.getLine(i + 1);
            if(CellChars.isWrapped(nextLine[0])){
                int potentialTrailingWhiteSpaceIndex = 0;

                // Finds the last cell of the continuation row that is neither BLANK nor EMPTY; the
                // loop stops at index 1, so the index stays 0 when only the first cell or no cell
                // has content, and one cell is still copied.
                for (int ii = nextLine.length - 1; ii > 0; ii--) {
                    if (nextLine[ii].equals(CellChars.BLANK)||nextLine[ii].equals(CellChars.EMPTY)) {
                        }else {
                            potentialTrailingWhiteSpaceIndex = ii;
                            break;
                        }
                }
                ScreenElement[] newLine = buffer.newRow(mColumns);
                CellChars.setWrapped(nextLine[0],false);
                // For old width 40, new width 80 and content ending at index 19, 40 + 20 = 60 fits
                // in 80, so the whole continuation is merged and its row removed.
                if (mTermWidth + potentialTrailingWhiteSpaceIndex+1 <= mColumns) {
                    System.arraycopy(oldLine,0,newLine,0,mTermWidth);
                    System.arraycopy(nextLine,0,newLine,mTermWidth,potentialTrailingWhiteSpaceIndex+1);
                    buffer.setRow(i,newLine);
                    // Removing the merged row pulls a cursor below this row up one line. A blank
                    // row is added at the end so the total row count stays the
                    // same.
                    buffer.removeRow(i+1);
                    if (i < buffer.getCursorY()) {
                        buffer.setCursorY(buffer.getCursorY() - 1);
                    }
                    buffer.addRow();
                    buffer.setScreenOffset(getViewBase());
                }else {
                    ScreenElement[] overFlowLine = buffer.newRow(mColumns);
                    System.arraycopy(oldLine,0,newLine,0,mTermWidth);
                    System.arraycopy(nextLine,0,newLine,mTermWidth,mColumns-mTermWidth);
                    // Otherwise the row is filled to mColumns and the rest stays wrapped; with old
                    // width 40, new width 60 and content ending at index 29, 20 cells join this
                    // row and 30 - 20 = 10 go to the new continuation row.
                    System.arraycopy(nextLine,mColumns-mTermWidth,overFlowLine,0,potentialTrailingWhiteSpaceIndex+1-(mColumns-mTermWidth));
                    CellChars.setWrapped(overFlowLine[0], true);
                    buffer.setRow(i, newLine);
                    buffer.setRow(i + 1, overFlowLine);
                }
            }else{
                // A row with no continuation is copied whole into a row of the new width.
                ScreenElement[] newLine = buffer.newRow(mColumns);
                System.arraycopy(oldLine,0,newLine,0,oldLine.length);
                buffer.setRow(i,newLine);
            }
        }
        ScreenElement[] oldLine = buffer.getLine(buffer.getLineCount()-1);
        ScreenElement[] newLine = buffer.newRow(mColumns);
        System.arraycopy(oldLine,0,newLine,0,oldLine.length);
        buffer.setRow(buffer.getLineCount()-1,newLine);
    }

    /**
     * dirtyLines must be allocated before markAllDirty fills it, and resetState reads
     * getLineCount, so buffer must already point at the main screen.
     */
    private void initBuffers(int columns, int lines) {
        buffers[0]=new ScreenBuffer(columns,lines);
        buffers[1]=new ScreenBuffer(columns,lines);
        buffer=buffers[0];
        cursorEnabled=true;
        allocateLineDirty();
        markAllDirty();
        resetState();
    }

    private void markAllDirty() {
        Arrays.fill(dirtyLines,true);
    }

    /**
     * Also lifts the suspension that blocks printChar, and sets both scroll regions to the full
     * screen height.
     */
    private void resetState() {
        newLineMode=false;
        allDirty=false;
        altScreen=false;
        setSuspended(false);
        scrollTop=0;
        scrollBottom=getLineCount()-1;
        altScrollTop=0;
        altScrollBottom=getLineCount()-1;
    }

    /**
     * SGR 38 and 48 select extended colours, followed by either 5;n for a palette index or 2;r;g;b
     * for a direct colour.
     */
    private static boolean isExtendedColorCode(int code) {
        return code == 38 || code == 48;
    }

    /**
     * Background codes are 40 to 49 and 100 to 107; foreground codes below are 30 to 39 and 90 to
     * 97, so both include the extended code and the default code.
     */
    private static boolean isBackgroundColor(int M) {
        return (40 <= M && M <= 49) || (100 <= M && M <= 107);
    }

    private static boolean isDefaultBackground(int i) {
        return i == 49;
    }

    private static boolean isForegroundColor(int i) {
        return (30 <= i && i <= 39) || (90 <= i && i <= 97);
    }

    private static boolean isDefaultForeground(int i) {
        return i == 39;
    }

    /**
     * Clears every tab stop of the active buffer, the TBC 3 case.
     */
    private void clearMarks() {
        boolean[] tabStops = buffer.getTabStops();
        for (int i = 0; i < tabStops.length; i++) {
            tabStops[i] = false;
        }
    }

    private void clearAllDirty() {
        Arrays.fill(dirtyLines,false);
    }

    /**
     * The range check covers a cursor parked at column == width, which printChar treats as a
     * pending wrap.
     */
    private void clearCurrentMark() {
        int x =getCursorCol();
        if(x<getColumns())
            buffer.getTabStops()[x]=false;
    }

    /**
     * Maps 40..47 to palette 0..7 and 100..107 to 8..15, for example 41 to 1 and 103 to 11; the
     * default 49 and any other code give -1.
     */
    private static int backgroundIndex(int paramInt) {
        if (paramInt == 49) {
            return -1;
        }
        if ((40 <= paramInt) && (paramInt <= 47)) {
            return paramInt - 40;
        }
        if ((100 <= paramInt) && (paramInt <= 107)) {
            return paramInt - 92;
        }
        return -1;
    }

    /**
     * Maps 30..37 to 0..7 and 90..97 to 8..15, for example 92 to 10; the default 39 and anything
     * else give -1.
     */
    private static int foregroundIndex(int paramInt) {
        if (paramInt == 39) {
            return -1;
        }
        if ((30 <= paramInt) && (paramInt <= 37)) {
            return paramInt - 30;
        }
        if ((90 <= paramInt) && (paramInt <= 97)) {
            return paramInt - 82;
        }
        return -1;
    }

    private void setSavedX(int x) {
        if(!isAltScreen()) savedX=x;else altSavedX=x;
    }

    private void allocateLineDirty() {
        dirtyLines =new boolean[getLineCount()];
    }

    private void setSavedY(int y) {
        if(!isAltScreen()) savedY=y;else altSavedY=y;
    }

    private void setScrollBottom(int b){
        if(!altScreen) {
            scrollBottom=b;
        }else{
            altScrollBottom=b;
        }
    }

    private void setScrollTop(int b){
        if(!altScreen) {
            scrollTop=b;
        }else{
            altScrollTop=b;
        }
    }

    /**
     * Asks the display to resize to the current line count and to 80 or 132, the second argument
     * depending on the flag; nothing happens without a display.
     */
    private void setColumnMode(boolean paramBoolean) {
        int k = getLineCount();
        int rows = !paramBoolean ? 80 : 132;
        if (display!=null) {
            display.resize(k,rows);
        }
    }

    /**
     * Returns the characters of the current screen content as a string.
     */
    public String getText() {
        ScreenElement[] lines = buffer.getScreenContent();
        char[] ch=new char[lines.length];
        for(int i=0;i<lines.length;i++){
            if(lines[i]!=null) ch[i]= lines[i].getCharacter();
        }
        return new String(ch);
    }

    /**
     * Needs setSessionSettings to have run first; it pushes a fresh clone of the stored settings
     * to the renderer, replacing anything changed on the renderer's copy, and notifies even when
     * cloning fails.
     */
    public void flushState(){
        try {
            SessionSettings state = sessionSettings.clone();
            renderer.setSessionSettings(state);
        }catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        notifyChanged();
    }

    public ScreenElement[] getCells(){
        return buffer.getScreenContent();
    }

    /**
     * Follows the TBC parameter: 0 clears the stop at the cursor column, 3 clears all stops, and
     * other values are ignored.
     */
    public void clearByMode(int mode) {
        switch (mode) {
            case 0:
                clearCurrentMark();
                break;
            case 3:
                clearMarks();
                break;
        }
    }

    public int getMouseEncoding() {
        return mouseEncoding;
    }

    /**
     * Synchronized with the view-scrolling methods, and suspended so printChar drops characters
     * while rows are reshaped; the width is rewrapped first and the height adjusted second.
     */
    public void resize(int lines, int columns) {
        synchronized(this) {
            setSuspended(true);
            int currentHeight=getLineCount();
            int currentWidth=getColumns();
            // The draw offset is captured before reshaping because rewrapping can advance it,
            // while resizeLines needs the pre-resize value for alternate-screen rows.
            int currentScrollBack=buffer.getDrawOffset();
            try {
                moveLineRange(columns, lines, currentScrollBack,currentHeight,currentWidth);
                resizeLines(lines, columns, currentHeight,currentScrollBack);
            }catch (Exception e) {
                Logger2.INSTANCE.captureThrowable(e);
            }
            // Clamps the cursor into the new size; for example a cursor at column 100 after
            // narrowing to 80 columns moves to column 79.
            int x =getCursorCol();
            int y =getCursorRow();
            if(y>=lines) {
                y=lines-1;
            }if(x>=columns) {
                x=columns-1;
            }
            setCursorColumn(x);
            setCursorRow(y);
            // The flags are reallocated for the new height; the main screen is marked fully dirty
            // for a redraw, the alternate screen starts clean.
            allocateLineDirty();
            if(isAltScreen()) {
                clearAllDirty();
            }else{
                markAllDirty();
            }
            setSuspended(false);
            // The saved cursor for the active screen is also pulled back inside the new size.
            if(getSavedX()>columns) {
                setSavedX(columns-1);
            }
            if(getSavedY()>lines) {
                setSavedY(lines-1);
            }
        }
    }

    public int getMouseMode() {
        return mouseMode;
    }

    public int getLineCount() {
        return buffer.getHeight();
    }

    public ScreenBuffer getBuffer() {
        return buffer;
    }

    /**
     * Returns the cell matrix of the current buffer.
     */
    public ScreenElement[][] getCellGrid() {
        return buffer.copyLines();
    }

    /**
     * Converts the buffer's absolute cursor row into a screen row; cursorY 110 with draw offset
     * 100 gives row 10.
     */
    public int getCursorRow() {
        return buffer.getCursorY()-buffer.getDrawOffset();
    }

    protected int getScrollBottom() {
        if (!altScreen) {
            return scrollBottom;
        }
        return altScrollBottom;
    }

    public int getScrollTop() {
        if (!altScreen) {
            return scrollTop;
        }
        return altScrollTop;
    }

    /**
     * The setters clamp the restored position to the current size, so a saved cursor outside the
     * screen lands on its edge.
     */
    public void restoreCursor() {
        if (!isAltScreen()) {
            setCursorColumn(savedX);
            setCursorRow(savedY);
            return;
        }
        setCursorColumn(altSavedX);
        setCursorRow(altSavedY);
    }

    /**
     * The screen offset is the first buffer row the view shows; getViewBase returns the draw
     * offset, the first row of the live screen.
     */
    public int getViewTop() {
        return buffer.getScreenOffset();
    }

    public void saveCursor() {
        if (!isAltScreen()) {
            savedX = getCursorCol();
            savedY = getCursorRow();
            return;
        }
        altSavedX = getCursorCol();
        altSavedY = getCursorRow();
    }

    public int getViewBase() {
        return buffer.getDrawOffset();
    }

    /**
     * Turns the selection's linear start index into a column and row using the buffer width; start
     * 165 with width 80 gives (5, 2).
     */
    public Point getCursorPoint() {
        if(selection!=null) {
            Integer cursorBehindAction = selection.getStart();
            if(cursorBehindAction==null) {
                return null;
            }
            int w = getBuffer().getWidth();
            return new Point(cursorBehindAction%w,cursorBehindAction/w);
        }else return null;
    }

    /**
     * A negative delta moves the view back into scrollback; the offset is clamped at 0 only, while
     * scrollViewDown clamps at the live screen's draw offset.
     */
    public synchronized void scrollView(int delta) {
        int absoluteDrawOffset = buffer.getScreenOffset()+delta;
        if(absoluteDrawOffset<0)absoluteDrawOffset=0;
        buffer.setScreenOffset(absoluteDrawOffset);
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

    public synchronized void scrollViewDown(int delta) {
        int absoluteDrawOffset = buffer.getScreenOffset()+delta;
        int max = buffer.getDrawOffset();
        if(absoluteDrawOffset>max)absoluteDrawOffset=max;
        buffer.setScreenOffset(absoluteDrawOffset);
    }

    public TerminalSettings getTextStyle() {
        return textStyle;
    }

    /**
     * Shifts rows paramInt1..paramInt2-1 down one, dropping the row at paramInt2, and puts a new
     * styled row at paramInt1; for 5 and 10, rows 6..10 get the old 5..9. Copying bottom-up moves
     * each row before it is overwritten, and nothing happens unless paramInt1 < paramInt2.
     */
    protected void insertLines(boolean paramBoolean, int paramInt1, int paramInt2) {
        if (paramInt1 < paramInt2) {
            int offset = buffer.getDrawOffset();
            for (int i = paramInt2 - 1; i >= paramInt1; i--) {
                ScreenElement[] line = buffer.getLine(i+offset);
                buffer.setRow(i+offset+1,line);
            }
            buffer.setRow(paramInt1+offset,buffer.newStyledRow(getColumns()));
            // Marks paramInt1-1 through paramInt2; out-of-range rows such as -1 are skipped by
            // markLineDirty.
            markLinesDirty(paramInt1 - 1,paramInt2+1);
        }
    }

    /**
     * Shifts rows paramInt1+1..paramInt2 up one, dropping the row at paramInt1, and puts a new
     * styled row at paramInt2; for 0 and 23 the top row leaves and row 23 becomes blank. Copying
     * top-down moves each row before it is overwritten.
     */
    protected void deleteLines(boolean paramBoolean, int paramInt1, int paramInt2) {
        int offset = buffer.getDrawOffset();
        for (int i = paramInt1 + 1; i < paramInt2 + 1; i++) {
            ScreenElement[] lastLine = buffer.getLine(i+offset);
            buffer.setRow(i+offset-1,lastLine);
        }
        buffer.setRow(paramInt2+offset,buffer.newStyledRow(getColumns()));
        markLinesDirty(paramInt1 - 1,paramInt2+1);
    }

    /**
     * Number of rows the view sits above the live screen; 0 when scrolled to the bottom.
     */
    public int getScrollOffset() {
        return buffer.getDrawOffset()-buffer.getScreenOffset();
    }

    /**
     * true moves up and, at the scroll-region top, inserts a line instead so content moves down;
     * false moves down and, at the region bottom, deletes the top line so content moves up.
     */
    public void moveCursorVertical(boolean paramBoolean) {
        int i = getCursorRow();
        if (paramBoolean) {
            if (i == getScrollTop()) {
                insertLines(hasScrollRegion(), getScrollTop(), getScrollBottom());
            }else{
                moveCursor(getCursorCol(), getCursorRow() - 1,0);
            }
        } else {
            if (i == getScrollBottom()) {
                deleteLines(hasScrollRegion(), getScrollTop(), getScrollBottom());
            }else{
                moveCursor(getCursorCol(), getCursorRow() + 1,0);
            }
        }
    }

    /**
     * Bytes are dropped when no display is attached.
     */
    public void sendBytes(byte[] paramArrayOfByte) {
        if(display!=null){
            display.write(paramArrayOfByte);
        }
    }

    /**
     * In origin mode mode 2 makes moveCursor confine the row to the scroll region.
     */
    public void moveCursorTab(int paramInt) {
        moveCursor(paramInt,getCursorRow(),buffer.isOriginMode()? 2:0);
        markLineDirty(getCursorRow());
    }

    /**
     * Writes the size into the renderer's own settings copy and sends it back before notifying the
     * listener.
     */
    public void sendSizeReport(int width,int height){
        SessionSettings sessionSettings1 = renderer.getSessionSettings();
        sessionSettings1.setValue(width,height);
        renderer.setSessionSettings(sessionSettings1);
        notifyChanged();
    }

    /**
     * Shifts the cells from the cursor right by paramInt and fills the opened gap with blank cells
     * in the current style; cells pushed past the line end are dropped.
     */
    public void eraseChars(int paramInt) {
        TerminalOptions style = buffer.getStyleContext();
        int x =getCursorCol();
        int y =getCursorRow();
        int offset = buffer.getDrawOffset();
        // The count is capped at the cells left on the line; width 80, cursor column 75 and a
        // request of 10 give 5.
        paramInt=Math.min(buffer.getWidth()-x, paramInt);
        ScreenElement[] line = buffer.getLine(y+offset);
        ScreenElement empty = new ScreenElement(CellChars.BLANK.getCharacter(), new ScreenElementStyle(style.getState()));

        // The template cell takes the colours and flags of the current style context and the
        // buffer's style flag.
        ScreenElement style_el = CellChars.applyAttributes(empty,style.getCount(),style.getIndex(),style.getOptionalCount(),style.getOptionalIndex(),style.isVisible(),style.isActive(),style.isLocked(),
                style.isEnabled(),buffer.isStyleFlag());

        // For an 80-cell line, column 10 and count 5, 65 cells move from 10 to 15..79.
        System.arraycopy(line,x,line,x+paramInt,line.length-paramInt-x);

        // Each filled cell gets its own ScreenElement and ScreenElementStyle object built from the
        // template.
        for (int start=x;start<x+paramInt;start++) {
            line[start] = new ScreenElement(style_el.getCharacter(), new ScreenElementStyle(style_el.getStyle()));
        }
        markLineDirty(y);
    }

    /**
     * The caller's object is kept as the source for flushState and selectCharset, and the renderer
     * gets a clone of it.
     */
    public void setSessionSettings(SessionSettings paramSessionSettings) {
        try {
            sessionSettings = paramSessionSettings;
            paramSessionSettings = paramSessionSettings.clone();
            renderer.setSessionSettings(paramSessionSettings);
        } catch (CloneNotSupportedException e) {
            Logger2.INSTANCE.captureThrowable(e);
        }
    }

    /**
     * Records the cursor as a linear index row * width + column; row 2, column 5 and width 80 give
     * 165, the inverse of getCursorPoint.
     */
    public void setSelection(UndoEntry selection) {
        this.selection=selection;
        if(selection!=null) selection.setChosen(getCursorRow()*getBuffer().getWidth()+getCursorCol());
    }

    public boolean isAltScreen() {
        return altScreen;
    }

    public void setCursorEnabled(boolean b) {
        cursorEnabled=b;
    }

    public boolean isApplicationCursorKeys() {
        return applicationCursorKeys;
    }

    /**
     * Clamps the column into 0..width-1.
     */
    public void setCursorColumn(int column) {
        if (column<0) column=0;
        if (column>=getColumns()) column=getColumns()-1;
        buffer.setCursorX(column);
    }

    public void setCursorBlink(boolean b) {
        buffer.setLineWrap(b);
    }

    /**
     * Control characters are handled and consumed first; every other character is written at the
     * cursor.
     */
    public void printChar(char paramChar) {
        if(updatesFrozen) return;
        if(!handleControlChar(paramChar)) {
            // cursorX == width means the previous character filled the last column, so the wrap
            // happens only when the next printable character arrives and needs autowrap on.
            if(buffer.cursorX==buffer.width && buffer.isAutoWrap()){
                markLineDirty(buffer.cursorY-buffer.drawOffset);
                buffer.carriageReturn();
                lineFeed();
            }
            buffer.putChar(paramChar);
        }
        markLineDirty(buffer.cursorY-buffer.drawOffset);
    }

    public void setInsertMode(boolean insertMode) {
        buffer.setInsertMode(insertMode);
    }

    /**
     * The range check lets callers pass rows such as -1 or the line count without checks of their
     * own.
     */
    protected void markLineDirty(int line) {
        if (line>=0&&line<dirtyLines.length)
            dirtyLines[line]=true;
    }

    public boolean isBracketedPaste() {
        return bracketedPaste;
    }

    public void setKeypadMode(boolean paramBoolean) {
        renderer.setKeypadMode(paramBoolean);
    }

    /**
     * Marks the half-open range from eY up to but not including unfoldingLine.
     */
    protected void markLinesDirty(int eY, int unfoldingLine) {
        for(int i=eY;i<unfoldingLine;i++){
            markLineDirty(i);
        }
    }

    public boolean isCursorEnabled() {
        return cursorEnabled;
    }

    public void setSuspended(boolean flag) {
        updatesFrozen=flag;
    }

    /**
     * Returns at once when already in the requested mode, so repeated requests do not copy the
     * scroll region again.
     */
    protected final void switchBuffer(boolean paramBoolean) {
        if(altScreen==paramBoolean) return;
        altScreen=paramBoolean;
        if(altScreen){
            buffer=buffers[1];
            // resize runs after buffer is reassigned, so it reshapes the newly active screen to
            // the other screen's size; it is skipped without a display.
            if((buffer.getWidth()!= buffers[0].getWidth() || buffer.getHeight()!= buffers[0].getHeight())&&display!=null) {
                resize(buffers[0].getHeight(),buffers[0].getWidth());
            }
            // The alternate screen starts with the main screen's scroll region.
            altScrollTop=scrollTop;
            altScrollBottom=scrollBottom;
            clearAllDirty();
        }else{
            buffer=buffers[0];
            if((buffer.getWidth()!= buffers[1].getWidth() || buffer.getHeight()!= buffers[1].getHeight())&&display!=null) {
                resize(buffers[1].getHeight(),buffers[1].getWidth());
            }
            // Returning to the main screen marks every row dirty so it is redrawn in full.
            markAllDirty();
        }
    }

    /**
     * Takes a 0-based inclusive top and bottom; a negative top becomes 0 and a negative bottom the
     * last row, so on 24 rows (5, -1) gives 5..23. An inverted or out-of-range region is ignored,
     * and a valid one homes the cursor, to the region top in origin mode.
     */
    public void setScrollRegion(int first, int scrollingRegionTop){
        int rows = getLineCount();
        if((first)<0) first = 0;
        if((scrollingRegionTop)<0) scrollingRegionTop = rows -1;
        if(first>=0 && first<rows && scrollingRegionTop>=0 && scrollingRegionTop<rows && scrollingRegionTop>=first) {
            setScrollTop(first);
            setScrollBottom(scrollingRegionTop);
            if(buffer.isOriginMode()) {
                setCursorColumn(0);
                setCursorRow(getScrollTop());
            }else {
                setCursorColumn(0);
                setCursorRow(0);
            }
        }
    }

    /**
     * Reads params[0] through params[n], capped at the array end; an empty array resets the style.
     */
    public void applySgr(int[] params, int n) {
        TerminalOptions style = buffer.getStyleContext();
        if(params.length==0) {
            style.reset();
            return;
        }
        int last = Math.min(n, params.length - 1);
        for(int i=0;i<=last;i++) {
            int paramB =params[i];
            // -1 (an omitted parameter) and 0 reset the style.
            if(paramB==-1 || paramB==0) {
                style.reset();
            }else{
                if(paramB==1) {
                    style.setVisible(true);
                }else if(paramB==4) {
                    style.setEnabled(true);
                }else if(paramB==5||paramB==6) {
                }else if(paramB==7) {
                    style.setLocked(true);
                }else if(paramB==10) {
                    style.setActive(false);
                }else if(paramB==11) {
                    style.setActive(true);
                }else if(paramB==21||paramB==22) {
                    style.setVisible(false);
                }else if(paramB==24) {
                    style.setEnabled(false);
                }else if(paramB==25) {
                }else{
                    boolean isForegroundColor =isForegroundColor(paramB);
                    boolean isBackgroundColor =isBackgroundColor(paramB);
                    if(isForegroundColor||isBackgroundColor) {
                        // For 38;5;196 the palette index 196 is stored and the loop skips past it;
                        // for 48;2;255;0;0 the three components become one Color.rgb value and
                        // four parameters are consumed.
                        if(isExtendedColorCode(paramB)) {
                            int i1=i+1;
                            // A 38 or 48 with nothing after it ends the parsing.
                            if(i1>last) {
                                break;
                            }
                            if(params[i1]==5 && i1+1<=last) {
                                if(isForegroundColor) {
                                    style.setCount(params[i1+1]);
                                }else {
                                    style.setIndex(params[i1+1]);
                                }
                                i=i1+1;
                            }else if(params[i1]==2 && i1+3<=last) {
                                if(isForegroundColor) {
                                    style.setOptionalCount(Color.rgb(params[i1+1],params[i1+2],params[i1+3]));
                                }else {
                                    style.setOptionalIndex(Color.rgb(params[i1+1],params[i1+2],params[i1+3]));
                                }
                                i=i1+3;
                            }else {
                                // An unknown selector after 38 or 48 is skipped along with the
                                // code itself.
                                i=i1;
                            }
                        }else{
                            // Basic colours store the palette index from the helpers; 39 and 49
                            // store -1 and also clear the direct-colour value.
                            if(isForegroundColor) {
                                style.setCount(foregroundIndex(paramB));
                                if(isDefaultForeground(paramB)) {
                                    style.setOptionalCount(null);
                                }
                            }else {
                                style.setIndex(backgroundIndex(paramB));
                                if(isDefaultBackground(paramB)) {
                                    style.setOptionalIndex(null);
                                }
                            }
                        }
                    }else{
                        // Any code not handled above and not a colour code resets the whole style.
                        style.reset();
                    }
                }
            }
        }
    }

    /**
     * Handles the ANSI modes 20 (new-line mode) and 4 (insert mode); other values are ignored.
     */
    public void setModeFlag(int paramInt, boolean paramBoolean) {
        switch (paramInt){
            case 20:
                newLineMode=paramBoolean;
                break;
            case 4:
                setInsertMode(paramBoolean);
                break;
        }
    }

    /**
     * Clears each visible row of the live screen, starting at the draw offset.
     */
    protected void clearLines() {
        int offset= buffer.getDrawOffset();
        for (int y = offset; y<getLineCount()+offset; y++)
            buffer.clearLine(y);
    }

    public boolean isNewLineMode() {
        return newLineMode;
    }

    public void setLabel(String paramString) {
        label = paramString;
    }

    /**
     * A full-screen region is not counted: on 24 rows, 0..23 gives false and 0..20 gives true.
     */
    protected boolean hasScrollRegion() {
        return getScrollTop() != 0 || getScrollBottom() != getLineCount() - 1;
    }

    /**
     * Sets both the title text and the label, where setLabel and setTitleText each set one.
     */
    public void setTitle(String paramString) {
        text=paramString;
        this.label = paramString;
    }

    public boolean isScrolledToBottom() {
        return buffer.getScreenOffset()==buffer.getDrawOffset();
    }

    /**
     * Moves the cursor down one row unless that would leave the scroll region, in which case the
     * screen or the region scrolls and the cursor stays put.
     */
    protected void lineFeed() {
        int i = getCursorRow();
        int j = getScrollBottom();
        int k = getScrollTop();
        // A cursor below the region also moves down freely until the last row; with region 5..20
        // on 24 rows, row 22 moves to 23.
        if (i < j || (i < getLineCount() - 1 && i > getScrollBottom()))
            {
                setCursorRow(i + 1);
                return;
            }
        if (!hasScrollRegion())
            {
            // Without a region, only the last row scrolls the whole screen; the row cleared is
            // read from the draw offset after the scroll, and every row is marked dirty because
            // all of them shifted.
            if (i >= getLineCount() - 1) {
                buffer.scrollScreen();
                buffer.clearLine(buffer.getDrawOffset() + i);
                markAllDirty();
            }
                return;
            }
        // With a region, the region scrolls up one line through deleteLines and the cursor keeps
        // its row.
        deleteLines(hasScrollRegion(), k, j);
    }

    /**
     * Mode 0 erases from the cursor to the line end, 1 from the line start through the cursor, 2
     * the whole line; with the cursor at column 5, mode 1 covers columns 0..5, width 6. Other
     * modes cover zero cells.
     */
    public void eraseInLine(int paramInt) {
        int x =getCursorCol();
        int y =getCursorRow();
        int end;
        switch(paramInt) {
            case 0:
                end=getColumns();
                break;
            case 1:
                x++;
                end=x;
                x=0;
                break;
            case 2:
                end=getColumns();
                x=0;
                break;
            default:
                end=0;
                x=0;
        }
        buffer.applyStyleToRange(x,y,end-x,1);
        markLineDirty(y);
    }

    public boolean isUpdatesFrozen() {
        return updatesFrozen;
    }

    public void setListener(TerminalCallback listener) {
        this.listener = listener;
    }

    public boolean isAllDirty() {
        return allDirty;
    }

    public void setDisplay(TerminalCallbacks display) {
        this.display = display;
    }

    /**
     * Mode 0 erases from the cursor to the screen end, 1 from the screen start through the cursor,
     * 2 the whole screen; failures are logged, not thrown.
     */
    public void eraseInDisplay(int paramInt) {
        int x =getCursorCol();
        int y =getCursorRow();
        try {
            switch(paramInt) {
                case 0:
                    buffer.applyStyleToRange(x,y,getColumns()-x,1);
                    buffer.applyStyleToRange(0,y+1,getColumns(),getLineCount()-y-1);
                    markLinesDirty(y,getLineCount());
                break;
                case 1:
                    // Row y is erased up to and including the cursor column, then the y full rows
                    // above it.
                    buffer.applyStyleToRange(0, y, x +1, 1);
                    buffer.applyStyleToRange(0,0,getColumns(), y);
                    markLinesDirty(0, y+1);
                break;
                case 2:
                    buffer.applyStyleToRange(0,0,getColumns(),getLineCount());
                    markLinesDirty(0,getLineCount());
                break;
                default:
            }
        }catch(Exception e) {
            Logger2.INSTANCE.captureThrowable(e);
        }
    }

    protected void notifyBell() {
        if(listener!=null) {
            listener.onBell();
        }
    }

    public void setAutoRefresh(boolean b) {
        autoRefresh=b;
    }

    /**
     * Steps the buffer cursor right paramInt times; zero or a negative count only marks the line
     * dirty.
     */
    public void cursorForward(int paramInt) {
        for (int k = 0; k < paramInt; k++)
            buffer.moveCursorRight();
        markLineDirty(getCursorRow());
    }

    /**
     * Handles DEC private modes by number, plus ANSI mode 20; unknown numbers are ignored.
     */
    public void setMode(int paramInt, boolean paramBoolean) {
        switch(paramInt){
            case 1: // DECCKM
                applicationCursorKeys=paramBoolean;
                break;
            case 20: // LNM
                newLineMode=paramBoolean;
                break;
            case 1000:
                    if (paramBoolean) {
                        mouseMode = 0;
                    } else mouseMode = -1;

                break;
            case 1001:
                    if (paramBoolean) {
                        mouseMode = 1;
                    } else mouseMode = -1;
                break;
            case 3: // DECCOLM
                setScrollTop(0);
                setScrollBottom(getLineCount() - 1);
                moveCursor(0, 0,0);
                clearLines();
                markLinesDirty(0,getLineCount());
                setColumnMode(paramBoolean);
                break ;
            case 5:
                allDirty = paramBoolean;
                markLinesDirty(0,getLineCount());
                break;
            case 25: // DECTCEM
                setCursorEnabled(paramBoolean);
                break;
            case 6: // DECOM
                buffer.setOriginMode(paramBoolean);
                if(paramBoolean) setCursorRow(getScrollTop());else setCursorRow(0);
                setCursorColumn(0);
                break;
            case 7: // DECAWM
                buffer.setAutoWrap(paramBoolean);
                break;
            case 1049:
                // Order matters: the cursor is saved before the switch so it goes into the
                // main-screen slots, the alternate screen is erased after it, and the restore runs
                // after switching back so it reads the main slots again.
                if(paramBoolean) saveCursor();
                switchBuffer(paramBoolean);
                if(paramBoolean) {
                    buffer.applyStyleToRange(0,getScrollTop(),getColumns(),getScrollBottom()-getScrollTop()+1);
                }
                if(!paramBoolean) {
                    restoreCursor();
                }
                break;
            case 47:
                switchBuffer(paramBoolean);
                break;
            case 1047:
                // Mode 1047 erases the alternate screen before leaving it, so it starts empty next
                // time.
                if(!paramBoolean && altScreen) {
                    buffer.applyStyleToRange(0, getScrollTop(), getColumns(), getScrollBottom()-getScrollTop()+1);
                    markLinesDirty(0,getLineCount());
                }
                switchBuffer(paramBoolean);
                break;
            case 1002:
                if(paramBoolean) {
                    mouseMode = 2;
                }else {
                    mouseMode = -1;
                }
                break;
            case 1003:
                if(paramBoolean){
                    mouseMode = 3;
                }else {
                    mouseMode = -1;
                }
                break;
            // Disabling any of the encoding modes 1006, 1005 or 1015 sets the encoding back to 0,
            // whichever one was active.
            case 1006:
                if(paramBoolean) {
                    mouseEncoding = 3;
                }else {
                    mouseEncoding = 0;
                }
                break;
            case 1005:
                if(paramBoolean) {
                    mouseEncoding = 1;
                }else {
                    mouseEncoding = 0;
                }
                break;
            case 1015:
                if(paramBoolean) {
                    mouseEncoding = 2;
                }else {
                    mouseEncoding = 0;
                }
                break;
            case 2004: // bracketed paste
                this.bracketedPaste = paramBoolean;
                break;
        }
    }

    public void cursorBackward(int paramInt) {
        for (int k = 0; k < paramInt; k++)
            buffer.moveCursorLeft();
        markLineDirty(getCursorRow());
    }

    public void deleteChars(int paramInt) {
        buffer.deleteCharsAt(getCursorCol(),getCursorRow(),paramInt);
        markLineDirty(getCursorRow());
    }

    /**
     * Status request 5 sends a fixed status reply; 6 reports the cursor as ESC [ row ; col R,
     * 1-based and relative to the region top in origin mode, with a '?' after the bracket when
     * paramBoolean is set. Row 4, column 9 without origin mode sends ESC[5;10R.
     */
    public void reportStatus(int paramInt, boolean paramBoolean) {
        switch (paramInt) {
            case 5:
                sendBytes(CharsetType.STATUS_REPORT);
                break;
            case 6:
                int col = getCursorCol()+1;
                int line=buffer.isOriginMode()?getCursorRow()-getScrollTop():getCursorRow();
                sendBytes((paramBoolean?
                        String.format(Locale.US, "%c[?%d;%dR",'\u001b',line+1,col):
                        String.format(Locale.US, "%c[%d;%dR",'\u001b',line+1,col)).getBytes());
                break;
        }
    }

    /**
     * Removes n rows at the cursor and inserts as many new styled rows at the region bottom, so
     * the rows below move up; it does nothing when the cursor is at or below the region bottom.
     */
    public void scrollDownRegion(int paramInt) {
        int y =getCursorRow();
        int st = getScrollTop();
        int sb = getScrollBottom();
        int offset =buffer.getDrawOffset();
        if((y+paramInt)<st||y>=sb) {
            return;
        }
        y=Math.max(y,st);
        // The count is capped at the rows left in the region; with bottom 23, cursor row 20 and a
        // count of 10, 4 rows are replaced.
        paramInt=Math.min(paramInt,sb-y+1);
        for(int i=0;i<paramInt;i++) {
            ScreenElement[] lastLine = buffer.newStyledRow(getColumns());
            buffer.removeRow(y+offset);
            buffer.insertRow(sb+offset,lastLine);
        }
        markLinesDirty(y,sb+1);
    }

    /**
     * Replaces every visible row with a new blank row, where clearLines clears rows in place
     * instead.
     */
    public void eraseAllLines() { // clear with background
        int offset=buffer.getDrawOffset();
        for (int y = 0,i=offset; i<getLineCount()+offset; i++,y++) {
            buffer.setRow(i,buffer.newBlankRow(getColumns()));
            markLineDirty(y);
        }
    }

    /**
     * Shifts the canvas down one cell height while the renderer draws, then shifts it back so the
     * caller's canvas state is restored.
     */
    public void drawBuffer(Canvas canvas, int W, int H) {
        canvas.translate(0,textStyle.getCellHeight());
        renderer.draw(canvas,textStyle,W,H);
        canvas.translate(0,-textStyle.getCellHeight());
    }

    /**
     * Erases paramInt cells from the cursor in place without shifting the rest of the line; the
     * count is capped at the cells left on the line.
     */
    public void deleteCharsRight(int paramInt) {
        int x =getCursorCol();
        paramInt=Math.min(getColumns()-x, paramInt);
        buffer.applyStyleToRange(x,getCursorRow(),paramInt,1);
        markLineDirty(getCursorRow());
    }

    /**
     * Clamps the screen row into 0..height-1 and stores it as an absolute buffer row by adding the
     * draw offset.
     */
    public void setCursorRow(int y) {
        int offsets=buffer.getDrawOffset();
        int i = getLineCount();
        if (y<0) y=0;
        if (y>=i) y=i-1;
        buffer.setCursorY(offsets+y);
    }

    public void drawWithStyle(Canvas canvas, TerminalSettings p, int W, int H) {
        canvas.translate(0,p.getCellHeight());
        renderer.drawWithStyle(canvas,p,W,H);
        canvas.translate(0,-p.getCellHeight());
    }

    /**
     * The listener is only told when auto-refresh is on, updates are not suspended and a listener
     * is set.
     */
    public void notifyChanged() {
        if(autoRefresh&&!isUpdatesFrozen()&&listener!=null) {
            listener.onChanged();
        }
    }

    public void setScrollOffset(int paramInt) {
        buffer.setScreenOffset(paramInt);
    }

    public void snapToBottom() {
        int screenOffset =buffer.getScreenOffset();
        int drawOffset =buffer.getDrawOffset();
        if(screenOffset !=drawOffset) {
            buffer.setScreenOffset(drawOffset);
        }
    }

    /**
     * Mirror of scrollDownRegion: removes the region's bottom row and inserts a new styled row at
     * the cursor, n times, so rows from the cursor move down.
     */
    public void scrollUpRegion(int paramInt) {
        int y =getCursorRow();
        int st = getScrollTop();
        int sb = getScrollBottom();
        int offset =buffer.getDrawOffset();
        if((y+paramInt)<st||y>=sb) {
            return;
        }
        y=Math.max(y,st);
        paramInt=Math.min(paramInt,sb-y+1);
        for(int i=0;i<paramInt;i++) {
            ScreenElement[] firstLine = buffer.newStyledRow(getColumns());
            buffer.removeRow(sb+offset);
            buffer.insertRow(y+offset,firstLine);
        }
        markLinesDirty(y,sb+1);
    }

    public int getTextHeight() {
        return textStyle.getCellHeight();
    }

    /**
     * Prints the character left of the cursor paramInt more times through printChar; at column 0
     * nothing is printed.
     */
    public void repeatChar(int repetition) {
        int currentX =getCursorCol();
        int currentY =getCursorRow();
        if(currentX!=0) {
            ScreenElement[] element = buffer.getVisibleLines()[currentY];
            char paramChar =CellChars.charOf(element[currentX-1]);
            for(int i=0;i<repetition;i++) {
                printChar(paramChar);
            }
        }
    }

    public SessionSettings getSessionSettings() {
        return renderer.getSessionSettings();
    }

    /**
     * Marks the cursor's column as a tab stop in the active buffer.
     */
    public void setTabStop() {
        int cursorX = getCursorCol();
        buffer.getTabStops()[cursorX]=true;
    }

    @Override
    public String toString() {
        return getClass().getName() + "\r\n" + buffer.toString();
    }

    public int getColumns() {
        return buffer.getWidth();
    }

    /**
     * Each step inserts a line at the region top, moving the region's content down one row;
     * scrollDownBy below deletes at the top and moves it up.
     */
    public void scrollUp(int paramInt) {
        for (int k = 0; k < paramInt; k++) {
            insertLines(hasScrollRegion(), getScrollTop(), getScrollBottom());
        }
    }

    public void setTextStyle(TerminalSettings paramTerminalSettings) {
        renderer.setTextStyle(paramTerminalSettings);
        textStyle = paramTerminalSettings;
    }

    public UndoEntry getSelection() {
        return selection;
    }

    public void scrollDownBy(int paramInt) {
        for (int k = 0; k < paramInt; k++) {
            deleteLines(hasScrollRegion(), getScrollTop(), getScrollBottom());
        }
    }

    public void setTitleText(String paramString) {
        text=paramString;
    }

    public int getCursorPixelY() {
        int Y = getCursorRow();
        return GridMath.scaleAndShift(Y,textStyle.getCellHeight(),0.0f);
    }

    /**
     * Clamps the column into the screen and the row into the screen; a nonzero paramInt3 first
     * confines the row to the scroll region, where 2 always confines and 1 only on the side the
     * cursor is already within. With region 5..20 and the cursor on row 2, target row 3 stays 3
     * with mode 1 and becomes 5 with mode 2.
     */
    public void moveCursor(int paramInt1, int paramInt2, int paramInt3) {
        int i = getCursorRow();
        int j = getScrollTop();
        int k = getScrollBottom();
        if (paramInt1 < 0)
            paramInt1 = 0;
        if (paramInt1 >= getColumns())
            paramInt1 = getColumns() - 1;
        if (paramInt3 != 0) {
            if ( (i >= j || paramInt3 == 2) && paramInt2 < j)
                paramInt2 = j;
            if ( (i <= k || paramInt3 == 2) && paramInt2 > k)
                paramInt2 = k;
        }
        if (paramInt2 < 0)
            paramInt2 = 0;
        if (paramInt2 >= getLineCount())
            paramInt2 = getLineCount() - 1;
        setCursorColumn(paramInt1);
        setCursorRow(paramInt2);
        // Both the old and the new cursor rows are marked so the cursor's old cell is redrawn as
        // well.
        markLineDirty(i);
        markLineDirty(paramInt2);
    }

    /**
     * Converts a 1-based row number to the 0-based row, so 1 selects row 0.
     */
    public void setLineFromIndex(int paramInt) {
        setCursorRow(paramInt - 1);
    }

    public int getCursorCol() {
        return buffer.getCursorX();
    }

    /**
     * Moves to column 0 and down one row; at the region bottom the region scrolls up instead, and
     * on the last screen row outside a region the cursor stays.
     */
    public void cursorNextLine() {
        setCursorColumn(0);
        int row = getCursorRow();
        if (row == getScrollBottom()) {
            deleteLines(hasScrollRegion(), getScrollTop(), getScrollBottom());
        }else{
            if (row < getLineCount() - 1) {
                markLineDirty(row);
                setCursorRow(row + 1);
                markLineDirty(row + 1);
            }
        }
    }

    public void advanceCursorRow(int paramInt) {
        setCursorRow(getCursorRow() + paramInt);
    }

    /**
     * Returns one reused TerminalBuffer, refreshed with the current size and visible lines on each
     * call.
     */
    TerminalBuffer getSnapshot() {
        if(snapshot ==null) {
            snapshot = new TerminalBuffer(getLineCount(),getColumns(),buffer.getVisibleLines());
        }else{
            snapshot.setRows(getColumns());
            snapshot.setColumns(getLineCount());
            snapshot.setDisplayData(buffer.getVisibleLines());
        }
        return snapshot;
    }

    public void notifyBytes(byte[] paramArrayOfByte) {
        if(listener!=null) {
            listener.onBytes(paramArrayOfByte);
        }
    }

    /**
     * Returns true when the character is consumed: every C0 code 0..31, U+FFFD and 0xafef,
     * including codes with no case below, so printChar never draws them. CR, BS, TAB, LF/VT/FF,
     * SO, SI and BEL get their own handling, and 0xafef backspaces with false.
     */
    public boolean handleControlChar(int paramInt) {
        if ((paramInt >= 0 && paramInt <= 31) || paramInt == 0xFFFD || paramInt == 0xafef) {
            if (paramInt != 0xafef) {
                switch(paramInt) {
                    case 13:
                        buffer.carriageReturn();
                        break;
                    case 8:
                        buffer.backspace(true);
                        markLineDirty(getCursorRow());
                        break;
                    case 9:
                        buffer.moveCursorRight();
                        markLineDirty(getCursorRow());
                        break;
                    case 10:
                    case 11:
                    case 12:
                        lineFeed();
                        break;
                    case 14:
                    {
                        TerminalOptions style = buffer.getStyleContext();
                        style.setActive(true);
                    }
                        break;
                    case 15:
                    {
                        TerminalOptions style = buffer.getStyleContext();
                        style.setActive(false);
                    }
                        break;
                    case 7:
                        notifyBell();
                        break;
                }
            } else{
                buffer.backspace(false);
            }
            return true;
        }
        return false;
    }

    public ScreenElement[][] getCharMatrix() {
        return buffer.getVisibleLines();
    }

    public void selectCharset(int paramInt) {
        // Copies the stored settings' value at this index into the renderer's copy, so
        // setSessionSettings must have run first.
        renderer.getSessionSettings().setValue(paramInt, sessionSettings.getValue(paramInt));

        notifyChanged();
    }
}
