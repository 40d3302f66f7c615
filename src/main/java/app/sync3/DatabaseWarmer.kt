/*
 * Opens the app's Room database and runs its syncSteps() on a background dispatcher, with warmUp
 * blocking the calling thread until that work finishes.
 */
package app.sync3

import android.content.Context
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.room.AppDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object DatabaseWarmer {

    private suspend fun prepare(
        context: Context = TermiusApplication.getTermiusAppContext(),
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ) {
        withContext(dispatcher) {
            AppDatabase.getDatabase(context).syncSteps().run()
        }
    }

    /**
     * runBlocking holds the calling thread until prepare returns, so a main-thread caller waits on
     * IO.
     */
    @JvmStatic
    fun warmUp(context: Context) = runBlocking {
        prepare(context)
    }
}
