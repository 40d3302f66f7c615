package parsing

import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.SshKey

/** Reads a private key (OpenSSH, PEM or PuTTY) with a passphrase and hands the parsed key on. */
class KeyParser {
    fun parse(privateKey: String, passphrase: String, onParsed: (SshKey) -> Unit) {
        val sshKey = if (Keygen.checkPrivateKeyIsPuttyKey(privateKey)) {
            Keygen.generateSshKeyFromPuttyKey(privateKey, passphrase, Keygen.checkPuttyKeyIsEncrypted(privateKey))
        } else {
            Keygen.resetPrivateKeyPassword(privateKey, passphrase, null)
        }
        sshKey?.let(onParsed)
    }
}
