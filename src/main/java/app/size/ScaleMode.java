/*
 * Declares the two scale modes, fill and fit, with a cached list of the entries.
 */
package app.size;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScaleMode {
	FILL,
	FIT;

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
