// Stand-in for the device's Android keystore ("AndroidKeyStore" security provider), which the
// test host (Robolectric) does not have. Keys live in memory; AES keys are made by the JVM's own
// crypto. Only what the program asks of the keystore: load, isKeyEntry/containsAlias, getEntry of
// secret keys and of the EC pairs (with a certificate that only carries the public key), deleteEntry, AES key generation from a KeyGenParameterSpec, and EC key pairs (the
// biometric keys) made by the JVM's own crypto, whose KeyInfo tells their alias. The tests' setup
// registers it when the JVM has no AndroidKeyStore provider.
package stubs.keystore

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyFactorySpi
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.PrivateKey
import java.security.PublicKey
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.security.spec.InvalidKeySpecException
import java.security.spec.KeySpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import org.bouncycastle.jce.provider.BouncyCastleProvider

class AndroidKeyStoreStandIn : Provider(NAME, "1.0", "in-memory stand-in for the Android keystore") {

    /** The keys of this provider instance, by alias. */
    private val storedKeys: MutableMap<String, SecretKey> = Collections.synchronizedMap(LinkedHashMap())

    /** The private halves of the EC pairs of this provider instance, by alias. */
    private val storedPrivateKeys: MutableMap<String, PrivateKey> = Collections.synchronizedMap(LinkedHashMap())

    init {
        putService(SpiService(this, "KeyStore", NAME) { KeyStoreStandIn(storedKeys, storedPrivateKeys) })
        putService(SpiService(this, "KeyPairGenerator", "EC") { EcKeyPairGeneratorStandIn(storedPrivateKeys) })
        putService(SpiService(this, "KeyFactory", "EC") { EcKeyFactoryStandIn() })
        putService(SpiService(this, "KeyGenerator", "AES") { AesKeyGeneratorStandIn(storedKeys) })
    }

    private class SpiService(
        provider: Provider,
        type: String,
        algorithm: String,
        private val create: () -> Any,
    ) : Service(provider, type, algorithm, AndroidKeyStoreStandIn::class.java.name, null, null) {
        override fun newInstance(constructorParameter: Any?): Any = create()
    }

    private class KeyStoreStandIn(
        private val keys: MutableMap<String, SecretKey>,
        private val privateKeys: MutableMap<String, PrivateKey>,
    ) : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias] ?: privateKeys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
                ?: (privateKeys[alias] as? StandInPrivateKey)?.let { KeyStore.PrivateKeyEntry(it, arrayOf(StandInCertificate(it.publicKey))) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
            privateKeys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList() + privateKeys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias) || privateKeys.containsKey(alias)
        override fun engineSize(): Int = keys.size + privateKeys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias) || privateKeys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
    }

    /** Makes an AES key of the spec's size and keeps it under the spec's keystore alias. */
    private class AesKeyGeneratorStandIn(private val keys: MutableMap<String, SecretKey>) : KeyGeneratorSpi() {
        private var alias: String? = null
        private var keySize = 256
        private var random: SecureRandom? = null

        override fun engineInit(random: SecureRandom?) {
            throw IllegalStateException("a KeyGenParameterSpec is required")
        }

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // KeyGenParameterSpec is read by its getters, as the spec may come from another class loader.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            val size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
            if (size > 0) keySize = size
            this.random = random
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            throw IllegalStateException("a KeyGenParameterSpec is required")
        }

        override fun engineGenerateKey(): SecretKey {
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            if (random != null) generator.init(keySize, random) else generator.init(keySize)
            val key = generator.generateKey()
            keys[alias ?: throw IllegalStateException("not initialized")] = key
            return key
        }
    }

    /** The private half of an EC pair made here: the JVM's key, under its keystore alias. */
    private class StandInPrivateKey(
        val alias: String,
        key: PrivateKey,
        val publicKey: PublicKey,
        val userAuthenticationRequired: Boolean,
    ) : PrivateKey by key

    /** The certificate a private-key entry carries: only its public key is read. */
    private class StandInCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = throw java.security.cert.CertificateEncodingException("stand-in")
        override fun verify(key: PublicKey) = throw java.security.SignatureException("stand-in")
        override fun verify(key: PublicKey, sigProvider: String) = throw java.security.SignatureException("stand-in")
        override fun toString(): String = "stand-in certificate"
        override fun getPublicKey(): PublicKey = key
    }

    /** Makes an EC pair on the NIST curve of the spec's size (256 unless it says otherwise) under the spec's alias. */
    private class EcKeyPairGeneratorStandIn(private val keys: MutableMap<String, PrivateKey>) : KeyPairGeneratorSpi() {
        private var alias: String? = null
        private var keySize = 256
        private var userAuthenticationRequired = true

        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            userAuthenticationRequired = params.javaClass.getMethod("isUserAuthenticationRequired").invoke(params) as Boolean
            val size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
            if (size > 0) keySize = size
        }

        override fun initialize(keysize: Int, random: SecureRandom?) {
            throw IllegalStateException("a KeyGenParameterSpec is required")
        }

        override fun generateKeyPair(): KeyPair {
            val alias = alias ?: throw IllegalStateException("not initialized")
            // BouncyCastle's own instance: the JVM's EC generator finds no curve once the test host's providers are in place.
            val generator = KeyPairGenerator.getInstance("EC", BouncyCastleProvider())
            generator.initialize(ECGenParameterSpec(if (keySize == 384) "secp384r1" else if (keySize == 521) "secp521r1" else "secp256r1"))
            val pair = generator.generateKeyPair()
            val privateKey = StandInPrivateKey(alias, pair.private, pair.public, userAuthenticationRequired)
            keys[alias] = privateKey
            return KeyPair(pair.public, privateKey)
        }
    }

    /** Tells a stand-in private key's KeyInfo (its alias, EC, 256 bits, signing, user authentication). */
    private class EcKeyFactoryStandIn : KeyFactorySpi() {
        override fun <T : KeySpec> engineGetKeySpec(key: Key, keySpec: Class<T>): T {
            if (key !is StandInPrivateKey || keySpec.name != "android.security.keystore.KeyInfo") {
                throw InvalidKeySpecException("only the KeyInfo of this keystore's keys")
            }
            // KeyInfo is built through the caller's class, which may come from another class loader.
            val constructor = keySpec.constructors.single { it.parameterCount == 23 }
            return keySpec.cast(
                constructor.newInstance(
                    key.alias, false, 0, 256, null, null, null, 4, arrayOf<String>(), arrayOf<String>(),
                    arrayOf("SHA-256"), arrayOf<String>(), key.userAuthenticationRequired, 0, 2, false, false, false, true, false, false, 0, -1,
                )
            )
        }

        override fun engineGeneratePublic(keySpec: KeySpec): PublicKey = throw InvalidKeySpecException("not supported")
        override fun engineGeneratePrivate(keySpec: KeySpec): PrivateKey = throw InvalidKeySpecException("not supported")
        override fun engineTranslateKey(key: Key): Key = key
    }

    companion object {
        const val NAME = "AndroidKeyStore"

        /**
         * Puts a fresh, empty stand-in in place, unless the JVM has a real AndroidKeyStore
         * provider (then nothing changes). Returns the stand-in, or null.
         */
        @JvmStatic
        fun install(): AndroidKeyStoreStandIn? {
            val present = Security.getProvider(NAME)
            if (present != null && present.javaClass.name != AndroidKeyStoreStandIn::class.java.name) {
                return null
            }
            Security.removeProvider(NAME)
            val standIn = AndroidKeyStoreStandIn()
            Security.addProvider(standIn)
            return standIn
        }
    }
}
