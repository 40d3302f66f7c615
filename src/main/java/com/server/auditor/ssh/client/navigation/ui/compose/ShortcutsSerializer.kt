package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes the keyboard shortcuts file (terminal_shortcuts.json) as JSON. A file that is
 * not valid JSON is reported as corrupt, so the store's corruption handler replaces it.
 */
object ShortcutsSerializer : Serializer<KeyboardShortcutsData> {
    private val json = Json { ignoreUnknownKeys = true }

    override val defaultValue: KeyboardShortcutsData = KeyboardShortcutsData()

    override suspend fun readFrom(input: InputStream): KeyboardShortcutsData =
        try {
            json.decodeFromString(KeyboardShortcutsData.serializer(), input.readBytes().decodeToString())
        } catch (e: SerializationException) {
            throw CorruptionException("Cannot read the keyboard shortcuts", e)
        }

    override suspend fun writeTo(t: KeyboardShortcutsData, output: OutputStream) {
        output.write(json.encodeToString(KeyboardShortcutsData.serializer(), t).encodeToByteArray())
    }
}
