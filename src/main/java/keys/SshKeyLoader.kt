package keys

import com.valmenex.termius.libtermius.SshKey
import kotlinx.coroutines.CoroutineDispatcher

/** Loads a key off the main thread for an editor, told through its callback. */
class SshKeyLoader(private val dispatcher: CoroutineDispatcher, private val callback: Callback) {
    interface Callback {
        fun onSshKeyLoaded(key: SshKey)
    }
}
