package logging

import timber.log.Timber

/** Logs the exceptions a helper catches. */
object ExceptionLogger {
    fun log(throwable: Throwable) = Timber.e(throwable)
}
