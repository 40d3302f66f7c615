package com.server.auditor.ssh.client.interactors

import app.crash.Cryptor
import app.crypto2.FieldCryptor

/**
 * Wraps the personal vault's cryptor for the sync models: with personal keys the models' marked
 * content is encrypted as a whole (encrypt mode), else field by field as the older encryption did.
 */
class CreateRemoteAnnotationCryptorUseCase {

    fun execute(cryptor: Cryptor, hasPersonalKey: Boolean): FieldCryptor = FieldCryptor(cryptor, hasPersonalKey, "personal")
}
