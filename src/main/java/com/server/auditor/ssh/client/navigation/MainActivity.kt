package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The launcher activity: its content is the program's home screen. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Text(stringResource(R.string.app_name))
        }
    }
}
