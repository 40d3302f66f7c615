package app.sync

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import keychain.KeyItemsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The keychain list as the keychain screen's model builds it: the team's multi-keys come first
 * under their header, and the keys follow the stored sort order.
 */
@RunWith(RobolectricTestRunner::class)
class KeychainListRulesTest {
    private val container = ServiceContainer.getInstance()

    @After
    fun reset() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    private fun keychainRows(): List<String> {
        val model = KeychainScreenViewModel(ApplicationProvider.getApplicationContext<Application>())
        model.loadItems()
        val deadline = System.currentTimeMillis() + 10_000
        while (!model.keychainItems.value.isLoaded && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return model.keychainItems.value.items.map { row: KeyItemsAdapter.ListItem ->
            row.multiKey?.let { "multi-key ${it.username}" } ?: row.key?.label ?: row.identity?.title ?: "header"
        }
    }

    @Test
    fun teamsMultiKeysAreListedFirst() {
        TermiusStorage.getInstance().setTeamName("ops")
        container.multiKeyDBAdapter.add(MultiKeyDBModel("ops", "deploy"))
        container.multiKeyDBAdapter.add(MultiKeyDBModel("other team", "guest"))
        container.sshKeyDBAdapter.add(SshKeyDBModel("web", "", "private", "ssh-rsa AAAA", "RSA", null))

        assertEquals(listOf("header", "multi-key deploy", "header", "web"), keychainRows())
    }

    @Test
    fun keysFollowTheStoredSortOrder() {
        container.sshKeyDBAdapter.add(SshKeyDBModel("alpha", "", "private", "ssh-rsa AAAA", "RSA", null))
        container.sshKeyDBAdapter.add(SshKeyDBModel("beta", "", "private", "ssh-rsa AAAA", "RSA", null))
        assertEquals(listOf("header", "alpha", "beta"), keychainRows())

        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putString("termius_keychain_sort_type", "ByNameDescending").apply()
        assertEquals(listOf("header", "beta", "alpha"), keychainRows())
    }
}
