/*
 * Immutable value pairing a name with a selected flag; equals, hashCode and toString all use both
 * fields, so two options match only when name and flag both agree.
 */
package sftp.ui;

import kotlin.jvm.internal.Intrinsics;

public final class EditorOption {
    private final String name;
    private final boolean selected;

    public EditorOption(String name, boolean selected) {
        // A null name throws here at construction, which lets equals and hashCode use the name
        // without null checks.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.selected = selected;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EditorOption)) {
            return false;
        } else {
            EditorOption other = (EditorOption) o;
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else {
                return this.selected == other.selected;
            }
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the same name selected and
        // unselected hashes 6 apart.
        return this.name.hashCode() * 31 + Boolean.hashCode(this.selected);
    }

    @Override
    public String toString() {
        return "SftpSelectEditorOptions(name=" + this.name + ", isSelected=" + this.selected + ")";
    }
}
