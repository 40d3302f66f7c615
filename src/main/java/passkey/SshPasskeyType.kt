package passkey

/** The security key (FIDO) passkey types an SSH ID can make, by their OpenSSH names. */
enum class SshPasskeyType(val value: String) {
    EcdsaSk("ecdsa-sk"),
    Ed25519Sk("ed25519-sk"),
    EcdsaSkResident("ecdsa-sk-resident"),
    Ed25519SkResident("ed25519-sk-resident"),
}
