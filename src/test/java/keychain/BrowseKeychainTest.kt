package keychain

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Browse the keychain: the vaults dashboard's keychain row opens the keychain screen, whose
 * list shows the identities and then the keys by name under their headers: an identity with its
 * username and how it signs in, a key with its type and whether it has a certificate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class BrowseKeychainTest {

    val compose = createAndroidComposeRule<MainActivity>()

    /** The database is closed before the test too, so no earlier test's keys are on the keychain. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = closeDatabase()
        override fun after() = closeDatabase()
    }).around(compose)

    private fun closeDatabase() {
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
    }

    private fun list(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }

    /** Each row's title and footer (a header row has only its title). */
    private fun rows(): List<String> {
        val recycler = list(compose.activity.window.decorView) ?: return emptyList()
        return (0 until recycler.childCount).map { index ->
            val row = recycler.getChildAt(index)
            listOfNotNull(row.findViewById<TextView>(R.id.header_text)?.text, row.findViewById<TextView>(R.id.footer_text)?.text)
                .joinToString(" / ")
        }
    }

    @Test
    fun browseKeychain() {
        val keys = ServiceContainer.getInstance().sshKeyDBAdapter
        keys.add(SshKeyDBModel("web", "", "private", "ssh-rsa AAAA", "RSA", null))
        val deploy = keys.add(SshKeyDBModel("deploy", "", "private", "ssh-ed25519 AAAA", "ED25519", null))
        ServiceContainer.getInstance().sshCertificateDBAdapter.add(SshCertificateDBModel("ssh-ed25519-cert-v01@openssh.com AAAA", deploy, false))
        ServiceContainer.getInstance().identityDBAdapter.add(IdentityDBModel("root", "secret", "admin", true))
        ServiceContainer.getInstance().identityDBAdapter.add(IdentityDBModel("ci", "", "", null, deploy, false, null))

        compose.onNodeWithText("Keychain").performClick()
        compose.waitUntil(20_000) { rows().isNotEmpty() }

        assertEquals(
            listOf("Identities", "admin / root, password", "Keys", "deploy / Key, ED25519, with certificate", "web / Key, RSA"),
            rows(),
        )
    }

    /** With no keys and no identities the keychain shows its empty state. */
    @Test
    fun emptyKeychainShowsItsEmptyState() {
        compose.onNodeWithText("Keychain").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("No keys yet").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(emptyList<String>(), rows())
    }
}
