package app.utils

import java.util.Date

/** The date as the cloud takes it (ISO 8601 in UTC, e.g. 2011-07-22T08:08:45); null for none. */
fun Date?.toIso8601(): String? = this?.let { DateUtils.formatIsoDateTime(it) }
