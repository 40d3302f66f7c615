/*
 * Sorts lists of SSH key items by one of four sort types: by label or by id, each in either
 * direction. The static block builds one comparator per type into a map once. sortKeys looks up
 * the requested type, sorts a copy of the list and returns it, leaving the caller's list
 * unchanged.
 */
package app.keyimport;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.keygen2.SshKeyItem;

import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.comparisons.ComparisonsKt;

public final class SshKeySorter {
    public static final Companion Companion = new Companion(null);
    private static final Map comparatorsBySortType;

    static {
        Pair[] pairArr = new Pair[4];
        TermiusSortType byNameAscending = TermiusSortType.ByNameAscending;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Comparator ascendingLabelOrder = StringsKt.getCASE_INSENSITIVE_ORDER(stringCompanion);
        // Labels compare case-insensitively, a missing label counts as empty.
        pairArr[0] = TuplesKt.to(byNameAscending, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                Comparator comparator = ascendingLabelOrder;
                String label = ((SshKeyItem) first).getLabel();
                String firstLabel = label == null ? "" : label;
                String otherLabel = ((SshKeyItem) second).getLabel();
                return comparator.compare(firstLabel, otherLabel != null ? otherLabel : "");
            }
        });
        TermiusSortType byNameDescending = TermiusSortType.ByNameDescending;
        Comparator descendingLabelOrder = StringsKt.getCASE_INSENSITIVE_ORDER(stringCompanion);
        // Descending is the ascending comparator with its arguments swapped: for first "b" and
        // second "A" it computes compare("A", "b"), which is negative, so "b" sorts before "A".
        pairArr[1] = TuplesKt.to(byNameDescending, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                Comparator comparator = descendingLabelOrder;
                // Null labels become empty here too, so unlabeled keys end up last in descending
                // order.
                String label = ((SshKeyItem) second).getLabel();
                String secondLabel = label == null ? "" : label;
                String otherLabel = ((SshKeyItem) first).getLabel();
                return comparator.compare(secondLabel, otherLabel != null ? otherLabel : "");
            }
        });
        // Date order is taken from the item ids: ids 3, 1, 2 sorted ascending give 1, 2, 3.
        pairArr[2] = TuplesKt.to(TermiusSortType.ByDateAscending, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                return ComparisonsKt.compareValues(((SshKeyItem) first).getId(), ((SshKeyItem) second).getId());
            }
        });
        pairArr[3] = TuplesKt.to(TermiusSortType.ByDateDescending, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                // Swapping the arguments reverses the order, so ids 1, 3, 2 become 3, 2, 1.
                return ComparisonsKt.compareValues(((SshKeyItem) second).getId(), ((SshKeyItem) first).getId());
            }
        });
        comparatorsBySortType = MapsKt.mapOf(pairArr);
    }

    public final List sortKeys(List sshKeysList, TermiusSortType sortType) {
        Intrinsics.checkNotNullParameter(sshKeysList, "sshKeysList");
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        // Only this copy is sorted and returned, so the input list is never reordered.
        List mutableList = CollectionsKt.toMutableList(sshKeysList);
        Comparator comparator = (Comparator) comparatorsBySortType.get(sortType);
        // A sort type with no entry in the map leaves the copy in its original order.
        if (comparator != null) {
            // Items that compare equal, such as labels that differ only in case, keep their input
            // order because the sort is stable.
            CollectionsKt.sortWith(mutableList, comparator);
        }
        return mutableList;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
