/*
 * Describes one snippet row: an id, a title, the script text, highlight lists for title and
 * script, and a flag for whether the row can be edited. These items are the elements of a package
 * section's snippet list. Equality and hashing cover all six fields, so a change in the highlights
 * alone produces an unequal item. The mask constructor defaults only the two highlight lists to
 * empty lists (bits 8 and 16); every other value comes from the caller.
 */
package app.rensaza.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Immutable: every field is final and is set once in the six-argument constructor.
 */
public final /* data */ class TerminalSnippetItem {
    /**
     * Primitive, so it has no null check; it takes part in equals and hashCode like the other
     * fields.
     */
    private final boolean canEdit;
    private final String script;
    private final String title;
    private final long id;
    private final List titleHighlights;
    private final List scriptHighlights;

    // Default-argument constructor: mask bits 8 and 16 select empty highlight lists
    public TerminalSnippetItem(long id, String title, String script, List titleHighlights, List scriptHighlights, boolean canEdit, int mask, DefaultConstructorMarker marker) {
        // Example: mask 24 makes both highlight lists empty, while mask 8 empties only the title
        // highlights and keeps the given script highlights. canEdit is passed through whatever the
        // mask holds.
        this(id, title, script, (mask & 8) != 0 ? CollectionsKt.emptyList() : titleHighlights, (mask & 16) != 0 ? CollectionsKt.emptyList() : scriptHighlights, canEdit);
    }

    public final boolean getCanEdit() {
        return this.canEdit;
    }

    public final long getId() {
        return this.id;
    }

    public final String getScript() {
        return this.script;
    }

    public final List getScriptHighlights() {
        return this.scriptHighlights;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List getTitleHighlights() {
        return this.titleHighlights;
    }

    public TerminalSnippetItem(long id, String title, String script, List titleHighlights, List scriptHighlights, boolean canEdit) {
        // id and canEdit are primitives; the four references must be non-null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(script, "script");
        Intrinsics.checkNotNullParameter(titleHighlights, "titleHighlights");
        Intrinsics.checkNotNullParameter(scriptHighlights, "scriptHighlights");
        this.id = id;
        this.title = title;
        this.script = script;
        this.titleHighlights = titleHighlights;
        this.scriptHighlights = scriptHighlights;
        this.canEdit = canEdit;
    }

    @Override
    public String toString() {
        return "TerminalSnippetItem(id=" + this.id + ", title=" + this.title + ", script=" + this.script + ", titleHighlights=" + this.titleHighlights + ", scriptHighlights=" + this.scriptHighlights + ", canEdit=" + this.canEdit + ")";
    }

    @Override
    public int hashCode() {
        // Combines the six field hashes in constructor order with factor 31. Long.hashCode folds
        // the id as (int) (id ^ (id >>> 32)), and Boolean.hashCode gives 1231 or 1237 for the
        // flag.
        return ((((Long.hashCode(this.id) * 31 + this.title.hashCode()) * 31 + this.script.hashCode()) * 31 + this.titleHighlights.hashCode()) * 31 + this.scriptHighlights.hashCode()) * 31 + Boolean.hashCode(this.canEdit);
    }

    @Override
    public boolean equals(Object other) {
        boolean isEqual;
        if (this == other) {
            isEqual = true;
        } else {
            if (!(other instanceof TerminalSnippetItem)) {
                isEqual = false;
            } else {
                TerminalSnippetItem item = (TerminalSnippetItem) other;
                // The primitive id is compared first; each later check runs only if the earlier
                // ones matched.
                if (this.id != item.id) {
                    isEqual = false;
                } else {
                    if (!Intrinsics.areEqual(this.title, item.title)) {
                        isEqual = false;
                    } else {
                        if (!Intrinsics.areEqual(this.script, item.script)) {
                            isEqual = false;
                        } else {
                            // Highlight lists compare element by element through List.equals, so
                            // an empty list and a list with entries differ.
                            if (!Intrinsics.areEqual(this.titleHighlights, item.titleHighlights)) {
                                isEqual = false;
                            } else {
                                if (!Intrinsics.areEqual(this.scriptHighlights, item.scriptHighlights)) {
                                    isEqual = false;
                                } else {
                                    if (this.canEdit != item.canEdit) {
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
        }
        return isEqual;
    }
}
