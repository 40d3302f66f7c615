/*
 * Filters a list of terminal history commands by a whitespace-separated query and wraps the result
 * for display. search trims the query, splits it into non-empty tokens, and walks the commands
 * from last to first. It keeps each command that contains every token, ignoring case, and pairs it
 * with the highlighted form that CommandHighlighter builds from the same tokens. When nothing
 * survives, the result carries a reason for the empty list: NoHistory for a blank query,
 * NoSearchResults otherwise.
 */
package app.history.search;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ssh.CommandHighlighter;

import com.server.auditor.ssh.client.ui.historycommand.data.TerminalHistoryCommandsEmptyReason;

import app.history.model.TerminalHistoryCommandItem;
import app.history.model.TerminalHistoryCommandsContent;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class HistoryCommandSearch {
    public static final Companion Companion = new Companion(null);
    private static final Regex WHITESPACE_REGEX = new Regex("\\s+");

    public final TerminalHistoryCommandsContent search(List<String> commands, String searchQuery) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        String normalizedQuery = StringsKt.trim(searchQuery).toString();
        // After trimming, "git  push" splits into ["git", "push"], but an empty query splits into
        // [""], which the length check below drops, leaving no tokens.
        Iterable splitQuery = WHITESPACE_REGEX.split(normalizedQuery, 0);
        ArrayList<String> queryTokens = new ArrayList<>();
        for (Object element : splitQuery) {
            String token = (String) element;
            if (token.length() > 0) {
                queryTokens.add(token);
            }
        }

        boolean noTokens = queryTokens.isEmpty();
        // A null list counts as empty, and reversing means matches come out in the opposite order
        // to the stored list.
        Iterable candidates = CollectionsKt.reversed(commands == null ? CollectionsKt.emptyList() : commands);
        ArrayList<String> matches = new ArrayList<>();

        // Keeps only commands that contain every query token, ignoring case.
        commandLoop:
        for (Object element : candidates) {
            String command = (String) element;
            // With no tokens the inner check is skipped and every command passes, so a blank query
            // lists the whole history.
            if (!noTokens && !queryTokens.isEmpty()) {
                for (String queryToken : queryTokens) {
                    if (!StringsKt.contains(command, queryToken, true)) {
                        continue commandLoop;
                    }
                }
            }
            matches.add(command);
        }

        ArrayList<TerminalHistoryCommandItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matches, 10));
        for (String command : matches) {
            items.add(new TerminalHistoryCommandItem(command, CommandHighlighter.highlight(command, queryTokens)));
        }

        TerminalHistoryCommandsEmptyReason emptyReason;
        if (items.isEmpty()) {
            // With no tokens the list can only be empty because there were no commands, hence
            // NoHistory; with tokens, for example the query "docker" against ["ls"], the result is
            // NoSearchResults.
            emptyReason = noTokens ? TerminalHistoryCommandsEmptyReason.NoHistory : TerminalHistoryCommandsEmptyReason.NoSearchResults;
        } else {
            emptyReason = null;
        }

        return new TerminalHistoryCommandsContent(items, emptyReason);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
