/*
 * Paints a TerminalEmulator's screen onto a Canvas. draw fills the background, walks each row of
 * the model's snapshot, grouping neighboring cells of one style into runs that are clipped, filled
 * and drawn as text, then overlays a translucent suggestion suffix at the chosen cell. Background,
 * text and cursor paints are made lazily and reused, with the last applied color, typeface and
 * size cached so unchanged values are not set again. cursorPosition is state shared by drawLine
 * and drawCell, holding the cursor column only while its row is drawn. setSessionSettings must run
 * before rows are drawn, as cell colors come from that scheme.
 */
package app.terminal4;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;

import app.crashreport.Logger2;
import app.terminal2.SessionSettings;
import app.terminal2.TerminalSettings;
import app.util.GridMath;
import autocomplete.TextSegment;
import autocomplete.UndoEntry;
import terminal.CellChars;
import terminal.ScreenElement;

public class TerminalRenderer {
	private Paint backgroundPaint;
	private Typeface backgroundTypeface;
	/**
	 * Integer.MIN_VALUE marks nothing applied yet for this and the other last* caches, so the
	 * first configure call sets real values.
	 */
	private int lastBackgroundTextSize = Integer.MIN_VALUE;
	private final TerminalEmulator model;

	private SessionSettings colorScheme;
	private int backgroundColor = Color.BLACK;
	private int lastBackgroundColor = Integer.MIN_VALUE;
	private Paint textPaint;
	private Typeface textTypeface;
	private int lastTextColor = Integer.MIN_VALUE;
	private int lastTextSize = Integer.MIN_VALUE;
	private Paint cursorPaint;
	private Typeface cursorTypeface;
	private int lastCursorColor = Integer.MIN_VALUE;
	private int lastCursorTextSize = Integer.MIN_VALUE;
	/**
	 * Column and row of the cursor within the line being drawn, or -1 when the cursor is not on
	 * it; drawLine sets and clears it and drawCell reads only x.
	 */
	private final Point cursorPosition = new Point(-1, -1);
	/**
	 * Renderer-side cursor switch set through setKeypadMode; a cursor is drawn only when this and
	 * the model's cursor flag are both true.
	 */
	private boolean cursorEnabled = true;

	public TerminalRenderer(TerminalEmulator terminalModel) {
		this.model = terminalModel;
	}

	/**
	 * Creates the paint on first use, then reapplies color, typeface and font size only when they
	 * differ from the cached last values.
	 */
	private Paint configureBackgroundPaint(TerminalSettings terminalSettings) {
		if (this.backgroundPaint == null) {
			Paint paint = new Paint();
			this.backgroundPaint = paint;
			paint.setTextAlign(Paint.Align.LEFT);
			this.backgroundPaint.setAntiAlias(true);
			this.backgroundPaint.setStyle(Paint.Style.FILL);
		}
		if (this.lastBackgroundColor != terminalSettings.getBackground()) {
			this.backgroundPaint.setColor(terminalSettings.getBackground());
			this.lastBackgroundColor = terminalSettings.getBackground();
		}
		Typeface typeface = this.backgroundTypeface;
		if (typeface == null || !typeface.equals(terminalSettings.getTypeface())) {
			this.backgroundPaint.setTypeface(terminalSettings.getTypeface());
			this.backgroundTypeface = terminalSettings.getTypeface();
		}
		if (this.lastBackgroundTextSize != terminalSettings.getFontSize()) {
			this.backgroundPaint.setTextSize(terminalSettings.getFontSize());
			this.lastBackgroundTextSize = terminalSettings.getFontSize();
		}
		return this.backgroundPaint;
	}

	private void drawBuffer(Canvas canvas, TerminalSettings terminalSettings, int offsetY, int offsetX) {
		TerminalBuffer snapshot;
		// Nothing is drawn when either the canvas or the model's snapshot is null.
		if (canvas != null && (snapshot = this.model.getSnapshot()) != null) {
			drawRows(canvas, snapshot, terminalSettings, offsetY, offsetX);
		}
	}

