// Stand-in for a FIDO2 security key reached through Google Play services' FIDO2 client, which a test
// host has neither: a Robolectric shadow of Fido2ApiClient whose register intent answers as a
// security key would, with a new P-256 credential (ES256) for the request's relying party, attested
// in format "none". A test uses it with @Config(shadows = [SecurityKeyStandIn::class],
// instrumentedPackages = ["com.google.android.gms.fido.fido2.Fido2ApiClient"]) and hands the intent
// the app launched to [answer], as the system hands the security key's answer back to the app.
package apiserver

import android.app.PendingIntent
import android.content.Intent
import android.os.Parcel
import android.util.Base64
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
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
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec

@Implements(Fido2ApiClient::class)
class SecurityKeyStandIn {

    @Implementation
    fun getRegisterPendingIntent(options: PublicKeyCredentialCreationOptions): Task<PendingIntent> {
        val intent = Intent(ACTION_REGISTER).putExtra(EXTRA_OPTIONS, options).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return Tasks.forResult(PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, intent, PendingIntent.FLAG_IMMUTABLE))
    }

    companion object {
        private const val ACTION_REGISTER = "fido2.standin.REGISTER"
        private const val EXTRA_OPTIONS = "options"

        /** The security key's answer to the register [intent]: the result data holding the new credential. */
        @JvmStatic
        fun answer(intent: Intent): Intent {
            val options = intent.getParcelableExtra(EXTRA_OPTIONS, PublicKeyCredentialCreationOptions::class.java)!!
            val generator = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }
            val point = (generator.generateKeyPair().public as ECPublicKey).w
            val credentialId = ByteArray(32).also { SecureRandom().nextBytes(it) }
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
            // The credential as Play services parcels it (id, type, raw id, response), written field by field here:
            // the library's own writeToParcel first reads Play services' flags, which a test host has not.
            val parcel = Parcel.obtain()
            val header = SafeParcelWriter.beginObjectHeader(parcel)
            SafeParcelWriter.writeString(parcel, 1, encode(credentialId), false)
            SafeParcelWriter.writeString(parcel, 2, "public-key", false)
            SafeParcelWriter.writeByteArray(parcel, 3, credentialId, false)
            SafeParcelWriter.writeParcelable(parcel, 4, response, 0, false)
            SafeParcelWriter.finishObjectHeader(parcel, header)
            val credential = parcel.marshall().also { parcel.recycle() }
            return Intent().putExtra(Fido.FIDO2_KEY_CREDENTIAL_EXTRA, credential)
        }

        private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

        private fun coordinate(value: BigInteger) = value.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }

        private fun encode(data: ByteArray) = Base64.encodeToString(data, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
