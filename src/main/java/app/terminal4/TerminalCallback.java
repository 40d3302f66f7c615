/*
 * Callbacks a terminal raises for a bell, a byte array, a content change and a resize to new rows
 * and columns.
 */
package app.terminal4;

public interface TerminalCallback {
	void onBell();

	void onBytes(byte[] data);

	void onChanged();

	void onResize(int rows, int columns);

}
