package com.server.auditor.ssh.client.interactors

import android.app.PendingIntent
import android.net.Uri
import app.utils.decodeBase64
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.Fido2PrivilegedApiClient
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity
import app.logging.Logger2
import com.valmenex.termius.libtermius.wrappers.WebAuthnAuth
import kotlinx.coroutines.tasks.await
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * FIDO2 (security key) SSH keys: servers take them from OpenSSH 8.2 on. The client asks the
 * security key to register a new credential, whose attestation becomes the SSH key.
 */
class Fido2KeyInteractor(private val fido2ApiClient: Fido2ApiClient) {

    /**
     * The system intent that registers a credential named [keyName] for the key [keyUniqueId] on a
     * security key; null when the FIDO2 client cannot build it.
     */
    suspend fun createCredentialIntent(keyUniqueId: String, keyName: String): PendingIntent? {
        val challenge = ByteArray(CHALLENGE_SIZE).also { SecureRandom().nextBytes(it) }
        val options = PublicKeyCredentialCreationOptions.Builder()
            .setRp(PublicKeyCredentialRpEntity(SSH_APPLICATION, SSH_APPLICATION, null))
            .setUser(PublicKeyCredentialUserEntity(keyUniqueId.toByteArray(), keyName, null, keyName))
            .setChallenge(challenge)
            .setParameters(
                listOf(
                    PublicKeyCredentialParameters(PublicKeyCredentialType.PUBLIC_KEY.toString(), ES256),
                    PublicKeyCredentialParameters(PublicKeyCredentialType.PUBLIC_KEY.toString(), EDDSA)
                )
            )
            .build()
        return try {
            fido2ApiClient.getRegisterPendingIntent(options).await()
        } catch (e: Exception) {
            Logger2.reportException(e)
            null
        }
    }

    companion object {
        /**
         * The system intent that asks the security key holding [auth]'s key handle to sign the SSH
         * server's data. OpenSSH's security keys sign the data's SHA-256 as the client data hash;
         * null when the FIDO2 client cannot build the intent.
         */
        suspend fun createSignIntent(client: Fido2PrivilegedApiClient, auth: WebAuthnAuth): PendingIntent? = try {
            val data = auth.encodedChallenge.decodeBase64()
            val request = PublicKeyCredentialRequestOptions.Builder()
                .setChallenge(data)
                .setRpId(auth.relyingPartyId)
                .setAllowList(listOf(PublicKeyCredentialDescriptor(PublicKeyCredentialType.PUBLIC_KEY.toString(), auth.keyHandle.decodeBase64(), null)))
                .build()
            val options = BrowserPublicKeyCredentialRequestOptions.Builder()
                .setPublicKeyCredentialRequestOptions(request)
                .setOrigin(Uri.parse(SIGN_ORIGIN))
                .setClientDataHash(MessageDigest.getInstance("SHA-256").digest(data))
                .build()
            client.getSignPendingIntent(options).await()
        } catch (e: Exception) {
            Logger2.reportException(e)
            null
        }

        private const val MIN_OPEN_SSH_VERSION = 8.2

        /** The application OpenSSH's security keys are registered for. */
        const val SSH_APPLICATION = "ssh:"
        /** The client data hash stands for the client data, so its origin is unused; the FIDO2 client wants a scheme and a host. */
        private const val SIGN_ORIGIN = "ssh://localhost"
        private const val CHALLENGE_SIZE = 32
        private const val ES256 = -7
        private const val EDDSA = -8

        @JvmStatic
        fun isOpenSshVersionSupported(version: Double): Boolean = version >= MIN_OPEN_SSH_VERSION
    }
}
