/*
 * Immutable key that pairs a local database id with a model class, used by the copy registry and
 * the visited list. Two keys are equal only when both the id and the exact class match. hashCode
 * combines the same two fields, so HashMap lookups agree with equals.
 */
package app.vault.copy;

import kotlin.jvm.internal.Intrinsics;

public final class RegistryKey {
    private final long idOfEntity;
    private final Class entityType;

    public RegistryKey(long idOfEntity, Class entityType) {
        Intrinsics.checkNotNullParameter(entityType, "entityType");
        this.idOfEntity = idOfEntity;
        this.entityType = entityType;
    }

    public final long getIdOfEntity() {
        return this.idOfEntity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RegistryKey)) {
            return false;
        } else {
            RegistryKey otherKey = (RegistryKey)other;
            if (this.idOfEntity != otherKey.idOfEntity) {
                return false;
            } else {
                return Intrinsics.areEqual(this.entityType, otherKey.entityType);
            }
        }
    }

    @Override
    public int hashCode() {
        // For id 1, Long.hashCode gives 1, so the hash is 31 plus the class's hash code.
        return Long.hashCode(this.idOfEntity) * 31 + this.entityType.hashCode();
    }

    @Override
    public String toString() {
        return "EntityRegistryNode(idOfEntity=" + this.idOfEntity + ", entityType=" + this.entityType + ")";
    }
}
