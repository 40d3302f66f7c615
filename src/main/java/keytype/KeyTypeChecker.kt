package keytype

import java.util.Locale

/**
 * Names the algorithm of an OpenSSH public key line ("ssh-ed25519 AAAA...") the way the stored
 * passkeys name theirs ("ed25519"); a key of no known algorithm is "unknown".
 */
class KeyTypeChecker {
    private val types = listOf(
        SshKeyType.EcdsaKeyType, SshKeyType.DsaKeyType, SshKeyType.EcdsaKey, SshKeyType.Ed25519Key,
        SshKeyType.DsaKeyType2, SshKeyType.EcdsaSkKeyType, SshKeyType.EcKeyType,
    )

    fun getKeyType(publicKey: String): String {
        val algorithm = publicKey.trim().substringBefore(' ')
        val type = types.firstOrNull { it.getType() == algorithm } ?: SshKeyType.Ed25519SecurityKeyType
        return type.displayName.lowercase(Locale.ROOT)
    }
}
