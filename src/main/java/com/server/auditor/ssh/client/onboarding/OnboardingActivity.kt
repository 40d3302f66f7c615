/*
 * Shows an onboarding screen that promotes a feature picked by the request code it was started
 * with, and offers either account creation or a plan upgrade. The companion's start stores that
 * request code in a shared field, which later steps read for the promo, the analytics source and
 * the plan source. onCreate locks orientation, inflates the layout and attaches inset listeners,
 * then queues the setup steps to run once the activity is started. Signed-out users see the
 * create-account section. For signed-in users, the observed user type decides between the upgrade
 * section and closing the screen. The login screen's result code decides which storage flags are
 * written.
 */
package com.server.auditor.ssh.client.onboarding

import account.messages.UserTypeResolver
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.lifecycle.Observer
import app.ui.binding.OnboardingBinding
import app.ui.binding.OnboardingFeatureItemBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.fragments.loginregistration.SignUpChooserScreenArgs
import com.server.auditor.ssh.client.interactors.AccountAccessObjectsInteractor
import com.server.auditor.ssh.client.models.UserType
import com.server.auditor.ssh.client.models.PlanPeriodUtils
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity
import com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import app.di.ServiceLocator
import lifecycle.launchWhenStarted
import app.crashreport.Logger2
import app.sync.EnterprisePlanStorage
import app.sync.OnboardingPromoMapper
import theme.IAttrResolvable
import promo.TrialPromoPrefs as CalculateSessionLogFileChecksumUseCase
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class OnboardingActivity : TransparentStatusBarActivity() {

    private lateinit var binding: OnboardingBinding
    /**
     * Set by inflateAndBindSection; stays null until the setup steps run.
     */
    private var sectionBinding: OnboardingFeatureItemBinding? = null
    private val termiusStorage = TermiusStorage.getInstance()
    private val analytics = AnalyticsTracker.getInstance()
    private val preferences = termiusStorage.insensitiveKeyValueRepository
    private val flowInteractor = OnboardingPromoMapper()
    /**
     * Built once, when the activity is constructed, from storage and preference-backed helpers. It
     * is only used to get the user type LiveData in checkSubscriptionAndShow.
     */
    private val purchaseFlow = run {
        val serviceLocator = ServiceLocator
        val secureStorage = serviceLocator.getSecureStorage()
        val checksum = CalculateSessionLogFileChecksumUseCase(preferences)
        val jsonConverter = serviceLocator.jsonDefault
        val enterprisePlanStorage = EnterprisePlanStorage(preferences, jsonConverter)
        val accountAccessObjectsInteractor = AccountAccessObjectsInteractor(serviceLocator.getSecureStorage())
        UserTypeResolver(
            termiusStorage,
            secureStorage,
            checksum,
            enterprisePlanStorage,
            accountAccessObjectsInteractor
        )
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. A later registration would throw.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onLoginResult(result)
    }

    /**
     * Kept as one field so the same observer instance is attached to the user type LiveData.
     */
    private val userTypeObserver = Observer<UserType> { userType ->
        handleUserType(userType)
    }

    /**
     * Both listeners return the insets unchanged. The root gets the status bar height as top
     * padding, and the bottom panel gets the navigation bar height as bottom padding.
     */
    private fun applyInsetsListeners() {
        ViewCompat.E0(binding.root, ::applyTopInset)
        ViewCompat.E0(binding.bottomPanel, ::applyBottomInset)
    }

    /**
     * Only the top padding is replaced and the other sides are kept. For example, a 24px status
     * bar makes the top padding 24 regardless of the layout's value.
     */
    private fun applyTopInset(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
        return insets
    }

    private fun applyBottomInset(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        return insets
    }

    /**
     * The order matters. The section is inflated and its promo loaded before the visible section
     * is chosen, and analytics is sent last.
     */
    private fun runOnboardingFlow() {
        launchWhenStarted {
            setupToolbar()
            setupClickListeners()
            inflateAndBindSection()
            checkSubscriptionAndShow()
            trackScreenAnalytics()
        }
    }

    /**
     * The title is cleared so only the close icon shows. Tapping it goes through
     * onSupportNavigateUp.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDefaultDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.close_button)
            title = null
        }
    }

    /**
     * The branch depends on login state, not on any subscription check. Signed-in users wait for
     * the first user type emission before a section is shown.
     */
    private fun checkSubscriptionAndShow() {
        val isAlreadySubscribed = termiusStorage.isLoggedIn()
        if (isAlreadySubscribed) {
            purchaseFlow.getUserTypeFlow().observe(this, userTypeObserver)
        } else {
            showCreateAccountSection()
        }
    }

    /**
     * Inflated with no parent and attached manually to onboardingFeatureInfo. loadPromo suspends,
     * so the texts and image appear only after it returns resource ids for the current request
     * code.
     */
    private suspend fun inflateAndBindSection() {
        val layoutInflater = LayoutInflater.from(this)
        sectionBinding = OnboardingFeatureItemBinding.inflate(layoutInflater, null, false)
        val currentSectionBinding: OnboardingFeatureItemBinding = sectionBinding ?: return
        binding.onboardingFeatureInfo.addView(currentSectionBinding.root)
        val spotlightSection = flowInteractor.loadPromo(requestCode)
        currentSectionBinding.title.text = getString(spotlightSection.title)
        currentSectionBinding.description.text = getString(spotlightSection.description)
        // When isAttrImage is set, imageResId holds a theme attribute that has to be resolved
        // against the image view's context; otherwise it is used directly as a drawable id.
        val imageResId = if (spotlightSection.isAttrImage) {
            IAttrResolvable.getResourceIdFromAttr(currentSectionBinding.image.context, spotlightSection.imageResId)
        } else spotlightSection.imageResId
        currentSectionBinding.image.setActualImageResource(imageResId)
    }

    private fun setupClickListeners() {
        binding.createAccountButton.setOnClickListener(::onSignInClicked)
        binding.upgradeNowButton.setOnClickListener(::onChoosePlanClicked)
    }

    /**
     * Launches login, then immediately reports RESULT_OK to the caller and finishes.
     */
    private fun onSignInClicked(view: View?) {
        openLoginScreen()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onChoosePlanClicked(view: View?) {
        openChoosePlanScreen()
    }

    /**
     * Phones are fixed to portrait, while tablets, as flagged by the isTablet resource, keep any
     * orientation.
     */
    private fun lockOrientation() {
        requestedOrientation = if (!resources.getBoolean(R.bool.isTablet)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Opens the plan screen with the trial option not preselected.
     */
    private fun openEndOfTrialScreen(source: Avo.ChoosePlanSource) {
        val flow = EndOfTrialActivity.ExpiredSubscriptionFlow.ChoosePlan(
            isGoToTrialOptionSelected = false,
            chosePlanSource = source
        )
        EndOfTrialActivity.start(this, flow)
    }

    /**
     * The request code is forwarded in the sign-up arguments, and the registration-opened event is
     * tracked after the launch.
     */
    private fun openLoginScreen() {
        val intent = Intent(this, LoginActivity::class.java).apply {
            action = "registrationFlowAction"
        }
        val extras = SignUpChooserScreenArgs.Builder(requestCode, true, true).build().toBundle()
        intent.putExtras(extras)
        loginLauncher.launch(intent)
        analytics.trackRegistrationFlowOpened()
    }

    /**
     * RESULT_OK stores a true preference flag and finishes. Codes 1 and 2 only finish. Code 3
     * first marks a pending login result. Any other code, such as RESULT_CANCELED (0), does
     * nothing.
     */
    private fun handleLoginResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                preferences.edit {
                    putBoolean("key_3.0.0v_trial_gifted", true)
                }
                finish()
            }

            1, 2 -> finish()

            3 -> {
                termiusStorage.setPendingLoginResult(true)
                finish()
            }
        }
    }

    /**
     * The plan source is derived from the shared request code.
     */
    private fun openChoosePlanScreen() {
        val choosePlanSource = flowInteractor.choosePlanSource(requestCode)
        openEndOfTrialScreen(choosePlanSource)
        // Closes with RESULT_OK right after starting the plan screen.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The close icon behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun onLoginResult(result: ActivityResult) {
        handleLoginResult(result.resultCode)
    }

    /**
     * Login state is read again at call time. Both the shown and viewed events receive the same
     * source and login flag.
     */
    private fun trackScreenAnalytics() {
        val isAuthed = termiusStorage.isLoggedIn()
        val sourceType = analytics.getFromByRequestCode(requestCode)
        analytics.trackOnboardingScreenShown(sourceType, isAuthed)
        analytics.trackOnboardingScreenViewed(sourceType, isAuthed)
    }

    /**
     * Exactly one of the two sections ends up visible; the other is set to GONE.
     */
    private fun showCreateAccountSection() {
        setUpgradeSectionVisible(false)
        setCreateAccountVisible(true)
    }

    private fun showUpgradeSection() {
        setCreateAccountVisible(false)
        setUpgradeSectionVisible(true)
    }

    private fun setCreateAccountVisible(isVisible: Boolean) {
        binding.createAccountSectionLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setUpgradeSectionVisible(isVisible: Boolean) {
        binding.upgradeSectionLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * For example, ProTrial or Starter shows the upgrade section. A Pro user with no period, or
     * with a period that PlanPeriodUtils rejects, closes the screen. Any other type shows upgrade
     * only if the user is still logged in when the value arrives.
     */
    private fun handleUserType(userType: UserType) {
        when (userType) {
            is UserType.ProTrial,
            is UserType.Starter -> showUpgradeSection()

            is UserType.Pro -> {
                val period = userType.subscriptionPeriod
                if (period == null || !PlanPeriodUtils.isUpgradable(period)) {
                    Logger2.log("It is not defined to show this screen for premium account.")
                    finish()
                } else {
                    showUpgradeSection()
                }
            }

            else -> {
                if (termiusStorage.isLoggedIn()) {
                    showUpgradeSection()
                } else {
                    showCreateAccountSection()
                }
            }
        }
    }

    /**
     * The binding must be assigned before applyInsetsListeners and runOnboardingFlow, since both
     * read the lateinit binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockOrientation()
        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyInsetsListeners()
        runOnboardingFlow()
    }

    companion object {

        // Request code of the last start, shared with the created activity instance
        private var requestCode: Int = 0

        /**
         * The code is stored before startActivityForResult so that the new instance reads it. A
         * later call overwrites it for any instance that is still alive.
         */
        fun start(requesterActivity: Activity, requestCode: Int) {
            val intent = Intent(requesterActivity, OnboardingActivity::class.java)
            this.requestCode = requestCode
            requesterActivity.startActivityForResult(intent, requestCode)
        }
    }
}
