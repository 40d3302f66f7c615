/*
 * Immutable vault key record with local and remote ids, a non-null name and role, an optional
 * original key, and default and checked flags. A defaulting constructor and copy$default fill
 * omitted arguments from bit masks, and toVaultKeyId wraps the original key in a VaultKeyId.
 */
package app.hosts.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

public final class VaultKeyDbModel {

    private final long localId;

    private final String name;

    private final long remoteId;

    /**
     * Nullable; it is passed as is to VaultKeyId and returned by getOriginalKey, and hashCode
     * counts null as 0.
     */
    private final Long _originalKey;

    private final String role;

    /**
     * Becomes false when the defaulting constructor is called with mask bit 32 set.
     */
    private final boolean isDefault;

    /**
     * Becomes true when the defaulting constructor is called with mask bit 64 set, so an omitted
     * flag starts checked.
     */
    private final boolean isChecked;

    /**
     * Defaulting constructor: bit 1 replaces localId with 0, bit 32 replaces isDefault with false
     * and bit 64 replaces isChecked with true; name, remoteId, originalKey and role always pass
     * through. For example, mask 97 (1+32+64) gives localId 0, not default, and checked.
     */
    public VaultKeyDbModel(long localId, String name, long remoteId, Long originalKey, String role, boolean isDefault, boolean isChecked, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : localId, name, remoteId, originalKey, role, (mask & 32) != 0 ? false : isDefault, (mask & 64) != 0 ? true : isChecked);
    }

    /**
     * Each mask bit from 1 to 64, in parameter order, keeps the current field instead of the
     * argument; for example, mask 95 (every bit but 32) changes only isDefault.
     */
    public static VaultKeyDbModel copy$default(VaultKeyDbModel vaultDbModel, long localId, String name, long remoteId, Long originalKey, String role, boolean isDefault, boolean isChecked, int mask, Object superCall) {
        return vaultDbModel.copy((mask & 1) != 0 ? vaultDbModel.localId : localId, (mask & 2) != 0 ? vaultDbModel.name : name, (mask & 4) != 0 ? vaultDbModel.remoteId : remoteId, (mask & 8) != 0 ? vaultDbModel._originalKey : originalKey, (mask & 16) != 0 ? vaultDbModel.role : role, (mask & 32) != 0 ? vaultDbModel.isDefault : isDefault, (mask & 64) != 0 ? vaultDbModel.isChecked : isChecked);
    }

    /**
     * Re-checks name and role for null; the original key may be null.
     */
    public final VaultKeyDbModel copy(long localId, String name, long remoteId, Long _originalKey, String role, boolean isDefault, boolean isChecked) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(role, "role");
        return new VaultKeyDbModel(localId, name, remoteId, _originalKey, role, isDefault, isChecked);
    }

    public final long getLocalId() {
        return this.localId;
    }

    public final String getName() {
        return this.name;
    }

    public final long getRemoteId() {
        return this.remoteId;
    }

    public final String getRole() {
        return this.role;
    }

    /**
     * Builds a new VaultKeyId from the original key on each call, passing the key as stored, which
     * may be null.
     */
    public final VaultKeyId toVaultKeyId() {
        return new VaultKeyId(this._originalKey);
    }

    public final Long getOriginalKey() {
        return this._originalKey;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public VaultKeyDbModel(long localId, String name, long remoteId, Long originalKey, String role, boolean isDefault, boolean isChecked) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(role, "role");
        this.localId = localId;
        this.name = name;
        this.remoteId = remoteId;
        this._originalKey = originalKey;
        this.role = role;
        this.isDefault = isDefault;
        this.isChecked = isChecked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VaultKeyDbModel)) {
            return false;
        }
        VaultKeyDbModel vaultDbModel = (VaultKeyDbModel) other;
        // Checks localId, name and remoteId first with early returns, then the remaining four
        // fields; Intrinsics.areEqual treats two null original keys as equal.
        if (this.localId != vaultDbModel.localId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, vaultDbModel.name)) {
            return false;
        }
        if (this.remoteId != vaultDbModel.remoteId) {
            return false;
        }
        return Intrinsics.areEqual(this._originalKey, vaultDbModel._originalKey) && Intrinsics.areEqual(this.role, vaultDbModel.role) && this.isDefault == vaultDbModel.isDefault && this.isChecked == vaultDbModel.isChecked;
    }

    @Override
    public int hashCode() {
        // The first three fields are hashed with multiplier 31; a null original key contributes 0
        // before role and the two flags are folded in.
        int hash = ((((Long.hashCode(this.localId) * 31) + this.name.hashCode()) * 31) + Long.hashCode(this.remoteId)) * 31;
        Long originalKey = this._originalKey;
        return ((((((hash + (originalKey == null ? 0 : originalKey.hashCode())) * 31) + this.role.hashCode()) * 31) + Boolean.hashCode(this.isDefault)) * 31) + Boolean.hashCode(this.isChecked);
    }

    @Override
    public String toString() {
        return "VaultDbModel(localId=" + this.localId + ", name=" + this.name + ", remoteId=" + this.remoteId + ", _originalKey=" + this._originalKey + ", role=" + this.role + ", isDefault=" + this.isDefault + ", isChecked=" + this.isChecked + ")";
    }
}
