package app.callbacks

/** Told when a throttled operation has finished; its success is that finish. */
interface ThrottleListener : SuccessCallback {
    fun onFinished()

    override fun onSuccess() = onFinished()
}
