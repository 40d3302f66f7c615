// Stand-in for a FIDO2 security key reached through Google Play services' FIDO2 client, which a test
// host has neither: a Robolectric shadow of Fido2ApiClient whose register intent answers as a
// security key would, with a new P-256 credential (ES256) for the request's relying party, attested
// in format "none", and one of Fido2PrivilegedApiClient (SecurityKeyStandIn.Privileged) whose sign
// intent answers with an assertion of a credential the stand-in made: ES256 over the authenticator
// data (relying party hash, user present, counter) and the request's client data hash. A test uses
// it with @Config(shadows = [SecurityKeyStandIn::class, SecurityKeyStandIn.Privileged::class],
// instrumentedPackages = [the two clients' class names]) and hands the intent the app launched to
// [answer], as the system hands the security key's answer back to the app.
package apiserver

import android.app.PendingIntent
import android.content.Intent
import android.os.Parcel
import android.util.Base64
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.Fido2PrivilegedApiClient
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorResponse
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec

@Implements(Fido2ApiClient::class)
class SecurityKeyStandIn {

    @Implementation
    fun getRegisterPendingIntent(options: PublicKeyCredentialCreationOptions): Task<PendingIntent> = pending(ACTION_REGISTER, options)

    @Implements(Fido2PrivilegedApiClient::class)
    class Privileged {
        @Implementation
        fun getSignPendingIntent(options: BrowserPublicKeyCredentialRequestOptions): Task<PendingIntent> = pending(ACTION_SIGN, options)
    }

    companion object {
        private const val ACTION_REGISTER = "fido2.standin.REGISTER"
        private const val ACTION_SIGN = "fido2.standin.SIGN"
        private const val EXTRA_OPTIONS = "options"
        /** The credentials the security key made, by their id (URL-safe Base64), and its signature counter. */
        private val credentials = mutableMapOf<String, PrivateKey>()
        private var counter = 0

        private fun pending(action: String, options: android.os.Parcelable): Task<PendingIntent> {
            val intent = Intent(action).putExtra(EXTRA_OPTIONS, options).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return Tasks.forResult(PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        }

        /** The security key's answer to the register or sign [intent]: the result data holding the credential. */
        @JvmStatic
        fun answer(intent: Intent): Intent {
            if (intent.action == ACTION_SIGN) return sign(intent.getParcelableExtra(EXTRA_OPTIONS, BrowserPublicKeyCredentialRequestOptions::class.java)!!)
            val options = intent.getParcelableExtra(EXTRA_OPTIONS, PublicKeyCredentialCreationOptions::class.java)!!
            val generator = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }
            val pair = generator.generateKeyPair()
            val point = (pair.public as ECPublicKey).w
            val credentialId = ByteArray(32).also { SecureRandom().nextBytes(it) }
            credentials[encode(credentialId)] = pair.private
            // COSE key {kty: EC2, alg: ES256, crv: P-256, x, y}
            val coseKey = bytes(0xa5, 0x01, 0x02, 0x03, 0x26, 0x20, 0x01, 0x21, 0x58, 32) + coordinate(point.affineX) +
                bytes(0x22, 0x58, 32) + coordinate(point.affineY)
            // rp id hash, flags (user present, attested credential data), sign count, AAGUID, credential id, key
            val authData = MessageDigest.getInstance("SHA-256").digest(options.rp.id.toByteArray()) + bytes(0x41, 0, 0, 0, 0) +
                ByteArray(16) + bytes(0, credentialId.size) + credentialId + coseKey
            // {"fmt": "none", "attStmt": {}, "authData": authData}
            val attestationObject = bytes(0xa3, 0x63) + "fmt".toByteArray() + bytes(0x64) + "none".toByteArray() + bytes(0x67) +
                "attStmt".toByteArray() + bytes(0xa0, 0x68) + "authData".toByteArray() + bytes(0x58, authData.size) + authData
            val clientData = """{"type":"webauthn.create","challenge":"${encode(options.challenge)}","origin":"${options.rp.id}"}"""
            val response = AuthenticatorAttestationResponse::class.java
                .getDeclaredConstructor(ByteArray::class.java, ByteArray::class.java, ByteArray::class.java, Array<String>::class.java)
                .apply { isAccessible = true }
                .newInstance(credentialId, clientData.toByteArray(), attestationObject, arrayOf("nfc"))
            return credential(credentialId, 4, response)
        }

        /** An assertion by the first allowed credential that the key holds, over its authenticator data and the client data hash. */
        private fun sign(options: BrowserPublicKeyCredentialRequestOptions): Intent {
            val request = options.publicKeyCredentialRequestOptions
            val credentialId = request.allowList!!.map { it.id }.first { encode(it) in credentials }
            counter++
            val authData = MessageDigest.getInstance("SHA-256").digest(request.rpId!!.toByteArray()) +
                bytes(0x01, counter ushr 24, counter ushr 16, counter ushr 8, counter)
            val signature = Signature.getInstance("SHA256withECDSA").run {
                initSign(credentials.getValue(encode(credentialId)))
                update(authData + options.clientDataHash!!)
                sign()
            }
            val response = AuthenticatorAssertionResponse::class.java
                .getDeclaredConstructor(ByteArray::class.java, ByteArray::class.java, ByteArray::class.java, ByteArray::class.java, ByteArray::class.java)
                .apply { isAccessible = true }
                .newInstance(credentialId, ByteArray(0), authData, signature, null)
            return credential(credentialId, 5, response)
        }

        private fun credential(credentialId: ByteArray, field: Int, response: AuthenticatorResponse): Intent {
            // The credential as Play services parcels it (id, type, raw id, register (4) or sign (5) response), written field by field here:
            // the library's own writeToParcel first reads Play services' flags, which a test host has not.
            val parcel = Parcel.obtain()
            val header = SafeParcelWriter.beginObjectHeader(parcel)
            SafeParcelWriter.writeString(parcel, 1, encode(credentialId), false)
            SafeParcelWriter.writeString(parcel, 2, "public-key", false)
            SafeParcelWriter.writeByteArray(parcel, 3, credentialId, false)
            SafeParcelWriter.writeParcelable(parcel, field, response, 0, false)
            SafeParcelWriter.finishObjectHeader(parcel, header)
            val credential = parcel.marshall().also { parcel.recycle() }
            return Intent().putExtra(Fido.FIDO2_KEY_CREDENTIAL_EXTRA, credential)
        }

        private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

        private fun coordinate(value: BigInteger) = value.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }

        private fun encode(data: ByteArray) = Base64.encodeToString(data, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
