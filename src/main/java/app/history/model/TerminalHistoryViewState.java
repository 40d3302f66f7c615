/*
 * Describes whether the terminal history view is shown: either the single Hidden instance, or
 * Presented with a flag for search mode. Presented values compare and hash by that flag alone, so
 * Presented(true) and Presented(false) are the only two distinct shown states.
 */
package app.history.model;

public interface TerminalHistoryViewState {

    public static final class Hidden implements TerminalHistoryViewState {
        /**
         * The private constructor leaves INSTANCE as the only Hidden value.
         */
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Hidden)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1068392189;
        }

        public String toString() {
            return "Hidden";
        }
    }

    public static final class Presented implements TerminalHistoryViewState {
        private final boolean isSearchMode;

        public Presented(boolean isSearchMode) {
            this.isSearchMode = isSearchMode;
        }

        public final boolean isSearchMode() {
            return this.isSearchMode;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Presented)) {
                return false;
            }
            return this.isSearchMode == ((Presented) obj).isSearchMode;
        }

        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false.
            return Boolean.hashCode(this.isSearchMode);
        }

        public String toString() {
            return "Presented(isSearchMode=" + this.isSearchMode + ")";
        }
    }
}
