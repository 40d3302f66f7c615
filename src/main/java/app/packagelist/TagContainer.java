/*
 * List entry that holds a tag title under view type 3. Equality, hashing and the text form use
 * only the title, so two tags with the same title are interchangeable in comparisons and in hashed
 * collections.
 */
package app.packagelist;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class TagContainer extends ListItemContainer {

    @NonNull
    private final String tagTitle;

    public TagContainer(@NonNull String tagTitle) {
        super(3, null);
        this.tagTitle = tagTitle;
    }

    @NonNull
    public final String getTagTitle() {
        return tagTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagContainer)) return false;
        var other = (TagContainer) o;

        return Intrinsics.areEqual(tagTitle, other.tagTitle);
    }

    @Override
    public int hashCode() {
        return tagTitle.hashCode();
    }

    @Override
    public String toString() {
        return "TagContainer(tagTitle=" + this.tagTitle + ')';
    }
}
