/*
 * Models snippet actions as implementations of a marker interface. The actions are: execute or
 * paste a given snippet, open the create screen, and open the edit or variables-setup screen for a
 * snippet id. Each action is an immutable value type whose equals and hashCode compare only its
 * payload, so two actions of the same type with equal payloads are equal. The create-screen action
 * has no payload and is exposed as one shared instance. Callers tell actions apart by their type
 * and read the payload through the getters.
 */
package snippets.actions;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.models.SnippetItem;

public interface SnippetAction {

    /**
     * Carries a snippet to run; two ExecuteSnippet actions are equal exactly when their snippets
     * are equal under SnippetItem.equals.
     */
    final class ExecuteSnippet implements SnippetAction {
        private final SnippetItem snippet;

        public ExecuteSnippet(SnippetItem snippet) {
            // A null snippet throws here, so getSnippet never returns null.
            Intrinsics.checkNotNullParameter(snippet, "snippet");
            this.snippet = snippet;
        }

        public final SnippetItem getSnippet() {
            return this.snippet;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SnippetAction.ExecuteSnippet)) {
                return false;
            }
            SnippetAction.ExecuteSnippet that = (SnippetAction.ExecuteSnippet) other;

            return Intrinsics.areEqual(this.snippet, that.snippet);
        }

        @Override
        public int hashCode() {
            // Hashes only the snippet, which matches equals as long as SnippetItem keeps its own
            // hashCode and equals consistent.
            return this.snippet.hashCode();
        }

        @Override
        public String toString() {
            return "ExecuteSnippet(snippet=" + this.snippet + ")";
        }
    }

    final class NavigateToCreateNewSnippetScreen implements SnippetAction {
        /**
         * The private constructor leaves this as the only instance. Because of that, equality by
         * type and a constant hash code are both sufficient.
         */
        public static final SnippetAction.NavigateToCreateNewSnippetScreen instance = new SnippetAction.NavigateToCreateNewSnippetScreen();

        private NavigateToCreateNewSnippetScreen() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof SnippetAction.NavigateToCreateNewSnippetScreen;
        }

        @Override
        public int hashCode() {
            // A fixed value is correct because every instance equals every other instance.
            return -418345288;
        }

        @Override
        public String toString() {
            return "NavigateToCreateNewSnippetScreen";
        }
    }

    /**
     * Identifies the target snippet by numeric id alone; two edit actions with the same id are
     * equal.
     */
    final class NavigateToEditSnippetScreen implements SnippetAction {
        private final long snippetId;

        public NavigateToEditSnippetScreen(long snippetId) {
            this.snippetId = snippetId;
        }

        public final long getSnippetId() {
            return this.snippetId;
        }

        @Override
        public boolean equals(Object other) {
            // The type check comes first, so an edit action never equals a variables-setup action
            // with the same id.
            return this == other || other instanceof SnippetAction.NavigateToEditSnippetScreen && this.snippetId == ((SnippetAction.NavigateToEditSnippetScreen) other).snippetId;
        }

        @Override
        public int hashCode() {
            // Long.hashCode XORs the high and low 32 bits, so distinct ids can still share a hash;
            // equals still tells them apart.
            return Long.hashCode(this.snippetId);
        }

        @Override
        public String toString() {
            return "NavigateToEditSnippetScreen(snippetId=" + this.snippetId + ")";
        }
    }

    /**
     * Same payload shape as the edit action but a distinct type, so the two remain unequal even
     * when their ids match.
     */
    final class NavigateToSnippetVariablesSetupScreen implements SnippetAction {
        private final long snippetId;

        public NavigateToSnippetVariablesSetupScreen(long snippetId) {
            this.snippetId = snippetId;
        }

        public final long getSnippetId() {
            return this.snippetId;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof SnippetAction.NavigateToSnippetVariablesSetupScreen && this.snippetId == ((SnippetAction.NavigateToSnippetVariablesSetupScreen) other).snippetId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.snippetId);
        }

        @Override
        public String toString() {
            return "NavigateToSnippetVariablesSetupScreen(snippetId=" + this.snippetId + ")";
        }
    }

    /**
     * Carries the same payload as ExecuteSnippet but is a separate type, so pasting and executing
     * the same snippet produce unequal actions.
     */
    final class PasteSnippet implements SnippetAction {
        private final SnippetItem snippet;

        public PasteSnippet(SnippetItem snippet) {
            // A null snippet throws here, just as in ExecuteSnippet, so the payload is never null.
            Intrinsics.checkNotNullParameter(snippet, "snippet");
            this.snippet = snippet;
        }

        public final SnippetItem getSnippet() {
            return this.snippet;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SnippetAction.PasteSnippet)) {
                return false;
            }
            SnippetAction.PasteSnippet that = (SnippetAction.PasteSnippet) other;

            return Intrinsics.areEqual(this.snippet, that.snippet);
        }

        @Override
        public int hashCode() {
            return this.snippet.hashCode();
        }

        @Override
        public String toString() {
            return "PasteSnippet(snippet=" + this.snippet + ")";
        }
    }
}
