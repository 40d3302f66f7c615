/*
 * Holds eight values describing a vault selection flow as one value object: two vault key ids, an
 * action string, a credentials mode string and four flags. The constructor and copy reject null
 * for the four reference values, so every instance has non-null ids and strings and hashCode can
 * call them directly. copy$default picks, per bit of a mask, between an existing instance's value
 * and a new argument, then hands the result to copy. Several getters expose the same field under
 * different names.
 */
package app.calteto;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * Final, so equals can rely on instanceof without a subclass breaking symmetry.
 */
public final class CalteToData {
    /**
     * The only non-final field, yet nothing in this class reassigns it after the constructor;
     * equals and hashCode read it, so changing it in place would move an instance within any
     * hash-based collection.
     */
    private VaultKeyId selectedVaultKeyId;
    private final boolean isEditingMode;
    private final String actionType;
    private final boolean isSuccessScreenNeeded;
    private final boolean isVaultChangingFlow;
    private final boolean isNeedInfoMessage;
    private final VaultKeyId initialVaultKeyId;
    private final String credentialsMode;

    /**
     * Intrinsics.checkNotNullParameter throws when one of the four reference arguments is null,
     * naming that parameter; the four booleans need no check. The parameter order here fixes the
     * bit order used by copy$default.
     */
    public CalteToData(VaultKeyId selectedVaultKeyId, boolean isEditingMode, String actionType, boolean isSuccessScreenNeeded, boolean isVaultChangingFlow, boolean isNeedInfoMessage, VaultKeyId initialVaultKeyId, String credentialsMode) {
        Intrinsics.checkNotNullParameter(selectedVaultKeyId, "selectedVaultKeyId");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(initialVaultKeyId, "initialVaultKeyId");
        Intrinsics.checkNotNullParameter(credentialsMode, "credentialsMode");
        this.selectedVaultKeyId = selectedVaultKeyId;
        this.isEditingMode = isEditingMode;
        this.actionType = actionType;
        this.isSuccessScreenNeeded = isSuccessScreenNeeded;
        this.isVaultChangingFlow = isVaultChangingFlow;
        this.isNeedInfoMessage = isNeedInfoMessage;
        this.initialVaultKeyId = initialVaultKeyId;
        this.credentialsMode = credentialsMode;
    }

    // Each set bit in mask keeps the current value of the matching property
    public static CalteToData copy$default(CalteToData calteToData, VaultKeyId selectedVaultKeyId, boolean isEditingMode, String actionType, boolean isSuccessScreenNeeded, boolean isVaultChangingFlow, boolean isNeedInfoMessage, VaultKeyId initialVaultKeyId, String credentialsMode, int mask, Object marker) {
        // Bit values follow the constructor order: 1 selectedVaultKeyId, 2 isEditingMode, up to
        // 128 credentialsMode. For example, mask 65 (1 + 64) keeps both key ids from calteToData
        // and takes the other six values from the arguments. marker is never read.
        return calteToData.copy((mask & 1) != 0 ? calteToData.selectedVaultKeyId : selectedVaultKeyId, (mask & 2) != 0 ? calteToData.isEditingMode : isEditingMode, (mask & 4) != 0 ? calteToData.actionType : actionType, (mask & 8) != 0 ? calteToData.isSuccessScreenNeeded : isSuccessScreenNeeded, (mask & 16) != 0 ? calteToData.isVaultChangingFlow : isVaultChangingFlow, (mask & 32) != 0 ? calteToData.isNeedInfoMessage : isNeedInfoMessage, (mask & 64) != 0 ? calteToData.initialVaultKeyId : initialVaultKeyId, (mask & 128) != 0 ? calteToData.credentialsMode : credentialsMode);
    }

    /**
     * Repeats the constructor's null checks and returns a new instance; the receiver is left
     * unchanged, so callers still holding it keep the old values.
     */
    public final CalteToData copy(VaultKeyId selectedVaultKeyId, boolean isEditingMode, String actionType, boolean isSuccessScreenNeeded, boolean isVaultChangingFlow, boolean isNeedInfoMessage, VaultKeyId initialVaultKeyId, String credentialsMode) {
        Intrinsics.checkNotNullParameter(selectedVaultKeyId, "selectedVaultKeyId");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(initialVaultKeyId, "initialVaultKeyId");
        Intrinsics.checkNotNullParameter(credentialsMode, "credentialsMode");
        return new CalteToData(selectedVaultKeyId, isEditingMode, actionType, isSuccessScreenNeeded, isVaultChangingFlow, isNeedInfoMessage, initialVaultKeyId, credentialsMode);
    }

