package app.utils

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow

@Suppress("UNCHECKED_CAST")
class PreferenceProperty<T>(
        private val changedKeyFlow: SharedFlow<String>,
        private val preferences: SharedPreferences,
        private val key: String,
        private val default: T
) : LiveData<T>() {

    private var collectionJob: Job? = null

    // Publishes the stored value and follows later changes of the key.
    override fun onActive() {
        super.onActive()
        // An absent key gives default, and so does a stored null.
        setValue((preferences.all[key] ?: default) as T)
        // This collector runs until onInactive cancels it, and it ignores changes to other keys.
        collectionJob = CoroutineScope(Dispatchers.Default).launch {
            changedKeyFlow.collect { changedKey ->
                if (changedKey == key) {
                    postValue((preferences.all[changedKey] ?: default) as T)
                }
            }
        }
    }

    // Stops following key changes.
    override fun onInactive() {
        super.onInactive()
        collectionJob?.cancel()
    }

}
