package com.server.auditor.ssh.client.debug

import android.util.Base64
import app.crypto4.SecureDataCipher
import com.server.auditor.ssh.client.app.TermiusStorage
import app.crypto2.Aes256Cryptor
import app.crypto2.KeyCryptor
import app.crypto2.LazyCryptor
import timber.log.Timber

internal class CryptoInitCheck {
    suspend operator fun invoke() {
        val ksProvider = KeyCryptor(
                TermiusStorage.instance.publicKey(),
                TermiusStorage.instance.privateKey(),
                TermiusStorage.instance.encryptionKey()
        )
        val lazyCryptor = LazyCryptor(
                TermiusStorage.instance.getEncryptionKeySyncSafely(),
                TermiusStorage.instance.getHMacKeySyncSafely(),
                Base64.decode(TermiusStorage.instance.encodedSalt(), Base64.NO_WRAP),
                Base64.decode(TermiusStorage.instance.encodedIv(), Base64.NO_WRAP),
                SecureDataCipher.CipherFactory()
        )
        val cryptor = Aes256Cryptor(true, ksProvider, lazyCryptor)
        // Logs the version once, before any round trip runs.
        Timber.Forest.a("debugCrypto: ensure initialized ${cryptor.version}")
        // One cryptor is reused for all round trips
        repeat(10001) {
            cryptor.encrypt4("test$it").let(cryptor::decrypt)
        }
        // Skipped if a round trip throws, leaving the cryptor undisposed.
        cryptor.dispose()
    }
}
