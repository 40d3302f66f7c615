package com.server.auditor.ssh.client.database.models;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * Something that belongs to a vault, such as a stored record or an item shown for one.
 */
public interface IVaultKeyIdHolder {

    VaultKeyId getVaultKeyId();

    void setVaultKeyId(VaultKeyId vaultKeyId);
}