	private void drawOverlayText(Canvas canvas, TerminalSettings terminalSettings, int offsetY, int offsetX) {
		// The suggestion shows only while the view is at the bottom and the cursor is enabled, and
		// only after configurePaints has created the cursor paint.
		if (this.model.isScrolledToBottom() && this.model.isCursorEnabled()) {
			Paint paint = this.cursorPaint;
			if (paint != null) {
				UndoEntry selection = this.model.getSelection();
				String suffix = "";
				if (selection != null && selection.getCandidates().size() > 0) {
					TextSegment textSegment = (TextSegment) selection.getCandidates().get(0);
					StringBuilder sb = new StringBuilder(textSegment.toString());
					String text = selection.getText();
					// The suffix is the rest of the first candidate's word after the typed text:
					// for candidate "git status" and typed "sta", indexOf is 4, start is 7, no
					// space follows so end is 10, giving "tus".
					int indexOf = sb.indexOf(text);
					if (indexOf > -1) {
						int start = text.length() + indexOf;
						int end = sb.indexOf(" ", start);
						if (end == -1) {
							end = sb.length();
						}
						suffix = sb.substring(start, end);
					}
					int columns = this.model.getSnapshot().getDisplayData()[0].length;
					Integer chosen = selection.getChosen();
					if (!TextUtils.isEmpty(suffix) && chosen != null) {
						Paint overlayPaint = createOverlayPaint(terminalSettings);
						canvas.save();
						// chosen is a linear cell index split into column and row by the first
						// row's width: with 80 columns, 165 gives column 5 on row 2.
						drawWrappedText(canvas, terminalSettings, suffix, new Point(chosen.intValue() % columns, chosen.intValue() / columns), overlayPaint, offsetY, offsetX);
						canvas.restore();
					}
				}
			}
		}
	}

	/**
	 * Draws text from a starting cell and wraps it onto following rows at the right edge; x and y
	 * are computed before the wrap moves row and column, so each piece lands where the previous
	 * position left off.
	 */
	private void drawWrappedText(Canvas canvas, TerminalSettings terminalSettings, String text, Point point, Paint paint, int offsetY, int offsetX) {
		int columns = this.model.getSnapshot().getDisplayData()[0].length;
		int count = text.length();
		int column = point.x;
		int row = point.y;
		int start = 0;
		while (count > 0) {
			int x = offsetX + GridMath.multiply(column, terminalSettings.getCellWidth());
			int y = offsetY + GridMath.scaleAndShift(row, terminalSettings.getCellHeight(), terminalSettings.getDescent());
			int remaining;
			int nextStart;
			// Example with 80 columns: 10 chars at column 76 fail the check, so chars 0 to 3 are
			// drawn at column 76, then the next pass draws chars 4 to 9 at column 0 of the next
			// row.
			if (column + start + count > columns) {
				// Only the part that fits on this row is drawn; the rest goes to the next row
				int fitting = columns - column;
				if (fitting > count) {
					fitting = count;
				}
				row++;
				column = 0;
				remaining = count - fitting;
				count = fitting;
				nextStart = count;
			} else {
				nextStart = start;
				remaining = 0;
			}
			canvas.drawText(text, start, count + start, x, y, paint);
			count = remaining;
			start = nextStart;
		}
	}

	private void drawRows(Canvas canvas, TerminalBuffer terminalBuffer, TerminalSettings terminalSettings, int offsetY, int offsetX) {
		// setTextStyle refreshes all three paints before any row is drawn, which also creates the
		// cursor paint that cursor drawing and the overlay depend on.
		setTextStyle(terminalSettings);
		Paint configureTextPaint = configureTextPaint(terminalSettings);
		int rowIndex = 0;
		ScreenElement[][] displayData = terminalBuffer.getDisplayData();
		int length = displayData.length;
		int rows = terminalBuffer.getRows();
		while (rowIndex < length) {
			drawLine(canvas, displayData[rowIndex], rowIndex, terminalSettings, configureTextPaint, offsetY, offsetX, rows);
			rowIndex++;
		}
	}

