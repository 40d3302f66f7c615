package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.theme.TermiusThemeKt
import com.server.auditor.ssh.client.R

/** The launcher activity: its content is the program's home screen. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The app's theme (colours, typography, keyboard observer); dark or light as the system is.
            @Suppress("UNCHECKED_CAST")
            TermiusThemeKt.TermiusTheme(false, homeContent as Function2<Composer, Int, Unit>, currentComposer, 0, 1)
        }
    }

    private val homeContent: @Composable () -> Unit = {
        Text(stringResource(R.string.app_name))
    }
}
