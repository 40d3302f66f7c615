/*
 * Runs the personal vault keys loader from ServiceLocator against a local ApiServer whose base URL
 * is written into preferences. An API key and a locally made key pair are stored first. The
 * account's cloud key set changes between three calls: none, one with another public key, and one
 * with the stored public key. Only the last succeeds, returning the sealed bytes stored at the
 * start as the secret key, with no team vault keys.
 */
package app.calnotor

import apiserver.ApiServer
import app.crypto2.TeamKeyManager
import app.crypto3.KeyPairCryptoSystem
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.valmenex.termius.libtermius.crypto.Utils
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The keys: before session logs are uploaded, the personal vault's keys are fetched from the
 * cloud and checked against the stored ones; a key set the cloud does not hold, or another public
 * key, asks for a new sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoadPersonalVaultKeysTest {
    private val server = ApiServer()
    private val storage = TermiusStorage.getInstance()

    @After
    fun stop() {
        server.close()
        // Resets the SQLite helper singleton and the service container, so the next test builds
        // them again against its own storage.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun storedKeysAreLoadedOnlyWhenTheCloudHoldsTheSamePublicKey() = runBlocking {
        // commit writes the base URL at once, so API clients made after this line reach the local
        // server.
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val account = server.createAccount("user@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
        val pair = Utils.generateKeyPair()
        // The sealed bytes are a fresh encryption key sealed with the pair; on success the loader
        // hands them back unchanged.
        val sealed = KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair).encrypt(Utils.generateEncryptionKey())
        storage.setPersonalKeys(pair.publicKey, pair.privateKey, sealed)

        assertEquals(PersonalVaultKeysLoader.FetchResult.RequireRelogin, ServiceLocator.getPersonalVaultKeysLoader().loadPersonalVaultKeys())

        fun keySet(publicKey: ByteArray) = buildJsonObject {
            put("encrypted_private_key", "x"); put("encrypted_personal_key", "y")
            // The public key is encoded by the team key manager and trimmed of surrounding
            // whitespace; only this field differs between the two key sets built below.
            put("public_key", TeamKeyManager.encodeKey(publicKey).trim())
        }
        account.keySet = keySet(Utils.generateKeyPair().publicKey)
        assertEquals(PersonalVaultKeysLoader.FetchResult.RequireRelogin, ServiceLocator.getPersonalVaultKeysLoader().loadPersonalVaultKeys())

        account.keySet = keySet(pair.publicKey)
        val keys = ServiceLocator.getPersonalVaultKeysLoader().loadPersonalVaultKeys().asSuccess()!!
        assertArrayEquals(sealed, keys.personalVaultKeyData.secretKey)
        assertEquals(emptyList<Any>(), keys.teamVaultsKeys)
    }
}
