// Stand-in for the cloud's account service, which can't be had: a small working gRPC server on
// 127.0.0.1 with the three streams the app's AuthServiceClient opens (sign-up, sign-in, security
// token). Sign-up stores the SRP-6a verifier the app computes; sign-in really runs SRP-6a against it
// (Bouncy Castle's SRP6Server, the group and hash of the app's ClientSession), checks the client's
// proof, answers with its own and hands over the account's API key encrypted with a key derived
// from the shared session key. The accounts are those of [ApiServer], so the key the app receives
// works for the REST calls. Two-factor codes are TOTP (RFC 6238) against the account's secret.
// It adds to [ApiServer] the account's REST calls (two-factor registration, email checks, codes
// and changes, password reset mails, the SRP salt and the password change, the Firebase and enterprise SSO checks). Google and Apple sign-in go through Firebase,
// which can't be had: its stand-in tokens are "firebase-standin:" and the email. Mailed codes are
// kept here for the tests to read ([emailCode]).
// Tests and the start command run it in their JVM and point the app's grpc_target setting at
// [target]. Responses are written field by field with protobuf's CodedOutputStream, with the field
// numbers of the app's message classes; the API key is sealed with the native core's crypto system.
package apiserver

import com.google.protobuf.CodedOutputStream
import com.valmenex.termius.libtermius.crypto.Crypto
import com.sun.net.httpserver.HttpExchange
import io.grpc.Context
import io.grpc.Contexts
import io.grpc.InsecureServerCredentials
import io.grpc.Metadata
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.ServerInterceptors
import io.grpc.MethodDescriptor
import io.grpc.Server
import io.grpc.ServerServiceDefinition
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.math.BigInteger
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.crypto.agreement.srp.SRP6Server
import org.bouncycastle.crypto.agreement.srp.SRP6StandardGroups
import org.bouncycastle.crypto.digests.SHA256Digest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.bouncycastle.util.BigIntegers
import unnamed.AuthServiceClient
import unnamed.`Requests$FinalRequest` as FinalRequest
import unnamed.`Requests$GenericLoginRequest` as GenericLoginRequest
import unnamed.`Requests$GenericSecurityTokenRequest` as GenericSecurityTokenRequest
import unnamed.`Requests$GenericSignUpRequest` as GenericSignUpRequest
import unnamed.`Requests$InitialRequest` as InitialRequest
import unnamed.`Requests$InitialSignUpRequest` as InitialSignUpRequest

class AuthServer(private val api: ApiServer) : AutoCloseable {

    /** An account's sign-in data: the SRP identifier, salt and verifier, and its TOTP secret. */
    class SrpAccount(val email: String, val identifier: String, var salt: ByteArray, var verifier: BigInteger) {
        var totpSecret: ByteArray? = null
        /** The secret of a two-factor registration not yet confirmed by a code. */
        var pendingTotpSecret: ByteArray? = null
        /**
         * Whether a sign-in with the right password waits until it is approved from the link mailed
         * to the account ([approveSignIn] is that link).
         */
        var signInApprovalPending = false
    }

    private val accounts = LinkedHashMap<String, SrpAccount>()
    private val random = SecureRandom()
    private val json = Json { ignoreUnknownKeys = true }
    /** Security tokens handed out by the security token stream, by token, with their account and expiry. */
    private val securityTokens = HashMap<String, Pair<String, Long>>()
    private val emailCodes = HashMap<String, String>()
    /** Password reset tokens mailed to accounts, by email. */
    private val passwordResetTokens = HashMap<String, String>()

    /** Email domains whose users sign in with enterprise single sign-on. */
    val ssoDomains = mutableSetOf<String>()

    private val server: Server = OkHttpServerBuilder
        .forPort(InetSocketAddress("127.0.0.1", 0), InsecureServerCredentials.create())
        .addService(
            ServerServiceDefinition.builder(AuthServiceClient.SERVICE_NAME)
                .addMethod(serverMethod(AuthServiceClient.getSignUpMethod()), ServerCalls.asyncBidiStreamingCall { SignUpStream(it) })
                .addMethod(serverMethod(AuthServiceClient.getLoginV2Method()), ServerCalls.asyncBidiStreamingCall { LoginStream(it) })
                .addMethod(serverMethod(AuthServiceClient.getRequestSecurityTokenMethod()), ServerCalls.asyncBidiStreamingCall { SecurityTokenStream(it, AUTHORIZATION.get()) })
                .build()
                .let { ServerInterceptors.intercept(it, AuthorizationInterceptor) }
        )
        .build()
        .start()

