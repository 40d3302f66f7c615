/*
 * List entry that wraps one package item under view type 2. Equality, hashing and the text form
 * delegate to that item, so entry equality is only as precise as the item's own equals and
 * hashCode.
 */
package app.packagelist;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.models.PackageItem;

public final class PackageContainer extends ListItemContainer {

    @NonNull
    private final PackageItem packageItem;

    public PackageContainer(@NonNull PackageItem packageItem) {
        super(2, null);
        this.packageItem = packageItem;
    }

    @NonNull
    public final PackageItem getPackageItem() {
        return packageItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PackageContainer)) return false;
        var other = (PackageContainer) o;

        // Null-safe comparison, though the field is annotated non-null.
        return Intrinsics.areEqual(packageItem, other.packageItem);
    }

    @Override
    public int hashCode() {
        return packageItem.hashCode();
    }

    @Override
    public String toString() {
        return "PackageContainer(packageItem=" + this.packageItem + ')';
    }
}
