/*
 * Connects a saved host through the app's terminal connection path using an EC signing key made in
 * the Android keystore, against a loopback SSH server that offers only public-key auth. The
 * keystore public key is turned into SSH form, authorized on the server, and stored as a keychain
 * record that is tied to the host through an identity. The test waits for the session to report
 * connected, then disconnects every terminal session and waits until none remain and the
 * connection queue is empty.
 */
package com.valmenex.termius.libtermius

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import org.apache.sshd.server.auth.pubkey.UserAuthPublicKeyFactory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.security.KeyPairGenerator
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * A saved host whose identity holds a biometric (keystore) key connects: the SSH auth is
 * signed with the key's keystore alias, and the server, which takes public keys only, accepts it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UseBiometricKeyToConnectTest {

    @Test
    fun savedHostWithBiometricKeyConnects() {
        // With public-key auth as the server's only user auth factory, no password can get the
        // session in, so connecting proves the keystore key signed.
        LoopbackSshServer(listOf(UserAuthPublicKeyFactory.INSTANCE)).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val generator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore")
            // No user authentication is required, so the key signs without a biometric prompt.
            generator.initialize(
                KeyGenParameterSpec.Builder("biometric-test", KeyProperties.PURPOSE_SIGN)
                    .setDigests(KeyProperties.DIGEST_SHA256).setUserAuthenticationRequired(false).build()
            )
            val pair = generator.generateKeyPair()
            // The same SSH public-key string is both authorized on the server and stored in the
            // keychain record below, so the two match.
            val publicKey = Keygen.generateSshKeyFromDERPublicKey(pair.public.encoded)
            server.authorize(publicKey)

            val db = ServiceContainer.getInstance()
            // The private-key fields stay null; the alias argument repeats the one given to the
            // keystore generator.
            val keyId = db.sshKeyDBAdapter.add(SshKeyDBModel("phone", null, null, publicKey, "EC", "biometric-test", "2026-01-01 00:00:00"))
            val hostId = server.saveHost(IdentityDBModel(LoopbackSshServer.USER, null, "tester", null, keyId, false, null), true)

            val ids = CopyOnWriteArrayList<Int>()
            // The callback writes session ids into the list that the wait below reads.
            TerminalConnectionManager.enqueueStartTerminalSession(db.getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            LoopbackSshServer.waitFor("a session connected with the biometric key") {
                ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected }
            }
            SessionManager.getInstance().disconnectAllTerminalSessions()
            // Both checks are needed: a session list that is empty while a connection is still
            // queued could let one connect later.
            LoopbackSshServer.waitFor("the session closed") {
                if (SessionManager.getInstance().terminalSessionIds.isEmpty() && NewConnectionFlowQueue.terminalSessionQueueSize() == 0) true else null
            }
        }
    }
}
