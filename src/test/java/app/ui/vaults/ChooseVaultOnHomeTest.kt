package app.ui.vaults

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import app.connections.VaultRepository
import com.server.auditor.ssh.client.navigation.MainActivity
import app.sessionlogs.resetSessionLogsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the home: the vaults top bar opens the vaults selector (MainActivity's bottom sheet over
 * HomeScreenViewModel); a picked vault is the one checked, and the top bar names it; "All vaults"
 * checks them all again (the first commit's vaultsAction).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ChooseVaultOnHomeTest {

    val compose = createAndroidComposeRule<MainActivity>()

    /** The session logs repositories an earlier test made hold its closed database: they go before the activity starts. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = resetSessionLogsDatabase()
        override fun after() = resetSessionLogsDatabase()
    }).around(compose)

    private fun checkedVaults() = runBlocking { VaultRepository.createRepository().getVaults() }
        .filter { it.isChecked }.map { it.name }.sorted()

    @Test
    fun pickedVaultIsTheOneShown() {
        val vaults = VaultRepository.createRepository()
        runBlocking {
            vaults.saveVault(VaultRepository.createPersonalVault())
            vaults.saveVault(VaultRepository.createTeamVault("Owner"))
        }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("All vaults").fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodesWithText("All vaults").onFirst().performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Team Vault").fetchSemanticsNodes().isNotEmpty() }
        // The sheet has come up before its row is tapped.
        compose.waitForIdle()
        compose.onAllNodesWithText("Team Vault").onFirst().performClick()
        compose.waitUntil(20_000) { compose.waitForIdle(); checkedVaults() == listOf("Team") }
        // The sheet is gone and the top bar names the picked vault.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Personal Vault").fetchSemanticsNodes().isEmpty() }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Team Vault").fetchSemanticsNodes().size == 1 }

        compose.onAllNodesWithText("Team Vault").onFirst().performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("All vaults").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        compose.onAllNodesWithText("All vaults").onLast().performClick()

        compose.waitUntil(20_000) { compose.waitForIdle(); checkedVaults() == listOf("Personal", "Team") }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("All vaults").fetchSemanticsNodes().size == 1 }
        assertEquals(0, compose.onAllNodesWithText("Personal Vault").fetchSemanticsNodes().size)
    }
}
