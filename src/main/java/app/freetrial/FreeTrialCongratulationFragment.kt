/*
 * Shows the free-trial congratulation screen as a Moxy MVP view whose overridden view methods
 * update text, play the confetti animation or close the activity. Back presses and the done button
 * are passed to the presenter. The binding exists from onCreateView to onDestroyView, and the back
 * callback from onAttach to onDetach. Each view method runs its UI work inside launchWhenStarted,
 * and showAddDialog ends the host activity with RESULT_OK.
 */
package app.freetrial

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.FreeTrialCongratulationBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.TeamManagementView
import com.server.auditor.ssh.client.presenters.FreeTrialCongratulationAfterSignUpPresenter
import lifecycle.launchWhenStarted
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class FreeTrialCongratulationFragment : MvpAppCompatFragment(), TeamManagementView {

    private val presenter by moxyPresenter { FreeTrialCongratulationAfterSignUpPresenter() }
    private var binding: FreeTrialCongratulationBinding? = null

    /**
     * Throws IllegalStateException, with no message, if read before onCreateView or after
     * onDestroyView, so UI work must run only while the view exists.
     */
    private val requireBinding: FreeTrialCongratulationBinding
        get() = binding ?: throw IllegalStateException()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered with this fragment as lifecycle owner and enabled at once, so
        // while it is enabled, back presses go to the presenter rather than to the default
        // handling.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                presenter.onBackPressed()
            }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FreeTrialCongratulationBinding.inflate(inflater, container, false)
        setupInsets()
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment instance
        // itself may outlive it.
        binding = null
    }

    override fun onDetach() {
        onBackPressedCallback.remove()
        super.onDetach()
    }

    // Pads the root by the top and bottom system insets.
    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding.root) { view, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.h()).top
            val bottom = insets.getInsets(WindowInsetsCompat.Type.g()).bottom
            view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
            // The insets are returned unchanged, so child views still receive them.
            insets
        }
    }

    private fun setupCloseButton() {
        requireBinding.doneButton.setOnClickListener { presenter.onCloseButtonClick() }
    }

    override fun showHostsCount(hostsCount: Int?) {
        launchWhenStarted {
            // A non-null hostsCount becomes the format argument of the n-days text, and null
            // selects the text with no number.
            requireBinding.description.text = if (hostsCount != null) {
                getString(R.string.you_ve_got_full_termius_access_for_n_days, hostsCount)
            } else {
                getString(R.string.you_ve_got_full_termius_access)
            }
        }
    }

    override fun hideDialog() {
        launchWhenStarted {
            requireBinding.confettiAnimation.playAnimation()
        }
    }

    override fun showAddDialog() {
        launchWhenStarted {
            with(requireActivity()) {
                // The result is set before finish so the calling activity receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun showEmptyState() {
        launchWhenStarted {
            requireBinding.paymentChargeInfo.text =
                getString(R.string.no_need_to_cancel_in_advance_switch_to_a_free_starter_plan_afterwards)
        }
    }

    override fun initView() {
        launchWhenStarted {
            // The done button gets its listener only here, so clicks reach the presenter only
            // after initView has been called.
            setupCloseButton()
        }
    }

    /**
     * Assigned in onAttach and removed in onDetach, and reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

}
