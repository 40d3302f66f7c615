/*
 * List entry that holds the name of a package to be created and registers view type 1 through the
 * base constructor. Equality, hashing and the text form depend only on that name, so two entries
 * with the same name compare equal.
 */
package app.packagelist;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePackageContainer extends ListItemContainer {

    @NonNull
    private final String packageName;

    public CreatePackageContainer(@NonNull String packageName) {
        super(1, null);
        this.packageName = packageName;
    }

    @NonNull
    public final String getPackageName() {
        return packageName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreatePackageContainer)) return false;
        var other = (CreatePackageContainer) o;

        return Intrinsics.areEqual(packageName, other.packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }

    @Override
    public String toString() {
        return "CreatePackageContainer(packageName=" + this.packageName + ')';
    }
}
