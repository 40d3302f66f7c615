/*
 * Moves the given vaults to the default vault key under the "no_credentials_sharing" mode through
 * MoveVaultsUseCase. An empty list returns Unit at once and never reaches the use case.
 */
package app.sync.vault;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class VaultDataMover {

    private final MoveVaultsUseCase moveAllVaultsDataUseCase;

    public VaultDataMover(MoveVaultsUseCase moveAllVaultsDataUseCase) {
        this.moveAllVaultsDataUseCase = moveAllVaultsDataUseCase;
    }

    public final Object moveVaults(List list, Continuation continuation) {
        if (list.isEmpty()) {
            return Unit.INSTANCE;
        }
        Object moveVaults = this.moveAllVaultsDataUseCase.moveVaults(VaultKeyId.Companion.getDefault(), "no_credentials_sharing", list, continuation);
        // If the use case suspends, its suspension marker is returned so the coroutine resumes
        // later; any other result becomes Unit.
        return moveVaults == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? moveVaults : Unit.INSTANCE;
    }
}
