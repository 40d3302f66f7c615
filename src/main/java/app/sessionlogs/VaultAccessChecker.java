/*
 * Decides vault access from the vault's kind and the stored team membership. Personal vaults are
 * always allowed. Team vaults follow the full-access flag for team members and are allowed
 * otherwise. Any other vault needs team membership plus either full access or a per-vault
 * permission check.
 */
package app.sessionlogs;

import androidx.annotation.NonNull;

import app.hosts.model.VaultKeyDbModel;
import app.vault.filters.VaultKeyFilters;
import app.vault.sharing.VaultKeyAccessChecker;

import com.server.auditor.ssh.client.app.TermiusStorage;

/**
 * Checks whether the current user has permission to access specific vaults.
 */
public final class VaultAccessChecker {

    @NonNull
    private final TermiusStorage termiusStorage;

    @NonNull
    private final VaultKeyAccessChecker vaultsPermissionsHelper;

    public VaultAccessChecker(
            @NonNull TermiusStorage termiusStorage,
            @NonNull VaultKeyAccessChecker vaultsPermissionsHelper
    ) {
        this.termiusStorage = termiusStorage;
        this.vaultsPermissionsHelper = vaultsPermissionsHelper;
    }

    /**
     * Personal vaults are checked first, so a vault that matches both filters takes the personal
     * rule.
     */
    public boolean canAccessVault(@NonNull VaultKeyDbModel vault) {
        if (VaultKeyFilters.isPersonalVault(vault)) {
            return isAlwaysAllowed();
        } else if (VaultKeyFilters.isTeamVault(vault)) {
            return isAllowedByStorage();
        } else {
            return hasVaultPermission(vault);
        }
    }

    private boolean isAllowedByStorage() {
        if (termiusStorage.isInTeam()) {
            return termiusStorage.hasFullVaultAccess();
        } else {
            return true;
        }
    }

    private boolean hasVaultPermission(@NonNull VaultKeyDbModel vault) {
        if (termiusStorage.isInTeam()) {
            // The per-vault check is reached only for team members without full access, because ||
            // stops at true.
            return termiusStorage.hasFullVaultAccess() || vaultsPermissionsHelper.canAccess(vault);
        } else {
            return false;
        }
    }

    private boolean isAlwaysAllowed() {
        return true;
    }

}
