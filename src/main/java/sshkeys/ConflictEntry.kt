package sshkeys

/** An entry whose save may meet a conflict; its listener is told how the save ended. */
class ConflictEntry {
    /** Told whether the entry was saved. */
    interface ResultListener {
        fun onSuccess()

        fun onError()
    }
}
