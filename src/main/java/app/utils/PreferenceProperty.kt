package app.utils

import android.content.SharedPreferences
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.SharedFlow

/**
 * The value of one preference as live data: read when it becomes active and again whenever the
 * change flow reports its key (or an empty key, when the preferences were cleared).
 */
class PreferenceProperty<T>(
    changes: SharedFlow<String>,
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : MediatorLiveData<T>() {

    init {
        addSource(changes.asLiveData()) { changedKey ->
            if (changedKey == key || changedKey.isEmpty()) value = read()
        }
    }

    override fun onActive() {
        value = read()
        super.onActive()
    }

    @Suppress("UNCHECKED_CAST")
    private fun read(): T = when (defaultValue) {
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is Int -> preferences.getInt(key, defaultValue)
        is String -> preferences.getString(key, defaultValue)
        else -> throw IllegalArgumentException("Unsupported preference type for $key")
    } as T
}
