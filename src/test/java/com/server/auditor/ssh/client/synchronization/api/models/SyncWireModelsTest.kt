/*
 * Checks the vault sync's bulk models on three fronts. Their JSON keys and the values filled in
 * for missing keys are checked by encoding and decoding with the default Json. The fields marked
 * for encryption are checked by reflecting over each class's declared fields and their Cryptable
 * or RuntimeMarker annotations. The ways links name their targets, and how some serializers and
 * Java-style accessors read and reset their fields, are checked from hand-written JSON.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import annotations.Cryptable
import app.annotations.RuntimeMarker
import com.server.auditor.ssh.client.synchronization.api.models.bulk.ProblematicObject
import com.server.auditor.ssh.client.synchronization.api.models.identity.CertificateBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedSshConfigIdentityBulk
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedTelnetConfigIdentityFullData
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostBulkV3
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostBulkV5
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageBulkV3
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.multi.MultiKeyBulkV3
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagBulkV3
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagBulkV5
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedEncryptionKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The bulk models the vault sync sends and reads: their JSON keys and defaults, and which of their
 * fields the field cryptor encrypts.
 */
class SyncWireModelsTest {

    @Test
    fun bulkModelsKeepKeysAndFillDefaults() {
        // localId is written as local_id and remoteId as id. The exact string below also fixes the
        // order of the keys.
        val tag = TagBulkV3(label = "prod", localId = 3, remoteId = 9, updatedAt = "2024-05-01T00:00:00", encryptedWith = 4)
        val json = Json.encodeToString(TagBulkV3.serializer(), tag)
        assertEquals(
            """{"label":"prod","local_id":3,"id":9,"updated_at":"2024-05-01T00:00:00","encrypted_with":4}""",
            json
        )
        // Decoding the encoded tag must give one equal to the original.
        assertEquals(tag, Json.decodeFromString(TagBulkV3.serializer(), json))

        // A model the server sends without ids or a change time gets remote id 0 and the shared
        // default change time.
        val knownHost = Json.decodeFromString(KnownHostBulkV3.serializer(), """{"hostnames":"example.com","key":"ssh-ed25519 AAAA"}""")
        // A missing id decodes as remote id 0L, not null.
        assertEquals(0L, knownHost.remoteId)
        // The default change time comes from CommonBulkShareable, so every model that uses it
        // shares one value.
        assertEquals(CommonBulkShareable.defaultUpdatedAt, knownHost.updatedAt)
        // Building a model with no arguments gives the same default as decoding one with the key
        // missing.
        assertEquals(CommonBulkShareable.defaultUpdatedAt, PackageBulkV3().updatedAt)
        // A missing encrypted_with stays null.
        assertNull(knownHost.encryptedWith)
    }

    @Test
    fun encryptedFieldsAreMarkedForTheFieldCryptor() {
        // Each entry maps a V3 model to the names of its fields that should carry Cryptable.
        // declaredFields sees only the class's own fields, not inherited ones.
        for ((model, names) in listOf(
            TagBulkV3::class.java to setOf("label"),
            KnownHostBulkV3::class.java to setOf("hostname", "publicKey"),
            PackageBulkV3::class.java to setOf("label"),
            MultiKeyBulkV3::class.java to setOf("name", "username"),
        )) {
            // The comparison is done on sets, so field order does not matter. The class's simple
            // name is the failure message, which shows which model failed.
            val marked = model.declaredFields.filter { it.isAnnotationPresent(Cryptable::class.java) }.map { it.name }
            assertEquals(model.simpleName, names, marked.toSet())
        }
        // The change time is not marked, so the cryptor leaves it as plain text.
        assertFalse(TagBulkV3::class.java.getDeclaredField("updatedAt").isAnnotationPresent(Cryptable::class.java))
        // The v5 models carry one encrypted content field, which the cryptor fills when it encrypts.
        for (model in listOf(TagBulkV5::class.java, KnownHostBulkV5::class.java, CertificateBulkV5::class.java)) {
            // This compares a list, not a set: each V5 model must have exactly one RuntimeMarker
            // field, and it must be named content.
            val marked = model.declaredFields.filter { it.isAnnotationPresent(RuntimeMarker::class.java) }.map { it.name }
            assertEquals(model.simpleName, listOf("content"), marked)
        }
    }

