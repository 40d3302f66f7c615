/*
 * Access states for the vault selector, each a nested implementation of this interface.
 * DefaultAccess carries two flags and a search query and compares by value. InvisibleAccess and
 * NoTeamVaultAccess have no fields, exist as shared singletons and compare by type. Search wraps a
 * query. Callers tell the states apart with instanceof checks against the nested classes.
 */
package app.vaults.selector;

import kotlin.jvm.internal.Intrinsics;

public interface VaultAccess {

    final class DefaultAccess implements VaultAccess {

        private final boolean isInsideGroup;
        private final boolean hasEditPermissions;
        private final String searchQuery;

        public DefaultAccess(boolean isInsideGroup, boolean hasEditPermissions, String searchQuery) {
            // checkNotNullParameter throws before any field is set, so hashCode can call
            // searchQuery.hashCode() with no null guard.
            Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
            this.isInsideGroup = isInsideGroup;
            this.hasEditPermissions = hasEditPermissions;
            this.searchQuery = searchQuery;
        }

        public final boolean isInsideGroup() {
            return isInsideGroup;
        }

        public final boolean hasEditPermissions() {
            return hasEditPermissions;
        }

        public final String searchQuery() {
            return searchQuery;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DefaultAccess)) return false;
            DefaultAccess other2 = (DefaultAccess) other;
            // The two booleans are compared before the string. Because instanceof is false for
            // null, equals(null) returns false.
            if (isInsideGroup != other2.isInsideGroup) {
                return false;
            }
            if (hasEditPermissions != other2.hasEditPermissions) {
                return false;
            }
            return Intrinsics.areEqual(searchQuery, other2.searchQuery);
        }

        @Override
        public int hashCode() {
            // 31-multiplier hash over the fields in declaration order. With isInsideGroup true and
            // hasEditPermissions false (Boolean hashes 1231 and 1237) it is ((1231*31)+1237)*31 =
            // 1221338 plus the query's hash, wrapping on int overflow.
            return (((Boolean.hashCode(isInsideGroup) * 31) + Boolean.hashCode(hasEditPermissions)) * 31) + searchQuery.hashCode();
        }

        @Override
        public String toString() {
            return "Default(isInsideGroup=" + isInsideGroup +
                    ", hasEditPermissions=" + hasEditPermissions +
                    ", searchQuery=" + searchQuery + ")";
        }
    }

    final class InvisibleAccess implements VaultAccess {

        /**
         * The private constructor leaves this field as the only instance the code creates. equals
         * still matches any object of the class by type, not by identity.
         */
        public static final InvisibleAccess instance =
                new InvisibleAccess();

        private InvisibleAccess() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof InvisibleAccess)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 1795045305;
        }

        @Override
        public String toString() {
            return "Invisible";
        }
    }

    final class NoTeamVaultAccess implements VaultAccess {

        public static final NoTeamVaultAccess instance =
                new NoTeamVaultAccess();

        private NoTeamVaultAccess() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NoTeamVaultAccess)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 703934177;
        }

        @Override
        public String toString() {
            return "NoAccessToTeamVault";
        }
    }

    /** The empty state of a list searched with a query (empty when no search is on). */
    final class Search implements VaultAccess {

        private final String query;

        /**
         * equals and hashCode are not overridden, so two Search objects holding the same query
         * compare unequal, unlike DefaultAccess.
         */
        public Search(String query) {
            this.query = query;
        }

        public final String getQuery() {
            return query;
        }
    }
}
