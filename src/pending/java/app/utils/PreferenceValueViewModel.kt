package app.utils

import android.content.SharedPreferences
import androidx.lifecycle.k0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import qw.e0_2

class PreferenceValueViewModel(
        private val changedKeyFlow: e0_2<String>,
        private val preferences: SharedPreferences,
        private val key: String,
        private val default: Any?
) : k0_2<Any?>() {

    private var collectionJob: Job? = null

    // Publishes the stored value and follows later changes of the key.
    override fun l() {
        super.l()
        // An absent key gives default, and so does a stored null.
        p(preferences.all[key] ?: default)
        // This collector runs until m cancels it, and it ignores changes to other keys.
        collectionJob = CoroutineScope(Dispatchers.Default).launch {
            changedKeyFlow.collect { changedKey ->
                if (changedKey == key) {
                    n(preferences.all[changedKey] ?: default)
                }
            }
        }
    }

    // Stops following key changes.
    override fun m() {
        super.m()
        collectionJob?.cancel()
    }

}
