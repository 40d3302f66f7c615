package app.state

import android.os.Looper
import androidx.core.content.IntentCompat
import androidx.test.core.app.ActivityScenario
import app.di.ServiceLocator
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
 * J63 (team-trial owner downgrade): while the home screen is in front, a team whose pending action
 * is a downgrade opens the owner's awaiting-downgrade step; a member of that team gets no step.
 */
@RunWith(RobolectricTestRunner::class)
class TeamTrialOwnerDowngradeFromStartTest {

    private val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
    // The live preferences the pending action is observed through (made once for the process).
    private val livePreferences = ServiceLocator.getSecureStorage().preferences

    @After
    fun clear() {
        livePreferences.edit().remove("KEY_TEAM_PENDING_ACTION").commit()
        settings.edit().remove("key_is_team_owner").commit()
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
        val intent = startedWithPendingAction(isOwner = true, "DOWNGRADE_TO_TEAM").single {
            it.component?.className == PerformTeamPendingActionActivity::class.java.name
        }
        val flow = IntentCompat.getParcelableExtra(intent, "perform_team_pending_action_flow", PerformTeamPendingActionsNavFlow::class.java)
        assertEquals(PerformTeamPendingActionsNavFlow.TeamTrialOwnerAwaitingDowngradeFlow(DowngradeToPlanType.DowngradeToTeam), flow)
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
