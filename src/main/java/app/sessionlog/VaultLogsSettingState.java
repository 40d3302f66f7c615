/*
 * Holds the view state of one vault's logs setting: its name, remote id, whether the user may edit
 * it, whether a change is in progress, and whether the setting is on. Updates go through
 * copy$default, which takes each field from the caller or from the current state by bit mask, so a
 * new immutable state replaces the old one. Both the constructor and copy reject a null vault
 * name.
 */
package app.sessionlog;

import kotlin.jvm.internal.Intrinsics;

public final class VaultLogsSettingState {
    private final boolean canEdit;
    private final boolean isInProgress;
    private final boolean isVaultLogsSettingEnabled;
    private final String vaultName;
    private final long vaultRemoteId;

    /**
     * The three flags are positional: z is canEdit, z2 is isInProgress and z3 is
     * isVaultLogsSettingEnabled, so swapped arguments still compile but change the meaning.
     */
    public VaultLogsSettingState(String vaultName, long j, boolean z, boolean z2, boolean z3) {
        Intrinsics.checkNotNullParameter(vaultName, "vaultName");
        this.vaultName = vaultName;
        this.vaultRemoteId = j;
        this.canEdit = z;
        this.isInProgress = z2;
        this.isVaultLogsSettingEnabled = z3;
    }

    /**
     * Each set bit keeps the current value: 1 name, 2 remote id, 4 canEdit, 8 isInProgress, 16
     * enabled. For example, i = 23 keeps everything except isInProgress, so passing z2 = true
     * marks a change as running and leaves the rest untouched.
     */
    public static VaultLogsSettingState copy$default(VaultLogsSettingState vaultLogsSettingState, String str, long j, boolean z, boolean z2, boolean z3, int i, Object obj) {
        if ((i & 1) != 0) {
            str = vaultLogsSettingState.vaultName;
        }
        if ((i & 2) != 0) {
            j = vaultLogsSettingState.vaultRemoteId;
        }
        long j2 = j;
        if ((i & 4) != 0) {
            z = vaultLogsSettingState.canEdit;
        }
        boolean z4 = z;
        if ((i & 8) != 0) {
            z2 = vaultLogsSettingState.isInProgress;
        }
        boolean z5 = z2;
        if ((i & 16) != 0) {
            z3 = vaultLogsSettingState.isVaultLogsSettingEnabled;
        }
        return vaultLogsSettingState.copy(str, j2, z4, z5, z3);
    }

    public final VaultLogsSettingState copy(String vaultName, long vaultRemoteId, boolean canEdit, boolean isInProgress, boolean isVaultLogsSettingEnabled) {
        Intrinsics.checkNotNullParameter(vaultName, "vaultName");
        return new VaultLogsSettingState(vaultName, vaultRemoteId, canEdit, isInProgress, isVaultLogsSettingEnabled);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VaultLogsSettingState)) {
            return false;
        }
        VaultLogsSettingState vaultLogsSettingState = (VaultLogsSettingState) other;
        // All five fields take part, so the same vault with a different progress flag compares
        // unequal.
        return Intrinsics.areEqual(this.vaultName, vaultLogsSettingState.vaultName) && this.vaultRemoteId == vaultLogsSettingState.vaultRemoteId && this.canEdit == vaultLogsSettingState.canEdit && this.isInProgress == vaultLogsSettingState.isInProgress && this.isVaultLogsSettingEnabled == vaultLogsSettingState.isVaultLogsSettingEnabled;
    }

    public final boolean getCanEdit() {
        return this.canEdit;
    }

    public final String getVaultName() {
        return this.vaultName;
    }

    public final long getVaultRemoteId() {
        return this.vaultRemoteId;
    }

    public int hashCode() {
        return (((((((this.vaultName.hashCode() * 31) + Long.hashCode(this.vaultRemoteId)) * 31) + Boolean.hashCode(this.canEdit)) * 31) + Boolean.hashCode(this.isInProgress)) * 31) + Boolean.hashCode(this.isVaultLogsSettingEnabled);
    }

    public final boolean isInProgress() {
        return this.isInProgress;
    }

    public final boolean isVaultLogsSettingEnabled() {
        return this.isVaultLogsSettingEnabled;
    }

    public String toString() {
        String str = this.vaultName;
        return "VaultLogsSettingState(vaultName=" + str + ", vaultRemoteId=" + this.vaultRemoteId + ", canEdit=" + this.canEdit + ", isInProgress=" + this.isInProgress + ", isVaultLogsSettingEnabled=" + this.isVaultLogsSettingEnabled + ")";
    }
}
