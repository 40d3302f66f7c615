package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.activity.compose.setContent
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
 * The screen the sync's 490 answer opens: the cloud no longer serves this version of the app, so
 * the vault does not sync until the app is updated.
 */
class UpdateInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Scaffold { padding ->
                    Column(Modifier.padding(padding).padding(16.dp)) {
                        Text(stringResource(R.string.update_info_title))
                        Text(stringResource(R.string.update_info_message))
                        Button(onClick = { finish() }) {
                            Text(stringResource(R.string.update_info_close))
                        }
                    }
                }
            }
        }
    }
}
