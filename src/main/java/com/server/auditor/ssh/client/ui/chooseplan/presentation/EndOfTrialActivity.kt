/*
 * Hosts a one-activity flow. onCreate reads an ExpiredSubscriptionFlow from the intent, maps it to
 * a starting EndOfTrialRoute and builds a NavigationStack on it. The composed content then shows
 * only the stack's last route inside TermiusTheme. navigationEntry turns each route into a
 * NavEntry whose screen gets its view model from factoryOf and a route-specific initializer.
 * entryOwner gives each stack depth its own ViewModelStore, so those view models last while that
 * route stays at that depth. The companion's start launches the activity with the flow under
 * EXTRA_FLOW, and endOfTrialFlow is true from onCreate until onDestroy.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.key
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.NavEntry
import app.theme.TermiusThemeKt
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.data.LocalNavigationStack
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack
import com.server.auditor.ssh.client.ui.chooseplan.domain.ChoosePlanViewModel
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.parcelize.Parcelize
import ui.chooseplan.presentation.ChoosePlanScreen
import ui.chooseplan.presentation.EndOfTrialKeepProBenefitsScreenKt
import ui.chooseplan.presentation.TrialExtensionScreenKt
import ui.chooseplan.presentation.TrialDeactivatedScreen
import ui.chooseplan.presentation.TeamDeactivationProgressScreen
import ui.chooseplan.presentation.ProcessingPurchaseScreen
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProcessingPurchaseViewModel
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamDeactivationProgressViewModel
import ui.chooseplan.presentation.ExpiredTeamOwnerScreenKt
import ui.chooseplan.presentation.ExpiredEnterpriseScreenKt
import ui.chooseplan.presentation.ExpiredTeamMemberScreenKt
import ui.chooseplan.presentation.EndOfTrialWaitingForPaymentScreenKt
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialWaitingForPaymentViewModel
import com.server.auditor.ssh.client.ui.chooseplan.domain.ExpiredTeamMemberScreenViewModel
import com.server.auditor.ssh.client.ui.chooseplan.domain.ExpiredEnterpriseScreenViewModel
import com.server.auditor.ssh.client.ui.chooseplan.domain.ExpiredTeamOwnerScreenViewModel
import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialDeactivatedViewModel
import app.billing.plan.LocalEndOfTrialNavigator
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialKeepProBenefitsViewModel
import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialExtensionViewModel
import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialExtensionRejectedViewModel
import com.server.auditor.ssh.client.ui.chooseplan.domain.TrialSuccessfullyExtendedViewModel
import ui.chooseplan.presentation.TrialExtensionRejectedScreenKt
import ui.chooseplan.presentation.TrialSuccessfullyExtendedScreenKt
import ui.chooseplan.presentation.EndOfTrialActivityComposables
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialInviteMembersViewModel
import ui.chooseplan.presentation.EndOfTrialInviteMembersScreen
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialCreateTeamTrialProgressViewModel
import ui.chooseplan.presentation.EndOfTrialCreateTeamTrialProgressScreen
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialTeamTrialStartedViewModel
import ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreenKt
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialKeepTeamMembersViewModel
import ui.chooseplan.presentation.EndOfTrialKeepTeamMembersScreenKt
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProSuccessfullyPurchasedViewModel
import ui.chooseplan.presentation.ProSuccessfullyPurchasedScreenKt

/** Hosts the end-of-trial flow: its screens are the routes of one [NavigationStack]. */
class EndOfTrialActivity : AppCompatActivity() {

    /** The flow the activity opens with. */
    sealed interface ExpiredSubscriptionFlow : Parcelable {
        /**
         * Both values are copied unchanged into ChoosePlanScreenRoute in onCreate; the other flows
         * carry nothing and map to one fixed route each.
         */
        @Parcelize
        data class ChoosePlan(
            val isGoToTrialOptionSelected: Boolean,
            val chosePlanSource: Avo.ChoosePlanSource,
        ) : ExpiredSubscriptionFlow

        @Parcelize
        data object ExpiredTeamMemberFlow : ExpiredSubscriptionFlow

        @Parcelize
        data object ExpiredTeamOwnerFlow : ExpiredSubscriptionFlow

        @Parcelize
        data object ExpiredEnterpriseFlow : ExpiredSubscriptionFlow
    }

