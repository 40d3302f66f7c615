/*
 * Declares three precision choices, with a cached list of the entries.
 */
package app.size;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Precision {
	EXACT,
	INEXACT,
	AUTOMATIC;

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
