/*
 * Static factory, reached through the Companion instance, that builds the comparators used to sort
 * groups and hosts. Group orders use a single comparator by id or by case-insensitive title. Host
 * orders by alias wrap case-insensitive string order. Host orders by date are a three-layer chain.
 * Each call returns a new comparator object.
 */
package app.util3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Comparator;

import kotlin.text.StringsKt;

public abstract class SortComparators {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
    }

        private Companion() {
        }

        public final Comparator groupIdAscending() {
            return new GroupIdAscComparator();
        }

        public final Comparator groupIdDescending() {
            return new GroupIdDescComparator();
        }

        public final Comparator groupTitleAscending() {
            // Kotlin's String.CASE_INSENSITIVE_ORDER makes "alpha" and "Alpha" compare as equal,
            // so titles that differ only in case tie.
            return new GroupTitleAscComparator(StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE));
        }

        public final Comparator groupTitleDescending() {
            return new GroupTitleDescComparator(StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE));
        }

        public final Comparator hostsByUpdatedDescending() {
            // The innermost comparator decides by the later timestamp. On equal timestamps the
            // remote-id layer compares, and only if that also ties does the outer layer compare
            // local ids.
            return new HostIdDescComparator(new HostRemoteIdDescComparator(new HostUpdatedDescComparator()));
        }

        public final Comparator hostsByUpdatedAscending() {
            // Same three layers as the descending chain, each in ascending form, so the oldest
            // timestamp comes first and hosts without a usable remote id follow the others on a
            // date tie.
            return new HostIdAscComparator(new HostRemoteIdAscComparator(new HostUpdatedAscComparator()));
        }

        public final Comparator hostsByAliasAscending() {
            return new HostAliasAscComparator(StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE));
        }

        public final Comparator hostsByAliasDescending() {
            return new HostAliasDescComparator(StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE));
        }
    }
}
