/*
 * Opens the SSH ID setup: start puts the setup source in the intent and onCreate reads it back,
 * falling back to credential selection when it is missing. onCreate launches two coroutines on the
 * activity's lifecycle: one finishes the activity once the flow view model asks for dismissal; the
 * other reads the SSH ID state on the IO dispatcher and only then sets the Compose content.
 */
package com.server.auditor.ssh.client.ui.sshid.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.ui.sshid.domain.SshIdStateInteractor
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.MelsaLiaSetupFlowViewModel
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pq.MelsaLiaSetupNavigationRoot
import theme.AppTheme

/**
 * Hosts the SSH ID graph (MelsaLiaSetupNavigationRoot): the setup's first screen follows the SSH ID
 * state read when it opens; a dismissed popup or a closed screen ends it.
 */
class SshIdNavigationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = IntentCompat.getSerializableExtra(intent, EXTRA_SETUP_SOURCE, Avo.SetupSSHidSource::class.java)
            ?: Avo.SetupSSHidSource.SELECT_CREDENTIALS
        val viewModel = ViewModelProvider(this)[MelsaLiaSetupFlowViewModel::class.java]
        lifecycleScope.launch {
            // The flag starts false, so this suspends until the first true value; the coroutine is
            // cancelled with the activity.
            viewModel.isDismissRequested.first { it }
            finish()
        }
        lifecycleScope.launch {
            val state = SshIdStateInteractor().getMelsaLiaState()
            // PasskeysRequired means a completed setup with no passkeys here, so this device joins
            // as a second device.
            val isSecondDevice = state == SshIdStateInteractor.MelsaLiaState.PasskeysRequired
            setContent {
                AppTheme {
                    MelsaLiaSetupNavigationRoot(state, source, isSecondDevice, ::finish)
                }
            }
        }
    }

    companion object {
        /**
         * onCreate reads the extra back under this same key; a mismatch silently yields the
         * default source.
         */
        private const val EXTRA_SETUP_SOURCE = "ssh_id_setup_source"

        fun start(context: Context, source: Avo.SetupSSHidSource) {
            context.startActivity(
                Intent(context, SshIdNavigationActivity::class.java).putExtra(EXTRA_SETUP_SOURCE, source)
            )
        }
    }
}
