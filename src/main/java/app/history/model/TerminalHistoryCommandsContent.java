/*
 * Bundles the history commands to show with an optional reason for the list being empty, and
 * supplies defaults for both. The full constructor rejects a null list but accepts a null reason.
 * The mask constructor puts an empty list and the Loading reason in place of the fields whose bits
 * are set, and the no-argument constructor sets both bits. Equality and hashing cover both fields.
 */
package app.history.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.historycommand.data.TerminalHistoryCommandsEmptyReason;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TerminalHistoryCommandsContent {
    private final TerminalHistoryCommandsEmptyReason emptyReason;
    private final List<TerminalHistoryCommandItem> historyCommands;

    public TerminalHistoryCommandsContent(List<TerminalHistoryCommandItem> historyCommands, TerminalHistoryCommandsEmptyReason emptyReason) {
        Intrinsics.checkNotNullParameter(historyCommands, "historyCommands");
        this.historyCommands = historyCommands;
        this.emptyReason = emptyReason;
    }

    /**
     * Bit 1 of mask replaces list with an empty list, and bit 2 replaces the reason with Loading.
     * For example, mask 2 keeps the given list but forces Loading, while mask 0 passes both
     * arguments through unchanged.
     */
    public TerminalHistoryCommandsContent(List list, TerminalHistoryCommandsEmptyReason terminalHistoryCommandsEmptyReason, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list, (mask & 2) != 0 ? TerminalHistoryCommandsEmptyReason.Loading : terminalHistoryCommandsEmptyReason);
    }

    public TerminalHistoryCommandsContent() {
        this(null, null, 3, null);
    }

    public final TerminalHistoryCommandsEmptyReason getEmptyReason() {
        return this.emptyReason;
    }

    public final List<TerminalHistoryCommandItem> getHistoryCommands() {
        return this.historyCommands;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TerminalHistoryCommandsContent)) {
            return false;
        }
        TerminalHistoryCommandsContent sameType = (TerminalHistoryCommandsContent) other;
        if (Intrinsics.areEqual(this.historyCommands, sameType.historyCommands) && this.emptyReason == sameType.emptyReason) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A null reason adds 0, so content with no reason hashes to historyCommands.hashCode() *
        // 31.
        int result = this.historyCommands.hashCode() * 31;
        TerminalHistoryCommandsEmptyReason terminalHistoryCommandsEmptyReason = this.emptyReason;
        return result + (terminalHistoryCommandsEmptyReason == null ? 0 : terminalHistoryCommandsEmptyReason.hashCode());
    }

    public String toString() {
        return "TerminalHistoryCommandsContent(historyCommands=" + this.historyCommands + ", emptyReason=" + this.emptyReason + ")";
    }
}