	private void drawCell(Canvas canvas, int rowIndex, TerminalSettings terminalSettings, Paint paint, char[] chars, int lastIndex, int baseline, boolean allDirty, int column, int x, int span, ScreenElement screenElement, int backgroundIndex, int foregroundIndex, int offsetX, Integer backgroundColor, Integer foregroundColor) {
		// The clip spans the whole run, span cells wide, from baseline plus ascent to baseline
		// plus descent, so the following drawPaint fills only this run's cells.
		int right = x + (terminalSettings.getCellWidth() * span);
		int top = baseline + terminalSettings.getAscent();
		int bottom = baseline + terminalSettings.getDescent();
		canvas.clipRect(x, top, right, bottom);
		boolean atCursor = true;
		// The cursor matches on column alone here, because drawLine only fills cursorPosition
		// while drawing the cursor's row.
		if (!this.cursorEnabled || !this.model.isCursorEnabled() || this.cursorPaint == null || this.cursorPosition.x != column) {
			// drawPaint with the text paint floods the clip in the fill color drawLine chose for
			// this run.
			canvas.drawPaint(paint);
			atCursor = false;
		} else {
			int cursorColor = this.colorScheme.getCursorColor();
			this.cursorPaint.setColor(cursorColor);
			canvas.drawPaint(this.cursorPaint);
		}
		// The text color takes the opposite color pair from the fill chosen in drawLine, so fill
		// and text swap whenever isBold differs from allDirty; on the cursor cell the text always
		// takes the foregroundColor or getBackgroundColor(foregroundIndex) pair.
		if (CellChars.isBold(screenElement) != allDirty || atCursor) {
			if (foregroundColor == null) {
				paint.setColor(this.colorScheme.getBackgroundColor(foregroundIndex));
			} else {
				paint.setColor(foregroundColor.intValue());
			}
		} else if (backgroundColor == null) {
			paint.setColor(this.colorScheme.getForegroundColor(backgroundIndex, CellChars.isItalic(screenElement)));
		} else {
			paint.setColor(backgroundColor.intValue());
		}
		// lastIndex is the index of the run's last char, so lastIndex + 1 chars are drawn from the
		// start of the buffer.
		canvas.drawText(chars, 0, lastIndex + 1, x, baseline, paint);
	}

	/**
	 * Returns the shared text paint itself, not a new one, so the color, alpha 150 and fill style
	 * set here stay on textPaint.
	 */
	private Paint createOverlayPaint(TerminalSettings terminalSettings) {
		Paint configureTextPaint = configureTextPaint(terminalSettings);
		configureTextPaint.setColor(this.colorScheme.getForegroundColor(-1, false));
		configureTextPaint.setAlpha(150);
		configureTextPaint.setStyle(Paint.Style.FILL);
		return configureTextPaint;
	}

	private Paint configureCursorPaint(TerminalSettings terminalSettings) {
		int cursorColor;
		SessionSettings colorScheme = this.colorScheme;
		if (colorScheme != null) {
			cursorColor = colorScheme.getCursorColor();
		} else {
			// Without a color scheme the cursor color falls back to 0.
			cursorColor = 0;
		}
		if (this.cursorPaint == null) {
			Paint paint = new Paint();
			this.cursorPaint = paint;
			paint.setAntiAlias(true);
			this.cursorPaint.setStyle(Paint.Style.FILL);
			this.cursorPaint.setTextAlign(Paint.Align.LEFT);
		}
		if (cursorColor != this.lastCursorColor) {
			this.cursorPaint.setColor(cursorColor);
			this.lastCursorColor = cursorColor;
		}
		Typeface typeface = this.cursorTypeface;
		if (typeface == null || !typeface.equals(terminalSettings.getTypeface())) {
			this.cursorPaint.setTypeface(terminalSettings.getTypeface());
			this.cursorTypeface = terminalSettings.getTypeface();
		}
		if (this.lastCursorTextSize != terminalSettings.getFontSize()) {
			this.cursorPaint.setTextSize(terminalSettings.getFontSize());
			this.lastCursorTextSize = terminalSettings.getFontSize();
		}
		return this.cursorPaint;
	}

