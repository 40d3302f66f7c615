/*
 * A debug panel screen that hands the developer's taps and toggles to DebugPanelPresenter and lets
 * that presenter drive the screen back through the DebugSnackbarView methods. The presenter's
 * state flow is collected while the view is started and toggles the sync progress indicator. Its
 * other calls check switches, select a theme radio button, or show dialogs, snackbars and a
 * CharsetHandler. All view access goes through the binding, which exists only between onCreateView
 * and onDestroyView. Each view method wraps its work in launchWhenStarted or launchWhenCreated.
 */
package com.server.auditor.ssh.client.debug

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.DebugPanelBinding
import app.utils.SnackbarHelper
import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity
import com.server.auditor.ssh.client.ui.sessionlogs.presentation.DebugPromotionsActivity
import kotlinx.coroutines.launch
import lifecycle.launchWhenCreated
import lifecycle.launchWhenStarted
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import dialogs.ProcessingDialogBuilder
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogContext
import java.util.UUID

class DebugPanelFragment : MvpAppCompatFragment(), DebugSnackbarView {

    /**
     * Holds the inflated layout only while the view exists: onCreateView sets it and onDestroyView
     * sets it back to null.
     */
    private var binding: DebugPanelBinding? = null

    /**
     * Every view method reads the layout through this getter, so a call made before onCreateView
     * or after onDestroyView throws an IllegalStateException that has no message.
     */
    private val requireBinding: DebugPanelBinding
        get() = binding ?: throw IllegalStateException()

    /**
     * Supplied by Moxy's moxyPresenter delegate, which calls the lambda to build the
     * DebugPanelPresenter that this fragment reports to.
     */
    val presenter by moxyPresenter { DebugPanelPresenter() }

