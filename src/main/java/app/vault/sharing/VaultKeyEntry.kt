package app.vault.sharing

/**
 * A team vault's key as the account holds it: the vault key's id, the key sealed to this account,
 * whether it is the team's default vault, the account's role in it, and the public key it was
 * sealed with.
 */
class VaultKeyEntry(
    val originalKey: Long,
    val decryptedKey: ByteArray,
    val isDefault: Boolean,
    val role: String,
    val encryptedWithPublicKey: ByteArray,
) {
    companion object {
        const val OWNER_ROLE = "owner"
    }
}
