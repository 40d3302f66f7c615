/*
 * Holds a vault's remote id and whether its logs setting is enabled, as an immutable value
 * compared and hashed on both fields.
 */
package app.sessionlog;

public final class VaultLogsSettingDbModel {
    private final boolean isEnabled;
    private final long vaultRemoteId;

    /**
     * The id comes first and the flag second; neither is validated, so any long, including zero or
     * a negative value, is stored.
     */
    public VaultLogsSettingDbModel(long j, boolean z) {
        this.vaultRemoteId = j;
        this.isEnabled = z;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VaultLogsSettingDbModel)) {
            return false;
        }
        VaultLogsSettingDbModel vaultLogsSettingDbModel = (VaultLogsSettingDbModel) other;
        return this.vaultRemoteId == vaultLogsSettingDbModel.vaultRemoteId && this.isEnabled == vaultLogsSettingDbModel.isEnabled;
    }

    public final long getVaultRemoteId() {
        return this.vaultRemoteId;
    }

    public int hashCode() {
        return (Long.hashCode(this.vaultRemoteId) * 31) + Boolean.hashCode(this.isEnabled);
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public String toString() {
        long j = this.vaultRemoteId;
        return "VaultLogsSettingDbModel(vaultRemoteId=" + j + ", isEnabled=" + this.isEnabled + ")";
    }
}
