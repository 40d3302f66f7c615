package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import theme.AppTheme

/**
 * The screen the sync's 487 answer opens: the team asks its members to set up two-factor
 * authentication before the vault syncs. Closing it hands the result back to its launcher.
 */
class RequireTwoFactorAuthActivity : AppCompatActivity() {

    /** Where the flow starts; only the setup is asked for. */
    sealed class TwoFactorFlowDestination {
        data object Configure : TwoFactorFlowDestination()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        active = true
        setContent {
            AppTheme {
                Scaffold { padding ->
                    Column(Modifier.padding(padding).padding(16.dp)) {
                        Text(stringResource(R.string.require_two_factor_auth_title))
                        Text(stringResource(R.string.require_two_factor_auth_message))
                        Button(onClick = { setResult(RESULT_OK); finish() }) {
                            Text(stringResource(R.string.require_two_factor_auth_close))
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        active = false
        super.onDestroy()
    }

    companion object {
        const val EXTRA_DESTINATION = "two_factor_flow_destination"

        private var active = false

        /** Whether the screen is open, so that a second 487 does not open it again. */
        @JvmStatic
        fun isActive(): Boolean = active

        @JvmStatic
        fun launch(launcher: ActivityResultLauncher<Intent>, context: Context, destination: TwoFactorFlowDestination) {
            val intent = Intent(context, RequireTwoFactorAuthActivity::class.java)
                .putExtra(EXTRA_DESTINATION, destination.javaClass.simpleName)
            launcher.launch(intent)
        }
    }
}
