/*
 * Holds the state of the session logs storage screen: whether sync is available, the state of the
 * confirm-disabling dialog, an optional promotion, whether the custom retention policies message
 * may be shown, and the vault logs settings list. The state is never changed in place. New states
 * come from copy or from copy$default, whose bitmask picks the fields to keep from the source
 * instance. equals and hashCode cover all five fields, and promotion is the only field allowed to
 * be null.
 */
package ui.sessionlogs.presentation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsScreenPromotion;

public final class LogsStorageUiState {
    public static final int $stable = 8;
    private final boolean canShowNeedCustomRetentionPoliciesMessage;
    private final ConfirmDisablingLogsDialogState confirmDisablingLogsDialogState;
    private final SessionLogsScreenPromotion promotion;
    private final boolean isSyncAvailable;
    /**
     * The list reference is stored as passed, so any later change to that list through another
     * reference also shows up in equals, hashCode and toString here.
     */
    private final List vaultLogsSettingsState;

    /**
     * The dialog state and the list must not be null. promotion may be null and is stored as is.
     */
    public LogsStorageUiState(boolean isSyncAvailable, ConfirmDisablingLogsDialogState confirmDisablingLogsDialogState, SessionLogsScreenPromotion promotion, boolean canShowNeedCustomRetentionPoliciesMessage, List vaultLogsSettingsState) {
        Intrinsics.checkNotNullParameter(confirmDisablingLogsDialogState, "confirmDisablingLogsDialogState");
        Intrinsics.checkNotNullParameter(vaultLogsSettingsState, "vaultLogsSettingsState");
        this.isSyncAvailable = isSyncAvailable;
        this.confirmDisablingLogsDialogState = confirmDisablingLogsDialogState;
        this.promotion = promotion;
        this.canShowNeedCustomRetentionPoliciesMessage = canShowNeedCustomRetentionPoliciesMessage;
        this.vaultLogsSettingsState = vaultLogsSettingsState;
    }

