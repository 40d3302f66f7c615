package com.server.auditor.ssh.client.models.viewitems;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * A port forwarding rule as the lists show it. Missing from the first commit: written with only
 * the member its built callers use (VaultsFilter reads the rule's vault).
 */
public class PFRuleViewItem {

    private final VaultKeyId vaultKeyId;

    public PFRuleViewItem(VaultKeyId vaultKeyId) {
        this.vaultKeyId = vaultKeyId;
    }

    public VaultKeyId getVaultKeyId() {
        return vaultKeyId;
    }
}
