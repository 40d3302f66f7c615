package apiserver

import android.util.Base64
import app.accountsync.AccountSyncCallbacks
import app.crypto2.HexUtils
import app.crypto3.KeyCryptoSystem
import app.di.ServiceContainer
import app.login.grpc.BaseSignUpPresenter
import app.login.grpc.GrpcLoginFlow
import app.login.grpc.SecurityTokenClient
import app.login.grpc.SignUpPresenter
import app.sync2.SrpClientSession
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.SyncIntentService
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The account service stand-ins (REST and gRPC) for a test, with the app's settings pointed at
 * them, and the three SRP exchanges driven through the app's gRPC classes: each returns the first
 * outcome its view hears, as "callback(args)".
 */
class AccountServiceFixture : AutoCloseable {
    val api = ApiServer()
    val auth = AuthServer(api)
    val storage: TermiusStorage = TermiusStorage.getInstance()

    init {
        storage.getPreferences().edit()
            .putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl)
            .putString(BaseSignUpPresenter.GRPC_TARGET_KEY, auth.target)
            .commit()
    }

    override fun close() {
        auth.close()
        api.close()
        // The vault a test filled stays open in the process's database singleton: later tests start from an empty one.
        com.server.auditor.ssh.client.database.SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    /** As a wiped install has it: no API key or personal keys, no hosts, never synced. */
    fun wipeInstall() {
        storage.setApiKey(null)
        storage.setPersonalKeys(null, null, null)
        storage.setName(null)
        ServiceContainer.getInstance().hostDBAdapter.remove(null)
        storage.insensitiveKeyValueRepository.edit().remove(SyncIntentService.LAST_SYNC_KEY).commit()
    }

    /** The password as the app's screens hand it on: its UTF-8 bytes as hex text. */
    fun hex(password: String) = String(HexUtils.bytesToHexChars(password.toByteArray())).toByteArray()

    private fun <T> view(type: Class<T>, events: LinkedBlockingQueue<String>, react: (String, Array<Any?>) -> Unit): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            val arguments = args ?: emptyArray()
            react(method.name, arguments)
            events.add(method.name + arguments.joinToString(",", "(", ")"))
            null
        })

    private fun outcome(events: LinkedBlockingQueue<String>, step: String) =
        generateSequence { events.poll(10, TimeUnit.SECONDS) }.first { !it.startsWith(step) }

    fun signUp(email: String, password: String): String {
        val events = LinkedBlockingQueue<String>()
        val srp = SrpClientSession()
        val flow = SignUpPresenter()
        flow.start(auth.target, null, view(SignUpPresenter.SignUpView::class.java, events) { name, args ->
            if (name == "onInitialResponse") {
                srp.configure(args[1] as String, hex(password), Base64.decode(args[0] as String, Base64.DEFAULT))
                flow.sendClientPublicValue(srp.generateVerifier())
            }
        })
        flow.signUp(email, "", "token", "", "", true, true)
        return outcome(events, "onInitialResponse")
    }

    /** Signs in; on success stores the API key the server sealed with the session key, as the app does. */
    fun signIn(email: String, password: String, otp: String = ""): String {
        val events = LinkedBlockingQueue<String>()
        val srp = SrpClientSession()
        val flow = GrpcLoginFlow()
        flow.start(auth.target, null, view(AccountSyncCallbacks::class.java, events) { name, args ->
            when (name) {
                "storeKeys" -> {
                    srp.configure(args[2] as String, hex(password), Base64.decode(args[1] as String, Base64.DEFAULT))
                    srp.agreeServerPublicValue(args[0] as String)
                    flow.sendFinalRequest(srp.getPublicValue(), srp.generateProof())
                }
                "onAccountLoaded" -> if (srp.validateServerProof(args[0] as String)) {
                    val key = srp.getSaltedSecretKey(Base64.decode(args[5] as String, Base64.DEFAULT))
                    val token = KeyCryptoSystem.KeyCryptoFactory().create(key).decrypt(Base64.decode(args[1] as String, Base64.DEFAULT))
                    storage.setApiKey(ApiKey(email, String(token), args[3] as String, args[4] as String))
                }
            }
        })
        flow.sendInitialRequest(email, otp, "", "", "phone", "", "device", "15", "1", "")
        return outcome(events, "storeKeys").also { flow.cancel() }
    }

    /** A security token for the signed-in account, proving [password] again; null when refused. */
    fun securityToken(password: String): String? {
        val events = LinkedBlockingQueue<String>()
        val srp = SrpClientSession()
        val flow = SecurityTokenClient()
        var token: String? = null
        flow.start(auth.target, storage.getApiKey()!!.token, view(SecurityTokenClient.SecurityTokenCallback::class.java, events) { name, args ->
            when (name) {
                "onInitialResponse" -> {
                    srp.configure(args[2] as String, hex(password), Base64.decode(args[1] as String, Base64.DEFAULT))
                    srp.agreeServerPublicValue(args[0] as String)
                    flow.sendFinalRequest(srp.getPublicValue(), srp.generateProof())
                }
                "onFinalResponse" -> if (srp.validateServerProof(args[0] as String)) token = args[1] as String
            }
        })
        flow.sendEmptyRequest()
        outcome(events, "onInitialResponse")
        flow.cancel()
        return token
    }
}
