/*
 * Defines a five-stage suspending sync pipeline whose default run calls each stage once, in fixed
 * order.
 */
package app.alvanex

interface SyncSteps {

    // Runs every step in sequence
    suspend fun run() {
        loadKeys()
        validateKeys()
        syncVaults()
        finishSync()
        saveResult()
    }

    suspend fun loadKeys()
    suspend fun validateKeys()
    suspend fun syncVaults()
    suspend fun finishSync()
    suspend fun saveResult()
}
