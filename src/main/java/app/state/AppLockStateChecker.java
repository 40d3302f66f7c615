/*
 * Decides whether the app counts as locked. Either the end-of-trial flag or the team
 * pending-action flag, read from the current values of flows held on two activity companions,
 * locks it; otherwise the locked-state use case decides.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

import brivero.IsAppInLockedStateUseCase;

import com.server.auditor.ssh.client.ui.base.presentation.PerformTeamPendingActionActivity;
import com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialActivity;

public final class AppLockStateChecker {
    private final IsAppInLockedStateUseCase isAppInLockedStateUseCase;

    public AppLockStateChecker(IsAppInLockedStateUseCase isAppInLockedStateUseCase) {
        Intrinsics.checkNotNullParameter(isAppInLockedStateUseCase, "isAppInLockedStateUseCase");
        this.isAppInLockedStateUseCase = isAppInLockedStateUseCase;
    }

    public final boolean isAppLocked() {
        boolean endOfTrialActive = EndOfTrialActivity.Companion.getEndOfTrialFlow().getValue().booleanValue();
        boolean pendingActionActive = PerformTeamPendingActionActivity.Companion.getPendingActionFlow().getValue().booleanValue();
        // The use case is consulted only when both flags are false.
        if (endOfTrialActive || pendingActionActive) {
            return true;
        }
        return this.isAppInLockedStateUseCase.isAppInLockedState();
    }
}
