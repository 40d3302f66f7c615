/*
 * Describes which snippet dialog, if any, the terminal panel should show. Hidden is one shared
 * instance meaning nothing is open, while the four Shown classes each carry only the data their
 * screen needs to start. Every class compares by value, so two states built from the same
 * arguments are equal and hash alike, which lets a caller that compares old and new state treat
 * them as unchanged. RensaZaFlow branches on these classes to pick a start destination, and
 * ViewModelInitializer reads the SnippetsList search flag.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;
import com.server.auditor.ssh.client.utils.analytics.Avo;

public interface DialogState {

    /**
     * Only one instance can exist because the constructor is private, so identity and type checks
     * agree; equals still accepts any Hidden by type.
     */
    public static final class Hidden implements DialogState {
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof Hidden) ? false : true;
        }

        @Override
        public int hashCode() {
            // A fixed value is enough because every Hidden is equal to every other; it only has to
            // stay the same between calls.
            return -1668173778;
        }

        @Override
        public String toString() {
            return "Hidden";
        }
    }

    /**
     * Marker for every state that opens the dialog; RensaZaFlow draws nothing for a state outside
     * it and throws if a Shown value is none of the four classes below.
     */
    public interface Shown extends DialogState {

        public static final class SnippetCreator implements DialogState.Shown {
            /**
             * May be null, meaning the creator opens with no preset script; unlike the source, it
             * is not null-checked.
             */
            private final String initialScript;
            private final Avo.SnippetCreationSource snippetCreationSource;

            public SnippetCreator(String initialScript, Avo.SnippetCreationSource snippetCreationSource) {
                Intrinsics.checkNotNullParameter(snippetCreationSource, "snippetCreationSource");
                this.initialScript = initialScript;
                this.snippetCreationSource = snippetCreationSource;
            }

            /**
             * Mask constructor: when bit 1 of mask is set, the passed script is ignored and null
             * is used, so mask 1 with any script gives a state equal to SnippetCreator(null,
             * source); the marker argument plays no part.
             */
            public SnippetCreator(String initialScript, Avo.SnippetCreationSource snippetCreationSource, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? null : initialScript, snippetCreationSource);
            }

            public final String getInitialScript() {
                return this.initialScript;
            }

            public final Avo.SnippetCreationSource getSnippetCreationSource() {
                return this.snippetCreationSource;
            }

            @Override
            public boolean equals(final Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof SnippetCreator)) {
                    return false;
                }
                SnippetCreator snippetCreator = (SnippetCreator) other;
                // Intrinsics.areEqual treats two nulls as equal, so two creators without a script
                // match whenever their sources match.
                if (!Intrinsics.areEqual(this.initialScript, snippetCreator.initialScript)) {
                    return false;
                }
                // Sources are compared by reference, not with equals.
                return this.snippetCreationSource == snippetCreator.snippetCreationSource;
            }

            @Override
            public int hashCode() {
                // A null script counts as 0, so the hash is then just the source hash; otherwise
                // it is scriptHash * 31 + sourceHash, keeping hashCode consistent with equals.
                return (this.initialScript == null ? 0 : this.initialScript.hashCode()) * 31 + this.snippetCreationSource.hashCode();
            }

            @Override
            public String toString() {
                return "SnippetCreator(initialScript=" + this.initialScript + ", snippetCreationSource=" + this.snippetCreationSource + ")";
            }
        }

        public static final class SnippetEditor implements DialogState.Shown {
            /**
             * Id of an existing snippet to open in the editor; RensaZaFlow passes it as the first
             * argument of a CreateSnippet destination.
             */
            private final long snippetId;

            public SnippetEditor(long snippetId) {
                this.snippetId = snippetId;
            }

            public final long getSnippetId() {
                return this.snippetId;
            }

            @Override
            public boolean equals(final Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof SnippetEditor)) {
                    return false;
                }
                SnippetEditor snippetEditor = (SnippetEditor) other;
                return this.snippetId == snippetEditor.snippetId;
            }

            @Override
            public int hashCode() {
                return Long.hashCode(this.snippetId);
            }

            @Override
            public String toString() {
                return "SnippetEditor(snippetId=" + this.snippetId + ")";
            }
        }

        public static final class SnippetVariablesSetup implements DialogState.Shown {
            private final long snippetId;
            /**
             * Where the request came from; RensaZaFlow treats a non-null origin as the sign that
             * back should close the whole dialog, and uses it to choose how the filled-in snippet
             * is delivered.
             */
            private final SnippetSourceOrigin origin;

            public SnippetVariablesSetup(long snippetId, SnippetSourceOrigin origin) {
                Intrinsics.checkNotNullParameter(origin, "origin");
                this.snippetId = snippetId;
                this.origin = origin;
            }

            public final SnippetSourceOrigin getOrigin() {
                return this.origin;
            }

            public final long getSnippetId() {
                return this.snippetId;
            }

            @Override
            public boolean equals(final Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof SnippetVariablesSetup)) {
                    return false;
                }
                SnippetVariablesSetup snippetVariablesSetup = (SnippetVariablesSetup) other;
                if (this.snippetId != snippetVariablesSetup.snippetId) {
                    return false;
                }
                return this.origin == snippetVariablesSetup.origin;
            }

            @Override
            public int hashCode() {
                // Worked case: snippetId 5 has Long.hashCode 5, so the hash is 5 * 31 +
                // origin.hashCode(), that is 155 + origin.hashCode().
                return (Long.hashCode(this.snippetId) * 31) + this.origin.hashCode();
            }

            @Override
            public String toString() {
                return "SnippetVariablesSetup(snippetId=" + this.snippetId + ", origin=" + this.origin + ")";
            }
        }

        public static final class SnippetsList implements DialogState.Shown {
            /**
             * Read only by ViewModelInitializer, which passes it to the dialog view model when
             * that model is created.
             */
            private final boolean isSearchMode;

            public SnippetsList(boolean isSearchMode) {
                this.isSearchMode = isSearchMode;
            }

            /**
             * With bit 1 of mask set the flag falls back to false, so the list opens outside
             * search mode by default.
             */
            public SnippetsList(boolean isSearchMode, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? false : isSearchMode);
            }

            public final boolean isSearchMode() {
                return this.isSearchMode;
            }

            @Override
            public boolean equals(final Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof SnippetsList)) {
                    return false;
                }
                SnippetsList snippetsList = (SnippetsList) other;
                return this.isSearchMode == snippetsList.isSearchMode;
            }

            @Override
            public int hashCode() {
                return Boolean.hashCode(this.isSearchMode);
            }

            @Override
            public String toString() {
                return "SnippetsList(isSearchMode=" + this.isSearchMode + ")";
            }
        }
    }
}
