/*
 * Renders the plan-selection screen and carries out its one-shot events. ChoosePlanScreen collects
 * the view model's state flows and passes them to the stateless ChoosePlanScreenContent, with
 * view-model method references as the callbacks. The content lays out a top bar, a scrolling list
 * of plan cards and a bottom button bar inside EndOfTrialContainer. Taps go back to the view
 * model, which answers on screenActionFlow. handlePlanEvent turns each of those events into a
 * route push, a browser open, a close request or a coroutine running PurchaseSubscriptionAction.
 * Values that other routes deliver under the PurchaseFlowAction result key reach the view model
 * through NavResultEffect.
 */
package ui.chooseplan.presentation

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.server.auditor.ssh.client.R
import app.billing.plan.BusinessButton as BusinessBottomButtons
import app.billing.plan.PlanChangeEvent
import app.billing.plan.ChoosePlanCardModel
import app.billing.plan.ChoosePlanEvent
import app.billing.plan.PlanType as ChoosePlanSelectedPlan
import app.billing.plan.ChoosePlanSubscriptionTermData
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute
import com.server.auditor.ssh.client.ui.chooseplan.data.LocalNavigationStack
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack
import plans.NoChange as NoBottomButtons
import app.billing.plan.PlanState
import plans.PricedButton as ProBottomButtons
import app.billing.plan.PurchaseFlowAction
import app.billing.plan.PlanChangeKind as StarterBottomButtons
import app.billing.plan.TeamButtonState as TeamBottomButtons
import app.billing.plan.PlanCardMatcher.matchesPlan as isPlanCardSelected
import com.server.auditor.ssh.client.ui.chooseplan.domain.ChoosePlanViewModel
import ui.chooseplan.presentation.ChoosePlanSubscriptionActiveDialogKt.ChoosePlanSubscriptionActiveDialog
import app.chooseplan.components.ChoosePlanBusinessBottomButtonsKt.BusinessBottomButtons as ChoosePlanBusinessBottomButtons
import app.chooseplan.components.ChoosePlanCardBusinessKt.ChoosePlanCardBusiness
import app.chooseplan.components.ChoosePlanCardProKt.ChoosePlanCardPro
import app.chooseplan.components.ChoosePlanCardStarterKt.ChoosePlanCardStarter
import app.chooseplan.components.ChoosePlanCardTeam.TeamCard as ChoosePlanCardTeam
import app.chooseplan.components.ChoosePlanProBottomButtonsKt.ChoosePlanProBottomButtons
import app.chooseplan.components.ChoosePlanStarterBottomButtonsKt.StarterBottomButtons as ChoosePlanStarterBottomButtons
import app.chooseplan.components.ChoosePlanSubscriptionTermsSelectorKt.ChoosePlanSubscriptionTermsSelector
import app.chooseplan.components.ChoosePlanTeamBottomButtonsKt.teamBottomButtons as ChoosePlanTeamBottomButtons
import app.chooseplan.components.ChoosePlanTopBarKt.ChoosePlanTopBar
import app.chooseplan.components.EndOfTrialContainerKt.EndOfTrialContainer
import app.ssh.ObserveAsEvents as HandleActionFlow
import composeutils.fadingEdge
import app.ssh.HostPortKt.tryOpenUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navresult.NavResultEffect
import theme.ChoosePlanDimens

/**
 * Binds ChoosePlanViewModel to the stateless content. Beyond the collected flows, it only reads
 * objects from the composition locals and hands them to handlePlanEvent.
 */
