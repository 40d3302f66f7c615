/*
 * Holds a screen snapshot as a grid of ScreenElement rows together with row and column counts; the
 * counts and the grid are set separately, so nothing here keeps them in step with the array's
 * size.
 */
package app.terminal4;

import kotlin.jvm.internal.Intrinsics;
import terminal.ScreenElement;

public final class TerminalBuffer {

	private int columns;
	private ScreenElement[][] displayData;

	private int rows;

	public TerminalBuffer(int columns, int rows, ScreenElement[][] screenElementArr) {
		// A null grid is refused before any field is assigned.
		Intrinsics.checkNotNullParameter(screenElementArr, "displayData");
		this.columns = columns;
		this.rows = rows;
		this.displayData = screenElementArr;
	}

	public final int getRows() {
		return this.rows;
	}

	public final ScreenElement[][] getDisplayData() {
		return this.displayData;
	}

	public final void setRows(int rows) {
		this.rows = rows;
	}

	public final void setDisplayData(ScreenElement[][] screenElementArr) {
		Intrinsics.checkNotNullParameter(screenElementArr, "<set-?>");
		this.displayData = screenElementArr;
	}

	public final void setColumns(int columns) {
		this.columns = columns;
	}
}
