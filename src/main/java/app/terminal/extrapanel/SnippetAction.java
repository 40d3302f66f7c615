/*
 * Defines the actions the snippet area can raise: running or pasting a given SnippetItem, opening
 * the create screen, or opening the edit or variables-setup screen for a snippet id. Each variant
 * is a small immutable value with equals, hashCode and toString, so a consumer can match on the
 * type and compare actions by content. Variants holding a SnippetItem reject null at construction,
 * while the two id variants accept any long. NavigateToCreateSnippet carries no data and is
 * exposed through its single INSTANCE.
 */
package app.terminal.extrapanel;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.models.SnippetItem;

public interface SnippetAction {

    /**
     * Wraps the snippet to run, and equality delegates to SnippetItem.equals. An ExecuteSnippet
     * never equals a PasteSnippet with the same snippet, because equals first checks the exact
     * type.
     */
    public static final class ExecuteSnippet implements SnippetAction {
        private final SnippetItem snippet;

        public ExecuteSnippet(SnippetItem snippetItem) {
            Intrinsics.checkNotNullParameter(snippetItem, "snippet");
            this.snippet = snippetItem;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExecuteSnippet)) {
                return false;
            }
            ExecuteSnippet executeSnippet = (ExecuteSnippet) other;
            return Intrinsics.areEqual(this.snippet, executeSnippet.snippet);
        }

        public final SnippetItem getSnippet() {
            return this.snippet;
        }

        @Override
        public int hashCode() {
            // Delegates to the snippet's hash, so equal wrappers hash alike.
            return this.snippet.hashCode();
        }

        @Override
        public String toString() {
            return "ExecuteSnippet(snippet=" + this.snippet + ")";
        }
    }

    public static final class NavigateToCreateSnippet implements SnippetAction {

        /**
         * The sole instance; equals checks the type only, so it matches any
         * NavigateToCreateSnippet.
         */
        public static final NavigateToCreateSnippet INSTANCE = new NavigateToCreateSnippet();

        private NavigateToCreateSnippet() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof NavigateToCreateSnippet;
        }

        @Override
        public int hashCode() {
            // A fixed constant, so every instance hashes the same, as equals requires.
            return 1517842142;
        }

        @Override
        public String toString() {
            // The logged text differs from the class name, so logs show
            // NavigateToCreateNewSnippetScreen.
            return "NavigateToCreateNewSnippetScreen";
        }
    }

    /**
     * Carries only the id of the snippet to edit, and equality is by that id alone.
     */
    public static final class NavigateToEditSnippet implements SnippetAction {
        private final long snippetId;

        public NavigateToEditSnippet(long snippetId) {
            this.snippetId = snippetId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToEditSnippet)) {
                return false;
            }
            return this.snippetId == ((NavigateToEditSnippet) other).snippetId;
        }

        public final long getSnippetId() {
            return this.snippetId;
        }

        @Override
        public int hashCode() {
            // Long.hashCode combines the upper and lower 32 bits of the id by XOR.
            return Long.hashCode(this.snippetId);
        }

        @Override
        public String toString() {
            // The logged name adds Screen to the class name.
            return "NavigateToEditSnippetScreen(snippetId=" + this.snippetId + ")";
        }
    }

    /**
     * Has the same shape as NavigateToEditSnippet, but the two are never equal for the same id,
     * since equals checks the exact class.
     */
    public static final class NavigateToSnippetVariablesSetup implements SnippetAction {
        private final long snippetId;

        public NavigateToSnippetVariablesSetup(long snippetId) {
            this.snippetId = snippetId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToSnippetVariablesSetup)) {
                return false;
            }
            return this.snippetId == ((NavigateToSnippetVariablesSetup) other).snippetId;
        }

        public final long getSnippetId() {
            return this.snippetId;
        }

        @Override
        public int hashCode() {
            // Long.hashCode of the id, consistent with the id-only equals.
            return Long.hashCode(this.snippetId);
        }

        @Override
        public String toString() {
            // The logged name also adds Screen to the class name.
            return "NavigateToSnippetVariablesSetupScreen(snippetId=" + this.snippetId + ")";
        }
    }

    /**
     * Has the same shape as ExecuteSnippet; paste and execute actions stay distinct through the
     * class check in equals.
     */
    public static final class PasteSnippet implements SnippetAction {
        private final SnippetItem snippet;

        public PasteSnippet(SnippetItem snippetItem) {
            Intrinsics.checkNotNullParameter(snippetItem, "snippet");
            this.snippet = snippetItem;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PasteSnippet)) {
                return false;
            }
            PasteSnippet pasteSnippet = (PasteSnippet) other;
            return Intrinsics.areEqual(this.snippet, pasteSnippet.snippet);
        }

        public final SnippetItem getSnippet() {
            return this.snippet;
        }

        @Override
        public int hashCode() {
            // Delegates to the snippet's hash, consistent with equals.
            return this.snippet.hashCode();
        }

        @Override
        public String toString() {
            return "PasteSnippet(snippet=" + this.snippet + ")";
        }
    }
}
