package app.vault.sharing

/**
 * The account's personal key pair and its secret key, as read from the key storage once the server
 * confirmed the public key; the personal vault's data is encrypted with them.
 */
class PersonalVaultKeyData(
    val publicKey: ByteArray,
    val privateKey: ByteArray,
    val secretKey: ByteArray,
) {
    override fun equals(other: Any?): Boolean =
        other is PersonalVaultKeyData && publicKey.contentEquals(other.publicKey) &&
            privateKey.contentEquals(other.privateKey) && secretKey.contentEquals(other.secretKey)

    override fun hashCode(): Int =
        (publicKey.contentHashCode() * 31 + privateKey.contentHashCode()) * 31 + secretKey.contentHashCode()
}
