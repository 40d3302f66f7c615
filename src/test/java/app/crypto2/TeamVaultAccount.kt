package app.crypto2

import apiserver.ApiServer
import app.crypto3.KeyPairCryptoSystem
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.valmenex.termius.libtermius.crypto.Utils
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.robolectric.RuntimeEnvironment

/**
 * A team owner signed in against [server]: the personal key pair (its public key in the cloud's
 * key set), and the team vault's key [vaultKeyId] sealed to it in the cloud's vault keys.
 */
fun signInToTeam(server: ApiServer, vaultKeyId: Long): ApiServer.Account {
    val storage = TermiusStorage.getInstance()
    storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
    val account = server.createAccount("owner@example.com")
    storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
    storage.insensitiveKeyValueRepository.edit().putString("key_current_plan_type", "Team").commit()
    val pair = Utils.generateKeyPair()
    val sealer = KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair)
    storage.setPersonalKeys(pair.publicKey, pair.privateKey, sealer.encrypt(Utils.generateEncryptionKey()))
    account.keySet = buildJsonObject {
        put("encrypted_private_key", "x"); put("encrypted_personal_key", "y")
        put("public_key", TeamKeyManager.encodeKey(pair.publicKey).trim())
    }
    account.vaultKeys.add(buildJsonObject {
        put("original_key", vaultKeyId); put("is_default", true); put("role", "Owner")
        put("encrypted_key", TeamKeyManager.encodeHex(sealer.encrypt(Utils.generateEncryptionKey())))
        put("encrypted_with", buildJsonObject { put("public_key", TeamKeyManager.encodeHex(pair.publicKey)) })
    })
    // On a device the manifest's startup provider initialises WorkManager (once a JVM here).
    if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManagerInitializer().create(RuntimeEnvironment.getApplication())
    return account
}

/** Signs the team owner out again: the next tests start unsigned. */
fun signOutOfTeam() {
    val storage = TermiusStorage.getInstance()
    storage.setApiKey(null)
    storage.insensitiveKeyValueRepository.edit().remove("key_current_plan_type").commit()
}
