package app.retention

/** How many session logs of one host are kept on the device when they are not synced. */
private const val LOCAL_SESSION_LOGS_PER_HOST = 5

/** How many of a host's logs, oldest first, are beyond what the device keeps. */
fun getObsoleteLogsCount(logs: List<*>): Int = maxOf(0, logs.size - LOCAL_SESSION_LOGS_PER_HOST)
