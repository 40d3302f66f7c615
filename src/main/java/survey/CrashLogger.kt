package survey

import app.crashreport.Logger2

/** The crash logger's report of a caught exception, called on the instance the survey sender is given. */
internal fun Logger2.captureThrowable(exception: Throwable) = Logger2.captureThrowable(exception)
