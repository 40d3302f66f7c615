/*
 * Drives a plan-selection screen that either opens at the user's request or appears after a
 * subscription has expired, as set by isUserInitiated. Four plan cards and a bottom action button
 * are derived as StateFlows by combining the selected term and plan with pro, team and business
 * pricing (Google Play prices win over stored pricing for pro), the user type and the
 * expired-subscription type. One-shot navigation, billing and close requests go out through a
 * buffered channel that the screen collects. The init block launches independent loaders that fill
 * titles, prices and the preselected plan, and user callbacks turn taps into analytics plus
 * channel events.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import com.server.auditor.ssh.client.billing.BillingSubscriptionType
import com.server.auditor.ssh.client.billing.ProSubscriptionType
import com.server.auditor.ssh.client.interactors.AccountAccessObjectsInteractor
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType
import com.server.auditor.ssh.client.models.SubscriptionPeriod
import com.server.auditor.ssh.client.models.toDays
import com.server.auditor.ssh.client.models.toHours
import com.server.auditor.ssh.client.models.toMinutes
import com.server.auditor.ssh.client.ui.chooseplan.data.ChoosePlanSubscriptionTerm
import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialTargetAction
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionsPricing
import com.server.auditor.ssh.client.ui.domain.BillingPurchaseUrlPlan
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.utils.analytics.Avo
import app.account2.AccessStateRepository
import app.account2.LoginStateRepository
import app.account2.TeamRepository
import account.messages.UserTypeResolver as AccountUserTypeLocalInfoRepository
import app.connections.VaultRepository
import app.di.ServiceLocator
import app.logging.Logger2
import subscription3.SubscriptionPeriodMapper
import plans.NoChange
import app.billing.plan.CardPrice
import app.billing.plan.ChoosePlanCardModel
import app.billing.plan.ChoosePlanEvent
import app.billing.plan.ChoosePlanSubscriptionTermData
import app.billing.plan.PlanState
import app.billing.plan.PlanType
import app.billing.plan.TrialTimeLeft
import app.billing.plan.SubscriptionsPricingStoreKt.getSubscriptionsPricingDataStore as getSubscriptionsPricing
import app.billing.plan.toBillingPurchaseUrlPeriod
import app.billing.plan.toPricingInfo
import app.pricing.BillingPrices
import app.pricing.PriceFormatter
import promo.ExpiredSubscriptionTypeInteractor
import promo.TrialPromoPrefs
import app.sync2.PromotionPreferences
import app.session.BillingPurchaseUrlBuilder
import app.session.TeamMembersCountRepository
import app.sync.EnterprisePlanStorage
import vault.VaultsInteractor
import java.util.Currency
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Behaviour forks on isUserInitiated: it picks the opening analytics event, whether an active
 * subscription closes the screen, the downgrade-to-Starter path and the flag carried by purchase
 * events.
 */
