package ui.hostcopy

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import app.di.ServiceContainer
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the start: a long press on a host in the hosts screen picks it; the action mode's
 * overflow lists Duplicate (Edit has its own button), which saves "<alias> Copy" and lists it;
 * the action mode ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the overflow button's icon is looked at
class DuplicateHostFromHostsScreenTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val db get() = ServiceContainer.getInstance()

    /** Hosts of earlier tests in this JVM can push a row below the screen: scrolls the list to it. */
    private fun scrollTo(text: String) = compose.waitUntil(20_000) {
        runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess
    }

    @Test
    fun hostIsDuplicatedFromTheHostsScreensActionMode() {
        db.getSyncManager(db.syncServiceHelper).createHost(
            Host("10.0.0.61", "mailer", SshProperties().apply { port = 2261 }).apply { vaultKeyId = VaultKeyId.personal() },
            null, emptyList(), Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADD_EMPTY_HOST,
        )
        // The dashboard is shown once the start has settled; the hosts screen once its add button shows.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Keychain").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hosts").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Add host").fetchSemanticsNodes().isNotEmpty() }
        scrollTo("mailer")
        compose.onNodeWithText("mailer").performTouchInput { longClick() }
        compose.onNodeWithText("1 selected").assertExists()
        // The overflow button draws the more-options dots: its ink is a column, taller than wide.
        val bounds = compose.onNodeWithContentDescription("More").fetchSemanticsNode().boundsInWindow
        compose.activityRule.scenario.onActivity {
            val shot = Bitmap.createBitmap(it.window.decorView.width, it.window.decorView.height, Bitmap.Config.ARGB_8888)
            it.window.decorView.draw(Canvas(shot))
            val xs = bounds.left.toInt() until bounds.right.toInt()
            val ys = bounds.top.toInt() until bounds.bottom.toInt()
            val ink = xs.flatMap { x -> ys.filter { y -> shot.getPixel(x, y) != shot.getPixel(xs.first, ys.first) }.map { y -> x to y } }
            val width = ink.maxOf { p -> p.first } - ink.minOf { p -> p.first }
            val height = ink.maxOf { p -> p.second } - ink.minOf { p -> p.second }
            assertTrue("ink $width x $height", width * 2 < height)
        }
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Duplicate").performClick()

        scrollTo("mailer Copy")
        val copy = db.hostDBAdapter.itemListWhichNotDeleted.single { it.title == "mailer Copy" }
        assertEquals("10.0.0.61", copy.address)
        assertEquals(2261, db.sshConfigDBAdapter.getItemByLocalId(copy.sshConfigId).port)
        compose.onNodeWithContentDescription("Edit").assertDoesNotExist()
    }
}
