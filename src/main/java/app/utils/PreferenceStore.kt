/*
 * Wraps a SharedPreferences instance so that typed preference properties share one stream of
 * change notifications. A callbackFlow registers a change listener and emits each changed key.
 * shareIn turns this into a hot SharedFlow in the caller's scope, so the listener stays registered
 * only while at least one collector exists. Each factory method passes that flow, the preferences,
 * a key and its default to PreferenceProperty.
 */
package app.utils

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

class PreferenceStore(
    val preferences: SharedPreferences,
    externalScope: CoroutineScope
) {
    // Emits the key of every changed preference while there are subscribers.
    private val scope: SharedFlow<String> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            trySendBlocking(key ?: "")
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // awaitClose keeps the producer alive until sharing stops, then unregisters the listener;
        // a callbackFlow without it fails when its block returns.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
        .shareIn(
            externalScope,
            SharingStarted.WhileSubscribed()
        )

    /**
     * Each call builds a new PreferenceProperty with no caching, but every property shares the
     * same change flow.
     */
    fun booleanPreference(
        key: String,
        defaultValue: Boolean
    ) = PreferenceProperty(
        scope,
        preferences,
        key,
        defaultValue
    )

    fun intPreference(
        key: String,
        defaultValue: Int
    ) = PreferenceProperty(
        scope,
        preferences,
        key,
        defaultValue
    )

    fun stringPreference(
        key: String,
        defaultValue: String
    ) = PreferenceProperty(
        scope,
        preferences,
        key,
        defaultValue
    )

    /**
     * Delegates to booleanPreference, so both give equivalent properties for the same arguments.
     */
    fun getBooleanPreference(key: String, defaultValue: Boolean) = booleanPreference(key, defaultValue)
}