    /**
     * getActionName and getAction return this same field.
     */
    public final String getActionType() {
        return this.actionType;
    }

    public final String getCredentialsMode() {
        return this.credentialsMode;
    }

    public final VaultKeyId getInitialVaultKeyId() {
        return this.initialVaultKeyId;
    }

    /**
     * Compares all eight fields in declaration order and returns false at the first difference;
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, though the
     * constructor already rules nulls out.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalteToData)) {
            return false;
        }
        CalteToData calteToData = (CalteToData) other;
        if (!Intrinsics.areEqual(this.selectedVaultKeyId, calteToData.selectedVaultKeyId)) {
            return false;
        }
        if (this.isEditingMode != calteToData.isEditingMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionType, calteToData.actionType)) {
            return false;
        }
        if (this.isSuccessScreenNeeded != calteToData.isSuccessScreenNeeded) {
            return false;
        }
        if (this.isVaultChangingFlow != calteToData.isVaultChangingFlow) {
            return false;
        }
        if (this.isNeedInfoMessage != calteToData.isNeedInfoMessage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initialVaultKeyId, calteToData.initialVaultKeyId)) {
            return false;
        }
        return Intrinsics.areEqual(this.credentialsMode, calteToData.credentialsMode);
    }

    /**
     * getTargetVaultKeyId returns this same field.
     */
    public final VaultKeyId getSelectedVaultKeyId() {
        return this.selectedVaultKeyId;
    }

    /** The vault chosen, as the key editor names it. */
    public final VaultKeyId getTargetVaultKeyId() {
        return this.selectedVaultKeyId;
    }

    /** The flow's action ("Move", ...), as the key editor names it. */
    public final String getActionName() {
        return this.actionType;
    }

    /** The flow's action ("Copy", "Move"), as the keychain list names it. */
    public final String getAction() {
        return this.actionType;
    }

    /** The credentials mode of the vault change, as the keychain list names it. */
    public final String getTitle() {
        // Returns the same string as getCredentialsMode.
        return this.credentialsMode;
    }

    /**
     * Standard 31-multiplier combination of the same eight fields equals compares, so equal
     * instances hash alike, and int overflow simply wraps. Boolean.hashCode gives 1231 for true
     * and 1237 for false, so two instances differing only in isNeedInfoMessage, which is followed
     * by two multiplications by 31, hash 6 * 961 = 5766 apart.
     */
    public int hashCode() {
        return (((((((((((((this.selectedVaultKeyId.hashCode() * 31) + Boolean.hashCode(this.isEditingMode)) * 31) + this.actionType.hashCode()) * 31) + Boolean.hashCode(this.isSuccessScreenNeeded)) * 31) + Boolean.hashCode(this.isVaultChangingFlow)) * 31) + Boolean.hashCode(this.isNeedInfoMessage)) * 31) + this.initialVaultKeyId.hashCode()) * 31) + this.credentialsMode.hashCode();
    }

    /**
     * Builds text such as CalteToData(selectedVaultKeyId=..., isEditingMode=true, ...) with every
     * field in constructor order; key ids appear through their own toString.
     */
    public String toString() {
        VaultKeyId selectedVaultKeyId = this.selectedVaultKeyId;
        boolean isEditingMode = this.isEditingMode;
        String actionType = this.actionType;
        boolean isSuccessScreenNeeded = this.isSuccessScreenNeeded;
        boolean isVaultChangingFlow = this.isVaultChangingFlow;
        boolean isNeedInfoMessage = this.isNeedInfoMessage;
        VaultKeyId initialVaultKeyId = this.initialVaultKeyId;
        String credentialsMode = this.credentialsMode;
        return "CalteToData(selectedVaultKeyId=" + selectedVaultKeyId + ", isEditingMode=" + isEditingMode + ", actionType=" + actionType + ", isSuccessScreenNeeded=" + isSuccessScreenNeeded + ", isVaultChangingFlow=" + isVaultChangingFlow + ", isNeedInfoMessage=" + isNeedInfoMessage + ", initialVaultKeyId=" + initialVaultKeyId + ", credentialsMode=" + credentialsMode + ")";
    }
}
