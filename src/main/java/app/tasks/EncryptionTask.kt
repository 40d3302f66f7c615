package app.tasks

import app.callbacks.SuccessCallback

/**
 * The work that runs once the personal keys have been encrypted again with a new password.
 */
class EncryptionTask(private val task: () -> Unit) : SuccessCallback {
    override fun onSuccess() = task()
}