    /** The address to put in the app's grpc_target setting. */
    val target: String
        get() = "127.0.0.1:${server.port}"

    @Synchronized
    fun account(email: String): SrpAccount? = accounts[email.lowercase()]

    init {
        api.routes.add(::route)
    }

    /** The password reset token last mailed to [email], if any. */
    @Synchronized
    fun passwordResetToken(email: String): String? = passwordResetTokens[email.lowercase()]

    /** The account's owner follows the approval link mailed for its pending sign-in. */
    @Synchronized
    fun approveSignIn(email: String) {
        account(email)?.signInApprovalPending = false
    }

    /** The code last mailed to [email] for its sign-up, if any. */
    @Synchronized
    fun emailCode(email: String): String? = emailCodes[email.lowercase()]

    override fun close() {
        server.shutdownNow()
    }

    /** The email a stand-in Firebase token stands for, or null when it is no such token. */
    private fun firebaseEmail(token: String): String? =
        token.takeIf { it.startsWith(FIREBASE_PREFIX) }?.removePrefix(FIREBASE_PREFIX)?.takeIf { it.contains('@') }

    private fun newSecret(): ByteArray = ByteArray(20).also(random::nextBytes)

    @Synchronized
    private fun route(exchange: HttpExchange, caller: ApiServer.Account?, call: String, query: Map<String, String>, body: String): Boolean {
        val request = runCatching { json.parseToJsonElement(body).jsonObject }.getOrDefault(JsonObject(emptyMap()))
        fun field(name: String) = (request[name] as? JsonPrimitive)?.content.orEmpty()
        fun answer(code: Int, value: JsonElement?) = true.also { respond(exchange, code, value) }
        when (call) {
            "POST /v1/auth/email/check" -> {
                val email = field("email")
                if (!email.contains('@')) return answer(400, buildJsonObject { put("email", "Enter a valid email address.") })
                return answer(200, buildJsonObject { put("is_available", account(email) == null) })
            }
            "POST /v1/auth/email/code" -> {
                val email = field("email")
                if (field("token").isEmpty()) return answer(400, buildJsonObject { put("recaptcha_required", "Confirm that you are not a robot.") })
                if (!email.contains('@')) return answer(400, buildJsonObject { put("email", "Enter a valid email address.") })
                emailCodes[email.lowercase()] = String.format("%06d", random.nextInt(1_000_000))
                return answer(204, null)
            }
            "POST /v1/auth/password/reset" -> {
                val email = field("username")
                if (!email.contains('@')) return answer(400, buildJsonObject { put("username", "Enter a valid email address.") })
                // Mails the reset link to an account's email; an unknown email gets the same answer.
                if (account(email) != null) passwordResetTokens[email.lowercase()] = UUID.randomUUID().toString()
                return answer(204, null)
            }
            "GET /v1/auth/sso/enterprise" ->
                return answer(200, buildJsonObject { put("is_available", query["email"].orEmpty().substringAfter('@').lowercase() in ssoDomains) })
            // The identity provider's page of a single sign-on domain (a page of this stand-in's address
            // that no test loads: the test answers it as the page would, with the one-time token).
            "GET /v1/sso/domain/auth-url" -> {
                val domain = query["domain"].orEmpty().lowercase()
                if (domain !in ssoDomains) return answer(400, buildJsonObject { put("error", JsonArray(listOf(JsonPrimitive("This domain does not use single sign-on.")))) })
                return answer(200, buildJsonObject { put("auth_url", "http://127.0.0.1/sso/$domain?redirect_path=${query["redirect_path"].orEmpty()}") })
            }
            "POST /v1/auth/firebase/detect-action" -> {
                val email = firebaseEmail(field("firebase_token"))
                    ?: return answer(400, buildJsonObject { put("firebase_token", JsonArray(listOf(JsonPrimitive("Invalid token.")))) })
                return answer(200, buildJsonObject { put("action", if (account(email) != null) "sign-in" else "sign-up") })
            }
        }
        if (!call.contains(" /v1/account/2fa") && call != "PUT /v1/account/email" && call != "GET /v1/auth/srp/salt" && call != "POST /v1/account/password") return false
        val user = caller?.let { account(it.username) } ?: return answer(401, buildJsonObject { put("detail", "Invalid token.") })
        fun securityTokenValid() = securityTokens[field("security_token")]?.let { (email, until) ->
            email == user.email.lowercase() && until > System.currentTimeMillis()
        } == true
        val expired = buildJsonObject { put("security_token", JsonArray(listOf(JsonPrimitive("The security token has expired.")))) }
        val invalidCode = buildJsonObject { put("otp_token", JsonArray(listOf(JsonPrimitive("Invalid two-factor authentication code.")))) }
        return when (call) {
            "POST /v1/account/2fa/totp" -> {
                val secret = newSecret().also { user.pendingTotpSecret = it }
                answer(200, buildJsonObject {
                    put("secret", base32(secret))
                    put("issuer", "Account service")
                    put("account", user.email)
                })
            }
            "POST /v1/account/2fa/authy" -> {
                if (field("cellphone").isBlank()) return answer(400, buildJsonObject { put("error", JsonArray(listOf(JsonPrimitive("Enter a phone number.")))) })
                user.pendingTotpSecret = newSecret()
                answer(204, null)
            }
            "POST /v1/account/2fa/otp/enable" -> {
                val secret = user.pendingTotpSecret
                when {
                    !securityTokenValid() -> answer(400, expired)
                    secret == null || (-1..1).none { totp(secret, System.currentTimeMillis() + it * 30_000L) == field("otp_token") } -> answer(487, invalidCode)
                    else -> {
                        user.totpSecret = secret
                        user.pendingTotpSecret = null
                        answer(204, null)
                    }
                }
            }
            "POST /v1/account/2fa/otp/disable" -> when {
                !securityTokenValid() -> answer(400, expired)
                user.totpSecret == null || !totpAccepted(user, field("otp_token")) -> answer(487, invalidCode)
                else -> {
                    user.totpSecret = null
                    answer(204, null)
                }
            }
            "GET /v1/auth/srp/salt" -> answer(200, buildJsonObject {
                put("salt", Base64.getEncoder().encodeToString(user.salt))
                put("identifier", user.identifier)
            })
            // A password change: the new verifier and salt replace the old ones, the sent sealed private key and public key the key set's; the API token stays.
            "POST /v1/account/password" -> when {
                !securityTokenValid() -> answer(400, buildJsonObject { put("detail", "The security token has expired.") })
                user.totpSecret != null && !totpAccepted(user, field("otp_token")) -> answer(487, buildJsonObject { put("detail", "Invalid two-factor authentication code.") })
                else -> {
                    user.verifier = field("verifier").toBigInteger(16)
                    user.salt = Base64.getMimeDecoder().decode(field("salt"))
                    // The personal private key comes sealed with the new password: the key set keeps it.
                    caller!!.keySet = JsonObject(caller.keySet?.jsonObject.orEmpty() + mapOf("encrypted_private_key" to JsonPrimitive(field("encrypted_private_key")), "public_key" to JsonPrimitive(field("public_key"))))
                    answer(200, buildJsonObject {
                        put("token", caller!!.token)
                        put("crypto_spec", buildJsonObject { put("salt", caller.salt); put("hmac_salt", caller.hmacSalt) })
                    })
                }
            }
            "PUT /v1/account/email" -> {
                val email = field("email")
                when {
                    !securityTokenValid() -> answer(400, expired)
                    !email.contains('@') || account(email) != null -> answer(400, buildJsonObject { put("email", JsonArray(listOf(JsonPrimitive("Enter another email address.")))) })
                    else -> {
                        accounts.remove(user.email.lowercase())
                        val changed = SrpAccount(email, user.identifier, user.salt, user.verifier).also { it.totpSecret = user.totpSecret }
                        accounts[email.lowercase()] = changed
                        caller!!.username = email
                        answer(204, null)
                    }
                }
            }
            else -> false
        }
    }

