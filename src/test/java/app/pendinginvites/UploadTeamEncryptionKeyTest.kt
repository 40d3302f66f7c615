/*
 * Checks uploading a new team key under Robolectric against a fake API server that records team
 * keys per username. After signing in to a team account, the uploader must succeed. The
 * hex-encoded key the server stored is decoded and opened with the personal key pair held in
 * storage, giving 32 bytes. The decryptor then fetches the key through the repository, and its
 * callback must receive the same sealed bytes the server stored. Afterwards the team is signed
 * out, the server closed, and the SQLite helper and service container singletons cleared.
 */
package app.pendinginvites

import apiserver.ApiServer
import apiserver.InAppMessageServer
import app.crypto2.TeamKeyManager
import app.crypto2.signInToTeam
import app.crypto2.signOutOfTeam
import app.crypto3.KeyPairCryptoSystem
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A team owner whose team has no key yet makes one: it is sealed to the owner's personal key pair
 * and sent to the cloud, which hands it back sealed for the account; it opens with that pair.
 */
@RunWith(RobolectricTestRunner::class)
class UploadTeamEncryptionKeyTest {
    private val server = ApiServer()
    private val inApp = InAppMessageServer(server)

    @After
    fun stop() {
        signOutOfTeam()
        server.close()
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun newTeamKeyIsSealedToThePersonalKeysAndReadBack() = runBlocking {
        val account = signInToTeam(server, 7L)
        val storage = TermiusStorage.getInstance()
        val factory = KeyPairCryptoSystem.KeyPairCryptoFactory()
        val apiFactory = ServiceLocator.syncRestApiClientFactory

        val result = EncryptionKeyUploader(apiFactory, Dispatchers.IO, factory).uploadEncryptionKey(account.id)
        // Passing the result's text as the message shows a failure's details when the result isn't
        // Success.
        assertTrue(result.toString(), result is EncryptionKeyUploader.KeyResult.Success)
        val sealed = TeamKeyManager.decodeHexString(inApp.teamKeys.getValue(account.username)["encrypted_key"]!!.jsonPrimitive.content)
        assertEquals(32, factory.fromKeys(storage.getPublicKey()!!, storage.getPrivateKey()!!).decrypt(sealed)!!.size)

        var ready: ByteArray? = null
        val callback = object : TeamKeyDecryptor.TeamKeyCallback {
            // Only the ready path records bytes; ready stays null if the key is reported
            // incorrect, which fails the final comparison.
            override fun onTeamKeyReady(keyBytes: ByteArray, bulkAccountId: Int, teamId: Int, teamName: String) { ready = keyBytes }
            override fun onTeamKeyIncorrect(bulkAccountId: Int) {}
        }
        TeamKeyDecryptor(EncryptedKeyRepository(apiFactory, Dispatchers.IO), storage, factory, callback).decryptTeamKey(1, 2, "Team")
        assertArrayEquals(sealed, ready)
    }
}