class ChoosePlanViewModel(
    private val application: Application,
    internal val isUserInitiated: Boolean,
    private val avoChoosePlanSource: Avo.ChoosePlanSource,
) : AndroidViewModel(application) {

    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()
    internal val avoAnalytics: AnalyticsTracker = AnalyticsTracker.getInstance()
    /**
     * The lazy delegate is forced during construction, because the user-type repository below
     * takes it and userTypeFlow is built eagerly from that repository.
     */
    private val accountAccessObjectsInteractor: AccountAccessObjectsInteractor by lazy {
        AccountAccessObjectsInteractor(ServiceLocator.secureStorage)
    }

    /**
     * Lazy delegates must be declared above any eager initializer that reads them, since reading a
     * delegated property before its delegate field is set fails; userTypeFlow reads this one
     * during construction.
     */
    private val accountUserTypeLocalInfoRepository: AccountUserTypeLocalInfoRepository by lazy {
        val serviceLocator = ServiceLocator
        val secureStorage = serviceLocator.secureStorage
        val trialPromoPrefs = TrialPromoPrefs(termiusStorage.insensitiveKeyValueRepository)
        val enterprisePlanStorage = EnterprisePlanStorage(
            termiusStorage.insensitiveKeyValueRepository,
            serviceLocator.jsonDefault,
        )

        AccountUserTypeLocalInfoRepository(
            termiusStorage,
            secureStorage,
            trialPromoPrefs,
            enterprisePlanStorage,
            accountAccessObjectsInteractor,
        )
    }

    private val expiredSubscriptionTypeInteractor: ExpiredSubscriptionTypeInteractor by lazy {
        ExpiredSubscriptionTypeInteractor(
            ServiceLocator.secureStorage,
        )
    }
    private val observeUserLogoutUseCase by lazy {
        AccessStateRepository(
            LoginStateRepository(termiusStorage),
        )
    }

    private val vaultsInteractor by lazy {
        VaultsInteractor(VaultRepository.getInstance())
    }

    /**
     * Resolves the screen title state once, in updateTitleType, using the user type and the
     * expired-subscription type.
     */
    private val getChoosePlanTitleTypeUseCase by lazy {
        ExpiredSubscriptionStateResolver(
            accountUserTypeLocalInfoRepository,
            expiredSubscriptionTypeInteractor,
        )
    }

    /**
     * Decides which plan card starts selected, from the user type, team data and vaults.
     */
    private val getPreSelectedPlanUseCase by lazy {
        UserSubscriptionStatusProvider(
            accountUserTypeLocalInfoRepository,
            TeamRepository(ServiceLocator.secureStorage),
            vaultsInteractor,
        )
    }

    private val choosePlanPriceFormatter = ChoosePlanPriceFormatter()

    /**
     * Refers to promotionsRepository, which is declared after it; this works because the lazy body
     * first runs from the bottomButton combine, after construction has finished.
     */
    private val prepareChoosePlanCardsButtonUseCase by lazy {
        PlanActionResolver(
            isUserInitiated,
            promotionsRepository,
            choosePlanPriceFormatter,
        )
    }

    private val promotionsRepository by lazy {
        PromotionPreferences(termiusStorage.insensitiveKeyValueRepository)
    }
    /**
     * Also read eagerly by the pricing StateFlows below, so it has to stay declared above them.
     */
    private val subscriptionsPricingLocalDataStoreRepository by lazy {
        SubscriptionPricingRepository(
            getSubscriptionsPricing(application),
        )
    }
    /**
     * Its loadPricing call, launched from init, refreshes the stored pricing that feeds the team,
     * business and fallback pro flows.
     */
    private val updateSubscriptionsPricingUseCase by lazy {
        SubscriptionsPricingRepository(
            PostSessionLogsBookmarksApiRepository(),
            subscriptionsPricingLocalDataStoreRepository,
        )
    }
    private val getTeamMembersCountUseCase by lazy {
        TeamMembersCountRepository()
    }
    /**
     * The screen may only be left with a back action when the user opened it; an
     * expired-subscription screen cannot be dismissed that way.
     */
    val canNavigateBack = isUserInitiated

    /**
     * Stays LoadingState until updateTitleType resolves the real state.
     */
    private val _titleType = MutableStateFlow<PlanState>(PlanState.LoadingState.INSTANCE)
    val titleType: StateFlow<PlanState> = _titleType.asStateFlow()

    /**
     * Hidden until onDowngradeToStarterClick shows remaining time for a user-initiated screen;
     * only onSubscriptionActiveDialogDismiss hides it again.
     */
    private val _subscriptionActiveDialogState = MutableStateFlow<TrialTimeLeft>(TrialTimeLeft.Invisible.INSTANCE)
    val subscriptionActiveDialogState = _subscriptionActiveDialogState.asStateFlow()

    /**
     * Holds one-shot events until the screen collects them, and receiveAsFlow hands each event to
     * one collector only. send suspends once the buffer is full instead of dropping events.
     */
    private val _screenActionFlow = Channel<ChoosePlanEvent>(Channel.BUFFERED)
    val screenActionFlow = _screenActionFlow.receiveAsFlow()

    /**
     * withTerm swaps only the selected term, and every emission recomputes the cards and the
     * bottom button.
     */
    private val _subscriptionTerms = MutableStateFlow(ChoosePlanSubscriptionTermData())
    val subscriptionTerms = _subscriptionTerms.asStateFlow()

    /**
     * Starts at Starter until updatePreSelectedPlan replaces it through onPlanSelect.
     */
    private val _selectedPlan = MutableStateFlow<PlanType>(PlanType.Starter.INSTANCE)
    val selectedPlan = _selectedPlan.asStateFlow()

    /**
     * Turns the repository's LiveData of the user type into a flow so it can join the bottomButton
     * combine.
     */
    private val userTypeFlow = accountUserTypeLocalInfoRepository.getUserTypeFlow().asFlow()
    /**
     * Like the other stateIn flows, it runs upstream only while collected and for 5 s after the
     * last collector leaves, then keeps its last value. Until the first emission it holds
     * UndefinedType, the value onDowngradeToStarterClick will then read.
     */
    private val expiredSubscriptionTypeFlow = expiredSubscriptionTypeInteractor.observeType()
        .asFlow()
        .stateIn(
            scope = this@ChoosePlanViewModel.viewModelScope,
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 5000L,
            ),
            ExpiredSubscriptionScreenType.UndefinedType,
        )

    /**
     * Starter is priced at zero for both periods in the currency PriceFormatter reports, so its
     * card shows a formatted zero price. It is left out of the discount calculation.
     */
    private val starterPlanBillingPrices = BillingPrices(
        PriceFormatter.getCurrency(),
        0.0,
        0.0,
    )

    /**
     * Set only by requestGoogleBillingPrices after a full successful query. While it is null, the
     * combined pro flow uses stored pro pricing, starting from the default SubscriptionsPricing
     * value until the store emits.
     */
    private val _proPlanGoogleBillingPrices = MutableStateFlow<BillingPrices?>(null)

    // Google Play prices take precedence over the stored pricing
    private val _proPlanBillingPrices = combine(
        _proPlanGoogleBillingPrices,
        subscriptionsPricingLocalDataStoreRepository.proSubscriptionPricingFlow,
    ) { googleBillingPrices, proSubscriptionPricing ->
        googleBillingPrices ?: proSubscriptionPricing.toPricingInfo()
    }.stateIn(
        scope = this@ChoosePlanViewModel.viewModelScope,
        started = SharingStarted.WhileSubscribed(
            stopTimeoutMillis = 5000L,
        ),
        SubscriptionsPricing().proSubscriptionPricing.toPricingInfo(),
    )

    /**
     * Team prices come only from stored pricing, starting from the default SubscriptionsPricing
     * team entry.
     */
    private val _teamPlanBillingPrices = subscriptionsPricingLocalDataStoreRepository.teamSubscriptionPricingFlow
        .map { it.toPricingInfo() }
        .stateIn(
            scope = this@ChoosePlanViewModel.viewModelScope,
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 5000L,
            ),
            SubscriptionsPricing().teamSubscriptionPricing.toPricingInfo(),
        )

    /**
     * Business prices come only from stored pricing, with the same default seeding as team.
     */
    private val _businessPlanBillingPrices = subscriptionsPricingLocalDataStoreRepository.businessSubscriptionPricingFlow
        .map { it.toPricingInfo() }
        .stateIn(
            scope = this@ChoosePlanViewModel.viewModelScope,
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 5000L,
            ),
            SubscriptionsPricing().businessSubscriptionPricing.toPricingInfo(),
        )

    /**
     * Rebuilt whenever the term or any paid plan's prices change, and empty until the first
     * combination runs.
     */
    val planCards = combine(
        _subscriptionTerms,
        _proPlanBillingPrices,
        _teamPlanBillingPrices,
        _businessPlanBillingPrices,
    ) { subscriptionTerms, proPlanPrices, teamPlanPrices, businessPlanPrices ->
        val financialTerm = subscriptionTerms.selectedTerm
        // Card order is fixed: Starter, Pro, Team, Business. Every card is formatted for the same
        // selected term.
        listOf(
            prepareStarterPlanCard(financialTerm, starterPlanBillingPrices),
            prepareProPlanCard(financialTerm, proPlanPrices),
            prepareTeamPlanCard(financialTerm, teamPlanPrices),
            prepareBusinessPlanCard(financialTerm, businessPlanPrices),
        )
    }.stateIn(
        scope = this@ChoosePlanViewModel.viewModelScope,
        started = SharingStarted.WhileSubscribed(
            stopTimeoutMillis = 5000L,
        ),
        emptyList(),
    )

    // Largest annual saving across the paid plans, in percent
    val annuallyTotalDiscountPercent = combine(
        _proPlanBillingPrices,
        _teamPlanBillingPrices,
        _businessPlanBillingPrices,
    ) { proPlanPrices, teamPlanPrices, businessPlanPrices ->
        listOf(proPlanPrices, teamPlanPrices, businessPlanPrices).maxOf { prices ->
            if (prices.monthlyPrice > 0.0) {
                ((1.0 - prices.yearlyPrice / (prices.monthlyPrice * 12)) * 100).toInt()
            } else {
                // A monthly price of zero or less counts as 0, so there is no division by zero.
                // For example, monthly 10 and yearly 96 give (1 - 96 / 120) * 100 = 20. toInt
                // drops any fraction, so 19.9 becomes 19.
                0
            }
        }
    }
        .stateIn(
            scope = this@ChoosePlanViewModel.viewModelScope,
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 5000L,
            ),
            0,
        )

    /**
     * Recomputed from term, selected plan, pro prices, user type and expired type. The value is
     * NoChange until every source has emitted at least once.
     */
    val bottomButton = combine(
        _subscriptionTerms,
        _selectedPlan,
        _proPlanBillingPrices,
        userTypeFlow,
        expiredSubscriptionTypeFlow,
    ) { subscriptionTerms, planType, proPlanBillingPrices, userType, expiredSubscriptionType ->
        prepareChoosePlanCardsButtonUseCase.resolvePlanAction(
            subscriptionTerms.selectedTerm,
            planType,
            proPlanBillingPrices,
            userType,
            expiredSubscriptionType,
        )
    }.stateIn(
        scope = this@ChoosePlanViewModel.viewModelScope,
        started = SharingStarted.WhileSubscribed(
            stopTimeoutMillis = 5000L,
        ),
        NoChange,
    )

    /**
     * Each task runs in its own coroutine, so no loader waits for another and their completion
     * order is not fixed.
     */
    init {
        viewModelScope.launch { sendScreenOpenedAnalytics() }
        // The three tracking calls run one after another inside a single coroutine, so their order
        // is kept.
        viewModelScope.launch {
            TrackSessionCreated(this@ChoosePlanViewModel)()
            TrackPlanDetailsShown(this@ChoosePlanViewModel)()
            TrackTermsShown(this@ChoosePlanViewModel)()
        }
        // Both observers run until viewModelScope is cancelled, and each can close the screen.
        viewModelScope.launch { observeSubscriptionStatus() }
        viewModelScope.launch { observeUserLoggedOut() }
        // Prices are loaded from both sources in parallel; the combine in _proPlanBillingPrices
        // decides which pro price is shown.
        viewModelScope.launch { updateSubscriptionsPricingUseCase.loadPricing() }
        viewModelScope.launch { requestGoogleBillingPrices() }
        viewModelScope.launch { updateTitleType() }
        // Running through onPlanSelect means the preselection is also tracked as a plan selection.
        viewModelScope.launch { updatePreSelectedPlan() }
    }

    /**
     * For example, with monthly 10 and yearly 96, Monthly shows the monthly price while Annual
     * shows the monthly equivalent taken from the same BillingPrices.
     */
    private fun getUiFormattedCardPrice(billingPrices: BillingPrices, term: ChoosePlanSubscriptionTerm): String {
        return when (term) {
            ChoosePlanSubscriptionTerm.Monthly -> {
                choosePlanPriceFormatter.formatPrice(
                    currency = billingPrices.currency,
                    currencyCharLength = billingPrices.getCurrencySymbol(),
                    billingPrice = billingPrices.monthlyPrice,
                )
            }

            ChoosePlanSubscriptionTerm.Annual -> {
                choosePlanPriceFormatter.formatPrice(
                    currency = billingPrices.currency,
                    currencyCharLength = billingPrices.getCurrencySymbol(),
                    billingPrice = billingPrices.monthlyEquivalent,
                )
            }
        }
    }

    /**
     * Returns null when no API key is stored; the purchase URL builders receive that null as is.
     */
    private fun getUserEmail() = termiusStorage.apiKey?.username

    /**
     * True only for a team plan whose member count is above zero.
     */
    private suspend fun hasTeamMembers(): Boolean {
        // Skips the member-count request entirely for accounts not marked as a team plan.
        if (termiusStorage.isTeamPlan.not()) {
            return false
        }
        return getTeamMembersCountUseCase.getMembersCount() > 0
    }

    /**
     * The direct Google Play purchase is reached only when no team members would be affected.
     * Otherwise the user is first sent to the keep-team-members screen with the action, term and
     * count.
     */
    private suspend fun initiateProPurchase(endOfTrialTargetAction: EndOfTrialTargetAction) {
        if (hasTeamMembers().not()) {
            // Only the two buy actions start a billing flow here; the downgrade actions never
            // reach this method from the shown callers.
            when (endOfTrialTargetAction) {
                is EndOfTrialTargetAction.BuyProAnnuallyPlan -> requestProAnnuallyPurchaseBillingFlow()
                is EndOfTrialTargetAction.BuyProMonthlyPlan -> requestProMonthlyPurchaseBillingFlow()
                EndOfTrialTargetAction.DowngradeToProPlan -> Unit
                EndOfTrialTargetAction.DowngradeToStarterPlan -> Unit
            }
            return
        }
        // The count is requested again here and passed to the next screen.
        val selectedTerm = subscriptionTerms.value.selectedTerm
        val teamMembersCount = getTeamMembersCountUseCase.getMembersCount()
        _screenActionFlow.send(
            ChoosePlanEvent.NavigateToKeepTeamMembersScreen(
                endOfTrialTargetAction,
                selectedTerm,
                teamMembersCount,
            ),
        )
    }

    /**
     * Read from localDataSource.isAvailable on each call.
     */
    private fun isTrialExtensionAvailable(): Boolean {
        return ServiceLocator.localDataSource.isAvailable
    }

    private fun logUnsupportedDowngrade(type: ExpiredSubscriptionScreenType) {
        Logger2.logWarning(
            "Choose Plan: downgrade to Starter requested for an expired subscription type without a downgrade path: $type",
        )
    }

    /**
     * An expired-subscription screen closes itself as soon as the subscription is reported active;
     * user-initiated screens ignore this.
     */
    private suspend fun observeSubscriptionStatus() {
        expiredSubscriptionTypeInteractor.observeSubscriptionActive().collect { isActive ->
            if (isUserInitiated) return@collect
            if (isActive.not()) return@collect
            _screenActionFlow.send(ChoosePlanEvent.CloseFlow.INSTANCE)
        }
    }

    /**
     * Every emission of the access-state flow closes the screen, whatever its value.
     */
    private suspend fun observeUserLoggedOut() {
        observeUserLogoutUseCase.accessStateFlow.collect {
            _screenActionFlow.send(ChoosePlanEvent.CloseFlow.INSTANCE)
        }
    }

    private fun prepareBusinessPlanCard(
        financialTerm: ChoosePlanSubscriptionTerm,
        businessPlanPrices: BillingPrices,
    ): ChoosePlanCardModel.BusinessCardModel {
        return ChoosePlanCardModel.BusinessCardModel(
            CardPrice(getUiFormattedCardPrice(businessPlanPrices, financialTerm)),
            when (financialTerm) {
                // Team and business cards use per-seat unit labels, while the pro card uses
                // per-month labels.
                ChoosePlanSubscriptionTerm.Monthly -> application.getString(R.string.per_seat_per_month)
                ChoosePlanSubscriptionTerm.Annual -> application.getString(R.string.per_seat_per_month_billed_annually)
            },
        )
    }

    private fun prepareProPlanCard(
        financialTerm: ChoosePlanSubscriptionTerm,
        proPlanBillingPrices: BillingPrices,
    ): ChoosePlanCardModel.ProCardModel {
        return ChoosePlanCardModel.ProCardModel(
            CardPrice(getUiFormattedCardPrice(proPlanBillingPrices, financialTerm)),
            when (financialTerm) {
                ChoosePlanSubscriptionTerm.Monthly -> application.getString(R.string.per_month)
                ChoosePlanSubscriptionTerm.Annual -> application.getString(R.string.per_month_billed_annually)
            },
        )
    }

    private fun prepareStarterPlanCard(
        financialTerm: ChoosePlanSubscriptionTerm,
        starterPlanBillingPrices: BillingPrices,
    ): ChoosePlanCardModel.StarterCardModel {
        // Starter carries only the price string, with no unit label or CardPrice wrapper.
        return ChoosePlanCardModel.StarterCardModel(getUiFormattedCardPrice(starterPlanBillingPrices, financialTerm))
    }

    private fun prepareTeamPlanCard(
        financialTerm: ChoosePlanSubscriptionTerm,
        teamPlanBillingPrices: BillingPrices,
    ): ChoosePlanCardModel.TeamCardModel {
        return ChoosePlanCardModel.TeamCardModel(
            CardPrice(getUiFormattedCardPrice(teamPlanBillingPrices, financialTerm)),
            when (financialTerm) {
                ChoosePlanSubscriptionTerm.Monthly -> application.getString(R.string.per_seat_per_month)
                ChoosePlanSubscriptionTerm.Annual -> application.getString(R.string.per_seat_per_month_billed_annually)
            },
        )
    }

    /**
     * coroutineScope waits for the child analytics launch before returning, but the navigation
     * event is sent without waiting for it.
     */
    private suspend fun proceedDowngradeForPro() {
        coroutineScope {
            launch { avoAnalytics.trackDowngradeFromPro() }
            val term = subscriptionTerms.value.selectedTerm
            _screenActionFlow.send(ChoosePlanEvent.NavigateToKeepProBenefitsScreen(term))
        }
    }

    /**
     * Order of checks: trial extension first, then whether the team has members, then the
     * keep-team-members screen.
     */
    private suspend fun proceedDowngradeForTeamTrial() {
        coroutineScope {
            // Read once so that the analytics value and the branch taken always agree.
            val isTrialExtensionAvailable = isTrialExtensionAvailable()
            launch { avoAnalytics.trackDowngradeFromTeamTrial(isTrialExtensionAvailable) }
            if (isTrialExtensionAvailable) {
                val term = subscriptionTerms.value.selectedTerm
                _screenActionFlow.send(ChoosePlanEvent.NavigateToTrialExtensionScreen(isUserInitiated, term))
                return@coroutineScope
            }
            // A team with no members is deactivated straight to Starter.
            if (hasTeamMembers().not()) {
                _screenActionFlow.send(ChoosePlanEvent.NavigateToTeamDeactivationProgressScreen(DeactivateToPlanType.DeactivateToStarter.INSTANCE))
                return@coroutineScope
            }
            val term = subscriptionTerms.value.selectedTerm
            val teamMembersCount = getTeamMembersCountUseCase.getMembersCount()
            _screenActionFlow.send(
                ChoosePlanEvent.NavigateToKeepTeamMembersScreen(
                    EndOfTrialTargetAction.DowngradeToStarterPlan,
                    term,
                    teamMembersCount,
                ),
            )
        }
    }

    /**
     * Any missing product, empty pricing phase list or unusable currency returns quietly, so the
     * pro price stays on stored pricing.
     */
    private suspend fun requestGoogleBillingPrices() {
        // Runs on the IO dispatcher because it waits on billing queries.
        withContext(Dispatchers.IO) {
            try {
                val billingInteractor = ServiceLocator.billingInteractor
                // Both the annual and the monthly product must resolve before any price is
                // published.
                val proAnnualProductDetails = billingInteractor.queryProductDetails(BillingSubscriptionType.Pro(ProSubscriptionType.Annual))
                    ?: return@withContext
                val proMonthlyProductDetails = billingInteractor.queryProductDetails(BillingSubscriptionType.Pro(ProSubscriptionType.Monthly))
                    ?: return@withContext
                // Only the first pricing phase of each product is used for the displayed price.
                val annualPricePhase = proAnnualProductDetails.pricingPhases.pricingPhaseList.firstOrNull()
                    ?: return@withContext
                val monthlyPricePhase = proMonthlyProductDetails.pricingPhases.pricingPhaseList.firstOrNull()
                    ?: return@withContext
                // Currency.getInstance throws NullPointerException for a null code and
                // IllegalArgumentException for a code that is not ISO 4217; either ends the
                // attempt. The currency comes from the annual phase and applies to both prices.
                val currency = try {
                    Currency.getInstance(annualPricePhase.priceCurrencyCode)
                } catch (exception: NullPointerException) {
                    return@withContext
                } catch (exception: IllegalArgumentException) {
                    return@withContext
                }
                // The monthly price comes from the monthly product and the yearly price from the
                // annual product.
                _proPlanGoogleBillingPrices.update {
                    BillingPrices(
                        currency,
                        PriceFormatter.getPurchasePrice(monthlyPricePhase),
                        PriceFormatter.getPurchasePrice(annualPricePhase),
                    )
                }
            } catch (cancellation: CancellationException) {
                // Rethrown so that cancelling viewModelScope is not logged as an error by the
                // catch-all below.
                throw cancellation
            } catch (error: Exception) {
                Logger2.logError(error, "Failed to request Google Billing prices")
            }
        }
    }

    /**
     * Sends exactly one opening event: the choose-plan source when user-initiated, otherwise the
     * current expired type.
     */
    private fun sendScreenOpenedAnalytics() {
        if (isUserInitiated) {
            avoAnalytics.trackChoosePlanOpened(avoChoosePlanSource)
            return
        }
        val type = expiredSubscriptionTypeInteractor.currentType()
        avoAnalytics.trackExpiredSubscriptionOpened(type)
    }

    /**
     * A null period shows the dialog with zero minutes, hours and days.
     */
    private fun showSubscriptionActiveDialog(selectedPeriod: SubscriptionPeriod?) {
        _subscriptionActiveDialogState.update {
            TrialTimeLeft.Visible(
                selectedPeriod?.toMinutes() ?: 0,
                selectedPeriod?.toHours() ?: 0,
                selectedPeriod?.toDays() ?: 0,
            )
        }
    }

    /**
     * Called once from init and suspends until the status resolves; a later user selection
     * replaces it.
     */
    private suspend fun updatePreSelectedPlan() {
        val userPlan = getPreSelectedPlanUseCase.resolveStatus()
        onPlanSelect(userPlan)
    }

    private suspend fun updateTitleType() {
        val chosenType = getChoosePlanTitleTypeUseCase.resolveState(isUserInitiated)
        _titleType.update { chosenType }
    }

    /**
     * Tracking runs after the update, so TrackTermsSelected reads the new term.
     */
    fun onAnnualSubscriptionTermSelect() {
        viewModelScope.launch {
            _subscriptionTerms.update { it.withTerm(ChoosePlanSubscriptionTerm.Annual) }
            TrackTermsSelected(this@ChoosePlanViewModel)()
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
            _screenActionFlow.send(ChoosePlanEvent.CloseFlow.INSTANCE)
        }
    }

    /**
     * The Business plan is bought on a web page whose URL carries the email, plan and selected
     * period.
     */
    fun onBuyBusinessClick() {
        viewModelScope.launch {
            launch { avoAnalytics.trackBuyBusinessClick() }
            // Reads the term at tap time, so a term changed afterwards does not affect this URL.
            val url = BillingPurchaseUrlBuilder()
                .withEmail(getUserEmail())
                .withPlan(BillingPurchaseUrlPlan.BUSINESS)
                .withPeriod(subscriptionTerms.value.selectedTerm.toBillingPurchaseUrlPeriod())
                .buildUrl()
            _screenActionFlow.send(ChoosePlanEvent.OpenBillingPage(url))
        }
    }

    /**
     * The price text is built from whichever pro prices are current, Google Play or stored, and
     * handed on with the action for later screens.
     */
    fun onBuyProAnnuallyClick() {
        viewModelScope.launch {
            launch { avoAnalytics.trackBuyProAnnuallyClick() }
            // Reads the StateFlow's cached value; before its upstream starts this is the default
            // SubscriptionsPricing pro price.
            val billingPrices = _proPlanBillingPrices.value
            val yearlyPriceText = choosePlanPriceFormatter.formatPrice(
                currency = billingPrices.currency,
                currencyCharLength = billingPrices.getCurrencySymbol(),
                billingPrice = billingPrices.yearlyPrice,
            )
            initiateProPurchase(EndOfTrialTargetAction.BuyProAnnuallyPlan(yearlyPriceText))
        }
    }

    /**
     * Same path as the annual purchase, but it formats the monthly price and requests the monthly
     * product.
     */
    fun onBuyProMonthlyClick() {
        viewModelScope.launch {
            launch { avoAnalytics.trackBuyProMonthlyClick() }
            val billingPrices = _proPlanBillingPrices.value
            val monthlyPriceText = choosePlanPriceFormatter.formatPrice(
                currency = billingPrices.currency,
                currencyCharLength = billingPrices.getCurrencySymbol(),
                billingPrice = billingPrices.monthlyPrice,
            )
            initiateProPurchase(EndOfTrialTargetAction.BuyProMonthlyPlan(monthlyPriceText))
        }
    }

    /**
     * Same web-purchase path as onBuyBusinessClick, with the TEAM plan.
     */
    fun onBuyTeamClick() {
        viewModelScope.launch {
            launch { avoAnalytics.trackBuyTeamClick() }
            val url = BillingPurchaseUrlBuilder()
                .withEmail(getUserEmail())
                .withPlan(BillingPurchaseUrlPlan.TEAM)
                .withPeriod(subscriptionTerms.value.selectedTerm.toBillingPurchaseUrlPeriod())
                .buildUrl()
            _screenActionFlow.send(ChoosePlanEvent.OpenBillingPage(url))
        }
    }

    /**
     * Expired-subscription screens branch on the expired type; user-initiated screens only show
     * how much time is left on the current subscription.
     */
    fun onDowngradeToStarterClick() {
        viewModelScope.launch {
            if (isUserInitiated.not()) {
                // Reads the cached value, which is UndefinedType if the flow has never emitted,
                // and that case closes the screen.
                when (val type = expiredSubscriptionTypeFlow.value) {
                    ExpiredSubscriptionScreenType.ExpiredGitHubStudent,
                    ExpiredSubscriptionScreenType.ExpiredGitHubTeacher,
                    ExpiredSubscriptionScreenType.ExpiredProTrial,
                    ExpiredSubscriptionScreenType.ExpiredProPaid,
                    -> proceedDowngradeForPro()

                    is ExpiredSubscriptionScreenType.ExpiredTrialTeamOwner -> proceedDowngradeForTeamTrial()

                    // These types have no Starter downgrade here, so the request is logged and the
                    // screen closes.
                    ExpiredSubscriptionScreenType.ExpiredEnterprise,
                    ExpiredSubscriptionScreenType.ExpiredTeamMember,
                    ExpiredSubscriptionScreenType.ExpiredTeamOwner,
                    ExpiredSubscriptionScreenType.TeamTrialOwnerAwaitingDowngrade,
                    is ExpiredSubscriptionScreenType.ExpiredProPaidAndTrialTeamOwner,
                    ExpiredSubscriptionScreenType.UndefinedType,
                    -> {
                        logUnsupportedDowngrade(type)
                        _screenActionFlow.send(ChoosePlanEvent.CloseFlow.INSTANCE)
                    }
                }
                return@launch
            }
            // Only the first access object is used, and a missing object or period leaves
            // selectedPeriod null.
            val sub = accountAccessObjectsInteractor.getAccountAccessObjects().firstOrNull()
            val selectedPeriod = sub?.subscriptionPeriod?.let { sp ->
                SubscriptionPeriodMapper.toSubscriptionPeriod(sp)
            }
            showSubscriptionActiveDialog(selectedPeriod)
        }
    }

    /**
     * Mirror of onAnnualSubscriptionTermSelect for the monthly term.
     */
    fun onMonthlySubscriptionTermSelect() {
        viewModelScope.launch {
            _subscriptionTerms.update { it.withTerm(ChoosePlanSubscriptionTerm.Monthly) }
            TrackTermsSelected(this@ChoosePlanViewModel)()
        }
    }

    /**
     * Tracking runs after the update, so TrackPlanSelected sees the new plan.
     */
    fun onPlanSelect(selectPlan: PlanType) {
        viewModelScope.launch {
            _selectedPlan.update { selectPlan }
            TrackPlanSelected(this@ChoosePlanViewModel)()
        }
    }

    fun onProAlreadyPurchased() {
        viewModelScope.launch {
            _screenActionFlow.send(ChoosePlanEvent.NavigateToRestoreProSubscriptionScreen.INSTANCE)
        }
    }

    /**
     * Records only analytics; the screen state is left unchanged.
     */
    fun onProPurchaseCanceled() {
        viewModelScope.launch {
            TrackPurchaseNotStarted(this@ChoosePlanViewModel)()
        }
    }

    /**
     * A failed in-app purchase falls back to the web billing page for PRO with the current term.
     */
    fun onProPurchaseFailed() {
        viewModelScope.launch {
            val url = BillingPurchaseUrlBuilder()
                .withEmail(getUserEmail())
                .withPlan(BillingPurchaseUrlPlan.PRO)
                .withPeriod(subscriptionTerms.value.selectedTerm.toBillingPurchaseUrlPeriod())
                .buildUrl()
            _screenActionFlow.send(ChoosePlanEvent.OpenBillingPage(url))
        }
    }

    /**
     * Same web fallback as onProPurchaseFailed, used when in-app purchase is unavailable.
     */
    fun onProPurchaseUnavailable() {
        viewModelScope.launch {
            val url = BillingPurchaseUrlBuilder()
                .withEmail(getUserEmail())
                .withPlan(BillingPurchaseUrlPlan.PRO)
                .withPeriod(subscriptionTerms.value.selectedTerm.toBillingPurchaseUrlPeriod())
                .buildUrl()
            _screenActionFlow.send(ChoosePlanEvent.OpenBillingPage(url))
        }
    }

    /**
     * The purchase flag is tracked before navigation, and the acknowledgement data is passed to
     * the processing screen unchanged.
     */
    fun onProPurchased(purchasedSubscriptionInfo: AcknowledgeSubscriptionInfo) {
        viewModelScope.launch {
            TrackPurchaseFlag(this@ChoosePlanViewModel, true)()
            _screenActionFlow.send(ChoosePlanEvent.NavigateToProcessingProPurchaseScreen(purchasedSubscriptionInfo))
        }
    }

    /**
     * A team without members is deactivated to Pro right away; otherwise the keep-team-members
     * screen gets the DowngradeToProPlan action.
     */
    fun onStayOnProClick() {
        viewModelScope.launch {
            if (hasTeamMembers().not()) {
                _screenActionFlow.send(ChoosePlanEvent.NavigateToTeamDeactivationProgressScreen(DeactivateToPlanType.DeactivateToPro.INSTANCE))
                return@launch
            }
            val term = subscriptionTerms.value.selectedTerm
            val teamMembersCount = getTeamMembersCountUseCase.getMembersCount()
            _screenActionFlow.send(
                ChoosePlanEvent.NavigateToKeepTeamMembersScreen(
                    EndOfTrialTargetAction.DowngradeToProPlan,
                    term,
                    teamMembersCount,
                ),
            )
        }
    }

    /**
     * Launched so the update runs on the same scope as the code that shows the dialog.
     */
    fun onSubscriptionActiveDialogDismiss() {
        viewModelScope.launch { _subscriptionActiveDialogState.update { TrialTimeLeft.Invisible.INSTANCE } }
    }

    /**
     * Sends the same event with the same four flags as onTryTeamFreeClick; only the analytics call
     * differs.
     */
    fun onTryBusinessFreeClick() {
        viewModelScope.launch {
            launch { avoAnalytics.trackTryBusinessFreeClick() }
            _screenActionFlow.send(
                ChoosePlanEvent.NavigateToInviteTeamMembersScreen(
                    true,
                    true,
                    false,
                    true,
                ),
            )
        }
    }

    /**
     * Identical navigation to onTryBusinessFreeClick.
     */
    fun onTryTeamFreeClick() {
        viewModelScope.launch {
            launch { avoAnalytics.trackTryTeamFreeClick() }
            _screenActionFlow.send(
                ChoosePlanEvent.NavigateToInviteTeamMembersScreen(
                    true,
                    true,
                    false,
                    true,
                ),
            )
        }
    }

    /**
     * Called directly by initiateProPurchase when no team members are affected. The session is
     * tracked before the purchase event is sent, and isUserInitiated is passed through.
     */
    fun requestProAnnuallyPurchaseBillingFlow() {
        viewModelScope.launch {
            TrackSessionStarted(this@ChoosePlanViewModel)()
            _screenActionFlow.send(
                ChoosePlanEvent.PurchaseProSubscription(
                    isUserInitiated,
                    BillingSubscriptionType.Pro(ProSubscriptionType.Annual),
                ),
            )
        }
    }

    /**
     * Monthly counterpart of requestProAnnuallyPurchaseBillingFlow, with the same ordering.
     */
    fun requestProMonthlyPurchaseBillingFlow() {
        viewModelScope.launch {
            TrackSessionStarted(this@ChoosePlanViewModel)()
            _screenActionFlow.send(
                ChoosePlanEvent.PurchaseProSubscription(
                    isUserInitiated,
                    BillingSubscriptionType.Pro(ProSubscriptionType.Monthly),
                ),
            )
        }
    }
}
