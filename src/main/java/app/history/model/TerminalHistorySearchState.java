/*
 * Models whether history search is on, as two variants: Active, which carries the query text, and
 * the single Inactive instance. The interface defaults answer by type checks, so
 * getSearchQueryOrEmpty yields the query for Active and an empty string otherwise, and isActive is
 * true only for Active. Both variants override these defaults but only delegate back to them, so
 * behaviour stays in one place.
 */
package app.history.model;

import kotlin.jvm.internal.Intrinsics;

public interface TerminalHistorySearchState {

    default String getSearchQueryOrEmpty() {
        // The cast is made only for Active. For Inactive or any other implementor, the result
        // stays null and falls through to the empty-string return.
        Active it = this instanceof Active ? (Active) this : null;
        String result = it != null ? it.getSearchQuery() : null;
        if (result == null) {
            return "";
        }
        return result;
    }

    default boolean isActive() {
        return this instanceof Active;
    }

    public static final class Active implements TerminalHistorySearchState {
        private final String searchQuery;

        public Active(String searchQuery) {
            Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
            this.searchQuery = searchQuery;
        }

        @Override
        public String getSearchQueryOrEmpty() {
            return TerminalHistorySearchState.super.getSearchQueryOrEmpty();
        }

        /**
         * Returns a new Active rather than changing this one, so a query is fixed once an instance
         * is built.
         */
        public final Active copy(String searchQuery) {
            Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
            return new Active(searchQuery);
        }

        @Override
        public boolean isActive() {
            return TerminalHistorySearchState.super.isActive();
        }

        public final String getSearchQuery() {
            return this.searchQuery;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Active)) {
                return false;
            }
            return Intrinsics.areEqual(this.searchQuery, ((Active) obj).searchQuery);
        }

        public int hashCode() {
            return this.searchQuery.hashCode();
        }

        public String toString() {
            return "Active(searchQuery=" + this.searchQuery + ")";
        }
    }

    public static final class Inactive implements TerminalHistorySearchState {
        /**
         * The constructor is private, so INSTANCE is the only Inactive value. equals still matches
         * by type and hashCode returns a constant, so any two Inactive values compare equal with
         * equal hashes.
         */
        public static final Inactive INSTANCE = new Inactive();

        private Inactive() {
        }

        @Override
        public String getSearchQueryOrEmpty() {
            return TerminalHistorySearchState.super.getSearchQueryOrEmpty();
        }

        @Override
        public boolean isActive() {
            return TerminalHistorySearchState.super.isActive();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Inactive)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 192170438;
        }

        public String toString() {
            return "Inactive";
        }
    }
}
