/*
 * List entry that carries a hint title under view type 0, with equality, hashing and the text form
 * based on the title alone.
 */
package app.packagelist;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TipContainer extends ListItemContainer {

    @NonNull
    private final String tipTitle;

    public TipContainer(@NonNull String tipTitle) {
        super(0, null);
        this.tipTitle = tipTitle;
    }

    /**
     * Bit 0 of mask selects the built-in hint. With mask 1, tipTitle is ignored, even if null, and
     * the default text is used; with mask 0, tipTitle is kept. The marker argument is unused.
     */
    public TipContainer(String tipTitle, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "Create a new package by typing the name" : tipTitle);
    }

    @NonNull
    public final String getTipTitle() {
        return tipTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TipContainer)) return false;
        var other = (TipContainer) o;

        return Intrinsics.areEqual(tipTitle, other.tipTitle);
    }

    @Override
    public int hashCode() {
        return tipTitle.hashCode();
    }

    @Override
    public String toString() {
        return "TipContainer(tipTitle=" + this.tipTitle + ')';
    }
}
