/*
 * Runs the first step of the port-forwarding wizard: three tabs for the local, remote and dynamic
 * rule types, with an animation and description for the chosen one, plus a vault selector. Tab,
 * button and vault events go to the Moxy presenter, which calls back into the view methods here to
 * redraw, open the vault sheet or navigate. Each navigation builds PortForwardingWizardData from a
 * rule type code and the vault key currently held in vaultKeyId, then sends a NavigateTo action
 * through the shared view model. The view model comes from a static instance that must exist
 * before first use, and binding exists only while the view does.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.PortForwardingTypeSelectorBinding
import com.google.android.material.tabs.TabLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingTypeSelectorView
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingTypeSelectorScreenViewModel
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingTypeSelectorPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSelectorListener
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import lifecycle.launchWhenCreated
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import app.calteto.CalteToData
import app.calteto.VaultSelectorFlowData
import vaults.VaultsInteractor as VaultKeyProvider
import app.hosts.model.VaultKeyDbModel as VaultDataModel
import com.server.auditor.ssh.client.models.TypedEntityIdentifier as TypedEntityToShareIdentifier

class PortForwardingTypeSelector : MvpAppCompatFragment(), PortForwardingTypeSelectorView,
    VaultSelectorView.Listener, VaultSelectorListener {

    companion object {
        // Rule types: 0 local, 1 remote, 2 dynamic
        fun typeFromString(typeAsString: String): Int {
            // Matching is exact and case-sensitive, so a label such as "remote rule", or any
            // unlisted string including the empty one, falls back to the local code 0.
            return when(typeAsString) {
                "Local Rule" -> 0
                "Remote Rule" -> 1
                "Dynamic Rule" -> 2
                else -> 0
            }
        }

    }

    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws outside that window.
     */
    private var binding: PortForwardingTypeSelectorBinding? = null
    /**
     * Keeps the last sheet shown so dismissVaultSelector can close it; a later
     * onVaultSelectorFlowData replaces the reference, and it is not cleared after dismissal.
     */
    private var vaultSelectorSheet: VaultSelectorBottomSheet? = null
    /**
     * Resolved on first access, which happens in onViewCreated or a navigation call; if
     * getInstance returns null at that point, IllegalStateException is thrown, and the lazy
     * retries on the next access.
     */
    private val viewModelLazy: PortForwardingTypeSelectorScreenViewModel by lazy { createViewModel() }

    private fun createViewModel() = PortForwardingTypeSelectorScreenViewModel.getInstance()
                                                                            ?: throw IllegalStateException("View model is not initialized")
    private val viewModel get() = viewModelLazy

    /**
     * Starts at the default vault and is replaced only in onVaultSelected; every navigation copies
     * it into the wizard data, and onVaultsLoaded pushes it to the selector widget.
     */
    private var vaultKeyId = VaultKeyProvider.getDefaultVaultKeyId()

    private val presenter: PortForwardingTypeSelectorPresenter by moxyPresenter { createPresenter() }

    private fun createPresenter() = PortForwardingTypeSelectorPresenter()

    /**
     * Throws IllegalStateException with no message when called before onCreateView or after
     * onDestroyView.
     */
    private fun requireBinding(): PortForwardingTypeSelectorBinding {
        binding?.let {
            return it
        } ?: throw IllegalStateException()
    }

    private fun scrollToTop() {
        requireBinding().scrollableContent.smoothScrollTo(0, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root is not attached here because the fragment manager adds the returned view
        // itself.
        binding = PortForwardingTypeSelectorBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding releases the old views; later
        // requireBinding calls fail until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root, the tab bar and the scroll area each get the same arguments and panel flag.
        ComposeLayoutHelper.applyPanelMode(requireBinding().root, arguments, viewModel.isInPanel())

        ComposeLayoutHelper.applyPanelMode(requireBinding().typeTabLayout, arguments, viewModel.isInPanel())

        ComposeLayoutHelper.applyPanelMode(requireBinding().scrollableContent, arguments, viewModel.isInPanel())
    }

    /**
     * Tabs are added in the order local, remote, dynamic, so tab positions 0, 1 and 2 match the
     * codes of typeFromString; with the third tab selected, Continue sends 2 to the presenter.
     */
    override fun setupTabs() {
        launchWhenCreated {
            requireBinding().typeTabLayout.apply {
                addTab(newTab().setText(R.string.port_forwarding_tab_local))
                addTab(newTab().setText(R.string.port_forwarding_tab_remote))
                addTab(newTab().setText(R.string.port_forwarding_tab_dynamic))
            }

            requireBinding().continueButton.setOnClickListener {
                presenter.onContinueClicked(requireBinding().typeTabLayout.getSelectedTabPosition())
            }
            requireBinding().skipButton.setOnClickListener {
                presenter.onSkipClicked(requireBinding().typeTabLayout.getSelectedTabPosition())
            }

            // TabLayout selects the first tab added on its own, and this listener is registered
            // only afterwards, so that initial selection never reaches presenter.onTabSelected.
            requireBinding().typeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    // nop
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // nop
                }

                // Only a newly selected tab is forwarded; reselecting or leaving a tab is ignored.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    presenter.onTabSelected(tab.position)
                }

            })

            // Called last, once tabs and listeners exist, so the presenter can act on the finished
            // tab bar.
            presenter.onTabsCreated()
        }
    }

    /**
     * Exactly one animation stays visible; INVISIBLE keeps the other two occupying layout space.
     * The view then scrolls back up to show the new description from its start.
     */
    override fun showLocalForwardingType() {
        launchWhenCreated {
            requireBinding().localRuleAnimation.visibility = View.VISIBLE
            requireBinding().remoteRuleAnimation.visibility = View.INVISIBLE
            requireBinding().dynamicRuleAnimation.visibility = View.INVISIBLE

            requireBinding().localRuleAnimation.playAnimation()

            requireBinding().ruleTypeDescription.text =
                getString(R.string.local_port_forwarding_description)

            scrollToTop()
        }
    }

    /**
     * Same steps as the local case, for the remote animation and text.
     */
    override fun showRemoteForwardingType() {
        launchWhenCreated {
            requireBinding().localRuleAnimation.visibility = View.INVISIBLE
            requireBinding().remoteRuleAnimation.visibility = View.VISIBLE
            requireBinding().dynamicRuleAnimation.visibility = View.INVISIBLE

            requireBinding().remoteRuleAnimation.playAnimation()

            requireBinding().ruleTypeDescription.text =
                getString(R.string.remote_port_forwarding_description)

            scrollToTop()
        }
    }

    /**
     * Same steps as the local case, for the dynamic animation and text.
     */
    override fun showDynamicForwardingType() {
        launchWhenCreated {
            requireBinding().localRuleAnimation.visibility = View.INVISIBLE
            requireBinding().remoteRuleAnimation.visibility = View.INVISIBLE
            requireBinding().dynamicRuleAnimation.visibility = View.VISIBLE

            requireBinding().dynamicRuleAnimation.playAnimation()
            requireBinding().ruleTypeDescription.text =
                getString(R.string.dynamic_port_forwarding_description)

            scrollToTop()
        }
    }

    /**
     * Type code 0, with both the initial and target vault set to the held vault key.
     */
    override fun navigateToPortAndAddressForLocalRule() {
        launchWhenCreated {
            val data = PortForwardingWizardData(0)

            data.initialVaultKeyId = vaultKeyId
            data.targetVaultKeyId = vaultKeyId

            viewModel.sendFragmentAction(
                PortForwardingTypeSelectorScreenViewModel.FragmentAction.NavigateTo(
                    PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute(data)
                )
            )
        }
    }

    /**
     * Type code 2, with the same vault handling as the local case.
     */
    override fun navigateToLocalPortForDynamicRule() {
        launchWhenCreated {
            val data = PortForwardingWizardData(2)

            data.initialVaultKeyId = vaultKeyId
            data.targetVaultKeyId = vaultKeyId

            viewModel.sendFragmentAction(
                PortForwardingTypeSelectorScreenViewModel.FragmentAction.NavigateTo(
                    PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute(data)
                )
            )
        }
    }

    /**
     * Type code 1, with the same vault handling as the local case.
     */
    override fun navigateToRemoteHostForRemoteRule() {
        launchWhenCreated {
            val data = PortForwardingWizardData(1)

            data.initialVaultKeyId = vaultKeyId
            data.targetVaultKeyId = vaultKeyId

            viewModel.sendFragmentAction(
                PortForwardingTypeSelectorScreenViewModel.FragmentAction.NavigateTo(
                    PortForwardingNavGraphRoute.RemoteHostForRemoteRuleRoute(data)
                )
            )
        }
    }

    /**
     * Takes the rule type code from the presenter unchanged and sets ruleCreatedByWizard to false,
     * which the other three navigation methods leave at its default.
     */
    override fun navigateToEditRule(ruleType: Int) {
        launchWhenCreated {
            val data = PortForwardingWizardData(ruleType)

            data.initialVaultKeyId = vaultKeyId
            data.targetVaultKeyId = vaultKeyId
            data.ruleCreatedByWizard = false

            viewModel.sendFragmentAction(
                PortForwardingTypeSelectorScreenViewModel.FragmentAction.NavigateTo(
                    PortForwardingNavGraphRoute.EditRuleRoute(data)
                )
            )
        }
    }

    override fun onVaultSelectorActionClicked() {
        launchWhenCreated {
            // Hands the presenter the vault currently held by this fragment, which onCalteToData
            // may have changed.
            presenter.onTargetVaultSelected(vaultKeyId)
        }
    }

    /**
     * Only updates the selector widget; the vaultKeyId field is left unchanged.
     */
    override fun onVaultKeySelected(vaultKeyId: VaultKeyId) {
        launchWhenCreated {
            requireBinding().vaultSelector.setSelectedVaultKeyId(vaultKeyId)
        }
    }

    override fun onVaultSelected(calteToData: CalteToData) {
        launchWhenCreated {
            // The field is updated before the presenter is told, so later navigation and
            // onVaultSelectorActionClicked see the new vault.
            vaultKeyId = calteToData.selectedVaultKeyId

            presenter.onCalteToData(calteToData)
        }
    }

    override fun onVaultsLoaded(vaults: List<VaultDataModel>) {
        launchWhenCreated {
            // After the list is set, the held vault is reselected so the widget shows it even when
            // the list arrives later than the selection.
            requireBinding().vaultSelector.setVaults(vaults, this@PortForwardingTypeSelector)

            onVaultKeySelected(vaultKeyId)
        }
    }

    override fun onVaultSelectorFlowData(vaultSelectorFlowData: VaultSelectorFlowData) {
        launchWhenCreated {
            vaultSelectorSheet = VaultSelectorBottomSheet(vaultSelectorFlowData, listener = this@PortForwardingTypeSelector)

            // The sheet is shown through the activity's fragment manager under a fixed tag.
            vaultSelectorSheet?.show(requireActivity().supportFragmentManager, "EditorVaultSelectorBottomSheetDialogTag")
        }
    }

    override fun dismissVaultSelector() {
        launchWhenCreated {
            vaultSelectorSheet?.dismiss()
        }
    }

    /**
     * Forwards the event straight to presenter.onContinue.
     */
    override fun onContinue() {
        launchWhenCreated {
            presenter.onContinue()
        }
    }

    /**
     * Does nothing and, unlike launchNoOp, does not go through launchWhenCreated.
     */
    override fun onNoOp() {
        // nop
    }

    override fun launchNoOp() {
        launchWhenCreated {
            // nop
        }
    }

    /**
     * Starts the onboarding destination, passing the identifiers and funnel id on unchanged.
     */
    override fun openSetupTeamCalteTo(typedEntityToShareIdentifiers: List<TypedEntityToShareIdentifier>, analyticsFunnelId: String) {
        launchWhenCreated {
            NavigationPopUpWhenLargeActivity.start(requireActivity(), NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamCalteTo(
                NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding(
                    typedEntityToShareIdentifiers,
                    analyticsFunnelId
                )
            ))
        }
    }

}
