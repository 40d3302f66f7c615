/*
 * Builds its layout in code and gets a ConfirmAccessViewModel through a factory that carries the
 * message. That model's state drives the allow button and the failure text.
 */
package com.server.auditor.ssh.client.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.freetrial.ConfirmAccessViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.NotificationItem

/**
 * The sheet of a team member's key exchange message: it shows the message and lets the person
 * allow or deny the access asked for. Allow confirms the member's access (the sheet's view model);
 * once confirmed, or on deny, the sheet closes, and closing is told as well. A failed confirmation
 * says so and leaves the sheet open.
 */
class GrantAccessBottomSheetDialogFragment(
    private val inAppMessage: NotificationItem,
    private val listener: Listener
) : BottomSheetDialogFragment() {

    interface Listener {
        fun onAllowed(inAppMessage: NotificationItem)
        fun onDenied(inAppMessage: NotificationItem)
        fun onClosed(inAppMessage: NotificationItem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The model is scoped to this fragment, so repeated onCreateView calls of the same
        // fragment share the model and its state.
        val viewModel = ViewModelProvider(this, ConfirmAccessViewModelFactory(requireActivity().application, inAppMessage))
            .get(ConfirmAccessViewModel::class.java)
        // Converts 24 dp to pixels: at density 2.0 this gives 48.
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = inAppMessage.title })
            addView(TextView(context).apply { text = inAppMessage.message })
            val failure = TextView(context).apply { visibility = View.GONE }
            val allow = Button(context).apply {
                // The message's own action title wins; the string resource is used when it is
                // null.
                text = inAppMessage.actionTitle ?: getString(R.string.grant_access_allow)
                setOnClickListener { viewModel.confirm() }
            }
            addView(allow)
            // Allow stays disabled only while a confirmation runs, so a Failed state enables it
            // again for a retry.
            viewModel.getState().observe(viewLifecycleOwner) { state ->
                allow.isEnabled = state != ConfirmAccessViewModel.State.Confirming
                failure.visibility = if (state == ConfirmAccessViewModel.State.Failed) View.VISIBLE else View.GONE
                // On Confirmed, onAllowed is told before dismiss, and dismissing then calls
                // onClosed in onDismiss.
                if (state == ConfirmAccessViewModel.State.Confirmed) {
                    listener.onAllowed(inAppMessage)
                    dismiss()
                }
            }
            // The failure text is set up front but stays hidden until the state turns Failed.
            failure.text = getString(R.string.grant_access_failed)
            addView(Button(context).apply {
                text = getString(R.string.grant_access_deny)
                setOnClickListener {
                    // Deny reports onDenied; dismiss then leads to onClosed, the same closing
                    // report as after allow.
                    listener.onDenied(inAppMessage)
                    dismiss()
                }
            })
            addView(failure)
        }
    }

    /**
     * Runs on every dismissal, whether by either button or by the sheet being cancelled, so
     * onClosed follows each outcome.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onClosed(inAppMessage)
    }
}
