package utils

import app.utils.DurationFormatKt

/** The seconds as minutes and seconds, e.g. 75 is "01:15" (DurationFormatKt's, as an extension). */
fun Int.formatDurationMmSs(): String = DurationFormatKt.formatDurationMmSs(this)
