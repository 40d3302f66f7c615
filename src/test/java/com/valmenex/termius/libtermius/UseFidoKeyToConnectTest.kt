package com.valmenex.termius.libtermius

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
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
 * A host whose identity holds a FIDO2 key made on the (stand-in) security key connects to a
 * server that takes only that key: the connection flow asks the security key to sign, and its
 * assertion becomes the SSH signature.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SecurityKeyStandIn::class, SecurityKeyStandIn.Privileged::class], instrumentedPackages = ["com.google.android.gms.fido.fido2.Fido2ApiClient", "com.google.android.gms.fido.fido2.Fido2PrivilegedApiClient"])
class UseFidoKeyToConnectTest {

    private class SignStep(val flow: NewConnectionFlowActivity, val ids: List<Int>, val intent: Intent, val requestCode: Int)

    /** A key made on the stand-in security key, taken by the server, stored in the keychain under the label: its id. */
    private fun fidoKey(server: LoopbackSshServer, label: String, passphrase: String = ""): Long {
        val app = RuntimeEnvironment.getApplication()
        val register = runBlocking { Fido2KeyInteractor(Fido.getFido2ApiClient(app)).createCredentialIntent("key-1", label) }!!
        val credential = PublicKeyCredential.deserializeFromBytes(
            SecurityKeyStandIn.answer(shadowOf(register).savedIntent).getByteArrayExtra(Fido.FIDO2_KEY_CREDENTIAL_EXTRA)!!
        )
        val attestation = (credential.response as AuthenticatorAttestationResponse).attestationObject
        val key = WebauthnSshKeyFactory().generateSshKey(passphrase, SKKeyInfo(Fido2KeyInteractor.SSH_APPLICATION, credential.rawId), attestation)!!
        server.authorize(key.publicKey)
        return ServiceContainer.getInstance().sshKeyDBAdapter.add(SshKeyDBModel(label, null, key.privateKey, key.publicKey, KeyTypeResolver().describeKeyType(null, key.privateKey), "2026-01-01 00:00:00"))
    }

    /** The security key's sign intent that the flow launched, once it is launched. */
    private fun signIntent(): Intent = LoopbackSshServer.waitFor("the security key's sign intent") {
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.action == "fido2.standin.SIGN" }
    }!!

    /** A saved host whose identity holds a key made on the stand-in security key, opened until the flow asks the key to sign. */
    private fun untilTheSecurityKeyIsAsked(server: LoopbackSshServer): SignStep {
        TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
        val db = ServiceContainer.getInstance()
        val keyId = fidoKey(server, "yubikey")
        val hostId = server.saveHost(IdentityDBModel(LoopbackSshServer.USER, null, "tester", null, keyId, false, null), true)

        ServiceLocator.recentConnectionsStore.resetStatus()
        NewConnectionFlowQueue.onCancelAll()
        val flow = Robolectric.buildActivity(NewConnectionFlowActivity::class.java).setup().get()
        val ids = CopyOnWriteArrayList<Int>()
        TerminalConnectionManager.enqueueStartTerminalSession(db.getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
        return SignStep(flow, ids, signIntent(), shadowOf(flow).lastIntentSenderRequest.requestCode)
    }

    /** The security key's answer comes back to the flow screen, which connects and closes. */
    private fun answerAndConnect(step: SignStep) {
        step.flow.activityResultRegistry.dispatchResult(step.requestCode, Activity.RESULT_OK, SecurityKeyStandIn.answer(step.intent))
        LoopbackSshServer.waitFor("a session connected with the FIDO2 key and the flow closed") {
            step.ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }?.takeIf { it.isConnected && step.flow.isFinishing }
        }
        SessionManager.getInstance().disconnectAllTerminalSessions()
        LoopbackSshServer.waitFor("the session closed") {
            if (SessionManager.getInstance().terminalSessionIds.isEmpty() && NewConnectionFlowQueue.terminalSessionQueueSize() == 0) true else null
        }
    }

    @Test
    fun savedHostWithFidoKeyConnects() {
        LoopbackSshServer(listOf(UserAuthPublicKeyFactory.INSTANCE)).use { server -> answerAndConnect(untilTheSecurityKeyIsAsked(server)) }
    }

    /**
     * With the security key's prompt dismissed, the key is not used and the flow asks for another one: a second FIDO2 key
     * with a passphrase, picked on the key step (on screen at phone size), asks its passphrase, is signed for and connects.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aDismissedSecurityKeyIsFollowedByAnotherKey() {
        LoopbackSshServer(listOf(UserAuthPublicKeyFactory.INSTANCE)).use { server ->
            val step = untilTheSecurityKeyIsAsked(server)
            fidoKey(server, "second key", "second phrase")
            step.flow.activityResultRegistry.dispatchResult(step.requestCode, Activity.RESULT_CANCELED, null)
            LoopbackSshServer.waitFor("the flow asking for another key") {
                ServiceLocator.recentConnectionsStore.status.takeIf { it !is RequestController.RequestStatus.Idle }
                    ?.takeIf { it.request.action == NewConnectionFlowActivity.ACTION_PROMPT_SSH_KEY_INTERACTIVE }
            }
            assertTrue(step.ids.none { SessionManager.getInstance().getTerminalSession(it)?.isConnected == true })
            // The flow's key step offers the keychain's keys, within the window.
            val keys = step.flow.findViewById<RecyclerView>(R.id.ssh_key_list)!!
            val second = LoopbackSshServer.waitFor("the key step listing the keychain's keys on screen") {
                val rows = (0 until keys.childCount).map { keys.getChildAt(it) }.associateBy { it.findViewById<TextView>(R.id.title)?.text.toString() }
                rows["second key"]?.takeIf { "yubikey" in rows && Rect().let { shown -> it.getGlobalVisibleRect(shown) && shown.height() == it.height } && (keys.parent as View).isShown }
            }!!
            second.performClick()
            val passphraseStep = step.flow.findViewById<View>(R.id.keyboard_interactive_step)!!
            LoopbackSshServer.waitFor("the second key's passphrase asked") {
                passphraseStep.takeIf { it.isShown && it.findViewById<TextView>(R.id.interactive_request)!!.text.toString() == step.flow.getString(R.string.connection_flow_passphrase_prompt, "second key") }
            }
            passphraseStep.findViewById<TextView>(R.id.interactive_input_field)!!.text = "second phrase"
            passphraseStep.findViewById<View>(R.id.continue_button)!!.performClick()
            answerAndConnect(SignStep(step.flow, step.ids, signIntent(), shadowOf(step.flow).lastIntentSenderRequest.requestCode))
        }
    }
}