	private Paint configureTextPaint(TerminalSettings terminalSettings) {
		int foreground;
		// When isAllDirty is true the text paint starts from the settings' background color
		// instead of the foreground.
		if (this.model.isAllDirty()) {
			foreground = terminalSettings.getBackground();
		} else {
			foreground = terminalSettings.getForeground();
		}
		if (this.textPaint == null) {
			Paint paint = new Paint();
			this.textPaint = paint;
			paint.setAntiAlias(true);
			this.textPaint.setStyle(Paint.Style.FILL);
			this.textPaint.setTextAlign(Paint.Align.LEFT);
		}
		if (foreground != this.lastTextColor) {
			this.textPaint.setColor(foreground);
			this.lastTextColor = foreground;
		}
		Typeface typeface = this.textTypeface;
		if (typeface == null || !typeface.equals(terminalSettings.getTypeface())) {
			this.textPaint.setTypeface(terminalSettings.getTypeface());
			this.textTypeface = terminalSettings.getTypeface();
		}
		if (this.lastTextSize != terminalSettings.getFontSize()) {
			this.textPaint.setTextSize(terminalSettings.getFontSize());
			this.lastTextSize = terminalSettings.getFontSize();
		}
		return this.textPaint;
	}

	/**
	 * Refreshes the three cached paints from the settings, then reapplies the scheme's cursor
	 * color directly, bypassing the lastCursorColor check.
	 */
	private void configurePaints(TerminalSettings terminalSettings) {
		this.backgroundPaint = configureBackgroundPaint(terminalSettings);
		this.textPaint = configureTextPaint(terminalSettings);
		Paint configureCursorPaint = configureCursorPaint(terminalSettings);
		this.cursorPaint = configureCursorPaint;
		SessionSettings sessionSettings = this.colorScheme;
		if (sessionSettings != null) {
			configureCursorPaint.setColor(sessionSettings.getCursorColor());
		}
	}

