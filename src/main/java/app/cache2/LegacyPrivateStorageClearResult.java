/*
 * Immutable value recording whether private storage was cleared. Equality, hash and string form
 * all depend only on that one flag.
 */
package app.cache2;

public final class LegacyPrivateStorageClearResult {
    private final boolean privateStorageCleared;

    public LegacyPrivateStorageClearResult(boolean privateStorageCleared) {
        this.privateStorageCleared = privateStorageCleared;
    }

    public final boolean getPrivateStorageCleared() {
        return this.privateStorageCleared;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LegacyPrivateStorageClearResult)) {
            return false;
        } else {
            LegacyPrivateStorageClearResult that = (LegacyPrivateStorageClearResult) other;
            return this.privateStorageCleared == that.privateStorageCleared;
        }
    }

    public int hashCode() {
        // Equal results hash alike because both come from the one boolean: Boolean.hashCode gives
        // 1231 for true and 1237 for false.
        return Boolean.hashCode(this.privateStorageCleared);
    }

    public String toString() {
        return "LegacyPrivateStorageClearResult(privateStorageCleared=" + this.privateStorageCleared + ")";
    }
}
