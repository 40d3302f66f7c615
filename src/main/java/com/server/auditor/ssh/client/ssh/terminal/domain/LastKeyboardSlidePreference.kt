/*
 * Persists which keyboard extension slide was shown last and exposes it as a Flow. Saving writes
 * the raw index, while reading maps any value outside the four slides back to 0.
 */
package com.server.auditor.ssh.client.ssh.terminal.domain

import androidx.core.content.edit
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.utils.PreferenceStore

class LastKeyboardSlidePreference(
    private val livePreference: PreferenceStore
) {

    fun observeSlideIndex(): Flow<Int> = livePreference.intPreference(
        KEY_LAST_KEYBOARD_EXTENSION_ITEM, 0
    ).asFlow().map {
        validateSlideIndex(it) ?: 0
    }

    /**
     * The index is stored unchecked, so an out-of-range value is corrected only when it is read
     * back.
     */
    fun saveSlideIndex(index: Int) = livePreference.preferences.edit {
        putInt(
            KEY_LAST_KEYBOARD_EXTENSION_ITEM,
            index
        )
    }

    companion object {
        private const val KEY_LAST_KEYBOARD_EXTENSION_ITEM = "key_last_keyboard_extension_slide_index"
        private const val SLIDE_COUNT = 4
    }

    /**
     * Accepts only 0 through 3. For example, a stored 4 or -1 gives null, which observeSlideIndex
     * turns into 0.
     */
    private fun validateSlideIndex(index: Int): Int? {
        return index.takeIf { it in 0..<SLIDE_COUNT }
    }
}
