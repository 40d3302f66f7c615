package app.sync.vault;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.List;

import values.m0_2;
import qv.e_2;
import rv.b_2;

public final class VaultDataMover {

    private final MoveVaultsUseCase moveAllVaultsDataUseCase;

    public VaultDataMover(MoveVaultsUseCase moveAllVaultsDataUseCase) {
        this.moveAllVaultsDataUseCase = moveAllVaultsDataUseCase;
    }

    public final Object moveAllVaults(List list, e_2 continuation) {
        // An empty list returns at once and never calls the use case.
        if (list.isEmpty()) {
            return m0_2.a;
        }
        Object moveVaults = this.moveAllVaultsDataUseCase.moveVaults(VaultKeyId.Companion.getDefault(), "no_credentials_sharing", list, continuation);
        // A b_2.f() result is passed through unchanged. Any other result becomes m0_2.a.
        return moveVaults == b_2.f() ? moveVaults : m0_2.a;
    }
}
