/*
 * Lists the six network conditions that work can depend on, plus a cached Kotlin entries list.
 */
package androidx.work;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
