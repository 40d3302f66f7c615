/*
 * Holds the snippets that belong to no package and compares sections by value: equality, hash and
 * text form all come from the snippet list alone.
 */
package app.rensaza.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The snippets that belong to no package, shown below the package sections.
 */
public final /* data */ class RensaZaRootSection {
    private final List snippets;

    public RensaZaRootSection(List snippets) {
        // A null list throws here, so getSnippets never returns null.
        Intrinsics.checkNotNullParameter(snippets, "snippets");
        this.snippets = snippets;
    }

    // Default-argument constructor: mask bit 1 selects an empty snippet list
    public RensaZaRootSection(List snippets, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : snippets);
    }

    /**
     * Returns the same list object the constructor received.
     */
    public final List<TerminalSnippetItem> getSnippets() {
        return this.snippets;
    }

    @Override
    public String toString() {
        return "RensaZaRootSection(snippets=" + this.snippets + ")";
    }

    @Override
    public int hashCode() {
        return this.snippets.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Two sections are equal when their lists are equal element by element, even if they are
        // different list objects.
        return this == other || (other instanceof RensaZaRootSection && Intrinsics.areEqual(this.snippets, ((RensaZaRootSection) other).snippets));
    }
}