    /**
     * Resolves the start route before any content is set, so a missing flow ends the activity
     * without building a stack or composing anything.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the intent is read, so it is true even for a launch that finishes at once;
        // onDestroy, which also follows that finish(), sets it back to false.
        endOfTrialFlow.value = true
        // Null when the intent carries no flow under EXTRA_FLOW, e.g. an intent built without
        // start().
        val flow = IntentCompat.getParcelableExtra(intent, EXTRA_FLOW, ExpiredSubscriptionFlow::class.java)
        // Used as an expression, this when must cover every ExpiredSubscriptionFlow plus null, so
        // a new subtype will not compile until it is given a route here.
        val startRoute = when (flow) {
            is ExpiredSubscriptionFlow.ChoosePlan ->
                EndOfTrialRoute.ChoosePlanScreenRoute(flow.isGoToTrialOptionSelected, flow.chosePlanSource)
            ExpiredSubscriptionFlow.ExpiredTeamMemberFlow -> EndOfTrialRoute.ExpiredTeamMemberScreenRoute
            ExpiredSubscriptionFlow.ExpiredTeamOwnerFlow -> EndOfTrialRoute.ExpiredTeamOwnerScreenRoute
            ExpiredSubscriptionFlow.ExpiredEnterpriseFlow -> EndOfTrialRoute.ExpiredEnterpriseScreenRoute
            null -> {
                finish()
                return
            }
        }
        // The same stack instance is provided to both composition locals below, so screens that
        // push or pop through either of them act on one stack.
        val navigationStack = NavigationStack(startRoute, lifecycleScope)
        val entryProvider = NavEntryFunction(this)
        setContent {
            val flowContent: @Composable () -> Unit = {
                CompositionLocalProvider(
                    LocalNavigationStack provides navigationStack,
                    LocalEndOfTrialNavigator.INSTANCE.provides(navigationStack),
                ) {
                    // Only the top route is composed; last() throws on an empty list, so routeList
                    // must not be emptied while this content is shown.
                    val route = navigationStack.routeList.last()
                    // Keying by route drops the previous screen's remembered state when the top
                    // route changes, instead of reusing it for the new screen.
                    key(route) {
                        // Gives the screen's viewModel() calls the store of this stack depth. With
                        // three routes the index is 2; popping to two routes asks for index 1,
                        // which clears the store at 2.
                        CompositionLocalProvider(LocalViewModelStoreOwner provides entryOwner(navigationStack.routeList.size - 1, route)) {
                            // The cast to a NavEntry of routes is not checked at run time, since
                            // generic types are erased.
                            @Suppress("UNCHECKED_CAST")
                            (entryProvider(route) as NavEntry<EndOfTrialRoute>).Content()
                        }
                    }
                }
            }
            // TermiusTheme is called with the composer and Int arguments passed explicitly, so
            // flowContent is cast to a function of those two values.
            @Suppress("UNCHECKED_CAST")
            TermiusThemeKt.TermiusTheme(false, flowContent as Function2<Composer, Int, Unit>, currentComposer, 0, 1)
        }
    }

    /** The screen of [route]; routes whose screens this build has not show nothing. */
    fun navigationEntry(route: EndOfTrialRoute): NavEntry<EndOfTrialRoute> = NavEntry(route) {
        // Each branch's viewModel() resolves against the per-depth owner from entryOwner, and a
        // factory is used only when that store has no view model of the class yet. Route data
        // therefore reaches an initializer only on first creation at that depth.
        when (route) {
            is EndOfTrialRoute.ChoosePlanScreenRoute -> {
                val viewModel: ChoosePlanViewModel = viewModel(factory = factoryOf(ChoosePlanViewModelInitializer(this, route)))
                // Closing hands over the activity's finish, so the close request ends the whole
                // flow rather than popping the stack.
                ChoosePlanScreen(viewModel, onCloseFlowRequest = ::finish)
            }
            is EndOfTrialRoute.KeepProBenefitsScreenRoute -> {
                val viewModel: EndOfTrialKeepProBenefitsViewModel = viewModel(factory = factoryOf(KeepProBenefitsViewModelInitializer(route)))
                EndOfTrialKeepProBenefitsScreenKt.endOfTrialKeepProBenefitsScreen(viewModel, ::finish, currentComposer, 0)
            }
            is EndOfTrialRoute.TrialExtensionScreenRoute -> {
                val viewModel: TrialExtensionViewModel = viewModel(factory = factoryOf(TrialExtensionViewModelInitializer(route)))
                TrialExtensionScreenKt.trialExtensionScreen(viewModel, ::finish, currentComposer, 0)
            }
            is EndOfTrialRoute.TrialDeactivatedScreenRoute -> {
                val viewModel: TrialDeactivatedViewModel = viewModel(factory = factoryOf(TrialDeactivatedViewModelInitializer(route)))
                TrialDeactivatedScreen.TrialDeactivatedScreen(viewModel, ::finish, currentComposer, 0)
            }
            EndOfTrialRoute.ExpiredTeamOwnerScreenRoute -> {
                val viewModel: ExpiredTeamOwnerScreenViewModel = viewModel(factory = factoryOf(ExpiredTeamOwnerScreenViewModelInitializer(this)))
                ExpiredTeamOwnerScreenKt.expiredTeamOwnerScreen(viewModel, ::finish, currentComposer, 0)
            }
            EndOfTrialRoute.ExpiredEnterpriseScreenRoute -> {
                val viewModel: ExpiredEnterpriseScreenViewModel = viewModel(factory = factoryOf(ExpiredEnterpriseScreenViewModelInitializer(this)))
                ExpiredEnterpriseScreenKt.ExpiredEnterpriseScreen(viewModel, ::finish, currentComposer, 0)
            }
            EndOfTrialRoute.ExpiredTeamMemberScreenRoute -> {
                // No factory here: the owner from entryOwner supplies the activity's default
                // factory and creation extras, which must be able to build this class on their
                // own.
                val viewModel: ExpiredTeamMemberScreenViewModel = viewModel()
                ExpiredTeamMemberScreenKt.ExpiredTeamMemberScreen(viewModel, ::finish, currentComposer, 0, 0)
            }
            is EndOfTrialRoute.WaitingForPaymentScreenRoute -> {
                val viewModel: EndOfTrialWaitingForPaymentViewModel = viewModel(factory = factoryOf(WaitingForPaymentViewModelInitializer(route)))
                EndOfTrialWaitingForPaymentScreenKt.EndOfTrialWaitingForPaymentScreen(viewModel, ::finish, currentComposer, 0)
            }
            // No view model for this route; its screen is a singleton lambda that takes the route
            // and is invoked through routeContent.
            EndOfTrialRoute.TrialExtensionProgressScreenRoute ->
                routeContent(EndOfTrialActivityComposables.INSTANCE.firstContentLambda, route)
            EndOfTrialRoute.TrialExtensionRejectedScreenRoute -> {
                val viewModel: TrialExtensionRejectedViewModel = viewModel(factory = factoryOf(TrialExtensionRejectedViewModelInitializer(this)))
                TrialExtensionRejectedScreenKt.TrialExtensionRejectedScreen(viewModel, currentComposer, 0)
            }
            is EndOfTrialRoute.TrialSuccessfullyExtendedScreenRoute -> {
                val viewModel: TrialSuccessfullyExtendedViewModel = viewModel(factory = factoryOf(TrialSuccessfullyExtendedViewModelInitializer(route)))
                TrialSuccessfullyExtendedScreenKt.TrialSuccessfullyExtendedScreen(viewModel, currentComposer, 0)
            }
            EndOfTrialRoute.CommonErrorScreenRoute ->
                routeContent(EndOfTrialActivityComposables.INSTANCE.secondContentLambda, route)
            is EndOfTrialRoute.InviteTeamMembersScreenRoute -> {
                val viewModel: EndOfTrialInviteMembersViewModel = viewModel(factory = factoryOf(InviteMembersViewModelInitializer(this, route)))
                EndOfTrialInviteMembersScreen.screen(viewModel, ::finish, currentComposer, 0)
            }
            is EndOfTrialRoute.CreateTeamTrialProgressScreenRoute -> {
                val viewModel: EndOfTrialCreateTeamTrialProgressViewModel = viewModel(factory = factoryOf(CreateTeamTrialProgressViewModelInitializer(route)))
                EndOfTrialCreateTeamTrialProgressScreen(viewModel, onCloseFlowRequest = ::finish)
            }
            is EndOfTrialRoute.TeamTrialSuccessfullyCreatedScreenRoute -> {
                val viewModel: EndOfTrialTeamTrialStartedViewModel = viewModel(factory = factoryOf(TeamTrialStartedViewModelInitializer(route)))
                EndOfTrialTeamTrialStartedScreenKt.endOfTrialScreen(viewModel, ::finish, currentComposer, 0)
            }
            is EndOfTrialRoute.KeepTeamMembersScreenRoute -> {
                val viewModel: EndOfTrialKeepTeamMembersViewModel = viewModel(factory = factoryOf(KeepTeamMembersViewModelInitializer(this, route)))
                EndOfTrialKeepTeamMembersScreenKt.EndOfTrialKeepTeamMembersScreen(viewModel, currentComposer, 0)
            }
            is EndOfTrialRoute.ProcessingPurchaseScreenRoute -> {
                val viewModel: ProcessingPurchaseViewModel = viewModel(factory = factoryOf(ProcessingPurchaseViewModelInitializer(route)))
                ProcessingPurchaseScreen(viewModel)
            }
            EndOfTrialRoute.RestoringPurchaseScreenRoute ->
                routeContent(EndOfTrialActivityComposables.INSTANCE.thirdContentLambda, route)
            EndOfTrialRoute.ProSuccessfullyPurchasedScreenRoute -> {
                // Built by the activity's default factory, as on the expired team member route.
                val viewModel: ProSuccessfullyPurchasedViewModel = viewModel()
                ProSuccessfullyPurchasedScreenKt.ProSuccessfullyPurchasedScreen(viewModel, ::finish, currentComposer, 0, 0)
            }
            is EndOfTrialRoute.TeamDeactivationProgressScreenRoute -> {
                val viewModel: TeamDeactivationProgressViewModel = viewModel(factory = factoryOf(TeamDeactivationProgressViewModelInitializer(route)))
                TeamDeactivationProgressScreen(viewModel)
            }
            else -> Unit
        }
    }

