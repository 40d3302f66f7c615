package app.state

import android.os.Looper
import androidx.core.content.IntentCompat
import androidx.test.core.app.ActivityScenario
import apiserver.ApiServer
import app.crypto3.KeyPairCryptoSystem
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.valmenex.termius.libtermius.crypto.Utils
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.DowngradeToPlanType
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ui.base.data.PerformTeamPendingActionsNavFlow
import com.server.auditor.ssh.client.ui.base.presentation.PerformTeamPendingActionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Team-trial owner downgrade: while the home screen is in front, the account's sync brings a
 * team whose pending action is a downgrade, which opens the owner's awaiting-downgrade step; a
 * member of that team gets no step.
 */
@RunWith(RobolectricTestRunner::class)
class TeamTrialOwnerDowngradeFromStartTest {

    private val storage = TermiusStorage.getInstance()
    private val settings = storage.insensitiveKeyValueRepository
    // The live preferences the pending action is observed through (made once for the process).
    private val livePreferences = ServiceLocator.getSecureStorage().preferences

    @After
    fun clear() {
        livePreferences.edit().remove("KEY_TEAM_PENDING_ACTION").commit()
        settings.edit().remove("key_is_team_owner").commit()
        // The sync opened the app's databases and their repositories (one per process): they go too.
        com.server.auditor.ssh.client.database.SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.di.ServiceContainer.reset()
        app.connections.HostInteractionRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.sessionlogs.resetSessionLogsDatabase()
    }

    /** The activities the home screen starts, once the stored team has the pending action. */
    private fun startedWithPendingAction(isOwner: Boolean, action: String): List<android.content.Intent> {
        settings.edit().putBoolean("key_is_team_owner", isOwner).commit()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        ActivityScenario.launch(MainActivity::class.java).use {
            shadowOf(Looper.getMainLooper()).idle()
            app.clearNextStartedActivities()
            livePreferences.edit().putString("KEY_TEAM_PENDING_ACTION", action).commit()
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }
        return generateSequence { app.nextStartedActivity }.toList()
    }

    @Test
    fun ownerAwaitingTheDowngradeGetsTheStepFromTheHomeScreen() {
        ApiServer().use { server ->
            storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
            val account = server.createAccount("ann@example.com")
            storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
            val pair = Utils.generateKeyPair()
            storage.setPersonalKeys(pair.publicKey, pair.privateKey, KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair).encrypt(Utils.generateEncryptionKey()))
            // The team trial's owner, whose team waits to go down to the Team plan.
            account.team = buildJsonObject {
                put("id", 5); put("owner", "ann@example.com"); put("owner_id", account.id); put("is_owner", true)
                put("pending_action", "DOWNGRADE_TO_TEAM"); put("members_count", 2); put("slots_count", 5); put("name", "Ops")
            }
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val started = mutableListOf<android.content.Intent>()
            try {
                ActivityScenario.launch(MainActivity::class.java).use {
                    shadowOf(Looper.getMainLooper()).idle()
                    app.clearNextStartedActivities()
                    // The account's sync, as the unlock or the network's return starts it.
                    ServiceContainer.getInstance().syncServiceHelper.startProfileAndBulkSync()
                    val deadline = System.currentTimeMillis() + 20_000
                    while (livePreferences.getString("KEY_TEAM_PENDING_ACTION", "").isNullOrEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
                    // The home screen opens the step once it sees the stored action.
                    while (started.none { it.component?.className == PerformTeamPendingActionActivity::class.java.name } && System.currentTimeMillis() < deadline + 20_000) {
                        shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
                        started += generateSequence { app.nextStartedActivity }
                    }
                }
            } finally {
                storage.setApiKey(null)
                storage.setPersonalKeys(null, null, null)
            }
            val intent = started.single {
                it.component?.className == PerformTeamPendingActionActivity::class.java.name
            }
            val flow = IntentCompat.getParcelableExtra(intent, "perform_team_pending_action_flow", PerformTeamPendingActionsNavFlow::class.java)
            assertEquals(PerformTeamPendingActionsNavFlow.TeamTrialOwnerAwaitingDowngradeFlow(DowngradeToPlanType.DowngradeToTeam), flow)
        }
    }

    @Test
    fun memberOrAnotherActionGetsNoStep() {
        assertNull(startedWithPendingAction(isOwner = false, "DOWNGRADE_TO_INDIVIDUAL").firstOrNull {
            it.component?.className == PerformTeamPendingActionActivity::class.java.name
        })
        assertNull(startedWithPendingAction(isOwner = true, "KEEP_TEAM").firstOrNull {
            it.component?.className == PerformTeamPendingActionActivity::class.java.name
        })
    }
}
