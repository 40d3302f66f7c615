/*
 * Repeats the whole cryptor setup 10001 times, reading keys, salt and IV from TermiusStorage again
 * on each pass. Each pass does one encrypt-decrypt round trip and then disposes that cryptor.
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

internal class CryptoStressTest {
    suspend operator fun invoke() {
        Timber.Forest.d("debugCrypto: start")
        // A new cryptor is built for every round trip
        repeat(10001) {
            val ksProvider =
                KeyCryptor(TermiusStorage.getInstance().publicKey(), TermiusStorage.getInstance().privateKey(),
                        TermiusStorage.getInstance().encryptionKey(), null, MemberCryptoSystem.MemberCryptoFactory())
            val lazyCryptor = LazyCryptor(TermiusStorage.getInstance().getEncryptionKeySyncSafely(),
                    TermiusStorage.getInstance().getHMacKeySyncSafely(), Base64.decode(TermiusStorage.getInstance().encodedSalt(), Base64.NO_WRAP),
                    Base64.decode(TermiusStorage.getInstance().encodedIv(), Base64.NO_WRAP), SecureDataCipher.CipherFactory())
            val cryptor = Aes256Cryptor(true, ksProvider, lazyCryptor)
            // The decrypted value is discarded, so only the round trip itself runs.
            cryptor.decrypt(cryptor.encrypt4("test$it"))
            // Each cryptor is disposed before the next iteration builds another.
            cryptor.dispose()
        }
    }
}