    /**
     * Scoped to viewLifecycleOwner rather than the fragment, so collection ends with the view and
     * does not outlive the binding it writes to.
     */
    private fun collectWhenStarted() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collect block when the view drops below STARTED and
            // runs it again from the start on the next STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.getStateFlow().collect { isLoading ->
                    requireBinding.syncProgressIndicator.visibility =
                        if (isLoading) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the container attaches the returned root view itself.
        binding = DebugPanelBinding.inflate(layoutInflater, container, false)
        // Must run after the binding is assigned, because each emitted value is written through
        // requireBinding.
        collectWhenStarted()
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Dropping the reference releases the destroyed view hierarchy, and it makes any later
        // requireBinding call fail instead of touching stale views.
        binding = null
        super.onDestroyView()
    }

    /**
     * Despite its name, this method attaches every click and checked-change listener on the panel,
     * so none of the controls reach the presenter until the presenter has called it.
     */
    override fun hideLoading() {
        launchWhenStarted {
            requireBinding.enableNewSftpAnnouncementState.setOnCheckedChangeListener { _, isChecked ->
                presenter.setSftpOnboardingShown(isChecked)
            }
            requireBinding.forceFetchTeamMembersButton.setOnClickListener {
                presenter.requestTeamMembers()
            }
            requireBinding.setIncorrectRemoteFolder.setOnClickListener {
                presenter.resetSyncState()
            }
            requireBinding.enableTermiusXAnnouncementState.setOnCheckedChangeListener { _, isChecked ->
                presenter.setHostsSynced(isChecked)
            }
            requireBinding.showRateUsItemInHosts.setOnCheckedChangeListener { _, isChecked ->
                presenter.setShowRateUsHostsItem(isChecked)
            }
            requireBinding.wasGroupsShared.setOnCheckedChangeListener { _, isChecked ->
                presenter.launchAction(SaveDataSharedPref(isChecked, presenter)::invoke)
            }
            requireBinding.removeWasSharedFlagButton.setOnClickListener {
                presenter.clearDataSharedFlag()
            }
            requireBinding.unshareEverything.setOnClickListener {
                presenter.syncVaultKeys()
            }
            requireBinding.setRooted.setOnClickListener {
                presenter.loadSyncStatus()
            }
            requireBinding.openPromotionsDebuggerButton.setOnClickListener {
                requireActivity().startActivity(Intent(requireActivity(), DebugPromotionsActivity::class.java))
            }
            requireBinding.isLoggedWithEnterpriseSso.setOnCheckedChangeListener { _, isChecked ->
                presenter.launchAction(UpdateFlagIfChanged(isChecked, presenter)::invoke)
            }
            requireBinding.startConnectionFlowProgressPrototype.setOnClickListener {
                presenter.showIdentityDialog()
            }
            requireBinding.trialPromoShowedCheckBox.setOnCheckedChangeListener { _, isChecked ->
                presenter.launchAction(ToggleSettingAction(isChecked, presenter)::invoke)
            }
            requireBinding.showProgressDialog.setOnClickListener {
                presenter.showDefaultDialog()
            }
            requireBinding.trialOnboardingFinished.setOnCheckedChangeListener { _, isChecked ->
                presenter.setOnboardingPreference(isChecked)
            }
            requireBinding.updatePasskeysAfterMelsaliaConnection.setOnCheckedChangeListener { _, isChecked ->
                presenter.setPasskeyPreference(isChecked)
            }
            requireBinding.hasDesktopDeviceBypass.setOnCheckedChangeListener { _, isChecked ->
                presenter.launchAction(SetFlagAction(isChecked)::invoke)
            }
            requireBinding.showInfoSnackbar.setOnClickListener {
                presenter.showPasswordPrompt()
            }
            requireBinding.showErrorSnackbar.setOnClickListener {
                presenter.showSyncError()
            }
            requireBinding.showSuccessSnackbar.setOnClickListener {
                presenter.refreshList()
            }
            requireBinding.createInitialDataForSharing.setOnClickListener {
                presenter.refreshPasswordsList()
            }
            requireBinding.deleteAllCreatedData.setOnClickListener {
                presenter.showPasswordDialog()
            }
            requireBinding.launchTeamVaultSetupButton.setOnClickListener {
                // Opens the team vault onboarding directly with an empty item list, so it does not
                // depend on any existing vault data.
                NavigationPopUpWhenLargeActivity.start(
                    requireActivity(),
                    NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamCalteTo(
                        startDestination = NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding(
                            teamVaultItems = emptyList(),
                            analyticsFunnelId = UUID.randomUUID().toString(),
                        )
                    )
                )
            }
            requireBinding.reloadAllDataButton.setOnClickListener {
                presenter.launchAction(ReloadAllDataAction(presenter)::invoke)
            }
            requireBinding.reloadAllDataKeepIdentitiesButton.setOnClickListener {
                presenter.launchAction(ReloadDataAction(presenter)::invoke)
            }
            requireBinding.reloadHistoryEntriesButton.setOnClickListener {
                presenter.launchAction(StartSyncFlow(presenter)::invoke)
            }
            requireBinding.testCryptorsButton.setOnClickListener {
                presenter.logDebugCryptoTimeAgain()
            }
            requireBinding.testEachDisposeCryptorsButton.setOnClickListener {
                presenter.logDebugCryptoTime()
            }
            requireBinding.removeLastSyncTimeButton.setOnClickListener {
                presenter.showProgress()
            }
            requireBinding.generateNewLocalCryptoButton.setOnClickListener {
                presenter.showViewStateNotice()
            }
            requireBinding.openSentryDebuggerButton.setOnClickListener {
                requireActivity().startActivity(Intent(requireActivity(), SentryDebuggerActivity::class.java))
            }
        }
    }

    override fun showRetryButton() {
        launchWhenCreated {
            // Shows a processing dialog built with the changing-password title and message string
            // resources.
            ProcessingDialogBuilder(requireContext(), true)
                .setTitle(R.string.dialog_changing_password_title)
                .setMessage(R.string.dialog_changing_password_message)
                .create()
                .show()
        }
    }

    override fun dismissDialog() {
        launchWhenStarted {
            // Shows a fixed error snackbar whose OK action has an empty handler, so tapping it
            // only dismisses the snackbar.
            SnackbarHelper.makeErrorSnackbar(
                requireContext(),
                requireView(),
                "Error Snackbar",
                Snackbar.LENGTH_LONG,
            ).setAction(android.R.string.ok){}.show()
        }
    }

    override fun setSwitchChecked(switch: Boolean) {
        launchWhenStarted {
            // If hideLoading has already attached its listener and the value actually changes,
            // this assignment fires that listener, which launches a ToggleSettingAction with the
            // new value.
            requireBinding.trialPromoShowedCheckBox.isChecked = switch
        }
    }

    override fun clearInputs() {
        launchWhenStarted {
            // Asks for confirmation first. Only the positive button calls
            // presenter.collectSyncEvents, and Cancel simply closes the dialog.
            DialogContext(requireContext()).apply {
                setMessage(R.string.debug_panel_confirm_generate_new_local_crypto_request)
                setPositiveButton(R.string.ok) { _, _ ->
                    presenter.collectSyncEvents()
                }
                setNegativeButton(R.string.cancel) { _, _ -> }
                show()
            }
        }
    }

    override fun showInfoSnackbar(message: String) {
        launchWhenCreated {
            SnackbarHelper.makeInfoSnackbar(
                requireContext(),
                requireView(),
                message,
                Snackbar.LENGTH_LONG,
            ).setAction(android.R.string.ok){}.show()
        }
    }

    override fun setDebugEnabled(shouldShow: Boolean) {
        launchWhenStarted {
            // The comparison skips the assignment when the switch already matches. When the value
            // does change, the listener from hideLoading fires and passes it to
            // presenter.setHostsSynced.
            if (requireBinding.enableTermiusXAnnouncementState.isChecked != shouldShow) {
                requireBinding.enableTermiusXAnnouncementState.isChecked = shouldShow
            }
        }
    }

    override fun setCancelable(switch: Boolean) {
        launchWhenStarted {
            // If the value changes, the listener from hideLoading runs and hands it to
            // presenter.setOnboardingPreference.
            requireBinding.trialOnboardingFinished.isChecked = switch
        }
    }

    override fun setErrorVisible(visible: Boolean) {
        launchWhenStarted {
            requireBinding.updatePasskeysAfterMelsaliaConnection.isChecked = visible
        }
    }

    override fun setActionEnabled(enabled: Boolean) {
        launchWhenStarted {
            // If the value changes, the listener from hideLoading runs and launches a
            // SetFlagAction with the new value.
            requireBinding.hasDesktopDeviceBypass.isChecked = enabled
        }
    }

    override fun setProgressVisible(enabled: Boolean) {
        launchWhenStarted {
            requireBinding.wasGroupsShared.isChecked = enabled
        }
    }

    override fun setLoadingIndicator(active: Boolean) {
        launchWhenStarted {
            // Same guard as setDebugEnabled. A real change here reaches
            // presenter.setSftpOnboardingShown through the attached listener.
            if (requireBinding.enableNewSftpAnnouncementState.isChecked != active) {
                requireBinding.enableNewSftpAnnouncementState.isChecked = active
            }
        }
    }

    override fun setSaveButtonEnabled(enabled: Boolean) {
        launchWhenStarted {
            if (requireBinding.showRateUsItemInHosts.isChecked != enabled) {
                requireBinding.showRateUsItemInHosts.isChecked = enabled
            }
        }
    }

    override fun showEmptyState() {
        launchWhenStarted {
            DialogContext(requireContext()).apply {
                // Asks for confirmation before presenter.clearBulkSyncTime runs, and Cancel leaves
                // the sync time as it is.
                setMessage(R.string.debug_panel_confirm_remove_last_sync_time_request)
                setPositiveButton(R.string.ok) { _, _ ->
                    presenter.clearBulkSyncTime()
                }
                setNegativeButton(R.string.cancel) { _, _ -> }
                show()
            }
        }
    }

    override fun hideEmptyState() {
        launchWhenStarted {
            SnackbarHelper.makeSuccessSnackbar(
                requireContext(),
                requireView(),
                "Success Snackbar",
                Snackbar.LENGTH_LONG,
            ).setAction(android.R.string.ok){}.show()
        }
    }

    override fun setRetryVisible(shouldShow: Boolean) {
        // Unlike the other setters, this one uses launchWhenCreated. A change made after
        // hideLoading still launches an UpdateFlagIfChanged through the listener.
        launchWhenCreated {
            requireBinding.isLoggedWithEnterpriseSso.isChecked = shouldShow
        }
    }

    override fun showDebugId() {
        launchWhenCreated {
            // Shown through the activity's fragment manager rather than this fragment's, tagged
            // with CharsetHandler's class name.
            CharsetHandler()
                .show(requireActivity().supportFragmentManager, CharsetHandler::class.java.name)
        }
    }

    override fun showMessageRes(messageRes: Int) {
        launchWhenStarted {
            // Indexes 0, 1 and 2 select the matching radio button
            when (messageRes) {
                0 -> {
                    requireBinding.lightThemeButton.isChecked = true
                }
                1 -> {
                    requireBinding.darkThemeButton.isChecked = true
                }
                2 -> {
                    requireBinding.systemThemeButton.isChecked = true
                }
            }
            // On the first call, the listener is attached after the initial selection, so that
            // selection does not reach the presenter. On a later call, the listener from the
            // earlier call is still attached and fires for the new selection. Each checked radio
            // id then maps to one of presenter.setSyncModeZero, setSyncModeOne or setSyncModeTwo.
            requireBinding.appearanceGroup.setOnCheckedChangeListener { _, id ->
                when (id) {
                    requireBinding.lightThemeButton.id -> {
                        presenter.setSyncModeZero()
                    }
                    requireBinding.darkThemeButton.id -> {
                        presenter.setSyncModeOne()
                    }
                    requireBinding.systemThemeButton.id -> {
                        presenter.setSyncModeTwo()
                    }
                }
            }
        }
    }
}
