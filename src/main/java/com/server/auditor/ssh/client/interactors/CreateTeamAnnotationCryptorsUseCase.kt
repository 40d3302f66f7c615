package com.server.auditor.ssh.client.interactors

import app.crypto2.Aes256V4Cryptor
import app.crypto2.FieldCryptor
import app.crypto2.KeyCryptor
import app.crypto2.TeamCryptors
import app.crypto3.MemberCryptoSystem
import app.vault.sharing.VaultKeyEntry
import com.server.auditor.ssh.client.app.TermiusStorage

/**
 * Builds the cryptors of the team vaults the account may open, one per vault key, the default
 * vault's first; a vault key that does not fit the account's key pair is left out.
 */
class CreateTeamAnnotationCryptorsUseCase(private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()) {

    fun execute(teamMasterKey: Boolean, teamVaultKeysList: List<*>, skipNotOwned: Boolean): TeamCryptors {
        val cryptors = HashMap<Long, FieldCryptor>()
        var defaultCryptor: FieldCryptor? = null
        val privateKey = termiusStorage.getPrivateKey()
        for (entry in teamVaultKeysList.filterIsInstance<VaultKeyEntry>()) {
            if (privateKey == null || (skipNotOwned && entry.role != VaultKeyEntry.OWNER_ROLE)) continue
            val keyCryptor = KeyCryptor(
                entry.encryptedWithPublicKey,
                privateKey,
                entry.decryptedKey,
                entry.originalKey,
                MemberCryptoSystem.MemberCryptoFactory(),
            )
            val cryptor = FieldCryptor(Aes256V4Cryptor(keyCryptor, null), teamMasterKey, "team ${entry.originalKey}")
            cryptors[entry.originalKey] = cryptor
            if (entry.isDefault && defaultCryptor == null) defaultCryptor = cryptor
        }
        return TeamCryptors(defaultCryptor, cryptors)
    }
}
