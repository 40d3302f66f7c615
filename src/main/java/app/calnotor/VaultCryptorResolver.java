/*
 * Picks the field cryptor for an entity from its vault key. Personal vaults use the remote cryptor
 * and the default team vault uses the team default. Any other vault is looked up by its id, and
 * MissingCryptorException is thrown when no cryptor is found.
 */
package app.calnotor;

import com.server.auditor.ssh.client.ui.util.MissingCryptorException;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIds;

import app.crypto2.FieldCryptor;
import app.crypto2.TeamCryptors;

public final class VaultCryptorResolver {
    public final FieldCryptor selectCryptor(VaultKeyId entityVaultKeyId, FieldCryptor remoteAnnotationCryptor, TeamCryptors teamAnnotationCryptors) throws MissingCryptorException {
        if (VaultKeyIds.isPersonalVault(entityVaultKeyId)) {
            return remoteAnnotationCryptor;
        }
        FieldCryptor defaultCryptor = VaultKeyIds.isDefaultTeamVault(entityVaultKeyId) ? teamAnnotationCryptors.getDefaultCryptor() : (FieldCryptor) teamAnnotationCryptors.getCryptors().get(entityVaultKeyId.getId());
        // A null here covers both a missing default cryptor and an id absent from the map.
        if (defaultCryptor == null) {
            throw new MissingCryptorException("Cryptor for " + entityVaultKeyId + " not found", null, 2, null);
        }
        return defaultCryptor;
    }
}
