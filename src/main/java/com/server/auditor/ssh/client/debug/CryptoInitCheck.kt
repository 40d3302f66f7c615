/*
 * Builds one AES-256 cryptor from keys, salt and IV held in TermiusStorage, then runs 10001
 * encrypt-decrypt round trips through it. KeyCryptor takes the public, private and encryption
 * keys. LazyCryptor takes the synced encryption and HMAC keys plus the decoded salt and IV.
 * Aes256Cryptor combines both.
 */
package com.server.auditor.ssh.client.debug

import android.util.Base64
import app.crypto4.SecureDataCipher
import com.server.auditor.ssh.client.app.TermiusStorage
import app.crypto2.Aes256Cryptor
import app.crypto2.KeyCryptor
import app.crypto2.LazyCryptor
import timber.log.Timber
import app.crypto3.MemberCryptoSystem

internal class CryptoInitCheck {
    suspend operator fun invoke() {
        val ksProvider = KeyCryptor(
                TermiusStorage.getInstance().publicKey(),
                TermiusStorage.getInstance().privateKey(),
                TermiusStorage.getInstance().encryptionKey(), null, MemberCryptoSystem.MemberCryptoFactory()
        )
        // Salt and IV are stored as Base64 strings and decoded to bytes here.
        val lazyCryptor = LazyCryptor(
                TermiusStorage.getInstance().getEncryptionKeySyncSafely(),
                TermiusStorage.getInstance().getHMacKeySyncSafely(),
                Base64.decode(TermiusStorage.getInstance().encodedSalt(), Base64.NO_WRAP),
                Base64.decode(TermiusStorage.getInstance().encodedIv(), Base64.NO_WRAP),
                SecureDataCipher.CipherFactory()
        )
        val cryptor = Aes256Cryptor(true, ksProvider, lazyCryptor)
        Timber.Forest.d("debugCrypto: ensure initialized ${cryptor.version}")
        // One cryptor is reused for all round trips
        repeat(10001) {
            // Plaintexts run from test0 to test10000, and each decrypted result is discarded.
            cryptor.encrypt4("test$it").let(cryptor::decrypt)
        }
        // Disposed once, after every round trip has finished.
        cryptor.dispose()
    }
}
