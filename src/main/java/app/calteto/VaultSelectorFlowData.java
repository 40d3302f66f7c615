/*
 * Holds the eight values of a vault selector flow, with a VaultKeyIdSpecification in the first
 * slot where CalteToData has a key id. Values are null-checked once at construction, and equals
 * and hashCode depend on all eight, so instances work as map keys. copy$default chooses each
 * property from the receiver or the argument by mask bit, then copy re-checks nulls and builds the
 * result. equals, hashCode and toString all walk the fields in constructor order.
 */
package app.calteto;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification;

/**
 * Mirrors CalteToData but carries a VaultKeyIdSpecification instead of a selected key id, and
 * has getters for every boolean. All fields are final, so a change means calling copy.
 */
public final class VaultSelectorFlowData {
    /**
     * If VaultKeyIdSpecification keeps Object's identity equality, two flows match only when they
     * share the very same specification object.
     */
    private final VaultKeyIdSpecification vaultKeyIdSpecification;
    private final boolean isEditingMode;
    private final String actionType;
    private final boolean isSuccessScreenNeeded;
    private final boolean isVaultChangingFlow;
    private final boolean isNeedInfoMessage;
    /**
     * Unlike vaultKeyIdSpecification this is a concrete VaultKeyId, checked for null in both the
     * constructor and copy.
     */
    private final VaultKeyId initialVaultKeyId;
    private final String credentialsMode;

    /**
     * Throws, naming the parameter, if any of the four reference arguments is null; booleans are
     * stored unchecked. Parameter order defines the bit order of copy$default.
     */
    public VaultSelectorFlowData(VaultKeyIdSpecification vaultKeyIdSpecification, boolean isEditingMode, String actionType, boolean isSuccessScreenNeeded, boolean isVaultChangingFlow, boolean isNeedInfoMessage, VaultKeyId initialVaultKeyId, String credentialsMode) {
        Intrinsics.checkNotNullParameter(vaultKeyIdSpecification, "vaultKeyIdSpecification");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(initialVaultKeyId, "initialVaultKeyId");
        Intrinsics.checkNotNullParameter(credentialsMode, "credentialsMode");
        this.vaultKeyIdSpecification = vaultKeyIdSpecification;
        this.isEditingMode = isEditingMode;
        this.actionType = actionType;
        this.isSuccessScreenNeeded = isSuccessScreenNeeded;
        this.isVaultChangingFlow = isVaultChangingFlow;
        this.isNeedInfoMessage = isNeedInfoMessage;
        this.initialVaultKeyId = initialVaultKeyId;
        this.credentialsMode = credentialsMode;
    }

    // Each set bit in mask keeps the current value of the matching property
    public static VaultSelectorFlowData copy$default(VaultSelectorFlowData flowData, VaultKeyIdSpecification vaultKeyIdSpecification, boolean isEditingMode, String actionType, boolean isSuccessScreenNeeded, boolean isVaultChangingFlow, boolean isNeedInfoMessage, VaultKeyId initialVaultKeyId, String credentialsMode, int mask, Object marker) {
        // Same bit layout as CalteToData.copy$default, with bit 1 for vaultKeyIdSpecification.
        // For example, mask 255 keeps every property and returns a new instance equal to flowData,
        // while mask 0 uses only the arguments. marker is never read.
        return flowData.copy((mask & 1) != 0 ? flowData.vaultKeyIdSpecification : vaultKeyIdSpecification, (mask & 2) != 0 ? flowData.isEditingMode : isEditingMode, (mask & 4) != 0 ? flowData.actionType : actionType, (mask & 8) != 0 ? flowData.isSuccessScreenNeeded : isSuccessScreenNeeded, (mask & 16) != 0 ? flowData.isVaultChangingFlow : isVaultChangingFlow, (mask & 32) != 0 ? flowData.isNeedInfoMessage : isNeedInfoMessage, (mask & 64) != 0 ? flowData.initialVaultKeyId : initialVaultKeyId, (mask & 128) != 0 ? flowData.credentialsMode : credentialsMode);
    }

