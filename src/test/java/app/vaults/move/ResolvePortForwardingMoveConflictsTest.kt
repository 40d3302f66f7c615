/*
 * Plans the move of one saved host into vault 7 and catches the conflicts it reports. Those
 * conflicts become the arguments of the port forwarding conflicts screen, which is then opened in
 * NavigationRouterActivity. The test checks the colour of the rule row's icon, presses Remove, and
 * then reads the database back. The database singleton and ServiceContainer are shared by the
 * whole process, so each test closes and clears them when it ends.
 */
package app.vaults.move

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.conflicts.ConflictsArgMapper
import app.conflicts.VaultEntityBuckets
import app.di.ServiceContainer
import app.state.SyncKeysPreference
import app.vault.sharing.RecreatedCredentialsInfo
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.fragments.conflictsflow.PortForwardingConflictArgs
import com.server.auditor.ssh.client.interactors.ConflictsChecker
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * A host moved into a team vault while its port forwarding rule stays behind: the move's
 * conflicts go to the port forwarding conflicts screen (as the lists open it), whose Remove moves
 * the host and deletes the rule. The rule's row shows its icon, green on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ResolvePortForwardingMoveConflictsTest {

    /**
     * The target vault's key: it is passed to planMove and later compared with the host's
     * vaultKeyId.
     */
    private val team = VaultKeyId(7L)

    /**
     * Closes the SQLiteHelper singleton through reflection and nulls it, then resets
     * ServiceContainer, so no later test reaches this test's closed database.
     */
    @After
    fun closeDatabase() {
        // The private static field that holds the helper; getDeclaredField throws if it is absent.
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun removeMovesTheHostAndDeletesItsRule() {
        val db = ServiceContainer.getInstance()
        // add returns the host's local id; the rule and the later lookups use that id.
        val host = db.hostDBAdapter.add(HostDBModel().apply { title = "web"; address = "10.0.0.2" })
        // Returns the rule's id, which is matched later against idInDatabase among the rules that
        // are not deleted.
        val rule = db.pfRulesDBAdapter.add(RuleDBModel(host, "Local Rule", "127.0.0.1", 8080, "db", 5432, "database"))

        // Set only inside onConflicts, so the intent!! below relies on that callback having run
        // before planMove returns.
        var intent: Intent? = null
        VaultMoveService(SyncKeysPreference(TermiusStorage.getInstance().insensitiveKeyValueRepository)).planMove(
            listOf(db.hostDBAdapter.getItemByLocalId(host)), team, "no_credentials_sharing", "context_menu",
            object : VaultMoveService.MoveCallback {
                override fun onConflicts(sourceEntitiesToMove: List<SyncableModel>, conflictsEntities: VaultEntityBuckets, targetVaultKeyId: VaultKeyId, credentialsMode: String) {
                    val conflicts = ConflictsArgMapper.factory.toConflictsArgs(conflictsEntities)
                    // Fails inside the callback unless the planned move reports a port forwarding
                    // conflict for the rule left behind.
                    assertTrue(ConflictsChecker().hasPortForwardingConflicts(conflicts))
                    val args = PortForwardingConflictArgs.Builder(
                        "context_menu", "wizard", -1L, "No conflicts", targetVaultKeyId, credentialsMode,
                        ConflictsArgMapper.factory.toSourceEntitiesArgs(sourceEntitiesToMove), conflicts
                    ).build()
                    // The action tells the router which screen to show; the bundle carries the
                    // conflicts and the source entities.
                    intent = Intent(RuntimeEnvironment.getApplication(), NavigationRouterActivity::class.java)
                        .setAction("showPFConflictsScreen").putExtras(args.toBundle())
                }

                // A move with no conflicts would land here and leave intent null.
                override fun onMoveCompleted(recreatedCredentialsInfo: RecreatedCredentialsInfo) = Unit
            })

        // setup drives the activity through create, start and resume; idling the main looper then
        // runs the work those steps posted.
        val screen = Robolectric.buildActivity(NavigationRouterActivity::class.java, intent!!).setup().get()
        ShadowLooper.idleMainLooper()
        // A depth-first search for the TextView showing the rule's last constructor value,
        // "database"; it returns the first such view in child order.
        fun title(view: View): View? = view.takeIf { it is TextView && it.text.toString() == "database" }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { title(group.getChildAt(it)) } }
        // The icon is found within the title's parent, so it belongs to this rule's row.
        val icon = (title(screen.window.decorView)!!.parent as View).findViewById<ImageView>(R.id.conflict_icon)!!
        // The icon is drawn at its own laid-out size; a width or height of zero would make
        // createBitmap throw.
        val drawn = Bitmap.createBitmap(icon.width, icon.height, Bitmap.Config.ARGB_8888).also { icon.draw(Canvas(it)) }
        // The centre pixel uses integer halves: for a 48 by 48 icon that is pixel (24, 24). It
        // must match the ARGB value exactly.
        assertEquals(0xFF30A46C.toInt(), drawn.getPixel(icon.width / 2, icon.height / 2))
        screen.findViewById<View>(R.id.remove_button)!!.performClick()

        // The screen must finish with result code 1001.
        assertEquals(1001, shadowOf(screen).resultCode)
        // Remove has moved the host into the team vault.
        assertEquals(team, db.hostDBAdapter.getItemByLocalId(host).vaultKeyId)
        // The rule's id must be absent from the rules that are not deleted.
        assertTrue(db.pfRulesDBAdapter.getItemListWhichNotDeleted().none { it.idInDatabase == rule })
    }
}
