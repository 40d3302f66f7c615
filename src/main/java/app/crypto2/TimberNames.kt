package app.crypto2

import timber.log.Timber

/** Logs an error message; the team-key manager names Timber's e(String) so. */
internal fun Timber.Forest.c(message: String) = e(message)
