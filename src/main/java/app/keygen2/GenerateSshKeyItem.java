/*
 * Holds one entry of a key-type picker: a required SSH key type and its required description text.
 * Equality and hash code cover both values, so two items with the same type and text are
 * interchangeable.
 */
package app.keygen2;

import kotlin.jvm.internal.Intrinsics;

import keytype.SshKeyType;

public final class GenerateSshKeyItem {
    private final String description;
    private final SshKeyType keyType;

    public GenerateSshKeyItem(SshKeyType keyType, String description) {
        Intrinsics.checkNotNullParameter(keyType, "keyType");
        Intrinsics.checkNotNullParameter(description, "description");
        this.keyType = keyType;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final SshKeyType getKeyType() {
        return this.keyType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenerateSshKeyItem)) {
            return false;
        }
        GenerateSshKeyItem generateSshKeyItem = (GenerateSshKeyItem) obj;
        if (!Intrinsics.areEqual(this.keyType, generateSshKeyItem.keyType)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, generateSshKeyItem.description);
    }

    public int hashCode() {
        // Uses the usual 31-multiplier combination, so items that share a type still differ by
        // description.
        return (this.keyType.hashCode() * 31) + this.description.hashCode();
    }

    public String toString() {
        return "GenerateSshKeyItem(keyType=" + this.keyType + ", description=" + this.description + ")";
    }
}
