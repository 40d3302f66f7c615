/*
 * Robolectric tests that open MainActivity's host editor, or its proxy editor, and go into the
 * identity picker. Identities are first added straight through ServiceContainer's identity
 * adapter, and the database adapters are read at the end to check which identity id was linked.
 * Editor views are found by id and clicked on the UI thread, while Compose nodes are tapped
 * through the compose rule. Picker rows are found by walking the decor view. The SaversDatabase
 * rule runs before the activity starts, and the two @After methods release the database singleton
 * and the stored picker sort.
 */
package editors

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Pick an identity for a host: the new host editor's identity button opens the identity
 * picker, which lists the keychain's identities (not a host's own hidden one); the tapped identity
 * goes back to the editor and is linked to the host's SSH settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PickIdentityForHostTest {

    /**
     * Its order of 0 makes it the outer rule, so its before() deletes the database file and resets
     * the container before the compose rule launches the activity.
     */
    @get:Rule(order = 0)
    val savers = SaversDatabase()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun closeDatabase() {
        // The singleton sits in a private static field, so reflection is the only way to close it
        // and clear it; the next test then opens a new helper instead of this closed one.
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        // The container holds adapters built on the closed helper, so it is reset as well.
        ServiceContainer.reset()
    }

    /**
     * Depth-first, pre-order search that can return the root itself. It gives the first match, or
     * null when no view in the tree matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /**
     * The row is the parent of a header_text TextView whose text equals the title. This returns
     * null until the list has laid that row out, which is what the waitUntil loops poll for.
     */
    private fun row(title: String): View? =
        find(compose.activity.window.decorView) { it is TextView && it.id == R.id.header_text && it.text.toString() == title }?.parent as View?

    @Test
    fun pickedIdentityIsSavedWithTheHost() {
        val identities = ServiceContainer.getInstance().identityDBAdapter
        // The count is taken before anything is added, so the last check also holds when the
        // database already has identities.
        val before = identities.itemListWhichNotDeleted.size
        identities.add(IdentityDBModel("root", "secret", "admin", true))
        val ops = identities.add(IdentityDBModel("deployer", "", "ops", true))
        // Added with false as its last argument, unlike the other two; the test expects the picker
        // to show no row for it.
        identities.add(IdentityDBModel("hidden-user", "", "hidden", false))

        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        // Views of the editor must be touched on the UI thread.
        compose.runOnUiThread { compose.activity.findViewById<EditText>(R.id.host_edit_text)!!.setText("10.0.0.54") }
        compose.runOnUiThread { compose.activity.findViewById<View>(R.id.attach_identity_button)!!.performClick() }

        compose.waitUntil(30000) { row("admin") != null }
        compose.onNodeWithText("Select identity").assertExists()
        assertNull(row("hidden"))
        // The row is clicked through its View, not through a Compose node.
        compose.runOnUiThread { row("ops")!!.performClick() }

        compose.waitUntil(30000) { compose.onAllNodesWithText("New Host").fetchSemanticsNodes().isNotEmpty() }
        // The editor shows the identity's title "ops", not its username "deployer".
        compose.waitUntil(30000) { compose.activity.findViewById<TextView>(R.id.attached_identity_info)?.text?.toString() == "ops" }
        // This is the editor's save action: the only clickable node other than Back and Add host.
        // onNode needs exactly one match, so any new clickable node in the top bar makes this call
        // fail.
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        compose.waitUntil(30000) { compose.onAllNodesWithText("10.0.0.54").fetchSemanticsNodes().isNotEmpty() }

        val db = ServiceContainer.getInstance()
        // single fails when no saved host, or more than one, has this address.
        val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.0.0.54" }
        // The link is stored against the host's SSH config, not the host itself.
        assertEquals(ops, db.sshConfigIdentityDBAdapter.findItemBySshConfigId(host.sshConfigId).identityId)
        // The count is exactly three above the start, so picking an identity neither adds nor
        // duplicates one.
        assertEquals(before + 3, db.identityDBAdapter.itemListWhichNotDeleted.size)
    }

    /** The proxy editor's identity button opens the same picker; the picked identity is the proxy's. */
    @Test
    fun pickedIdentityIsSavedWithTheHostsProxy() {
        val ops = ServiceContainer.getInstance().identityDBAdapter.add(IdentityDBModel("deployer", "pw", "ops", true))

        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.runOnUiThread { compose.activity.findViewById<EditText>(R.id.host_edit_text)!!.setText("10.0.0.55") }
        // Tapping the proxy row opens the proxy editor, which has its own attach_identity_button.
        compose.runOnUiThread { compose.activity.findViewById<TextView>(R.id.ssh_proxy_text_view)!!.performClick() }
        compose.onNodeWithText("New proxy").assertExists()
        compose.runOnUiThread {
            compose.activity.findViewById<EditText>(R.id.address_edit_text)!!.setText("127.0.0.1")
            compose.activity.findViewById<EditText>(R.id.port_edit_text)!!.setText("1080")
            compose.activity.findViewById<View>(R.id.attach_identity_button)!!.performClick()
        }

        compose.waitUntil(30000) { row("ops") != null }
        compose.runOnUiThread { row("ops")!!.performClick() }
        compose.waitUntil(30000) { compose.onAllNodesWithText("New proxy").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        // The proxy editor's top bar: back, then the check.
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        compose.waitUntil(30000) { compose.onAllNodesWithText("10.0.0.55").fetchSemanticsNodes().isNotEmpty() }

        val db = ServiceContainer.getInstance()
        val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.0.0.55" }
        // Path from host to proxy: host, then its SSH config, then the config's proxyId, then the
        // proxy row.
        val proxy = db.proxyDBAdapter.getItemByLocalId(db.sshConfigDBAdapter.getItemByLocalId(host.sshConfigId).proxyId)
        assertEquals(ops, proxy.identityId)
    }

    /** The picker's sort menu reorders its list (the screen's sort reaches the keychain list fragment). */
    @Test
    fun sortMenuReordersThePickersIdentities() {
        val identities = ServiceContainer.getInstance().identityDBAdapter
        identities.add(IdentityDBModel("alice", "", "alpha-id", true))
        identities.add(IdentityDBModel("bob", "", "beta-id", true))

        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.runOnUiThread { compose.activity.findViewById<View>(R.id.attach_identity_button)!!.performClick() }
        // Both rows must be laid out before their positions can be compared.
        compose.waitUntil(20000) { row("alpha-id") != null && row("beta-id") != null }
        // By default, alpha-id is listed before beta-id.
        assertTrue(position("alpha-id") < position("beta-id"))

        // The sort menu is found by the content description of its current choice.
        compose.onNodeWithContentDescription("Name (A-Z)").performClick()
        compose.onNodeWithText("Name (Z-A)").performClick()
        // The rows' adapter positions are known again only after the list's next layout.
        val deadline = System.currentTimeMillis() + 20_000
        // getChildAdapterPosition gives -1 while a row's position is pending, so the range check
        // rejects it. With beta at 0 and alpha at 1 the loop ends; with beta at -1 it keeps
        // waiting.
        while (!(row("alpha-id") != null && row("beta-id") != null && position("beta-id") in 0 until position("alpha-id"))) {
            // This fails the test once 20 seconds have passed without the new order.
            assertTrue("the picker's rows were not reordered", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
            // waitForIdle lets the main looper run the list's layout between polls.
            compose.waitForIdle()
        }
    }

    @After
    fun forgetThePickersSort() {
        // The picker's chosen sort is stored under this key, so a Z-A choice would otherwise carry
        // into later tests in the same JVM.
        com.server.auditor.ssh.client.app.TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .remove("termius_identity_picker_sort_type").apply()
    }

    /**
     * row(title)!! fails if the row is not on screen.
     */
    private fun position(title: String): Int =
        compose.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!.getChildAdapterPosition(row(title)!!)

    /** The picker's add button opens the identity editor; the identity saved there is the host's pick. */
    @Test
    fun identityAddedFromThePickerIsSavedWithTheHost() {
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.runOnUiThread { compose.activity.findViewById<EditText>(R.id.host_edit_text)!!.setText("10.0.0.56") }
        compose.runOnUiThread { compose.activity.findViewById<View>(R.id.attach_identity_button)!!.performClick() }
        compose.onNodeWithText("Select identity").assertExists()
        // The add button's content description comes from a string resource, not from literal
        // text.
        compose.onNodeWithContentDescription(compose.activity.getString(R.string.content_description_new_item)).performClick()
        // The username field showing up means the identity editor has opened.
        compose.waitUntil(30000) { compose.activity.findViewById<EditText>(R.id.username_edit_text) != null }
        compose.runOnUiThread {
            compose.activity.findViewById<EditText>(R.id.title_edit_text)!!.setText("added")
            compose.activity.findViewById<EditText>(R.id.username_edit_text)!!.setText("admin")
        }
        compose.onNodeWithContentDescription("Save").performClick()

        // The saved identity is attached to the host editor as soon as the identity editor is
        // saved.
        compose.waitUntil(30000) { compose.activity.findViewById<TextView>(R.id.attached_identity_info)?.text?.toString() == "added" }
        compose.onNode(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")).performClick()
        compose.waitUntil(30000) { compose.onAllNodesWithText("10.0.0.56").fetchSemanticsNodes().isNotEmpty() }

        val db = ServiceContainer.getInstance()
        val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.0.0.56" }
        val added = db.identityDBAdapter.itemListWhichNotDeleted.single { it.title == "added" }
        // The identity is found by title because its id is not known until it has been saved.
        assertEquals(added.idInDatabase, db.sshConfigIdentityDBAdapter.findItemBySshConfigId(host.sshConfigId).identityId)
    }
}
