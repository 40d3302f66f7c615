package com.server.auditor.ssh.client.interactors

import android.util.Base64
import app.crash.Cryptor
import app.crypto2.Aes256V4Cryptor
import app.crypto2.KeyCryptor
import app.crypto2.LazyCryptor
import app.crypto4.SecureDataCipher
import app.vault.sharing.PersonalVaultKeyData
import com.server.auditor.ssh.client.app.TermiusStorage
import app.crypto3.MemberCryptoSystem

/**
 * Builds the cryptor of the personal vault: the personal key pair and its sealed vault key
 * encrypt (version 4); data of the older encryption still opens with the session keys derived
 * from the master password, when the account has them.
 */
class CreateRemoteCryptorUseCase(private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()) {

    fun execute(hasPersonalKey: Boolean, personalVaultKeyData: PersonalVaultKeyData?): Cryptor {
        check(hasPersonalKey && personalVaultKeyData != null) { "The account has no personal keys" }
        val keyCryptor = KeyCryptor(
            personalVaultKeyData.publicKey,
            personalVaultKeyData.privateKey,
            personalVaultKeyData.secretKey,
            null,
            MemberCryptoSystem.MemberCryptoFactory(),
        )
        return Aes256V4Cryptor(keyCryptor, legacyCryptor())
    }

    private fun legacyCryptor(): LazyCryptor? {
        val encryptionKey = termiusStorage.getEncryptionKey() ?: return null
        val hmacKey = termiusStorage.getHmacKey() ?: return null
        val apiKey = termiusStorage.getApiKey() ?: return null
        return LazyCryptor(
            encryptionKey,
            hmacKey,
            Base64.decode(apiKey.salt ?: return null, Base64.NO_WRAP),
            Base64.decode(apiKey.hmacSalt ?: return null, Base64.NO_WRAP),
            SecureDataCipher.CipherFactory(),
        )
    }
}
