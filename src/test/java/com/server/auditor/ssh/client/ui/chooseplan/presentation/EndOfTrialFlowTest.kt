package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewModelScope
import apiserver.ApiServer
import apiserver.BillingServer
import apiserver.TeamServer
import app.billing.plan.SubscriptionsPricingStoreKt
import app.billing.plan.TrialFlowAction
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.MasterPasswordNavActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.chooseplan.data.ChoosePlanSubscriptionTerm
import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialTargetAction
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionsPricing
import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialExtensionViewModel
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialCreateTeamTrialProgressViewModel
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation
import app.billing.plan.CreateTeamResult
import kotlinx.coroutines.launch
import promo.TrialPromoPrefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import app.crypto2.TeamKeyManager
import app.crypto3.KeyPairCryptoSystem
import com.valmenex.termius.libtermius.crypto.Utils
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ActivityScenario
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialTeamTrialStartedViewModel
import ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreenKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.server.auditor.ssh.client.models.DowngradeToPlanType
import com.server.auditor.ssh.client.ui.base.data.PerformTeamPendingActionsNavFlow
import com.server.auditor.ssh.client.ui.base.presentation.PerformTeamPendingActionActivity

/**
 * The end-of-trial flow that the home screen opens for an expired trial. Downgrading a Pro
 * trial to Starter first offers to keep Pro's benefits ("Keep it" goes back to the plans with Pro
 * chosen again, declining ends on Starter); downgrading an expired team trial that may still be extended offers the
 * extension first, which the cloud grants (the extended-trial step, then the invite step, whose addresses are invited into the team) or refuses (the refused step, back to the plans).
 * Without an extension, a team with members is asked whether to keep them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class EndOfTrialFlowTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val api = ApiServer()
    private val billing = BillingServer(api)
    private val team = TeamServer(api)

    @After
    fun stop() = runBlocking {
        api.close()
        // The plan prices' store outlives the test: it is left as a fresh install has it.
        SubscriptionsPricingStoreKt.getSubscriptionsPricingDataStore(RuntimeEnvironment.getApplication()).updateData { SubscriptionsPricing() }
        ServiceLocator.secureStorage.preferences.edit().remove("expired_screen_type").remove("key_account_user_type").commit()
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().remove("is_eligible_for_trial_extend").commit()
        TrialPromoPrefs(TermiusStorage.getInstance().insensitiveKeyValueRepository).clearShown()
        Unit
    }

    @Test
    fun keepingProBenefitsGoesBackToThePlansWithProChosen() {
        val endOfTrial = openEndOfTrialFlow("TRIAL", "Trial")

        compose.waitUntil(30_000) { compose.onAllNodesWithText("Buy Pro for", true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Starter").performClick()
        awaitText("Downgrade to Starter")
        compose.onNodeWithText("Downgrade to Starter").performClick()

        awaitText("Keep all the benefits of Pro")
        compose.onNodeWithText("Keep it").performClick()

        // Back on the plans, Pro is chosen again: its purchase button is shown.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Buy Pro for", true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Your free trial has expired").assertExists()

        // Declining the offer ends on Starter; Done closes the flow and the trial promo is not
        // offered again.
        compose.onNodeWithText("Starter").performClick()
        awaitText("Downgrade to Starter")
        compose.onNodeWithText("Downgrade to Starter").performClick()
        awaitText("I don't need it")
        compose.onNodeWithText("I don't need it").performClick()
        awaitText("You are on the Starter plan now")
        compose.onNodeWithText("Done").performClick()
        compose.waitUntil(30_000) { endOfTrial.get().isFinishing }
        assertTrue(TrialPromoPrefs(TermiusStorage.getInstance().insensitiveKeyValueRepository).isShown())
        endOfTrial.pause().stop()
    }

    @Test
    fun expiredTeamTrialOffersTheExtensionBeforeTheDowngrade() {
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().putBoolean("is_eligible_for_trial_extend", true).commit()
        val endOfTrial = openEndOfTrialFlow("TRIAL_TEAM_OWNER", null)

        compose.waitUntil(30_000) { compose.onAllNodesWithText("Starter").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Starter").performClick()
        awaitText("Downgrade to Starter")
        compose.onNodeWithText("Downgrade to Starter").performClick()
        awaitText("Request trial extension")

        // Back leaves the offer for the plans.
        endOfTrial.get().onBackPressedDispatcher.onBackPressed()
        awaitText("Downgrade to Starter")
        compose.onNodeWithText("Downgrade to Starter").performClick()

        // Asking for the extension goes on to its progress step; the cloud refuses it, and
        // "Upgrade now" goes back to the plans.
        awaitText("Request trial extension")
        compose.onNodeWithText("Request trial extension").performClick()
        awaitText("There are no trial extensions left for your team. Choose a plan to go on, or contact us.")
        compose.onNodeWithText("Contact us").assertExists()
        compose.onNodeWithText("Upgrade now").performClick()
        awaitText("Downgrade to Starter")
        compose.onNodeWithText("Request trial extension").assertDoesNotExist()

        // Asked again once the cloud allows it, the new request is granted.
        billing.trialExtensions += "ann@example.com"
        compose.onNodeWithText("Downgrade to Starter").performClick()
        awaitText("Request trial extension")
        compose.onNodeWithText("Request trial extension").performClick()
        awaitText("Your trial has been extended by 7 days")
        endOfTrial.pause().stop()
    }

    @Test
    fun grantedExtensionShowsTheDaysAddedAndTheNewEnd() {
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().putBoolean("is_eligible_for_trial_extend", true).commit()
        billing.trialExtensions += "ann@example.com"
        val endOfTrial = openEndOfTrialFlow("TRIAL_TEAM_OWNER", null)

        compose.waitUntil(30_000) { compose.onAllNodesWithText("Starter").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Starter").performClick()
        awaitText("Downgrade to Starter")
        compose.onNodeWithText("Downgrade to Starter").performClick()
        awaitText("Request trial extension")
        compose.onNodeWithText("Request trial extension").performClick()

        awaitText("Your trial has been extended by 7 days")
        val until = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).apply { add(java.util.Calendar.DAY_OF_MONTH, 7) }
        val month = until.getDisplayName(java.util.Calendar.MONTH, java.util.Calendar.LONG, java.util.Locale.ENGLISH)
        compose.onNodeWithText("You have regained full access until", substring = true).assertExists()
        compose.onNodeWithText(month, substring = true).assertExists()
        // The cloud extends a trial once: its list no longer names the account.
        assertTrue(billing.trialExtensions.isEmpty())

        // Done goes on to inviting colleagues: sending waits for an address, and a filled last
        // field gets a new empty one below it.
        compose.onNodeWithText("Done").performClick()
        awaitText("Invite team members")
        compose.onNodeWithText("Send invites").assertIsNotEnabled()
        compose.onNodeWithText("Email").performTextInput("bob@example.com")
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Email").fetchSemanticsNodes().size == 2 }
        compose.onNodeWithText("Send invites").assertIsEnabled().performClick()

        // The filled address is invited into the extended team (the empty field is not), and the
        // flow closes.
        compose.waitUntil(60_000) { endOfTrial.get().isFinishing || compose.onAllNodesWithText("Something went wrong").fetchSemanticsNodes().isNotEmpty() }
        assertTrue("the invitations failed: ${team.invitations}", endOfTrial.get().isFinishing)
        assertEquals(listOf("bob@example.com"), team.invitations["ann@example.com"])
        endOfTrial.pause().stop()
    }

    @Test
    fun decliningTheExtensionAsksAboutTeamMembersOnlyWhenThereAreAny() {
        val membersCountKey = "7465616D496E666F4D656D62657273436F756E74"
        val keyValueStorage = TermiusStorage.getInstance().getKeyValueStorage()
        try {
            for (members in listOf(0, 3)) {
                keyValueStorage.put(membersCountKey, members.toString().toByteArray())
                val model = TrialExtensionViewModel(true, ChoosePlanSubscriptionTerm.Annual)
                val actions = mutableListOf<TrialFlowAction>()
                model.viewModelScope.launch { model.screenActionFlow.collect { actions += it } }
                model.onRejectTrialExtensionClick()
                awaitMain { actions.isNotEmpty() }
                val action = actions.single()
                if (members == 0) {
                    // Without members the team goes straight down to Starter.
                    action as TrialFlowAction.NavigateToTeamDeactivationProgressScreen
                    assertEquals(DeactivateToPlanType.DeactivateToStarter.INSTANCE, action.deactivateToPlanType)
                } else {
                    action as TrialFlowAction.NavigateToKeepTeamMembersScreen
                    assertEquals(EndOfTrialTargetAction.DowngradeToStarterPlan, action.targetAction)
                    assertEquals(3, action.teamMembersCount)
                    assertEquals(ChoosePlanSubscriptionTerm.Annual, action.subscriptionTerm)
                }
            }
        } finally {
            keyValueStorage.remove(membersCountKey)
        }
    }

    @Test
    fun downgradingATeamTrialWithMembersAsksToKeepThem() {
        val membersCountKey = "7465616D496E666F4D656D62657273436F756E74"
        val keyValueStorage = TermiusStorage.getInstance().getKeyValueStorage()
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
        keyValueStorage.put(membersCountKey, "2".toByteArray())
        settings.edit().putString("key_current_plan_type", "Team").commit()
        team.members["ann@example.com"] = listOf(Triple(7L, "bob@example.com", "Bob Stone"), Triple(8L, "eve@example.com", ""))
        try {
            val endOfTrial = openEndOfTrialFlow("TRIAL_TEAM_OWNER", null)
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Starter").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Starter").performClick()
            awaitText("Downgrade to Starter")
            compose.onNodeWithText("Downgrade to Starter").performClick()

            // No extension is offered: the step lists the members the cloud names (the full name,
            // else the address) and offers to keep the team or remove them.
            awaitText("Keep your team members?")
            awaitText("Bob Stone")
            compose.onNodeWithText("eve@example.com").assertExists()
            compose.onNodeWithText("Remove members").assertExists()

            // Keeping the team buys Team on the web billing page, and the flow waits for the payment.
            compose.onNodeWithText("Keep the team").performClick()
            awaitText("Waiting for your payment")
            val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(api.baseUrl + "billing?email=ann%40example.com&plan=team&period=YEAR", opened.data.toString())
            endOfTrial.pause().stop()
        } finally {
            keyValueStorage.remove(membersCountKey)
            settings.edit().remove("key_current_plan_type").commit()
        }
    }

    @Test
    fun failedExtensionRequestIsAskedAgainFromTheErrorStep() {
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().putBoolean("is_eligible_for_trial_extend", true).commit()
        billing.trialExtensions += "ann@example.com"
        billing.failingTrialExtensionRequests = 1
        val endOfTrial = openEndOfTrialFlow("TRIAL_TEAM_OWNER", null)

        compose.waitUntil(30_000) { compose.onAllNodesWithText("Starter").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Starter").performClick()
        awaitText("Downgrade to Starter")
        compose.onNodeWithText("Downgrade to Starter").performClick()
        awaitText("Request trial extension")
        compose.onNodeWithText("Request trial extension").performClick()

        // The cloud fails once: the error step offers to ask again, which the progress step does.
        awaitText("Something went wrong")
        compose.onNodeWithText("Back to plans").assertExists()
        compose.onNodeWithText("Try again").performClick()
        awaitText("Your trial has been extended by 7 days")
        endOfTrial.pause().stop()
    }

    @Test
    fun invitationsStepMakesTheTeamTrialOrInvitesAndRetriesOnlyTheRefused() {
        signIn()
        val bob = TeamMemberInvitation("bob@example.com")
        val eve = TeamMemberInvitation("eve@example.com")

        // Without a team, the step makes the team trial with the addresses and goes on to the
        // trial-started step with the trial's end.
        val create = EndOfTrialCreateTeamTrialProgressViewModel("Ops", listOf(bob, eve), true, true)
        val created = collectActions(create)
        awaitMain { created.isNotEmpty() }
        val until = (created.single() as CreateTeamResult.Success).extendedUntilDate
        val days = java.util.concurrent.TimeUnit.MILLISECONDS.toDays(until.time - System.currentTimeMillis() + 60_000)
        assertEquals(team.teamTrialDays, days)
        assertEquals("Ops" to listOf("bob@example.com", "eve@example.com"), team.teamTrials["ann@example.com"])

        // The trial-started step, as EndOfTrialActivity opens it for that result, shows the days
        // the trial grants, and Done closes the flow.
        val started = TeamTrialStartedViewModelInitializer(EndOfTrialRoute.TeamTrialSuccessfullyCreatedScreenRoute(until))
            .invoke(CreationExtras.Empty) as EndOfTrialTeamTrialStartedViewModel
        var closed = false
        val screen = ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { EndOfTrialTeamTrialStartedScreenKt.endOfTrialScreen(started, { closed = true }, currentComposer, 0) }
        }
        awaitText("You have got ${team.teamTrialDays} days of full access")
        compose.onNodeWithText("Done").performClick()
        awaitMain { closed }
        screen.close()

        // With a team, each address is invited; a refused one fails the step, and the retry sends
        // only the addresses not yet taken, then closes the flow.
        team.refusedInvitations += "eve@example.com"
        val invite = EndOfTrialCreateTeamTrialProgressViewModel("Ops", listOf(bob, eve), false, false)
        val invited = collectActions(invite)
        awaitMain { invited.isNotEmpty() }
        assertEquals(CreateTeamResult.Failure, invited.single())
        assertEquals(listOf("bob@example.com"), team.invitations["ann@example.com"])
        invite.onRetryLastRequest()
        awaitMain { invited.size == 2 }
        assertEquals(CreateTeamResult.Cancelled, invited[1])
        assertEquals(listOf("bob@example.com", "eve@example.com"), team.invitations["ann@example.com"])
    }

    @Test
    fun removingTheMembersDeactivatesTheTeam() {
        val membersCountKey = "7465616D496E666F4D656D62657273436F756E74"
        val storage = TermiusStorage.getInstance()
        val keyValueStorage = storage.getKeyValueStorage()
        val settings = storage.insensitiveKeyValueRepository
        keyValueStorage.put(membersCountKey, "1".toByteArray())
        settings.edit().putString("key_current_plan_type", "Team").commit()
        team.members["ann@example.com"] = listOf(Triple(7L, "bob@example.com", "Bob Stone"))
        // The account's personal keys, which the cloud holds too: the shared data is re-encrypted with them.
        val pair = Utils.generateKeyPair()
        storage.setPersonalKeys(pair.publicKey, pair.privateKey, KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair).encrypt(Utils.generateEncryptionKey()))
        val account = api.account("ann@example.com") ?: api.createAccount("ann@example.com")
        account.keySet = buildJsonObject {
            put("encrypted_private_key", "x"); put("encrypted_personal_key", "y")
            put("public_key", TeamKeyManager.encodeKey(pair.publicKey).trim())
        }
        try {
            val endOfTrial = openEndOfTrialFlow("TRIAL_TEAM_OWNER", null)
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Starter").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Starter").performClick()
            awaitText("Downgrade to Starter")
            compose.onNodeWithText("Downgrade to Starter").performClick()
            awaitText("Bob Stone")
            compose.onNodeWithText("Remove members").performClick()

            // The cloud ends the team; the account, back on its own plan, is on Starter.
            awaitText("You are on the Starter plan now")
            assertTrue("ann@example.com" in team.deactivatedTeams)
            assertEquals(null, team.members["ann@example.com"])
            assertEquals("Free", settings.getString("key_current_plan_type", null))
            compose.onNodeWithText("Done").performClick()
            compose.waitUntil(30_000) { endOfTrial.get().isFinishing }
            endOfTrial.pause().stop()
        } finally {
            keyValueStorage.remove(membersCountKey)
            settings.edit().remove("key_current_plan_type").commit()
            storage.setPersonalKeys(null, null, null)
        }
    }

    @Test
    fun ownerAwaitingTheDowngradeWaitsUntilTheTeamEnds() = awaitingDowngrade { flow ->
        awaitMain { flow.get().isFinishing }
    }

    @Test
    fun ownerAwaitingTheDowngradeRetriesAfterTheCloudRefusesIt() {
        team.refusedDeactivations += "ann@example.com"
        awaitingDowngrade { flow ->
            // The refusal shows the error step; its retry asks the waiting step again, which the
            // cloud takes this time.
            awaitText("Something went wrong")
            assertTrue("ann@example.com" !in team.deactivatedTeams)
            assertTrue(!flow.get().isFinishing)
            compose.onNodeWithText("Try again").performClick()
            // The waiting step comes back into composition to take the retry.
            awaitMain { compose.waitForIdle(); flow.get().isFinishing }
        }
    }

    /** Opens the team pending action's flow for a team-trial owner, runs [steps] on it, and checks the team ended. */
    private fun awaitingDowngrade(steps: (ActivityController<PerformTeamPendingActionActivity>) -> Unit) {
        val storage = TermiusStorage.getInstance()
        val settings = storage.insensitiveKeyValueRepository
        settings.edit().putString("key_current_plan_type", "Team").commit()
        team.members["ann@example.com"] = listOf(Triple(7L, "bob@example.com", "Bob Stone"))
        val pair = Utils.generateKeyPair()
        storage.setPersonalKeys(pair.publicKey, pair.privateKey, KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair).encrypt(Utils.generateEncryptionKey()))
        signIn()
        val account = api.account("ann@example.com")!!
        account.keySet = buildJsonObject {
            put("encrypted_private_key", "x"); put("encrypted_personal_key", "y")
            put("public_key", TeamKeyManager.encodeKey(pair.publicKey).trim())
        }
        try {
            // The team pending action's flow, as the pending action observer starts it.
            val app = RuntimeEnvironment.getApplication()
            PerformTeamPendingActionActivity.start(
                app, PerformTeamPendingActionsNavFlow.TeamTrialOwnerAwaitingDowngradeFlow(DowngradeToPlanType.DowngradeToIndividual)
            )
            steps(Robolectric.buildActivity(PerformTeamPendingActionActivity::class.java, shadowOf(app).nextStartedActivity).setup())

            assertTrue("ann@example.com" in team.deactivatedTeams)
            assertEquals("Free", settings.getString("key_current_plan_type", null))
        } finally {
            settings.edit().remove("key_current_plan_type").commit()
            storage.setPersonalKeys(null, null, null)
        }
    }

    private fun collectActions(model: EndOfTrialCreateTeamTrialProgressViewModel): MutableList<CreateTeamResult> {
        val actions = java.util.Collections.synchronizedList(mutableListOf<CreateTeamResult>())
        model.viewModelScope.launch { model.screenActionFlow.collect { actions += it } }
        return actions
    }

    private fun signIn() {
        val storage = TermiusStorage.getInstance()
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        val account = api.account("ann@example.com") ?: api.createAccount("ann@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
    }

    private fun openEndOfTrialFlow(expiredType: String, userType: String?): ActivityController<EndOfTrialActivity> {
        val app = RuntimeEnvironment.getApplication()
        val storage = TermiusStorage.getInstance()
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, api.baseUrl).commit()
        val account = api.account("ann@example.com") ?: api.createAccount("ann@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, "salt", "hmac"))
        val secure = ServiceLocator.secureStorage.preferences.edit().putString("expired_screen_type", expiredType)
        if (userType != null) secure.putString("key_account_user_type", userType) else secure.remove("key_account_user_type")
        secure.commit()

        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The account has no personal keys here, so the master password screen opens too.
        val flow = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className != MasterPasswordNavActivity::class.java.name }
        assertEquals(EndOfTrialActivity::class.java.name, flow.component?.className)
        return Robolectric.buildActivity(EndOfTrialActivity::class.java, flow).setup()
    }

    private fun awaitText(text: String) {
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
