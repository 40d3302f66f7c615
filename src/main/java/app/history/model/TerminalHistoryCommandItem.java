/*
 * Holds one terminal history entry: the command text and a list of highlights for it. Both are
 * required to be non-null and are exposed through getters. Equality, hashing and the text form all
 * use both fields, so two items with the same command but different highlight lists are not equal.
 */
package app.history.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TerminalHistoryCommandItem {
    private final String command;
    private final List commandHighlights;

    /**
     * Both arguments are checked for null. The list reference is stored as given and returned as
     * is by getCommandHighlights.
     */
    public TerminalHistoryCommandItem(String command, List commandHighlights) {
        Intrinsics.checkNotNullParameter(command, "command");
        Intrinsics.checkNotNullParameter(commandHighlights, "commandHighlights");
        this.command = command;
        this.commandHighlights = commandHighlights;
    }

    public final String getCommand() {
        return this.command;
    }

    public final List getCommandHighlights() {
        return this.commandHighlights;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TerminalHistoryCommandItem)) {
            return false;
        }
        TerminalHistoryCommandItem sameType = (TerminalHistoryCommandItem) other;
        if (!Intrinsics.areEqual(this.command, sameType.command)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commandHighlights, sameType.commandHighlights)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (this.command.hashCode() * 31) + this.commandHighlights.hashCode();
    }

    public String toString() {
        return "TerminalHistoryCommandItem(command=" + this.command + ", commandHighlights=" + this.commandHighlights + ")";
    }
}
