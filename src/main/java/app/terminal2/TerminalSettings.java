/*
 * Holds mutable terminal rendering settings: font, colors, cursor blink timings, fill character,
 * scrollback and cell metrics. The metric fields (cell width and height, line height, tab width,
 * ascent, descent) have no setters. They are recomputed from the current typeface and font size,
 * using a new Paint for each measurement, whenever setTypeface or setFontSize runs. The
 * constructor applies defaults: a monospace font at size 10, opaque black background, white
 * foreground, green cursor, yellow highlight, and a cursor shown for 100 ms and hidden for 200 ms.
 */
package app.terminal2;

import android.graphics.Paint;
import android.graphics.Typeface;

public class TerminalSettings {

    private Typeface typeface;

    private int fontSize;

    private int scrollbackLines;

    private char fillChar;

    private int cellHeight;

    private int cellWidth;

    private int tabWidth;

    private int lineHeight;

    private int ascent;

    private int descent;

    private int background;

    private int foreground;

    private int cursorColor;

    private int highlightColor;

    private int cursorOnMs;

    private int cursorOffMs;

    private boolean antiAlias;

    public TerminalSettings() {
        // Inside applyDefaults, setTypeface runs while fontSize is still 0, so the metrics are
        // first measured at size 0 and then measured again when setFontSize applies 10.
        applyDefaults(10, '\u2588');
    }

    private int computeDescent(Typeface typeface, int fontSize) {
        Paint p = new Paint();
        p.setTextSize(fontSize);
        p.setTypeface(typeface);
        // In FontMetricsInt, bottom lies below the baseline and is therefore positive; for
        // example, top -12 and bottom 3 give a descent of 3.
        return p.getFontMetricsInt().bottom;
    }

    private int computeLineHeight(Typeface typeface, int fontSize) {
        Paint p = new Paint();
        p.setTextSize(fontSize);
        p.setTypeface(typeface);
        // Spans from top to bottom; with top -12 and bottom 3 the line height is 3 - (-12) = 15.
        return p.getFontMetricsInt().bottom - p.getFontMetricsInt().top;
    }

    private int computeAscent(Typeface typeface, int fontSize) {
        Paint p = new Paint();
        p.setTextSize(fontSize);
        p.setTypeface(typeface);
        // Returns top, which lies above the baseline, so ascent is a negative offset such as -12,
        // not a positive height.
        return p.getFontMetricsInt().top;
    }

    private int computeAverageCharWidth(Typeface typeface, int fontSize, String str) {
        Paint p = new Paint();
        p.setColor(getForeground());
        p.setStyle(Paint.Style.FILL);
        p.setTextAlign(Paint.Align.LEFT);
        p.setTypeface(typeface);
        p.setTextSize(fontSize);
        p.setAntiAlias(true);

        // Divides the total measured width by the character count and truncates the result; for
        // example, if the 64-character sample measures 416 px, the cell width is 416 / 64 = 6.5,
        // cut to 6.
        return (int) (p.measureText(str, 0, str.length()) / str.length());
    }

    private void applyDefaults(int defaultFontSize, char defaultFillChar) {
        setTypeface(Typeface.MONOSPACE);
        setFontSize(defaultFontSize);
        setFillChar(defaultFillChar);
        setBackground(0xFF000000);
        setForeground(0xFFFFFFFF);
        setCursorColor(0xFF00FF00);
        setHighlightColor(0xFFFFFF00);
        setCursorOnMs(100);
        setCursorOffMs(200);
    }

    private void recalculateMetrics() {
        // A long sample averages out per-glyph rounding before truncation.
        this.cellWidth = computeAverageCharWidth(this.typeface, this.fontSize, "The_string_of_text_of_big_length_enough_to_properly_measure_size");
        this.cellHeight = computeLineHeight(this.typeface, this.fontSize);
        // Cell height and line height always receive the same value.
        this.lineHeight = computeLineHeight(this.typeface, this.fontSize);
        // Tab width is the measured width of a single tab character, not a multiple of the cell
        // width.
        this.tabWidth = computeAverageCharWidth(this.typeface, this.fontSize, String.valueOf('\t'));
        this.ascent = computeAscent(this.typeface, this.fontSize);
        this.descent = computeDescent(this.typeface, this.fontSize);
    }

    public void setHighlightColor(int value) {
        highlightColor = value;
    }

    public boolean isAntiAlias() {
        return antiAlias;
    }

    public int getDescent() {
        return descent;
    }

    public int getCellHeight() {
        return cellHeight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            TerminalSettings that = (TerminalSettings) other;
            if (this.fillChar != that.fillChar) {
                return false;
            } else if (this.cellHeight != that.cellHeight) {
                return false;
            } else if (this.cellWidth != that.cellWidth) {
                return false;
            } else if (this.tabWidth != that.tabWidth) {
                return false;
            } else if (this.lineHeight != that.lineHeight) {
                return false;
            } else if (this.ascent != that.ascent) {
                return false;
            } else if (this.descent != that.descent) {
                return false;
            } else if (this.cursorOnMs != that.cursorOnMs) {
                return false;
            } else if (this.cursorOffMs != that.cursorOffMs) {
                return false;
            } else if (this.background != that.background) {
                return false;
            } else if (this.foreground != that.foreground) {
                return false;
            } else if (this.cursorColor != that.cursorColor) {
                return false;
            } else if (this.highlightColor != that.highlightColor) {
                return false;
            } else if (this.antiAlias != that.antiAlias) {
                return false;
            } else if (this.scrollbackLines != that.scrollbackLines) {
                return false;
            } else {
                // Font size is not compared directly; it affects equality only through the metrics
                // derived from it.
                return this.typeface.equals(that.typeface);
            }
        } else {
            return false;
        }
    }

    public int getAscent() {
        return ascent;
    }

    @Override
    public int hashCode() {
        // Uses only fields that equals also compares, so equal settings always produce equal
        // hashes.
        int result = this.fillChar;
        result = result * 31 + this.typeface.hashCode();
        result = result * 31 + this.cellHeight;
        return result * 31 + this.cellWidth;
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getScrollbackLines() {
        return scrollbackLines;
    }

    public int getBackground() {
        return background;
    }

    public int getForeground() {
        return foreground;
    }

    public void setAntiAlias(boolean newValue) {
        antiAlias = newValue;
    }

    public void setCursorOnMs(int cursorOnMs) {
        this.cursorOnMs = cursorOnMs;
    }

    public void setCursorOffMs(int cursorOffMs) {
        this.cursorOffMs = cursorOffMs;
    }

    public void setFillChar(char newValue) {
        fillChar = newValue;
    }

    @Override
    public String toString() {
        // Reports only the typeface and font size, on lines separated by CRLF.
        String format = "Terminal Settings\r\nFont name: %s\r\nFont size: %d\r\n";
        return String.format(format, typeface, fontSize);
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        // Every typeface change triggers a full metrics recalculation, so the measured values
        // always match the latest typeface and size pair.
        recalculateMetrics();
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        recalculateMetrics();
    }

    public void setScrollbackLines(int scrollbackLines) {
        // applyDefaults never sets this, so scrollback starts at 0 and antiAlias starts false
        // until a caller sets them.
        this.scrollbackLines = scrollbackLines;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setCursorColor(int cursorColor) {
        this.cursorColor = cursorColor;
    }

    public void setForeground(int foreground) {
        this.foreground = foreground;
    }
}
