package keytype

/**
 * The algorithm of an SSH key, in the order of the key type codes the native core reports
 * (Keygen.getKeyTypeFromPrivateKey): RSA, DSA, ECDSA, Ed25519, ECDSA and Ed25519 security keys,
 * ML-DSA, and unknown.
 */
sealed class SshKeyType(val displayName: String, private val value: String) {

    fun getType(): String = value

    fun writeValue(): String = value

    object EcdsaKeyType : SshKeyType("RSA", "ssh-rsa") {
        object Info {
            @JvmStatic
            fun getValue(): String = EcdsaKeyType.getType()
        }
    }

    object DsaKeyType : SshKeyType("DSA", "ssh-dss") {
        object Info {
            @JvmStatic
            fun getValue(): String = DsaKeyType.getType()
        }
    }

    object EcdsaKey : SshKeyType("ECDSA", "ecdsa-sha2-nistp256") {
        object Info {
            @JvmStatic
            fun getValue(): String = EcdsaKey.getType()
        }
    }

    object Ed25519Key : SshKeyType("ED25519", "ssh-ed25519") {
        object Info {
            @JvmStatic
            fun getValue(): String = Ed25519Key.getType()
        }
    }

    object DsaKeyType2 : SshKeyType("ECDSA-SK", "sk-ecdsa-sha2-nistp256@openssh.com") {
        object Info {
            /**
             * The signature algorithm the security keys sign with.
             */
            @JvmStatic
            fun algorithm(): String = "ES256"

            @JvmStatic
            fun getTypeName(): String = DsaKeyType2.displayName
        }
    }

    object EcdsaSkKeyType : SshKeyType("ED25519-SK", "sk-ssh-ed25519@openssh.com") {
        object Info {
            @JvmStatic
            fun getTypeName(): String = EcdsaSkKeyType.displayName

            @JvmStatic
            fun getValue(): String = EcdsaSkKeyType.getType()
        }
    }

    object EcKeyType : SshKeyType("ML-DSA", "ssh-mldsa")

    object Ed25519SecurityKeyType : SshKeyType("Unknown", "unknown")

    companion object {
        /**
         * The type of the keys held on hardware security keys (read when asked: stored, it was null
         * when DsaKeyType2 was the first SshKeyType loaded).
         */
        val SECURITY_KEY_TYPE: SshKeyType get() = DsaKeyType2
    }
}
