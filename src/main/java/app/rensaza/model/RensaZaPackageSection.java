/*
 * Describes one package group: its id, its name, a highlight list for the name, an expanded flag
 * and the snippet items listed under it. Equality and hashing cover all five fields, so a section
 * that differs only in isExpanded is unequal. The mask constructor defaults only the highlights
 * (bit 4, empty list) and the expanded flag (bit 8, false). The id, name and snippets always come
 * from the caller.
 */
package app.rensaza.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Immutable: every field is final and is assigned once in the five-argument constructor.
 */
public final /* data */ class RensaZaPackageSection {
    private final boolean isExpanded;
    private final List packageNameHighlights;
    private final long packageId;
    private final List snippets;
    private final String packageName;

    // Default-argument constructor: mask bit 4 selects empty highlights, bit 8 a collapsed section
    public RensaZaPackageSection(long packageId, String packageName, List packageNameHighlights,
                                                  boolean isExpanded, List snippets, int mask,
                                                  DefaultConstructorMarker marker) {
        // Example: mask 12 gives empty highlights and a collapsed section, while mask 4 keeps the
        // caller's isExpanded. Other bits have no effect here, so packageName and snippets must be
        // non-null in every case.
        this(packageId, packageName, (mask & 4) != 0 ? CollectionsKt.emptyList() : packageNameHighlights,
                (mask & 8) != 0 ? false : isExpanded, snippets);
    }

    public final long getPackageId() {
        return this.packageId;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final List getPackageNameHighlights() {
        return this.packageNameHighlights;
    }

    public final List<TerminalSnippetItem> getSnippets() {
        return this.snippets;
    }

    public final boolean isExpanded() {
        return this.isExpanded;
    }

    public RensaZaPackageSection(long packageId, String packageName, List packageNameHighlights,
                                          boolean isExpanded, List snippets) {
        // packageId and isExpanded are primitives and need no check; the three references must be
        // non-null.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(packageNameHighlights, "packageNameHighlights");
        Intrinsics.checkNotNullParameter(snippets, "snippets");
        this.packageId = packageId;
        this.packageName = packageName;
        this.packageNameHighlights = packageNameHighlights;
        this.isExpanded = isExpanded;
        this.snippets = snippets;
    }

    @Override
    public String toString() {
        return "RensaZaPackageSection(packageId=" + this.packageId + ", packageName=" + this.packageName + ", packageNameHighlights=" + this.packageNameHighlights + ", isExpanded=" + this.isExpanded + ", snippets=" + this.snippets + ")";
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the id as (int) (id ^ (id >>> 32)), so id 5 contributes 5.
        // Boolean.hashCode adds 1231 for true and 1237 for false before the last multiply.
        return (((Long.hashCode(this.packageId) * 31 + this.packageName.hashCode()) * 31 + this.packageNameHighlights.hashCode()) * 31 + Boolean.hashCode(this.isExpanded)) * 31 + this.snippets.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        boolean isEqual;
        if (this == other) {
            isEqual = true;
        } else {
            if (!(other instanceof RensaZaPackageSection)) {
                isEqual = false;
            } else {
                RensaZaPackageSection section = (RensaZaPackageSection) other;
                // The id is compared first as a primitive; the order of checks changes only how
                // early a mismatch returns, not the result.
                if (this.packageId != section.packageId) {
                    isEqual = false;
                } else {
                    if (!Intrinsics.areEqual(this.packageName, section.packageName)) {
                        isEqual = false;
                    } else {
                        if (!Intrinsics.areEqual(this.packageNameHighlights, section.packageNameHighlights)) {
                            isEqual = false;
                        } else {
                            if (this.isExpanded != section.isExpanded) {
                                isEqual = false;
                            } else {
                                // Snippet lists are compared through List.equals, element by
                                // element in order, so the same items in another order are
                                // unequal.
                                if (!Intrinsics.areEqual(this.snippets, section.snippets)) {
                                    isEqual = false;
                                } else {
                                    isEqual = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isEqual;
    }
}
