/*
 * Builds a TerminalEmulator of the given size, choosing between two charset byte arrays by whether
 * the type string is empty.
 */
package app.terminal4;

public abstract class TerminalModelFactory {

	public static TerminalEmulator create(String type, int columns, int rows) {
		// type must not be null, since equals is called on it.
		if (type.equals("")) {
			return new TerminalEmulator(columns, rows, CharsetType.EMPTY_PRIMARY);
		}
		return new TerminalEmulator(columns, rows, CharsetType.EMPTY_SECONDARY);
	}
}
