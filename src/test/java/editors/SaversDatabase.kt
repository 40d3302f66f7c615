package editors

import android.database.sqlite.SQLiteDatabase
import app.di.ServiceContainer
import app.sync4.IdentityStore
import app.sync4.ProxyStore
import app.sync4.SshConfigSync
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import org.junit.rules.ExternalResource
import java.io.File

/**
 * The first commit's savers keep the container they first met in static fields (SshConfigSync's
 * adapters; IdentityStore's and ProxyStore's database), one container a process; a test that reset
 * the database earlier in this JVM left them on its own. Applied before the activity starts, this
 * empties the savers' database and makes it the screens' too; after the test the next one opens a
 * fresh database, as the tests that reset theirs leave it.
 */
class SaversDatabase : ExternalResource() {

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    private fun stores(container: ServiceContainer?) = listOf(IdentityStore::class.java, ProxyStore::class.java)
        .forEach { field(it, "currentDatabase").set(null, container) }

    override fun before() {
        val adapter = field(SshConfigSync::class.java, "identityDbAdapter").get(null)
        val helper = field(DbAdapterAbstract::class.java, "helper").get(adapter) as SQLiteHelper
        val file = File(helper.writableDatabase.path)
        helper.close()
        SQLiteDatabase.deleteDatabase(file)
        field(SQLiteHelper::class.java, "instance").set(null, helper)
        ServiceContainer.reset()
        stores(ServiceContainer.getInstance())
    }

    override fun after() {
        stores(null)
        field(SQLiteHelper::class.java, "instance").set(null, null)
        ServiceContainer.reset()
    }
}
