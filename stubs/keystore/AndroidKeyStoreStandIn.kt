// Stand-in for the device's Android keystore ("AndroidKeyStore" security provider), which the
// test host (Robolectric) does not have. Keys live in memory; AES keys are made by the JVM's own
// crypto. Only what the program asks of the keystore: load, isKeyEntry/containsAlias, getEntry of
// secret keys, deleteEntry, and AES key generation from a KeyGenParameterSpec. The tests' setup
// registers it when the JVM has no AndroidKeyStore provider.
package stubs.keystore

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

class AndroidKeyStoreStandIn : Provider(NAME, "1.0", "in-memory stand-in for the Android keystore") {

    /** The keys of this provider instance, by alias. */
    private val storedKeys: MutableMap<String, SecretKey> = Collections.synchronizedMap(LinkedHashMap())

    init {
        putService(SpiService(this, "KeyStore", NAME) { KeyStoreStandIn(storedKeys) })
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

    private class KeyStoreStandIn(private val keys: MutableMap<String, SecretKey>) : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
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
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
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