    @Test
    fun linksNameTheirTargetsByIdOrByObject() {
        // The identity is given as a bare number, while ssh_config is an object holding a local
        // id.
        val link = Json.decodeFromString(
            SharedSshConfigIdentityBulk.serializer(),
            """{"identity":5,"ssh_config":{"local_id":2},"id":9}"""
        )
        assertEquals(5, link.identityId)
        // sshConfigId keeps the target as a map, here local_id to 2.
        assertEquals(mapOf("local_id" to 2), link.sshConfigId)
        // This link model has no default change time, so a missing updated_at stays null.
        assertNull(link.updatedAt)
        // Encoding the link and decoding it again must give an equal link.
        assertEquals(link, Json.decodeFromString(SharedSshConfigIdentityBulk.serializer(),
            Json.encodeToString(SharedSshConfigIdentityBulk.serializer(), link)))

        // An explicit null ssh_key is accepted and read as a null sshKeyId.
        val certificate = Json.decodeFromString(CertificateBulkV5.serializer(), """{"content":"c","ssh_key":null,"id":4}""")
        assertNull(certificate.sshKeyId)
        // This model does fill in the shared default change time.
        assertEquals(CommonBulkShareable.defaultUpdatedAt, certificate.updatedAt)
    }

    @Test
    fun decompiledSerializersReadTheirKeys() {
        // The serializer is taken from the class's nested `$serializer` object and cast without a
        // check to KSerializer<ProblematicObject>.
        @Suppress("UNCHECKED_CAST")
        val problemSerializer = ProblematicObject.`$serializer`.INSTANCE as KSerializer<ProblematicObject>
        // object_set is read into objectType.
        val problem = Json.decodeFromString(problemSerializer, """{"object_set":"host","local_id":2,"id":7}""")
        // The ids are read as Long. The expected list uses 2L and 7L because Int values would not
        // be equal to them.
        assertEquals(listOf("host", 2L, 7L), listOf(problem.objectType, problem.localId, problem.remoteId))
        // Encoding writes the same three keys, in the same order, that were read.
        assertEquals("""{"object_set":"host","local_id":2,"id":7}""", Json.encodeToString(problemSerializer, problem))
        // Decoding an empty object does not throw, so none of these keys is required; the remote
        // id is then null.
        assertNull(Json.decodeFromString(problemSerializer, "{}").remoteId)

        val shared = Json.decodeFromString(
            SharedTelnetConfigIdentityFullData.serializer(),
            """{"id":11,"updated_at":"2024-05-01T00:00:00","telnet_config":{"id":3},"identity":{"id":4},"encrypted_with":8}"""
        )
        // The id and the shared flag are reached through Java-style getters.
        assertEquals(11, shared.getId())
        // telnet_config is an object, and its id is read into telnetConfigId.id.
        assertEquals(3, shared.telnetConfigId.id)
        // A shared full-data object decodes with its shared flag set to true.
        assertTrue(shared.getShared())
        // After the reset, the object is no longer marked shared, and its encrypted_with value of
        // 8 is cleared to null.
        shared.resetSharingBeforeSync()
        assertFalse(shared.isShared)
        assertNull(shared.encryptedWith)

        // encrypted_with is a nested object holding the public key, not a plain id.
        val key = Json.decodeFromString(EncryptedEncryptionKey.serializer(), """{"encrypted_key":"k","encrypted_with":{"public_key":"pub"}}""")
        assertEquals("pub", key.encryptedWith.publicKey)
        // originalKey is not read from this JSON and stays null.
        assertNull(key.originalKey)
    }
}