    /** Shows [route] through one of the activity's route content singletons (a `@Composable (EndOfTrialRoute) -> Unit`). */
    @Composable
    private fun routeContent(content: Function3<*, *, *, *>, route: EndOfTrialRoute) {
        // Kotlin's own cast to a function type checks the lambda's arity, which a composable lambda
        // does not report as 3; the composable lambda type takes the route, composer and flags.
        (content as ComposableLambda).invoke(route, currentComposer, 0)
    }

    /** Each entry of the stack keeps its view models while it stays on the stack; a route pushed anew gets new ones. */
    private val entryStores = mutableMapOf<Int, Pair<EndOfTrialRoute, ViewModelStore>>()

    /**
     * Returns an owner over the store kept for this depth, after first dropping every store deeper
     * than it.
     */
    private fun entryOwner(index: Int, route: EndOfTrialRoute): ViewModelStoreOwner {
        // Removed stores are cleared, which ends their view models; e.g. going from four routes to
        // two removes keys 2 and 3.
        entryStores.keys.filter { it > index }.forEach { entryStores.remove(it)?.second?.clear() }
        // A store is reused only while an equal route sits at that depth. Otherwise a new one is
        // put in and the replaced store, returned by put, is cleared, so a different route at that
        // depth never inherits the old screen's view models.
        val entry = entryStores[index]?.takeIf { it.first == route }
            ?: (route to ViewModelStore()).also { entryStores.put(index, it)?.second?.clear() }
        // Captured so the anonymous owner can read the activity's defaults, which its own
        // same-named members would otherwise shadow.
        val activity = this
        // HasDefaultViewModelProviderFactory lets factory-less viewModel() calls use the
        // activity's factory and extras. A new owner object on each composition still shares the
        // kept store.
        return object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = entry.second
            override val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
            override val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        }
    }

    /**
     * A configuration change also destroys the activity, so every entry's view models are cleared
     * and the new instance starts again from the intent's start route.
     */
    override fun onDestroy() {
        super.onDestroy()
        endOfTrialFlow.value = false
        // Clears the stores still on the stack too, then empties the map.
        entryStores.values.forEach { it.second.clear() }
        entryStores.clear()
    }

    /**
     * Adapts an initializer to a ViewModelProvider.Factory. The requested class is ignored and the
     * result is cast to it unchecked, so each branch must pair a view model type with the
     * initializer that builds that type, or a ClassCastException appears where the value is used.
     */
    private fun factoryOf(initializer: (CreationExtras) -> ViewModel) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = initializer(extras) as T
    }

    companion object {
        /**
         * Key shared by start() and onCreate; the flow is stored under it as a Parcelable.
         */
        private const val EXTRA_FLOW = "expired_subscription_flow"

        /** True while the end-of-trial flow is on screen (it blocks the in-app messages). */
        val endOfTrialFlow = kotlinx.coroutines.flow.MutableStateFlow(false)

        fun start(context: Context, flow: ExpiredSubscriptionFlow) {
            val intent = Intent(context, EndOfTrialActivity::class.java)
                .putExtra(EXTRA_FLOW, flow)
            // Starting an activity from a non-activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK; from an activity the new one joins that activity's task.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