    /**
     * Returns a new instance rather than modifying this one; because the null checks run here too,
     * copy$default throws when a clear mask bit leaves a null argument in place of a field.
     */
    public final VaultSelectorFlowData copy(VaultKeyIdSpecification vaultKeyIdSpecification, boolean isEditingMode, String actionType, boolean isSuccessScreenNeeded, boolean isVaultChangingFlow, boolean isNeedInfoMessage, VaultKeyId initialVaultKeyId, String credentialsMode) {
        Intrinsics.checkNotNullParameter(vaultKeyIdSpecification, "vaultKeyIdSpecification");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(initialVaultKeyId, "initialVaultKeyId");
        Intrinsics.checkNotNullParameter(credentialsMode, "credentialsMode");
        return new VaultSelectorFlowData(vaultKeyIdSpecification, isEditingMode, actionType, isSuccessScreenNeeded, isVaultChangingFlow, isNeedInfoMessage, initialVaultKeyId, credentialsMode);
    }

    /**
     * The string is stored exactly as passed; only null is rejected.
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
     * Returns false for null and for any other type through instanceof, then compares fields in
     * declaration order, stopping at the first mismatch; booleans compare directly and references
     * through the null-safe Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VaultSelectorFlowData)) {
            return false;
        }
        VaultSelectorFlowData vaultSelectorFlowData = (VaultSelectorFlowData) other;
        if (!Intrinsics.areEqual(this.vaultKeyIdSpecification, vaultSelectorFlowData.vaultKeyIdSpecification)) {
            return false;
        }
        if (this.isEditingMode != vaultSelectorFlowData.isEditingMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionType, vaultSelectorFlowData.actionType)) {
            return false;
        }
        if (this.isSuccessScreenNeeded != vaultSelectorFlowData.isSuccessScreenNeeded) {
            return false;
        }
        if (this.isVaultChangingFlow != vaultSelectorFlowData.isVaultChangingFlow) {
            return false;
        }
        if (this.isNeedInfoMessage != vaultSelectorFlowData.isNeedInfoMessage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initialVaultKeyId, vaultSelectorFlowData.initialVaultKeyId)) {
            return false;
        }
        return Intrinsics.areEqual(this.credentialsMode, vaultSelectorFlowData.credentialsMode);
    }

    public final VaultKeyIdSpecification getVaultKeyIdSpecification() {
        return this.vaultKeyIdSpecification;
    }

    public final boolean isEditingMode() {
        return this.isEditingMode;
    }

    public final boolean isNeedInfoMessage() {
        return this.isNeedInfoMessage;
    }

    /**
     * Each step multiplies the running total by 31 and adds the next field's hash, in the order
     * equals checks them. Two flows differing only in credentialsMode, the last field, differ in
     * hash by exactly the difference of the two strings' hashes, modulo int wrap-around.
     */
    public int hashCode() {
        return (((((((((((((this.vaultKeyIdSpecification.hashCode() * 31) + Boolean.hashCode(this.isEditingMode)) * 31) + this.actionType.hashCode()) * 31) + Boolean.hashCode(this.isSuccessScreenNeeded)) * 31) + Boolean.hashCode(this.isVaultChangingFlow)) * 31) + Boolean.hashCode(this.isNeedInfoMessage)) * 31) + this.initialVaultKeyId.hashCode()) * 31) + this.credentialsMode.hashCode();
    }

    public final boolean isSuccessScreenNeeded() {
        return this.isSuccessScreenNeeded;
    }

    public final boolean isVaultChangingFlow() {
        return this.isVaultChangingFlow;
    }

    /**
     * Copies fields into locals and concatenates them as VaultSelectorFlowData(name=value, ...);
     * the specification and key id print through their own toString, booleans as true or false.
     */
    public String toString() {
        VaultKeyIdSpecification vaultKeyIdSpecification = this.vaultKeyIdSpecification;
        boolean isEditingMode = this.isEditingMode;
        String actionType = this.actionType;
        boolean isSuccessScreenNeeded = this.isSuccessScreenNeeded;
        boolean isVaultChangingFlow = this.isVaultChangingFlow;
        boolean isNeedInfoMessage = this.isNeedInfoMessage;
        VaultKeyId initialVaultKeyId = this.initialVaultKeyId;
        String credentialsMode = this.credentialsMode;
        return "VaultSelectorFlowData(vaultKeyIdSpecification=" + vaultKeyIdSpecification + ", isEditingMode=" + isEditingMode + ", actionType=" + actionType + ", isSuccessScreenNeeded=" + isSuccessScreenNeeded + ", isVaultChangingFlow=" + isVaultChangingFlow + ", isNeedInfoMessage=" + isNeedInfoMessage + ", initialVaultKeyId=" + initialVaultKeyId + ", credentialsMode=" + credentialsMode + ")";
    }
}
