/*
 * Holds one immutable snapshot of list content: package sections, a root section, an empty reason
 * and a sort type, all compared by value. The four-argument constructor rejects null for every
 * part except the empty reason. The mask constructor fills each part whose bit is set with a
 * default, then delegates to the four-argument one. equals, hashCode and toString all read the
 * same four fields, so snapshots built from equal parts compare and hash alike.
 */
package app.rensaza.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.terminalsnippets.data.TerminalSnippetsEmptyReason;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * All four fields are final and are set once in the four-argument constructor.
 */
public final /* data */ class RensaZaContent {
    /**
     * The only part allowed to be null; hashCode maps null to 0 and equals compares it with ==,
     * which also matches two nulls.
     */
    private final TerminalSnippetsEmptyReason emptyReason;
    private final List packagesSection;
    private final RensaZaRootSection rootSection;
    private final TermiusSortType sortType;

    // Default-argument constructor: each mask bit selects the default for one parameter
    public RensaZaContent(List list, RensaZaRootSection rootSection,
                                           TerminalSnippetsEmptyReason emptyReason, TermiusSortType sortType, int i,
                                           DefaultConstructorMarker defaultConstructorMarker) {
        // Example: i = 6 sets bits 2 and 4. The given list and sort type are kept, the root
        // section becomes new RensaZaRootSection(null, 1, null) and the empty reason becomes
        // Loading. Parts whose bit is clear must still pass the null checks of the target
        // constructor.
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list,
                 (i & 2) != 0 ? new RensaZaRootSection(null, 1, null) : rootSection,
                 (i & 4) != 0 ? TerminalSnippetsEmptyReason.Loading : emptyReason,
                 (i & 8) != 0 ? TermiusSortType.ByNameAscending : sortType);
    }

    /** Every part at its default: no sections, the panel still loading, sorted by name. */
    public RensaZaContent() {
        // Mask 15 sets all four bits, so none of the null arguments reaches the null checks.
        this(null, null, null, null, 15, null);
    }

    public final TerminalSnippetsEmptyReason getEmptyReason() {
        return this.emptyReason;
    }

    public final List<RensaZaPackageSection> getPackagesSection() {
        return this.packagesSection;
    }

    public final RensaZaRootSection getRootSection() {
        return this.rootSection;
    }

    public final TermiusSortType getSortType() {
        return this.sortType;
    }

    public RensaZaContent(List packagesSection, RensaZaRootSection rootSection,
                                   TerminalSnippetsEmptyReason emptyReason, TermiusSortType sortType) {
        // emptyReason has no check, so null is accepted for that part alone.
        Intrinsics.checkNotNullParameter(packagesSection, "packagesSection");
        Intrinsics.checkNotNullParameter(rootSection, "rootSection");
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        this.packagesSection = packagesSection;
        this.rootSection = rootSection;
        this.emptyReason = emptyReason;
        this.sortType = sortType;
    }

    @Override
    public String toString() {
        return "RensaZaContent(packagesSection=" + this.packagesSection + ", rootSection=" + this.rootSection + ", emptyReason=" + this.emptyReason + ", sortType=" + this.sortType + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with factor 31. With a null empty reason the third
        // term is 0, giving ((p * 31 + r) * 31 + 0) * 31 + s for the other hashes p, r and s.
        return ((this.packagesSection.hashCode() * 31 + this.rootSection.hashCode()) * 31 + (this.emptyReason == null ? 0 : this.emptyReason.hashCode())) * 31 + this.sortType.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        boolean isEqual;
        // Identity shortcut first; otherwise the fields are compared in order and the first
        // mismatch decides the result.
        if (this == other) {
            isEqual = true;
        } else {
            if (!(other instanceof RensaZaContent)) {
                isEqual = false;
            } else {
                RensaZaContent content = (RensaZaContent) other;
                if (!Intrinsics.areEqual(this.packagesSection, content.packagesSection)) {
                    isEqual = false;
                } else {
                    if (!Intrinsics.areEqual(this.rootSection, content.rootSection)) {
                        isEqual = false;
                    } else {
                        if (this.emptyReason != content.emptyReason) {
                            isEqual = false;
                        } else {
                            if (this.sortType != content.sortType) {
                                isEqual = false;
                            } else {
                                isEqual = true;
                            }
                        }
                    }
                }
            }
        }
        return isEqual;
    }
}
