/*
 * Decides once whether the device has strong biometric hardware and can hold keys in secure
 * hardware, and caches that boolean in preferences. launchHardwareCheck blocks its caller while
 * the check runs on the I/O dispatcher. The hardware probe creates a throwaway EC signing key in
 * the keystore provider, first asking for StrongBox, reads its KeyInfo to see where the key lives,
 * and deletes it.
 */
package app.keygen

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import android.security.keystore.StrongBoxUnavailableException
import androidx.biometric.BiometricManager
import androidx.core.content.edit
import app.crashreport.Logger2
import app.di.AppPreferences
import com.server.auditor.ssh.client.app.TermiusApplication
import java.security.InvalidAlgorithmParameterException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.ProviderException
import java.security.spec.InvalidKeySpecException
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class HardwareKeyStorageChecker(private val biometricManager: BiometricManager,
                                private val keyStore: KeyStore?,
                                private val keyValueRepository: AppPreferences,
                                private val ioDispatcher: CoroutineDispatcher,
                                private val logger: Logger2) {

    companion object {
        private const val IS_HARDWARE_KEY_STORAGE_AVAILABLE_KEY = "is_hardware_key_storage_available"
    }

    /**
     * Blocks the calling thread until the flag is stored, because runBlocking waits for the I/O
     * dispatcher work to finish.
     */
    fun launchHardwareCheck() {
        runBlocking {
            saveHardwareStorageFlag()
        }
    }

    private suspend fun saveHardwareStorageFlag() {
        withContext(ioDispatcher) {
            // Only the first run writes; after that the stored result stays fixed and the key
            // probe is not repeated.
            if (!keyValueRepository.contains(IS_HARDWARE_KEY_STORAGE_AVAILABLE_KEY)) {
                keyValueRepository.edit {
                    putBoolean(
                        IS_HARDWARE_KEY_STORAGE_AVAILABLE_KEY,
                        isBiometricReady() && isHardwareKeyStorageAvailable(true)
                    )
                }
            }
        }
    }

    // Only a missing biometric hardware counts as "not ready"
    private fun isBiometricReady(): Boolean {
        // A device with a sensor but no enrolled fingerprint still counts as ready here.
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) !=
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
    }

    /**
     * The first call passes true; if StrongBox is refused it calls itself once with false, which
     * cannot raise that exception again, so recursion is at most one level deep.
     */
    private fun isHardwareKeyStorageAvailable(isStrongBoxSupported: Boolean): Boolean {
        // setIsStrongBoxBacked needs API 28, and without a KeyStore the probe key could not be
        // deleted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || keyStore == null)
            return false
        try {
            val keyGenerator: KeyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_EC,
                TermiusApplication.KEYSTORE_PROVIDER
            )

            // A random UUID in the alias keeps the probe from overwriting any existing entry.
            val builder = KeyGenParameterSpec.Builder(
                "test_hw_alias_${UUID.randomUUID()}",
                KeyProperties.PURPOSE_SIGN
            )
            builder.setIsStrongBoxBacked(isStrongBoxSupported)
            builder.setDigests(KeyProperties.DIGEST_SHA256)
            builder.setKeySize(256)
            keyGenerator.initialize(builder.build())

            val key = keyGenerator.generateKeyPair()

            // KeyInfo can only be read through a KeyFactory from the same provider that made the
            // key.
            val factory = KeyFactory.getInstance(key.private.algorithm, TermiusApplication.KEYSTORE_PROVIDER)
            val keyInfo = factory.getKeySpec(key.private, KeyInfo::class.java)
            val isHardwareBacked =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    keyInfo.securityLevel >= KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT
                else
                    keyInfo.isInsideSecureHardware

            // Removes the probe key so repeated runs leave no test entries behind.
            keyStore.deleteEntry(keyInfo.keystoreAlias)
            return isHardwareBacked
        } catch (e: StrongBoxUnavailableException) {
            // Means that StrongBox (the secure element) is unavailable when calling
            // KeyGenParameterSpec.Builder::setIsStrongBoxBacked with parameter
            // "true" on devices that don't support StrongBox.
            // Try again, this time without requesting StrongBox
            return isHardwareKeyStorageAvailable(false)
        } catch (e: NoSuchAlgorithmException) {
            // Each caught failure is logged and falls through to false, and the caller then stores
            // that false for good.
            Logger2.captureThrowable(e)
        } catch (e: NoSuchProviderException) {
            Logger2.captureThrowable(e)
        } catch (e: InvalidAlgorithmParameterException) {
            Logger2.captureThrowable(e)
        } catch (e: InvalidKeySpecException) {
            Logger2.captureThrowable(e)
        } catch (e: ProviderException) {
            Logger2.captureThrowable(e)
        } catch (e: KeyStoreException) {
            Logger2.captureThrowable(e)
        } catch (e: IllegalStateException) {
            Logger2.captureThrowable(e)
        }
        return false
    }
}