    private fun respond(exchange: HttpExchange, code: Int, body: JsonElement?) {
        val bytes = body?.toString()?.encodeToByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    /** The TOTP code of [secret] for the 30-second step that holds [timeMillis] (RFC 6238, SHA-1, 6 digits). */
    fun totp(secret: ByteArray, timeMillis: Long = System.currentTimeMillis()): String {
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secret, "HmacSHA1")) }
        val hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(timeMillis / 30_000).array())
        val offset = hash.last().toInt() and 0x0f
        val value = ((hash[offset].toInt() and 0x7f) shl 24) or ((hash[offset + 1].toInt() and 0xff) shl 16) or
            ((hash[offset + 2].toInt() and 0xff) shl 8) or (hash[offset + 3].toInt() and 0xff)
        return String.format("%06d", value % 1_000_000)
    }

    private fun totpAccepted(account: SrpAccount, code: String): Boolean {
        val secret = account.totpSecret ?: return true
        val now = System.currentTimeMillis()
        return (-1..1).any { totp(secret, now + it * 30_000L) == code }
    }

    private inner class SignUpStream(private val out: StreamObserver<ByteArray>) : StreamObserver<GenericSignUpRequest> {
        private var pending: Pair<String, SrpAccount>? = null

        override fun onNext(request: GenericSignUpRequest) {
            when (request.requestCase) {
                GenericSignUpRequest.RequestCase.INITIAL_REQUEST -> initial(request.initialRequest)
                GenericSignUpRequest.RequestCase.FINAL_REQUEST -> final(request.finalRequest.verifier)
                else -> fail(0, "Unexpected request")
            }
        }

        private fun initial(request: InitialSignUpRequest) {
            val email = request.email.trim()
            if (email.isEmpty() || !email.contains('@')) return fail(0, "Enter a valid email address.")
            if (request.firebaseToken.isNotEmpty() && firebaseEmail(request.firebaseToken) != email) return fail(2, "Invalid single sign-on token.")
            val code = emailCode(email)
            if (code != null && code != request.emailVerificationCode) return fail(5, "The verification code is not valid.")
            if (account(email) != null || api.account(email) != null) return fail(3, "User with this email already exists.")
            val salt = ByteArray(16).also(random::nextBytes)
            val account = SrpAccount(email, UUID.randomUUID().toString(), salt, BigInteger.ZERO)
            pending = email to account
            out.onNext(message { bytes(1, message { string(1, Base64.getEncoder().encodeToString(salt)); string(2, account.identifier) }) })
        }

        private fun final(verifierHex: String) {
            val (email, account) = pending ?: return fail(0, "Sign-up not started")
            account.verifier = verifierHex.toBigIntegerOrNull(16) ?: return fail(0, "Invalid verifier")
            synchronized(this@AuthServer) {
                if (accounts.containsKey(email.lowercase())) return fail(3, "User with this email already exists.")
                accounts[email.lowercase()] = account
                api.createAccount(email)
            }
            out.onNext(message { bytes(2, ByteArray(0)) })
            out.onCompleted()
        }

        private fun fail(code: Int, text: String) {
            out.onNext(message { bytes(3, message { enum(1, code); string(2, text) }) })
            out.onCompleted()
        }

        override fun onError(t: Throwable) = Unit

        override fun onCompleted() = Unit
    }

    private inner class LoginStream(private val out: StreamObserver<ByteArray>) : StreamObserver<GenericLoginRequest> {
        private var account: SrpAccount? = null
        private var srp: SRP6Server? = null

        override fun onNext(request: GenericLoginRequest) {
            when (request.requestCase) {
                GenericLoginRequest.LoginRequestCase.INITIAL_REQUEST -> initial(request.initialRequest)
                GenericLoginRequest.LoginRequestCase.FINAL_REQUEST -> final(request.finalRequest)
                else -> fail(ERROR_INVALID_ARGUMENT, "Unexpected request")
            }
        }

        private fun initial(request: InitialRequest) {
            val email = if (request.firebaseToken.isNotEmpty()) firebaseEmail(request.firebaseToken).orEmpty() else request.email
            val account = account(email) ?: return fail(ERROR_UNAUTHENTICATED, "Invalid username/password.")
            if (account.totpSecret != null && request.otpToken.isEmpty()) return fail(ERROR_OTP_TOKEN_REQUIRED, "Two-factor authentication code is required.")
            if (!totpAccepted(account, request.otpToken)) return fail(ERROR_OTP_TOKEN_ERROR, "Invalid two-factor authentication code.")
            val server = SRP6Server().apply { init(GROUP, account.verifier, SHA256Digest(), random) }
            val publicValue = server.generateServerCredentials()
            this.account = account
            this.srp = server
            out.onNext(message {
                bytes(1, message {
                    int(1, 1)
                    string(2, Base64.getEncoder().encodeToString(account.salt))
                    string(3, account.identifier)
                    string(4, publicValue.toString(16))
                })
            })
        }

        private fun final(request: FinalRequest) {
            val account = account ?: return fail(ERROR_INVALID_ARGUMENT, "Sign-in not started")
            val server = srp ?: return fail(ERROR_INVALID_ARGUMENT, "Sign-in not started")
            val clientProof = request.proof.toBigIntegerOrNull(16) ?: return fail(ERROR_INVALID_PROOF, "Invalid username/password.")
            try {
                server.calculateSecret(request.publicData.toBigIntegerOrNull(16) ?: BigInteger.ZERO)
            } catch (e: Exception) {
                return fail(ERROR_INVALID_PUBLIC_DATA, "Invalid public data")
            }
            if (!server.verifyClientEvidenceMessage(clientProof)) return fail(ERROR_INVALID_PROOF, "Invalid username/password.")
            // The app's sign-in reads this code as "approve the sign-in from the email" (its
            // verification by email step).
            if (account.signInApprovalPending) return fail(ERROR_LOGIN_BLOCKED_BY_USER, "Approve this sign-in from the email we sent you.")
            val serverProof = server.calculateServerEvidenceMessage()
            val sessionSalt = ByteArray(32).also(random::nextBytes)
            val key = MessageDigest.getInstance("SHA-256").run {
                update(sessionSalt)
                update(BigIntegers.asUnsignedByteArray(server.calculateSessionKey()))
                digest()
            }
            val rest = api.account(account.email) ?: return fail(ERROR_UNAUTHENTICATED, "Invalid username/password.")
            val sealed = Crypto.Systems.FromEncryptionKey(key).run { encrypt(rest.token.toByteArray()).also { dispose() } }
            val encoder = Base64.getEncoder()
            out.onNext(message {
                bytes(2, message {
                    string(1, serverProof.toString(16))
                    string(2, encoder.encodeToString(sessionSalt))
                    bytes(3, message {
                        bytes(5, message {
                            int(1, rest.id)
                            int(2, rest.id)
                            bool(3, true)
                            string(12, "Free")
                            bool(24, false)
                            string(25, account.email)
                        })
                    })
                    bytes(5, message {
                        string(1, rest.salt)
                        string(2, rest.hmacSalt)
                        string(3, encoder.encodeToString(sealed))
                        bytes(4, ByteArray(0))
                    })
                })
            })
            out.onCompleted()
        }

        private fun fail(code: Int, text: String) {
            out.onNext(message { bytes(3, message { enum(1, code); string(2, text) }) })
            out.onCompleted()
        }

        override fun onError(t: Throwable) = Unit

        override fun onCompleted() = Unit
    }

    /**
     * The security token exchange: the caller names its account with "DeviceToken" and its API key,
     * proves the password with SRP-6a and receives a token the account's REST changes accept for
     * ten minutes.
     */
    private inner class SecurityTokenStream(private val out: StreamObserver<ByteArray>, authorization: String?) : StreamObserver<GenericSecurityTokenRequest> {
        private val account = authorization?.removePrefix("DeviceToken ")?.let { token ->
            synchronized(this@AuthServer) { accounts.values.firstOrNull { api.account(it.email)?.token == token } }
        }
        private var srp: SRP6Server? = null

        override fun onNext(request: GenericSecurityTokenRequest) {
            val account = account ?: return fail(ERROR_UNAUTHENTICATED, "Invalid token.")
            when (request.requestCase) {
                GenericSecurityTokenRequest.SecurityTokenRequestCase.INITIAL_REQUEST -> {
                    val server = SRP6Server().apply { init(GROUP, account.verifier, SHA256Digest(), random) }
                    val publicValue = server.generateServerCredentials()
                    srp = server
                    out.onNext(message {
                        bytes(1, message {
                            int(1, 1)
                            string(2, Base64.getEncoder().encodeToString(account.salt))
                            string(3, account.identifier)
                            string(4, publicValue.toString(16))
                        })
                    })
                }
                GenericSecurityTokenRequest.SecurityTokenRequestCase.FINAL_REQUEST -> {
                    val server = srp ?: return fail(ERROR_INVALID_ARGUMENT, "Exchange not started")
                    val proof = request.finalRequest.proof.toBigIntegerOrNull(16) ?: return fail(ERROR_INVALID_PROOF, "Invalid password.")
                    try {
                        server.calculateSecret(request.finalRequest.publicData.toBigIntegerOrNull(16) ?: BigInteger.ZERO)
                    } catch (e: Exception) {
                        return fail(ERROR_INVALID_PUBLIC_DATA, "Invalid public data")
                    }
                    if (!server.verifyClientEvidenceMessage(proof)) return fail(ERROR_INVALID_PROOF, "Invalid password.")
                    val token = UUID.randomUUID().toString()
                    synchronized(this@AuthServer) { securityTokens[token] = account.email.lowercase() to System.currentTimeMillis() + 600_000 }
                    out.onNext(message { bytes(2, message { string(1, server.calculateServerEvidenceMessage().toString(16)); string(2, token) }) })
                    out.onCompleted()
                }
                else -> fail(ERROR_INVALID_ARGUMENT, "Unexpected request")
            }
        }

        private fun fail(code: Int, text: String) {
            out.onNext(message { bytes(3, message { enum(1, code); string(2, text) }) })
            out.onCompleted()
        }

        override fun onError(t: Throwable) = Unit

        override fun onCompleted() = Unit
    }

    /** Hands the call's Authorization header to the stream through the gRPC context. */
    private object AuthorizationInterceptor : ServerInterceptor {
        override fun <Q, R> interceptCall(call: ServerCall<Q, R>, headers: Metadata, next: ServerCallHandler<Q, R>): ServerCall.Listener<Q> =
            Contexts.interceptCall(Context.current().withValue(AUTHORIZATION, headers.get(AUTHORIZATION_HEADER)), call, headers, next)
    }

    /** RFC 4648 base32 without padding, as authenticator apps read a TOTP secret. */
    private fun base32(bytes: ByteArray): String {
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        val out = StringBuilder()
        var buffer = 0
        var bits = 0
        for (byte in bytes) {
            buffer = (buffer shl 8) or (byte.toInt() and 0xff)
            bits += 8
            while (bits >= 5) {
                out.append(alphabet[(buffer shr (bits - 5)) and 31])
                bits -= 5
            }
        }
        if (bits > 0) out.append(alphabet[(buffer shl (5 - bits)) and 31])
        return out.toString()
    }

    /** Writes one protobuf message: each call adds a field with its number; empty values are left out. */
    private class Message {
        private val buffer = ByteArrayOutputStream()
        private val output = CodedOutputStream.newInstance(buffer)
        fun string(field: Int, value: String) { if (value.isNotEmpty()) output.writeString(field, value) }
        fun int(field: Int, value: Int) { if (value != 0) output.writeInt32(field, value) }
        fun enum(field: Int, value: Int) { if (value != 0) output.writeEnum(field, value) }
        fun bool(field: Int, value: Boolean) { if (value) output.writeBool(field, true) }
        fun bytes(field: Int, value: ByteArray) = output.writeByteArray(field, value)
        fun toByteArray(): ByteArray = output.flush().let { buffer.toByteArray() }
    }

    private fun message(fields: Message.() -> Unit): ByteArray = Message().apply(fields).toByteArray()

    companion object {
        private val GROUP = SRP6StandardGroups.rfc5054_2048
        private const val FIREBASE_PREFIX = "firebase-standin:"
        private val AUTHORIZATION: Context.Key<String?> = Context.key("authorization")
        private val AUTHORIZATION_HEADER: Metadata.Key<String> = Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER)

        const val ERROR_INVALID_ARGUMENT = 4
        const val ERROR_INVALID_PROOF = 5
        const val ERROR_INVALID_PUBLIC_DATA = 6
        const val ERROR_LOGIN_BLOCKED_BY_USER = 8
        const val ERROR_OTP_TOKEN_ERROR = 10
        const val ERROR_OTP_TOKEN_REQUIRED = 11
        const val ERROR_UNAUTHENTICATED = 15

        private val BYTES = object : MethodDescriptor.Marshaller<ByteArray> {
            override fun stream(value: ByteArray): InputStream = value.inputStream()
            override fun parse(stream: InputStream): ByteArray = stream.readBytes()
        }

        /** The app's method with the same name and request parser; the server writes raw response bytes. */
        private fun <Q> serverMethod(method: MethodDescriptor<Q, *>): MethodDescriptor<Q, ByteArray> =
            method.toBuilder(method.requestMarshaller, BYTES).build()
    }
}