	/**
	 * Draws one screen row, at most columnLimit cells wide, merging runs of same-style cells into
	 * single clipped drawText calls.
	 */
	private void drawLine(Canvas canvas, ScreenElement[] screenElementArr, int rowIndex, TerminalSettings terminalSettings, Paint paint, int offsetY, int offsetX, int columnLimit) {
		if (screenElementArr != null) {
			int min = Math.min(screenElementArr.length, columnLimit);
			char[] chars = new char[min];
			int baseline = GridMath.scaleAndShift(rowIndex, terminalSettings.getCellHeight(), terminalSettings.getDescent()) + offsetY;
			int scrollOffset = this.model.getScrollOffset();
			boolean isAllDirty = this.model.isAllDirty();
			int cursorCol = this.model.getCursorCol();
			// The model's cursor row is shifted by the scroll offset to match the drawn row index:
			// cursor row 3 with offset 2 lands on row 5.
			int cursorRow = this.model.getCursorRow() + scrollOffset;
			Point point = this.cursorPosition;
			// Cleared at the start of each line so a cursor found on an earlier row is not matched
			// on this one.
			point.x = -1;
			point.y = -1;
			try {
				// The cursor is placed only if its column falls inside this row's cells and both
				// cursor flags and the cursor paint are present.
				if (this.cursorEnabled && this.model.isCursorEnabled() && this.cursorPaint != null && cursorRow == rowIndex && screenElementArr.length > cursorCol) {
					Point point2 = this.cursorPosition;
					point2.x = cursorCol;
					point2.y = cursorRow;
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				Logger2.INSTANCE.captureThrowable(e);
			}
			int column = 0;
			while (column < min) {
				int x = GridMath.multiply(column, terminalSettings.getCellWidth()) + offsetX;
				ScreenElement screenElement = screenElementArr[column];
				if (screenElement == null) {
					screenElement = new ScreenElement();
				}
				int backgroundIndex = CellChars.getBackgroundIndex(screenElement);
				int foregroundIndex = CellChars.getForegroundIndex(screenElement);
				Integer backgroundColor = CellChars.getBackgroundColor(screenElement);
				Integer foregroundColor = CellChars.getForegroundColor(screenElement);
				chars[0] = CellChars.getCharacter(screenElement);
				paint.setUnderlineText(CellChars.isInverse(screenElement));
				paint.setFakeBoldText(CellChars.isItalic(screenElement));
				// Fill color for the run: cells whose isBold flag differs from allDirty take the
				// backgroundColor pair, the rest the foregroundColor pair, with an explicit color
				// winning over the scheme's indexed one.
				if (CellChars.isBold(screenElement) != isAllDirty) {
					if (backgroundColor == null) {
						paint.setColor(this.colorScheme.getForegroundColor(backgroundIndex, false));
					} else {
						paint.setColor(backgroundColor.intValue());
					}
				} else if (foregroundColor == null) {
					paint.setColor(this.colorScheme.getBackgroundColor(foregroundIndex));
				} else {
					paint.setColor(foregroundColor.intValue());
				}
				boolean wide = CellChars.charWidth(CellChars.getCharacter(screenElement)) > 1;
				boolean atCursor = this.cursorPosition.x == column;
				// Collect following cells with the same style into one run; a wide char or the cursor ends the run
				int lastIndex = 0;
				int span = 1;
				while (true) {
					int next = column + span;
					if (next >= min) {
						break;
					}
					if (wide) {
						span++;
						break;
					}
					if (atCursor) {
						break;
					}
					ScreenElement nextElement = screenElementArr[next];
					if (nextElement == null) {
						nextElement = new ScreenElement();
					}
					char character = CellChars.getCharacter(nextElement);
					boolean nextAtCursor = this.cursorPosition.x == next;
					wide = CellChars.charWidth(character) > 1;
					if (!screenElement.hasSameStyle(nextElement) || nextAtCursor) {
						break;
					}
					lastIndex++;
					chars[lastIndex] = character;
					span++;
				}
				canvas.save();
				drawCell(canvas, rowIndex, terminalSettings, paint, chars, lastIndex, baseline, isAllDirty, column, x, span, screenElement, backgroundIndex, foregroundIndex, offsetX, backgroundColor, foregroundColor);
				// Once the cursor cell is drawn the position is reset to -1, so the rest of the
				// row is drawn as non-cursor cells.
				if (atCursor) {
					Point point3 = this.cursorPosition;
					point3.x = -1;
					point3.y = -1;
				}
				canvas.restore();
				column += span - 1;
				column++;
			}
		}
	}

	/**
	 * Paints the whole canvas in the scheme's default background, or its default foreground when
	 * isAllDirty is true; it does nothing until a scheme is set and configurePaints has created
	 * the background paint, so a first draw with no earlier setTextStyle paints no background.
	 */
	void fillBackground(Canvas canvas) {
		int color;
		if (this.colorScheme != null && canvas != null && this.backgroundPaint != null) {
			if (this.model.isAllDirty()) {
				color = this.colorScheme.getDefaultForegroundColor(false);
			} else {
				color = this.colorScheme.getDefaultBackgroundColor();
			}
			this.backgroundColor = color;
			this.backgroundPaint.setColor(color);
			canvas.drawPaint(this.backgroundPaint);
		}
	}

	/**
	 * Order matters: the background is filled first, the rows over it, and the translucent
	 * suggestion last so it sits on top of the cells.
	 */
	void draw(Canvas canvas, TerminalSettings terminalSettings, int offsetY, int offsetX) {
		fillBackground(canvas);
		drawBuffer(canvas, terminalSettings, offsetY, offsetX);
		drawOverlayText(canvas, terminalSettings, offsetY, offsetX);
	}

	void drawWithStyle(Canvas canvas, TerminalSettings terminalSettings, int offsetY, int offsetX) {
		fillBackground(canvas);
		drawBuffer(canvas, terminalSettings, offsetY, offsetX);
	}

	public SessionSettings getSessionSettings() {
		return this.colorScheme;
	}

	/**
	 * Needs a non-null scheme, since its colors are read right away; also refreshes the cursor
	 * paint color if that paint already exists.
	 */
	public void setSessionSettings(SessionSettings sessionSettings) {
		this.colorScheme = sessionSettings;
		Paint paint = this.cursorPaint;
		if (paint != null) {
			paint.setColor(sessionSettings.getCursorColor());
		}
		this.backgroundColor = this.colorScheme.getDefaultBackgroundColor();
	}

	public void setKeypadMode(boolean enabled) {
		this.cursorEnabled = enabled;
	}

	public void setTextStyle(TerminalSettings terminalSettings) {
		configurePaints(terminalSettings);
	}
}
