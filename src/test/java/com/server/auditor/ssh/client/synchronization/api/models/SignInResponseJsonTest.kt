/*
 * Decodes one full sign-in answer with the default Json and checks the credentials, the bulk
 * account's nested fields and the values used for keys the answer leaves out. It then writes the
 * decoded answer to a Parcel, reads it back through CREATOR and expects an equal object; an
 * account-less downgrade response is checked the same way. A second test shows which missing parts
 * make decoding throw and which simply decode as null.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import android.os.Parcel
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthResponseModel
import com.server.auditor.ssh.client.synchronization.api.models.user.DowngradeBulkAccountResponse
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySet
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-in over the REST API: the credentials and bulk account the server answers with, as JSON and
 * as they are handed between screens in a Parcel.
 */
@RunWith(RobolectricTestRunner::class)
class SignInResponseJsonTest {

    /**
     * Snake-case keys map to camelCase properties, for example hmac_salt and user_id. show_bell,
     * the email confirmation flag and the team's encryption schema are left out on purpose, so the
     * test can check their defaults.
     */
    private val signInAnswer = """
        {
          "credentials": {
            "username": "user@example.com", "token": "api-token", "salt": "salt", "hmac_salt": "hmac",
            "personal_keyset": {"encrypted_private_key": "priv", "encrypted_personal_key": "pers", "public_key": "pub"}
          },
          "bulk_account": {
            "trial": {"valid_until": "2024-06-15"},
            "account": {
              "user_id": 42, "email": "user@example.com", "pro_mode": true, "team": true,
              "feature_toggles": {"encryption_schema": "v5"},
              "authorized_features": {"multiple_vaults": true},
              "now": "2024-05-01T00:00:00", "plan_type": "team", "user_type": "owner",
              "current_period": {"from": "2024-05-01", "until": "2024-06-01"},
              "promotions": {"session_logs_banner_type": "vault_logs"}
            },
            "team": {"id": 5, "owner": "owner@example.com", "owner_id": 42, "members_count": 3,
                     "slots_count": 10, "name": "Team", "team_permissions": ["platform__edit_shared_entities"]},
            "enterprise": {"id": 12, "name": "Example Corp"},
            "access_objects": [{"title": "Vaults", "period": {"start": "2024-05-01", "end": "2024-06-01"}}]
          }
        }
    """.trimIndent()

    @Test
    fun signInAnswerDecodesAndSurvivesAParcel() {
        val answer = Json.decodeFromString(AuthResponseModel.serializer(), signInAnswer)
        // apiKey is nullable. It is present here because the answer carries credentials.
        val apiKey = answer.apiKey!!
        assertEquals("api-token", apiKey.token)
        // personal_keyset becomes an EncryptedPersonalKeySet built from the encrypted private key,
        // the encrypted personal key and the public key, in that order.
        assertEquals(EncryptedPersonalKeySet("priv", "pers", "pub"), apiKey.personalKeySet)
        val bulk = answer.bulkAccountResponse
        assertEquals(42, bulk.account!!.userId)
        assertEquals("v5", bulk.account!!.featureToggles.encryptionSchema)
        assertEquals(true, bulk.account!!.authorizedFeatures!!.multipleVaults)
        // An authorized feature the answer leaves out decodes as null, not false.
        assertNull(bulk.account!!.authorizedFeatures!!.showBell)
        // A missing email-confirmation flag decodes as false.
        assertEquals(false, bulk.account!!.isEmailConfirmed)
        // A team the server sends without a schema is a v3 team.
        assertEquals("v3", bulk.team!!.encryptionSchema)
        assertEquals(listOf("platform__edit_shared_entities"), bulk.team!!.teamPermissions)
        assertEquals("Vaults", bulk.accessObjects.single().title)

        // The parcel has to be rewound with setDataPosition(0) after writing. Otherwise
        // createFromParcel would start reading at the end of the written data.
        val parcel = Parcel.obtain()
        answer.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // This passes only if every field written, the nested bulk account included, is read back
        // into an equal answer.
        assertEquals(answer, AuthResponseModel.CREATOR.createFromParcel(parcel))
        parcel.recycle()

        // Without credentials or a bulk account the parcel carries the absence flags only.
        val noAccount = DowngradeBulkAccountResponse(null)
        // Even with a null account, writing and reading must stay in step, so the object read back
        // is equal.
        val empty = Parcel.obtain()
        noAccount.writeToParcel(empty, 0)
        empty.setDataPosition(0)
        assertEquals(noAccount, DowngradeBulkAccountResponse.CREATOR.createFromParcel(empty))
        empty.recycle()
    }

    @Test
    fun signInAnswerWithoutRequiredPartsIsRejected() {
        // The credentials are complete, but bulk_account is required, so decoding throws.
        val withoutBulk = """{"credentials": {"username": "u", "token": "t", "salt": "s", "hmac_salt": "h"}}"""
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(AuthResponseModel.serializer(), withoutBulk)
        }
        // feature_toggles is required inside account. Giving every other listed field is not
        // enough.
        val accountWithoutToggles = """{"bulk_account": {"account": {"email": "e", "now": "n", "plan_type": "p", "user_type": "u"}}}"""
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(AuthResponseModel.serializer(), accountWithoutToggles)
        }
        // An empty bulk_account decodes: credentials and account are both optional and come back
        // null.
        val noCredentials = Json.decodeFromString(AuthResponseModel.serializer(), """{"bulk_account": {}}""")
        assertNull(noCredentials.apiKey)
        assertNull(noCredentials.bulkAccountResponse.account)
    }
}