    /**
     * Each set bit in defaults picks a default value: 1 turns sync off, 2 gives the Hidden dialog
     * state, 4 gives no promotion, 8 turns the message off, and 16 gives an empty list. For
     * example, defaults = 31 always gives the empty starting state, whatever the other arguments
     * are. This calls the five-argument constructor directly, which runs the null checks again.
     */
    public LogsStorageUiState(boolean isSyncAvailable, ConfirmDisablingLogsDialogState confirmDisablingLogsDialogState, SessionLogsScreenPromotion promotion, boolean canShowNeedCustomRetentionPoliciesMessage, List vaultLogsSettingsState, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? false : isSyncAvailable, (defaults & 2) != 0 ? ConfirmDisablingLogsDialogState.Hidden.INSTANCE : confirmDisablingLogsDialogState, (defaults & 4) != 0 ? null : promotion, (defaults & 8) != 0 ? false : canShowNeedCustomRetentionPoliciesMessage, (defaults & 16) != 0 ? kotlin.collections.CollectionsKt.emptyList() : vaultLogsSettingsState);
    }

    /**
     * Each set bit in mask takes that field from the source instead of from the argument: 1 for
     * sync, 2 for the dialog state, 4 for promotion, 8 for the message flag and 16 for the list.
     * For example, mask = 29 (every bit except 2) returns a state that differs only in the dialog
     * state passed in. marker is not read, and the null checks happen afterwards in copy.
     */
    public static LogsStorageUiState copy$default(LogsStorageUiState logsStorageUiState, boolean isSyncAvailable, ConfirmDisablingLogsDialogState confirmDisablingLogsDialogState, SessionLogsScreenPromotion promotion, boolean canShowNeedCustomRetentionPoliciesMessage, List vaultLogsSettingsState, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isSyncAvailable = logsStorageUiState.isSyncAvailable;
        }
        if ((mask & 2) != 0) {
            confirmDisablingLogsDialogState = logsStorageUiState.confirmDisablingLogsDialogState;
        }
        ConfirmDisablingLogsDialogState dialogState = confirmDisablingLogsDialogState;
        if ((mask & 4) != 0) {
            promotion = logsStorageUiState.promotion;
        }
        SessionLogsScreenPromotion promotion2 = promotion;
        if ((mask & 8) != 0) {
            canShowNeedCustomRetentionPoliciesMessage = logsStorageUiState.canShowNeedCustomRetentionPoliciesMessage;
        }
        boolean canShowMessage = canShowNeedCustomRetentionPoliciesMessage;
        if ((mask & 16) != 0) {
            vaultLogsSettingsState = logsStorageUiState.vaultLogsSettingsState;
        }
        return logsStorageUiState.copy(isSyncAvailable, dialogState, promotion2, canShowMessage, vaultLogsSettingsState);
    }

    /**
     * Always builds a new instance, even when every argument matches the current values. It runs
     * the same null checks as the constructor.
     */
    public final LogsStorageUiState copy(boolean isSyncAvailable, ConfirmDisablingLogsDialogState confirmDisablingLogsDialogState, SessionLogsScreenPromotion promotion, boolean canShowNeedCustomRetentionPoliciesMessage, List vaultLogsSettingsState) {
        Intrinsics.checkNotNullParameter(confirmDisablingLogsDialogState, "confirmDisablingLogsDialogState");
        Intrinsics.checkNotNullParameter(vaultLogsSettingsState, "vaultLogsSettingsState");
        return new LogsStorageUiState(isSyncAvailable, confirmDisablingLogsDialogState, promotion, canShowNeedCustomRetentionPoliciesMessage, vaultLogsSettingsState);
    }

    public final boolean getCanShowNeedCustomRetentionPoliciesMessage() {
        return this.canShowNeedCustomRetentionPoliciesMessage;
    }

    public final ConfirmDisablingLogsDialogState getConfirmDisablingLogsDialogState() {
        return this.confirmDisablingLogsDialogState;
    }

    public final SessionLogsScreenPromotion getPromotion() {
        return this.promotion;
    }

    public final List getVaultLogsSettingsState() {
        return this.vaultLogsSettingsState;
    }

    public final boolean isSyncAvailable() {
        return this.isSyncAvailable;
    }

    public boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogsStorageUiState)) {
            return false;
        }
        LogsStorageUiState logsStorageUiState = (LogsStorageUiState) obj;
        // The sync booleans are compared first. After them come the dialog state, promotion
        // (compared null-safely by Intrinsics.areEqual), the message flag and finally the list,
        // compared with equals.
        if (this.isSyncAvailable != logsStorageUiState.isSyncAvailable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confirmDisablingLogsDialogState, logsStorageUiState.confirmDisablingLogsDialogState) || !Intrinsics.areEqual(this.promotion, logsStorageUiState.promotion) || this.canShowNeedCustomRetentionPoliciesMessage != logsStorageUiState.canShowNeedCustomRetentionPoliciesMessage) {
            return false;
        }
        if (Intrinsics.areEqual(this.vaultLogsSettingsState, logsStorageUiState.vaultLogsSettingsState)) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public int hashCode() {
        // A null promotion adds 0. The list's hash is computed fresh on each call, so it walks the
        // whole list every time.
        int hashCode = ((Boolean.hashCode(this.isSyncAvailable) * 31) + this.confirmDisablingLogsDialogState.hashCode()) * 31;
        SessionLogsScreenPromotion promotion2 = this.promotion;
        return ((((hashCode + (promotion2 == null ? 0 : promotion2.hashCode())) * 31) + Boolean.hashCode(this.canShowNeedCustomRetentionPoliciesMessage)) * 31) + this.vaultLogsSettingsState.hashCode();
    }

    public String toString() {
        boolean syncAvailable = this.isSyncAvailable;
        ConfirmDisablingLogsDialogState confirmDisablingLogsDialogState2 = this.confirmDisablingLogsDialogState;
        SessionLogsScreenPromotion promotion2 = this.promotion;
        boolean canShowMessage = this.canShowNeedCustomRetentionPoliciesMessage;
        List list = this.vaultLogsSettingsState;
        return "LogsStorageUiState(isSyncAvailable=" + syncAvailable + ", confirmDisablingLogsDialogState=" + confirmDisablingLogsDialogState2 + ", promotion=" + promotion2 + ", canShowNeedCustomRetentionPoliciesMessage=" + canShowMessage + ", vaultLogsSettingsState=" + list + ")";
    }
}
