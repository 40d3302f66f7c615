package com.valmenex.termius.libtermius

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.SecurityKeyStandIn
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.identity.KeyTypeResolver
import app.keygen2.WebauthnSshKeyFactory
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.interactors.Fido2KeyInteractor
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import hostinfo.request.RequestController
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.auth.pubkey.UserAuthPublicKeyFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * J38: a host whose identity holds a FIDO2 key made on the (stand-in) security key connects to a
 * server that takes only that key: the connection flow asks the security key to sign, and its
 * assertion becomes the SSH signature.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SecurityKeyStandIn::class, SecurityKeyStandIn.Privileged::class], instrumentedPackages = ["com.google.android.gms.fido.fido2.Fido2ApiClient", "com.google.android.gms.fido.fido2.Fido2PrivilegedApiClient"])
class UseFidoKeyToConnectTest {

    private class SignStep(val flow: NewConnectionFlowActivity, val ids: List<Int>, val intent: Intent, val requestCode: Int)

    /** A saved host whose identity holds a key made on the stand-in security key, opened until the flow asks the key to sign. */
    private fun untilTheSecurityKeyIsAsked(server: LoopbackSshServer): SignStep {
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
        val app = RuntimeEnvironment.getApplication()
        val register = runBlocking { Fido2KeyInteractor(Fido.getFido2ApiClient(app)).createCredentialIntent("key-1", "yubikey") }!!
        val credential = PublicKeyCredential.deserializeFromBytes(
            SecurityKeyStandIn.answer(shadowOf(register).savedIntent).getByteArrayExtra(Fido.FIDO2_KEY_CREDENTIAL_EXTRA)!!
        )
        val attestation = (credential.response as AuthenticatorAttestationResponse).attestationObject
        val key = WebauthnSshKeyFactory().generateSshKey("", SKKeyInfo(Fido2KeyInteractor.SSH_APPLICATION, credential.rawId), attestation)!!
        server.authorize(key.publicKey)

        val db = ServiceContainer.getInstance()
        val keyId = db.sshKeyDBAdapter.add(SshKeyDBModel("yubikey", null, key.privateKey, key.publicKey, KeyTypeResolver().describeKeyType(null, key.privateKey), "2026-01-01 00:00:00"))
        val hostId = server.saveHost(IdentityDBModel(LoopbackSshServer.USER, null, "tester", null, keyId, false, null), true)

        ServiceLocator.recentConnectionsStore.resetStatus()
        NewConnectionFlowQueue.onCancelAll()
        val flow = Robolectric.buildActivity(NewConnectionFlowActivity::class.java).setup().get()
        val ids = CopyOnWriteArrayList<Int>()
        TerminalConnectionManager.enqueueStartTerminalSession(db.getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
        val sign = LoopbackSshServer.waitFor("the security key's sign intent") {
            shadowOf(app).nextStartedActivity?.takeIf { it.action == "fido2.standin.SIGN" }
        }
        return SignStep(flow, ids, sign!!, shadowOf(flow).lastIntentSenderRequest.requestCode)
    }

    @Test
    fun savedHostWithFidoKeyConnects() {
        LoopbackSshServer(listOf(UserAuthPublicKeyFactory.INSTANCE)).use { server ->
            val step = untilTheSecurityKeyIsAsked(server)
            // The security key's answer comes back to the flow screen.
            step.flow.activityResultRegistry.dispatchResult(step.requestCode, Activity.RESULT_OK, SecurityKeyStandIn.answer(step.intent))
            LoopbackSshServer.waitFor("a session connected with the FIDO2 key and the flow closed") {
                step.ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected && step.flow.isFinishing }
            }
            SessionManager.getInstance().disconnectAllTerminalSessions()
            LoopbackSshServer.waitFor("the session closed") {
                if (SessionManager.getInstance().terminalSessionIds.isEmpty() && NewConnectionFlowQueue.terminalSessionQueueSize() == 0) true else null
            }
        }
    }

    /** With the security key's prompt dismissed, the key is not used and the flow asks for another one. */
    @Test
    fun aDismissedSecurityKeyLeavesTheKeyUnused() {
        LoopbackSshServer(listOf(UserAuthPublicKeyFactory.INSTANCE)).use { server ->
            val step = untilTheSecurityKeyIsAsked(server)
            step.flow.activityResultRegistry.dispatchResult(step.requestCode, Activity.RESULT_CANCELED, null)
            LoopbackSshServer.waitFor("the flow asking for another key") {
                ServiceLocator.recentConnectionsStore.status.takeIf { it !is RequestController.RequestStatus.Idle }
                    ?.takeIf { it.request.action == NewConnectionFlowActivity.ACTION_PROMPT_SSH_KEY_INTERACTIVE }
            }
            assertTrue(step.ids.none { SessionManager.getInstance().getTerminalSession(it)?.isConnected == true })
            // The flow's key step offers the keychain's keys.
            val keys = step.flow.findViewById<RecyclerView>(R.id.ssh_key_list)!!
            LoopbackSshServer.waitFor("the key step listing the keychain's key") {
                (0 until keys.childCount).map { keys.getChildAt(it).findViewById<TextView>(R.id.title)?.text.toString() }.takeIf { (keys.parent as View).isShown && "yubikey" in it }
            }
            step.flow.findViewById<View>(R.id.close_button)!!.performClick()
            LoopbackSshServer.waitFor("the attempt ended") {
                if (SessionManager.getInstance().terminalSessionIds.isEmpty() && NewConnectionFlowQueue.terminalSessionQueueSize() == 0) true else null
            }
        }
    }
}
