/*
 * Both checks turn the vault's database model into its key id and let VaultKeyUtils classify it,
 * so vault must be non-null or the call throws.
 */
package app.vault.filters;

import app.hosts.model.VaultKeyDbModel;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;

/** Tells a vault's kind from its key id. */
public final class VaultKeyFilters {

    private VaultKeyFilters() {
    }

    public static boolean isPersonalVault(VaultKeyDbModel vault) {
        return VaultKeyUtils.isPersonal(vault.toVaultKeyId());
    }

    public static boolean isTeamVault(VaultKeyDbModel vault) {
        return VaultKeyUtils.isTeam(vault.toVaultKeyId());
    }
}
