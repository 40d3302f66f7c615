/*
 * Models whether a search is running: Active carries the query text and Inactive is a single
 * shared value with none. The two default methods, isActive and searchQueryOrEmpty, branch on the
 * runtime type. Each implementation's overrides only forward to those defaults. Callers that need
 * a string can use searchQueryOrEmpty without checking the state first.
 */
package app.rensaza.model;

import kotlin.jvm.internal.Intrinsics;

public interface RensaZaSearchState {

    /**
     * State for a running search; equality and hashing depend only on the query text.
     */
    final class Active implements RensaZaSearchState {
        private final String searchQuery;

        public final String getSearchQuery() {
            return this.searchQuery;
        }

        public Active(String searchQuery) {
            Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
            this.searchQuery = searchQuery;
        }

        @Override
        public String searchQueryOrEmpty() {
            // The interface-qualified super call reaches the default method; a plain call here
            // would recurse into this override.
            return RensaZaSearchState.super.searchQueryOrEmpty();
        }

        @Override
        public boolean isActive() {
            return RensaZaSearchState.super.isActive();
        }

        /**
         * Returns a new instance because the query field is final. The argument is checked for
         * null the same way the constructor checks it.
         */
        public final RensaZaSearchState.Active copy(String searchQuery) {
            Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
            return new RensaZaSearchState.Active(searchQuery);
        }

        @Override
        public String toString() {
            return "Active(searchQuery=" + this.searchQuery + ")";
        }

        @Override
        public int hashCode() {
            return this.searchQuery.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            boolean isEqual;
            if (this == other) {
                isEqual = true;
            } else {
                if (!(other instanceof RensaZaSearchState.Active)) {
                    isEqual = false;
                } else {
                    if (!Intrinsics.areEqual(this.searchQuery, ((RensaZaSearchState.Active) other).searchQuery)) {
                        isEqual = false;
                    } else {
                        isEqual = true;
                    }
                }
            }
            return isEqual;
        }
    }

    final class Inactive implements RensaZaSearchState {
        /**
         * The constructor is private, so other code reaches this state through INSTANCE.
         */
        public static final RensaZaSearchState.Inactive INSTANCE = new RensaZaSearchState.Inactive();

        private Inactive() {
        }

        @Override
        public String searchQueryOrEmpty() {
            return RensaZaSearchState.super.searchQueryOrEmpty();
        }

        @Override
        public boolean isActive() {
            return RensaZaSearchState.super.isActive();
        }

        @Override
        public String toString() {
            return "Inactive";
        }

        @Override
        public int hashCode() {
            // A fixed hash fits because every Inactive equals every other.
            return -928867255;
        }

        @Override
        public boolean equals(Object other) {
            boolean isEqual;
            if (this == other) {
                isEqual = true;
            } else {
                // Any Inactive is equal to any other regardless of identity, which matches the
                // constant hash.
                if (!(other instanceof RensaZaSearchState.Inactive)) {
                    isEqual = false;
                } else {
                    isEqual = true;
                }
            }
            return isEqual;
        }
    }

    default boolean isActive() {
        return this instanceof RensaZaSearchState.Active;
    }

    default String searchQueryOrEmpty() {
        // Example: Active("ls") returns "ls". For Inactive the cast is skipped, the query stays
        // null and the method returns the empty string. Active's constructor rejects null, so the
        // null branch is reached only for non-Active states.
        String searchQueryOrEmpty = null;
        RensaZaSearchState.Active active;
        if (this instanceof RensaZaSearchState.Active) {
            active = (RensaZaSearchState.Active) this;
        } else {
            active = null;
        }
        if (active != null) {
            searchQueryOrEmpty = active.getSearchQuery();
        }
        if (searchQueryOrEmpty == null) {
            return "";
        }
        return searchQueryOrEmpty;
    }
}
