package usecases

/** Whether the session logs kept on the device take more than the unsynced logs limit. */
class IsLogsStorageOversizedUseCase {

    fun isOversized(logsStorageSizeMegabytes: Int): Boolean = logsStorageSizeMegabytes > UNSYNCED_LOGS_LIMIT_MEGABYTES

    private companion object {
        const val UNSYNCED_LOGS_LIMIT_MEGABYTES = 100
    }
}
