package com.server.auditor.ssh.client.navigation.ui.compose

import android.content.Context
import android.net.Uri
import androidx.core.content.edit
import app.di.AppPreferences
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup
import com.server.auditor.ssh.client.ssh.terminal.KeySpan
import com.server.auditor.ssh.client.ssh.terminal.KeyType
import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel
import com.server.auditor.ssh.client.ui.terminal.data.TerminalKeyboardShortcut
import java.util.UUID
import keyboard.KeyboardShortcuts
import keyboard.trimGroups
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Migrates legacy shortcut provider data into the new KeyGroups format.
 * Reads the four shortcut train columns when onboarding was passed, writes the resulting
 * KeyGroups to the Basic preset, ensures the default presets and records the migration flag.
 */
class TerminalKeyGroupsMigration(
    private val context: Context,
    private val insensitiveKeyValueRepository: AppPreferences,
    private val keyboardShortcutsStateRepository: ShortcutPresetRepository
) {

    /**
     * Set by loadKeyGroups when reading the provider throws, and read by migrateKeyGroups to skip
     * both the Basic preset write and the migrated flag; it lives on the instance, so its value
     * carries across calls.
     */
    private var keyGroupsLoadFailed = false

    /**
     * Runs only until the migrated flag is stored; any call after a successful run returns at
     * once.
     */
    suspend fun migrateKeyGroups() {
        val alreadyMigrated = insensitiveKeyValueRepository.getBoolean(KEY_GROUPS_MIGRATED, false)
        if (alreadyMigrated) return

        // Legacy provider rows are read only when onboarding was passed; otherwise only the
        // default presets are ensured and the flag is recorded.
        if (isOnboardingShown()) {
            keyGroupsLoadFailed = false
            val loadedGroups = loadKeyGroups()
            val trimmed = loadedGroups.trimGroups()
            val finalGroups = insertDefaultGroups(trimmed)
            // A failed load returns an empty list, and writing it would wipe the Basic preset, so
            // the write is skipped.
            if (!keyGroupsLoadFailed) {
                keyboardShortcutsStateRepository.setPresetGroups(BASIC_PRESET_NAME, finalGroups)
            }
        }
        // Runs even after a failed load, before the early return, so the default presets exist in
        // every case that reaches here.
        keyboardShortcutsStateRepository.ensureDefaultPresets()
        // Leaving the flag unset on failure makes the next call try the whole migration again.
        if (keyGroupsLoadFailed) return

        insensitiveKeyValueRepository.edit {
            putBoolean(KEY_GROUPS_MIGRATED, true)
        }
    }

    private fun isOnboardingShown(): Boolean {
        return insensitiveKeyValueRepository.getBoolean(WelcomeFlowViewModel.keyPrefOnboarding, false)
    }

    /**
     * Runs on the IO dispatcher because the content resolver query blocks; rows come back sorted
     * by shortcut order, so the groups keep the legacy sequence.
     */
    private suspend fun loadKeyGroups(): List<KeyGroup> = withContext(Dispatchers.IO) {
        val result = mutableListOf<KeyGroup>()
        try {
            val cursor = context.contentResolver.query(
                buildShortcutsUri(),
                null,
                null,
                null,
                "$COLUMN_SHORTCUT_ORDER asc"
            ) ?: return@withContext result

            // Columns absent from the cursor give index -1 and are dropped, so a provider with
            // fewer of the four columns still loads.
            cursor.use { it ->
                val columnIndexes = SHORTCUT_COLUMNS.map { column -> it.getColumnIndex(column) }
                    .filter { it >= 0 }

                while (it.moveToNext()) {
                    // Null cells become empty strings and are dropped as blank; deprecated names
                    // are removed before "Snippets" is renamed, so that rename never gets filtered
                    // out. For example, a row of "Snippets", null, "QC", "Esc" yields "Arrows
                    // Lock", "Esc".
                    val rawShortcuts = columnIndexes.map { index -> it.getString(index) ?: "" }
                        .filter { shortcutName -> shortcutName.isNotBlank() }
                        .filter { shortcutName -> !DEPRECATED_GROUP_NAMES.contains(shortcutName) }
                        .map { shortcutName -> if (shortcutName == LEGACY_SNIPPETS_NAME) "Arrows Lock" else shortcutName }
                    val keyboardShortcuts = rawShortcuts.map { shortcutName ->
                        KeyboardShortcuts.toKeyboardShortcut(shortcutName)
                    }
                    // A row whose cells are all blank or deprecated adds no group.
                    if (keyboardShortcuts.isNotEmpty()) {
                        result += KeyGroup(keys = keyboardShortcuts)
                    }
                }
            }
            // Any exception while querying or reading, or a null cursor, ends the load; an
            // exception marks the load as failed, so the Basic preset and the flag are left
            // for the next call.
            result
        } catch (e: Exception) {
            // Fail silently for migration
            keyGroupsLoadFailed = true
            // Returning an empty list together with the flag lets the caller tell a failure apart
            // from a provider that has no rows.
            emptyList()
        }
    }

    private fun buildShortcutsUri(): Uri {
        return Uri.Builder()
            .scheme(SCHEME_CONTENT)
            .authority(AUTHORITY_SSH_CLIENT_PROVIDER)
            .appendPath(PATH_SHORTCUT_TRAINS)
            .build()
    }

    // Inserts the tmux-style ctrl+B groups after the third group when there are at least four groups
    private fun insertDefaultGroups(keyGroups: List<KeyGroup>): List<KeyGroup> {
        // With fewer than four groups the list is returned unchanged, so short layouts get no
        // ctrl+B groups.
        if (keyGroups.size < 4) return keyGroups
        // Each key gets a fresh random id, so separate calls produce keys with different ids.
        val defaultGroups = listOf(
            KeyGroup(
                keys = listOf(
                    TerminalKeyboardShortcut(
                        UUID.randomUUID().toString(),
                        "ctrl+B, %",
                        KeyboardShortcuts.unescapeString("\\x02\\x25"),
                        keyType = KeyType.CUSTOM,
                        span = KeySpan.DOUBLE
                    ),
                    TerminalKeyboardShortcut(
                        UUID.randomUUID().toString(),
                        "ctrl+B, \"",
                        KeyboardShortcuts.unescapeString("\\x02\\x22"),
                        keyType = KeyType.CUSTOM,
                        span = KeySpan.DOUBLE
                    ),
                )
            ),
            KeyGroup(
                keys = listOf(
                    TerminalKeyboardShortcut(
                        UUID.randomUUID().toString(),
                        "ctrl+B, O",
                        KeyboardShortcuts.unescapeString("\\x02\\x6f"),
                        keyType = KeyType.CUSTOM,
                        span = KeySpan.DOUBLE
                    ),
                    TerminalKeyboardShortcut(
                        UUID.randomUUID().toString(),
                        "ctrl+B, X",
                        KeyboardShortcuts.unescapeString("\\x02\\x78"),
                        keyType = KeyType.CUSTOM,
                        span = KeySpan.DOUBLE
                    )
                )
            )
        )
        // With five groups A to E the result is A, B, C, the two ctrl+B groups, then D and E,
        // seven in all.
        return keyGroups.take(3) + defaultGroups + keyGroups.drop(3)
    }

    companion object {
        /**
         * Preference key whose true value marks the migration as done.
         */
        private const val KEY_GROUPS_MIGRATED = "terminal_key_groups_migrated"

        private const val SCHEME_CONTENT = "content"
        private const val AUTHORITY_SSH_CLIENT_PROVIDER = "com.server.auditor.ssh.client.provider"
        private const val PATH_SHORTCUT_TRAINS = "shortcut_trains"
        private const val COLUMN_SHORTCUT_ORDER = "shortcut_order"
        private const val LEGACY_SNIPPETS_NAME = "Snippets"
        private const val BASIC_PRESET_NAME = "Basic"

        private val SHORTCUT_COLUMNS = listOf("shortcut_1", "shortcut_2", "shortcut_3", "shortcut_4")
        /**
         * Cells holding any of these names are left out of the migrated groups.
         */
        private val DEPRECATED_GROUP_NAMES = listOf("QC", "Fullscreen", "Arrows", "Hide", "Close")
    }
}
