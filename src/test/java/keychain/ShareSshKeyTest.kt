/*
 * Shows the key share sheet over a freshly set-up main activity, clicks its items by view id and
 * checks which listener calls land in `chosen`, in order. `show` and the recreation test each
 * build their own activity and idle the main looper after `show`, so the sheet's view exists
 * before it is read. The `@After` method closes and clears the static database singletons and
 * resets the service container, so the next test opens new ones.
 */
package keychain

import android.os.Looper
import android.view.View
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Share a key's public key: the keychain's share sheet, shown over the program's main screen,
 * offers share, copy, save, attach and export, and hands the chosen one to its listener.
 */
@RunWith(RobolectricTestRunner::class)
class ShareSshKeyTest {

    /**
     * Listener calls in the order they arrive; JUnit makes a new test instance per test, so each
     * test starts with an empty list.
     */
    private val chosen = mutableListOf<String>()

    private fun show(hideVaultActions: Boolean): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = SshKeyShareFragment(hideVaultActions, "deploy", VaultKeyId.default)
        sheet.setListener(object : SshKeyShareFragment.ShareListener {
            override fun share() { chosen.add("share") }
            override fun copy() { chosen.add("copy") }
            override fun save() { chosen.add("save") }
            override fun attach() { chosen.add("attach") }
            override fun export() { chosen.add("export") }
        })
        // The sheet is committed asynchronously: idling the main looper runs the transaction,
        // without which `requireView` would throw.
        sheet.show(main.supportFragmentManager, "share")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet.requireView()
    }

    @After
    fun closeDatabase() {
        // The helper is kept in a private static field, so it is closed and nulled by reflection.
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
        // The sheet's vault access check opened the Room database: it is one per process.
        val room = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (room.get(null) as AppDatabase?)?.close()
        room.set(null, null)
    }

    @Test
    fun shareSshKey() {
        val view = show(hideVaultActions = false)
        // Clicked in this order: copy, email, save, attach, export. The expected list therefore
        // reads copy, share, save, attach, export, so the email item is the one that calls
        // `share()`.
        for (id in listOf(R.id.copy_to_clipboard_action, R.id.send_via_email_action, R.id.save_as_file_action, R.id.attach_to_action, R.id.export_to_host_action)) {
            view.findViewById<View>(id)!!.performClick()
        }
        assertEquals(listOf("copy", "share", "save", "attach", "export"), chosen)
    }

    @Test
    fun hiddenVaultActionsLeaveOnlyTheKeyItself() {
        val view = show(hideVaultActions = true)
        assertEquals(View.GONE, view.findViewById<View>(R.id.export_to_host_action)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.attach_to_action)!!.visibility)
        // `performClick` runs a view's click listener even while it is GONE, so the empty list
        // shows the hidden export item hands nothing to the listener.
        view.findViewById<View>(R.id.export_to_host_action)!!.performClick()
        assertEquals(emptyList<String>(), chosen)
    }

    /** Turned or restored, the screen brings the sheet back for the same key, vault actions still hidden. */
    @Test
    fun shareSheetComesBackWhenTheScreenIsRecreated() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        SshKeyShareFragment(true, "deploy", VaultKeyId.default).show(main.get().supportFragmentManager, "share")
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation destroys the activity and builds a new one. The sheet must restore itself
        // from saved state: its constructor arguments are not passed again.
        main.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Looked up again by the tag it was shown with, since the fragment instance after
        // recreation is a new one.
        val view = main.get().supportFragmentManager.findFragmentByTag("share")!!.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.export_to_host_action)!!.visibility)
        // The title carries the label passed to the constructor, so the label survived recreation
        // too.
        assertEquals("Share the key deploy", view.findViewById<android.widget.TextView>(R.id.add_an_ssh_key_title)!!.text.toString())
    }
}