@Composable
fun ChoosePlanScreen(
    viewModel: ChoosePlanViewModel,
    onCloseFlowRequest: () -> Unit,
) {
    // Can be null when no Activity hosts the composition; PurchaseSubscriptionAction reports that
    // case through its onGooglePlayError callback instead of starting billing.
    val activity = LocalActivity.current
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // The scope belongs to this composition, so purchase coroutines launched by handlePlanEvent
    // are cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val navStack = LocalNavigationStack.current
    // The key passed to NavResultEffect; the PurchaseFlowAction values delivered under it arrive
    // in the callback below.
    val resultHandler = PurchaseFlowAction.holder.defaults.resultKey

    // Each delivered action maps to exactly one view-model call. The two purchase objects start
    // the Pro billing flow for their term, and SelectPlan changes the selection the same way
    // tapping a card does.
    NavResultEffect(resultHandler) { action ->
        when (action) {
            PurchaseFlowAction.PurchaseProAnnually.INSTANCE -> viewModel.requestProAnnuallyPurchaseBillingFlow()
            PurchaseFlowAction.PurchaseProMonthly.INSTANCE -> viewModel.requestProMonthlyPurchaseBillingFlow()
            is PurchaseFlowAction.SelectPlan -> viewModel.onPlanSelect(action.plan)
        }
    }

    // Forwards every event from screenActionFlow together with the objects captured above, so
    // handlePlanEvent itself needs no access to the composition.
    HandleActionFlow(viewModel.screenActionFlow) { event ->
        handlePlanEvent(
            onCloseFlowRequest = onCloseFlowRequest,
            navStack = navStack,
            uriHandler = uriHandler,
            scope = coroutineScope,
            context = context,
            activity = activity,
            model = viewModel,
            event = event,
        )
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Each
    // value change recomposes this function and passes the new values down.
    val titleType by viewModel.titleType.collectAsStateWithLifecycle()
    val subscriptionActiveDialogState by viewModel.subscriptionActiveDialogState.collectAsStateWithLifecycle()
    val annuallyDiscountPercent by viewModel.annuallyTotalDiscountPercent.collectAsStateWithLifecycle()
    val planCards by viewModel.planCards.collectAsStateWithLifecycle()
    val selectedPlan by viewModel.selectedPlan.collectAsStateWithLifecycle()
    val subscriptionTerms by viewModel.subscriptionTerms.collectAsStateWithLifecycle()
    val bottomButton by viewModel.bottomButton.collectAsStateWithLifecycle()

    // The parameter names differ from the source names: titleType arrives as screenState and
    // selectedPlan as selectedTerm.
    ChoosePlanScreenContent(
        screenState = titleType,
        canNavigateBack = viewModel.canNavigateBack,
        selectedTerm = selectedPlan,
        planCards = planCards,
        bottomButton = bottomButton,
        subscriptionTerms = subscriptionTerms,
        annuallyDiscountPercent = annuallyDiscountPercent,
        onMonthlySubscriptionTermSelect = viewModel::onMonthlySubscriptionTermSelect,
        onAnnualSubscriptionTermSelect = viewModel::onAnnualSubscriptionTermSelect,
        onPlanSelect = viewModel::onPlanSelect,
        onDowngradeToStarterClick = viewModel::onDowngradeToStarterClick,
        onBuyProMonthlyClick = viewModel::onBuyProMonthlyClick,
        onBuyProAnnuallyClick = viewModel::onBuyProAnnuallyClick,
        onStayOnProClick = viewModel::onStayOnProClick,
        onTryTeamFreeClick = viewModel::onTryTeamFreeClick,
        onBuyTeamClick = viewModel::onBuyTeamClick,
        onBuyBusinessClick = viewModel::onBuyBusinessClick,
        onTryBusinessFreeClick = viewModel::onTryBusinessFreeClick,
        onBackClick = viewModel::onBackClick,
    )
    // Gets subscriptionActiveDialogState as it is, and reports dismissal back to the view model.
    ChoosePlanSubscriptionActiveDialog(
        subscriptionActiveDialogState,
        viewModel::onSubscriptionActiveDialogDismiss,
        currentComposer, 0,
    )
}

/**
 * All values arrive as parameters and all taps leave through callbacks. The only state kept here
 * is the list scroll position and a coroutine scope for scrolling.
 */
@Composable
private fun ChoosePlanScreenContent(
    screenState: PlanState,
    canNavigateBack: Boolean,
    selectedTerm: ChoosePlanSelectedPlan,
    planCards: List<ChoosePlanCardModel>,
    bottomButton: PlanChangeEvent,
    annuallyDiscountPercent: Int,
    subscriptionTerms: ChoosePlanSubscriptionTermData,
    onMonthlySubscriptionTermSelect: () -> Unit,
    onAnnualSubscriptionTermSelect: () -> Unit,
    onPlanSelect: (ChoosePlanSelectedPlan) -> Unit,
    onDowngradeToStarterClick: () -> Unit,
    onBuyProMonthlyClick: () -> Unit,
    onBuyProAnnuallyClick: () -> Unit,
    onStayOnProClick: () -> Unit,
    onTryTeamFreeClick: () -> Unit,
    onBuyTeamClick: () -> Unit,
    onBuyBusinessClick: () -> Unit,
    onTryBusinessFreeClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // System back is intercepted whenever this composable is in composition. When canNavigateBack
    // is false, the press is swallowed instead of being passed on, so back cannot leave the
    // screen.
    BackHandler {
        if (canNavigateBack) {
            onBackClick()
        }
    }

    // Runs the scroll animation that the LaunchedEffect at the end starts.
    val coroutineScope = rememberCoroutineScope()
    // Shared by the LazyColumn and the scroll-to-selected effect; both must use this same instance
    // for the scroll to move the visible list.
    val lazyListState = rememberLazyListState()

    // Title bar, with the annual discount and the back button, then a 20 dp gap, then the
    // monthly/annual term selector inset by the screen's horizontal padding.
    val topBar: @Composable () -> Unit = {
            Column {
                ChoosePlanTopBar(screenState, annuallyDiscountPercent, canNavigateBack, onBackClick, currentComposer, 0)
                Spacer(modifier = Modifier.height(20.dp))
                ChoosePlanSubscriptionTermsSelector(
                    subscriptionTerms,
                    onMonthlySubscriptionTermSelect,
                    onAnnualSubscriptionTermSelect,
                    Modifier.padding(horizontal = ChoosePlanDimens.horizontalPadding),
                    currentComposer, 0, 0,
                )
            }
        }
    // Declared with a BoxScope receiver to fit the container's bottom slot; all of its layout is
    // left to BottomBar.
    val bottomBar: @Composable BoxScope.() -> Unit = {
            BottomBar(
                bottomButton = bottomButton,
                onDowngradeToStarterClick = onDowngradeToStarterClick,
                onBuyProMonthlyClick = onBuyProMonthlyClick,
                onBuyProAnnuallyClick = onBuyProAnnuallyClick,
                onStayOnProClick = onStayOnProClick,
                onTryTeamFreeClick = onTryTeamFreeClick,
                onBuyTeamClick = onBuyTeamClick,
                onBuyBusinessClick = onBuyBusinessClick,
                onTryBusinessFreeClick = onTryBusinessFreeClick,
            )
        }
    // Each list item holds one card plus the spacer after it, so an item's index equals its card's
    // index in planCards.
    val content: @Composable () -> Unit = {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .scrollFadingEdge(),
            state = lazyListState,
            contentPadding = PaddingValues(vertical = 20.dp),
        ) {
            // Skeletons are chosen only by emptiness, so an empty list shows them whether it is
            // still loading or has nothing to show.
            if (planCards.isEmpty()) {
                // Placeholder cards while the real plan cards are not loaded yet.
                itemsIndexed(placeholderPlanCards) { index, _ ->
                    ChoosePlanCardSkeletonKt.ChoosePlanCardSkeleton(currentComposer, 0)
                    // Skeletons are separated by spacerHeight (10 dp), and the last one gets a 20
                    // dp tail instead. With four placeholders, indexes 0, 1 and 2 are followed by
                    // 10 dp and index 3 by 20 dp.
                    if (index != placeholderPlanCards.lastIndex) {
                        Spacer(modifier = Modifier.height(spacerHeight))
                    } else {
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
            } else {
                // isSelected comes from matching each card against the selected plan. A tap
                // reports the fixed plan type of the card's model class, not any value read from
                // the model.
                itemsIndexed(planCards) { index, planCard ->
                    val isSelected = isPlanCardSelected(planCard, selectedTerm)
                    when (planCard) {
                        is ChoosePlanCardModel.StarterCardModel -> ChoosePlanCardStarter(
                            isSelected,
                            planCard,
                            { onPlanSelect(ChoosePlanSelectedPlan.Starter.INSTANCE) },
                            null, currentComposer, 0, 8,
                        )

                        is ChoosePlanCardModel.ProCardModel -> ChoosePlanCardPro(
                            isSelected,
                            planCard,
                            { onPlanSelect(ChoosePlanSelectedPlan.Pro.INSTANCE) },
                            null, currentComposer, 0, 8,
                        )

                        is ChoosePlanCardModel.TeamCardModel -> ChoosePlanCardTeam(
                            isSelected,
                            planCard,
                            { onPlanSelect(ChoosePlanSelectedPlan.Team.INSTANCE) },
                            null, currentComposer, 0, 8,
                        )

                        is ChoosePlanCardModel.BusinessCardModel -> ChoosePlanCardBusiness(
                            isSelected,
                            planCard,
                            { onPlanSelect(ChoosePlanSelectedPlan.Business.INSTANCE) },
                            null, currentComposer, 0, 8,
                        )
                    }
                    // Unlike the skeletons, the last real card gets no trailing spacer, so the
                    // only gap below it is the list's 20 dp vertical contentPadding.
                    if (index != planCards.lastIndex) {
                        Spacer(modifier = Modifier.height(spacerHeight))
                    }
                }
            }
        }
    }
    // Fills the container's three slots with the top bar, the bottom bar and the card list, in
    // that order.
    @Suppress("UNCHECKED_CAST")
    EndOfTrialContainer(topBar as Function2<Composer, Int, Unit>, Function3::class.java.cast(bottomBar), content as Function2<Composer, Int, Unit>, currentComposer, 0, 0)

    // Scroll the card of the selected plan into view.
    LaunchedEffect(selectedTerm) {
        // The effect runs on first composition and again on each change of selectedTerm. It reads
        // planCards as captured at that moment, so a change to planCards alone does not rerun it.
        coroutineScope.launch {
            // indexOfFirst returns -1 when no card matches, for example while planCards is still
            // empty, and the effect then ends without scrolling. If the matching card is third in
            // the list, the result is 2 and item 2 is scrolled into view.
            val selectedIndex = planCards.indexOfFirst { isPlanCardSelected(it, selectedTerm) }
                .takeIf { it != -1 } ?: return@launch
            lazyListState.animateScrollToItem(selectedIndex)
        }
    }
}

/**
 * Shows the button row for the current PlanChangeEvent, fading in and out over 600 ms.
 */
@Composable
private fun BottomBar(
    bottomButton: PlanChangeEvent,
    onDowngradeToStarterClick: () -> Unit,
    onBuyProMonthlyClick: () -> Unit,
    onBuyProAnnuallyClick: () -> Unit,
    onStayOnProClick: () -> Unit,
    onTryTeamFreeClick: () -> Unit,
    onBuyTeamClick: () -> Unit,
    onBuyBusinessClick: () -> Unit,
    onTryBusinessFreeClick: () -> Unit,
) {
    // Hidden only for NoBottomButtons. Any other event type makes the padded row visible, even one
    // the when below maps to nothing.
    AnimatedVisibility(
        visible = bottomButton !is NoBottomButtons,
        enter = fadeIn(tween(600)),
        exit = fadeOut(tween(600)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ChoosePlanDimens.horizontalPadding)
                .padding(bottom = ChoosePlanDimens.bottomPadding),
        ) {
            // Each button variant receives only the callbacks its buttons can fire. For example,
            // the Pro variant gets monthly purchase, annual purchase and stay-on-Pro.
            when (bottomButton) {
                is StarterBottomButtons -> ChoosePlanStarterBottomButtons(
                    bottomButton,
                    onDowngradeToStarterClick,
                    currentComposer, 0,
                )

                is ProBottomButtons -> ChoosePlanProBottomButtons(
                    bottomButton,
                    onBuyProMonthlyClick,
                    onBuyProAnnuallyClick,
                    onStayOnProClick,
                    currentComposer, 0,
                )

                is TeamBottomButtons -> ChoosePlanTeamBottomButtons(
                    bottomButton,
                    onTryTeamFreeClick,
                    onBuyTeamClick,
                    currentComposer, 0,
                )

                is BusinessBottomButtons -> ChoosePlanBusinessBottomButtons(
                    bottomButton,
                    onBuyBusinessClick,
                    onTryBusinessFreeClick,
                    currentComposer, 0,
                )

                // Reached during the 600 ms fade-out after the event becomes NoBottomButtons,
                // because the row stays composed while it exits and so fades out empty.
                NoBottomButtons -> Unit
                else -> Unit
            }
        }
    }
}

/**
 * Maps each ChoosePlanEvent to one side effect. Navigation events push a route built from the
 * event's fields, and that route is how the next screen gets its inputs.
 */
private fun handlePlanEvent(
    onCloseFlowRequest: () -> Unit,
    navStack: NavigationStack,
    uriHandler: UriHandler,
    scope: CoroutineScope,
    context: Context,
    activity: Activity?,
    model: ChoosePlanViewModel,
    event: ChoosePlanEvent,
) {
    when (event) {
        // Leaves the whole flow through the caller's callback; no route is pushed onto the stack.
        ChoosePlanEvent.CloseFlow.INSTANCE -> onCloseFlowRequest()
        is ChoosePlanEvent.NavigateToInviteTeamMembersScreen -> navStack.pushRoute(
            EndOfTrialRoute.InviteTeamMembersScreenRoute(
                isNeedCreateTeam = event.isNeedCreateTeam,
                isNeedShowSuccessScreen = event.isNeedShowSuccessScreen,
                canSkipInvitationsStep = event.canSkipInvitationsStep,
                canNavigateBack = event.canNavigateBack,
            ),
        )
        is ChoosePlanEvent.NavigateToTrialExtensionScreen -> navStack.pushRoute(
            EndOfTrialRoute.TrialExtensionScreenRoute(
                event.isUserInitiated,
                event.selectedSubscriptionTerm,
            ),
        )
        is ChoosePlanEvent.OpenBillingPage -> {
            // The error callback shows a short toast. The push on the next line does not depend on
            // that callback and carries the same URL in the route.
            tryOpenUri(uriHandler, event.billingPageUrl) { e: Any? ->
                context.showBrowserError(e as IllegalArgumentException)
            }
            navStack.pushRoute(EndOfTrialRoute.WaitingForPaymentScreenRoute(event.billingPageUrl))
        }
        is ChoosePlanEvent.PurchaseProSubscription -> scope.launch {
            // PurchaseSubscriptionAction suspends, so it runs in the composition scope. Each path
            // through it ends in one of these five view-model callbacks.
            PurchaseSubscriptionAction(
                activity = activity,
                isUserInitiated = event.isUserInitiated,
                billingSubscriptionType = event.billingSubscriptionType,
                onSubscriptionReady = model::onProPurchased,
                onThereIsAlreadyProSubscription = model::onProAlreadyPurchased,
                onUserCanceledPurchase = model::onProPurchaseCanceled,
                onPurchaseFailed = model::onProPurchaseFailed,
                onGooglePlayError = model::onProPurchaseUnavailable,
            )
        }
        is ChoosePlanEvent.NavigateToProcessingProPurchaseScreen -> navStack.pushRoute(
            EndOfTrialRoute.ProcessingPurchaseScreenRoute(event.purchasedSubscriptionInfo),
        )
        // The event carries no data, so the route is a plain object as well.
        ChoosePlanEvent.NavigateToRestoreProSubscriptionScreen.INSTANCE -> navStack.pushRoute(
            EndOfTrialRoute.RestoringPurchaseScreenRoute,
        )
        is ChoosePlanEvent.NavigateToKeepTeamMembersScreen -> navStack.pushRoute(
            EndOfTrialRoute.KeepTeamMembersScreenRoute(
                event.targetAction,
                event.selectedSubscriptionTerm,
                event.teamMembersCount,
            ),
        )
        is ChoosePlanEvent.NavigateToTeamDeactivationProgressScreen -> navStack.pushRoute(
            EndOfTrialRoute.TeamDeactivationProgressScreenRoute(event.deactivateToPlanType),
        )
        is ChoosePlanEvent.NavigateToKeepProBenefitsScreen -> navStack.pushRoute(
            EndOfTrialRoute.KeepProBenefitsScreenRoute(event.selectedSubscriptionTerm),
        )
    }
}

/**
 * Shows the could-not-open-browser string resource as a short toast on this context.
 */
private fun Context.showBrowserError(e: IllegalArgumentException) {
    Toast.makeText(
        this,
        R.string.message_could_not_open_browser,
        Toast.LENGTH_SHORT,
    ).show()
}

// Vertical mask brush: transparent at both edges, fading in over fadeLength after fadeOffset.
@Composable
private fun Modifier.scrollFadingEdge(
    fadeOffset: Dp = defaultFadeOffset,
    fadeLength: Dp = defaultFadeLength,
): Modifier = fadingEdge {
    // Before layout the height can be zero, and the fractions below would then divide by it; a
    // solid black brush is returned so no fraction is computed.
    val height = size.height
    if (height <= 0f) {
        return@fadingEdge SolidColor(Color.Black)
    }
    // Worked example at density 2 with a 1000 px height: the offset is 20 px and the length 30 px.
    // That gives stops at 0, 0.02, 0.05, 0.95, 0.98 and 1, so the list is transparent in its top
    // and bottom 20 px and fully black between 50 px and 950 px.
    val fadeLengthPx = fadeLength.toPx()
    val fadeOffsetPx = fadeOffset.toPx()
    Brush.verticalGradient(
        0f to Color.Transparent,
        fadeFraction(fadeOffsetPx, height) to Color.Transparent,
        fadeFraction(fadeOffsetPx + fadeLengthPx, height) to Color.Black,
        fadeFraction(height - fadeOffsetPx - fadeLengthPx, height) to Color.Black,
        fadeFraction(height - fadeOffsetPx, height) to Color.Transparent,
        1f to Color.Transparent,
    )
}

/**
 * The clamp keeps every stop within [0, 1] when the list is shorter than the fade bands. For a 40
 * px height, 50/40 becomes 1 and -10/40 becomes 0.
 */
private fun fadeFraction(offset: Float, totalHeight: Float): Float =
    (offset / totalHeight).coerceIn(0f, 1f)

/**
 * Only the size matters: four entries give four skeleton cards, and the list ignores their values.
 */
private val placeholderPlanCards = List(4) { it }
/**
 * Transparent band at each end of the list before the fade begins.
 */
private val defaultFadeOffset = 10.dp
/**
 * Distance over which the mask goes from transparent to black.
 */
private val defaultFadeLength = 15.dp
/**
 * Gap between consecutive cards, used in both the skeleton and the loaded branch.
 */
private val spacerHeight = 10.dp
