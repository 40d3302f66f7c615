/*
 * Shows a full-screen prompt to view session logs in a desktop app: an activity renders state from
 * a view model and forwards every tap and back press to it. In onCreate the theme is applied, the
 * view model is told once that the screen opened, screen actions start being observed, and uiState
 * is collected and handed to the content composable. Authorized users see a tappable link row
 * built from logLinkUrl, and others see a sign-up button instead. When the view model emits
 * CloseScreen the activity finishes, and when it emits OpenAuthenticationFlow the login activity
 * is launched through a launcher whose success and failure callbacks report back to the view
 * model.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.fragments.loginregistration.SignUpChooserScreenArgs
import com.server.auditor.ssh.client.ui.sessionlogs.domain.ViewLogsOnDesktopPromoViewModel
import app.ui.components.ComposeButton
import uicommon.ScreenContainer
import app.ui.components.TransparentSimpleCloseButtonKt.TransparentSimpleCloseButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.currentComposer
import app.icons.ExternalLinkKt
import app.icons.IconPack
import app.ui.components.isTablet
import app.ui.components.lockScreenOrientation
import theme.AppTheme as ExtendedMaterialTheme
import theme.AppTheme
import ui.sessionlogs.presentation.ViewLogsOnDesktopPromoScreenSingletons
import app.sessionlog.LogsScreenAction
import app.ssh.ObserveAsEvents as ResetSshIdModeToNullUseCase
import authentication.rememberAuthenticationLauncher

internal class ViewLogsOnDesktopPromoScreen : ComponentActivity() {

    /**
     * Lazy delegate scoped to this activity; the instance is first created when setContent reads
     * it and is kept across configuration changes.
     */
    private val viewModel by viewModels<ViewLogsOnDesktopPromoViewModel>()

    override fun onCreate(bundle: Bundle?) {
        // Runs before super.onCreate and setContent so the window can draw behind the system bars
        // before any content is attached.
        enableEdgeToEdge()
        super.onCreate(bundle)
        setContent {
            AppTheme {
                // Keyed on Unit so recomposition does not repeat it, but a recreated activity
                // composes anew and calls onScreenOpened again on the same view model.
                LaunchedEffect(Unit) { viewModel.onScreenOpened() }
                // Called inside the composition so the authentication launcher is registered and
                // the action collection lives as long as this content.
                observeScreenActions()

                // The orientation lock is applied only on non-tablet devices; tablets keep
                // rotating.
                if (!isTablet) {
                    lockScreenOrientation()
                }

                // System back is intercepted here, so the activity only closes if the view model
                // emits CloseScreen, which is the one action that calls finish.
                BackHandler { viewModel.onBackPressed() }

                // Collection pauses while the lifecycle is below STARTED, and each new state
                // triggers recomposition of the content below.
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                // The content gets plain values and method references only, so it has no direct
                // dependency on the view model.
                ViewLogsOnDesktopPromoScreenContent(
                    isAuthorized = state.isAuthorized,
                    logLinkUrl = state.logLinkUrl,
                    onCloseButtonClicked = viewModel::onCloseButtonClicked,
                    onLogLinkClicked = viewModel::onLogLinkClicked,
                    onAuthorizeButtonClicked = viewModel::onAuthorizeButtonClicked,
                    onBackPressed = viewModel::onBackPressed
                )
            }
        }
    }

    @Composable
    private fun ViewLogsOnDesktopPromoScreenContent(
        isAuthorized: Boolean,
        logLinkUrl: String,
        onCloseButtonClicked: () -> Unit,
        onLogLinkClicked: (String) -> Unit,
        onAuthorizeButtonClicked: () -> Unit,
        onBackPressed: () -> Unit
    ) {
        // onBackPressed is also passed here, so back reaches the view model through this container
        // as well as through the BackHandler above.
        ScreenContainer(
            contentColor = contentColorFor(MaterialTheme.colorScheme.background),
            onBack = onBackPressed
        ) {
            Scaffold(
                modifier = Modifier,
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = contentColorFor(MaterialTheme.colorScheme.background)
            ) { innerPaddings ->
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(innerPaddings)
                        .padding(horizontal = 20.dp, vertical = 15.dp)
                ) {
                    TransparentSimpleCloseButton(onCloseButtonClicked, true, null, null, Modifier, currentComposer, 0, 30)
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = stringResource(R.string.view_in_desktop_app),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 35.sp
                    )
                    Spacer(Modifier.height(40.dp))

                    // Only signed-out users see this prompt and its spacer; for authorized users
                    // the image moves up by that amount.
                    if (!isAuthorized) {
                        Text(
                            text = stringResource(R.string.create_an_account_to_sync_your_logs_to_termius_for_desktop),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = ExtendedMaterialTheme.typography.body1
                        )
                        Spacer(Modifier.height(40.dp))
                    }

                    Image(
                        painter = painterResource(R.drawable.session_log_desktop_promo),
                        contentDescription = null,
                        modifier = (if (isTablet) Modifier.heightIn(max = 280.dp) else Modifier)
                            .align(Alignment.CenterHorizontally)
                    )
                    Spacer(Modifier.height(40.dp))

                    Column(
                        modifier = Modifier.padding(horizontal = if (isTablet) 20.dp else 0.dp)
                    ) {
                        // Exactly one of the two branches is shown: authorized users get the
                        // download text and link, others get the sign-up button.
                        if (isAuthorized) {
                            Text(
                                text = stringResource(R.string.download_termius_for_desktop_to_view_your_logs),
                                modifier = Modifier.fillMaxWidth(),
                                style = ExtendedMaterialTheme.typography.body1
                            )
                            Spacer(Modifier.height(15.dp))
                            ShareableLinkRow(logLinkUrl, onLogLinkClicked)
                        } else {
                            // The tap is forwarded unchanged to onAuthorizeButtonClicked; the
                            // button does no navigation itself.
                            ComposeButton.accentTermiusButton(
                                onAuthorizeButtonClicked,
                                Modifier.fillMaxWidth(), true,
                                ViewLogsOnDesktopPromoScreenSingletons.INSTANCE.`getLambda$1500913714`(), currentComposer, 0, 0
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The whole row is one tap target and passes back the same URL it displays.
     */
    @Composable
    private fun ShareableLinkRow(
        logLinkUrl: String,
        onLogLinkClicked: (String) -> Unit
    ) {
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .clickable { onLogLinkClicked(logLinkUrl) }
                .background(ExtendedMaterialTheme.colors.panelBackground)
                .padding(horizontal = 15.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = logLinkUrl,
                modifier = Modifier
                    .weight(1f, true)
                    .fillMaxHeight()
                    .wrapContentHeight(Alignment.CenterVertically),
                color = ExtendedMaterialTheme.colors.textPrimary,
                textDecoration = TextDecoration.Underline,
                style = ExtendedMaterialTheme.typography.body1
            )
            // Decorative marker with no content description; the row's text already carries the
            // information.
            Icon(
                imageVector = ExternalLinkKt.getExternalLink(IconPack.INSTANCE),
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp)
                    .align(Alignment.CenterVertically),
                tint = ExtendedMaterialTheme.colors.textPrimary
            )
        }
    }

    @Composable
    private fun observeScreenActions() {
        // Authentication results go straight to the view model, which decides what to emit next.
        val authFlowLauncher = rememberAuthenticationLauncher(
            viewModel::onAuthenticationSuccess,
            viewModel::onAuthenticationFailed
        )

        // Each action from screenActionFlow is handled by this lambda; the when covers the two
        // actions this screen reacts to.
        ResetSshIdModeToNullUseCase(viewModel.screenActionFlow) { screenAction ->
            when (screenAction) {
                LogsScreenAction.CloseScreen.INSTANCE -> finish()

                LogsScreenAction.OpenAuthenticationFlow.INSTANCE -> {
                    // The builder output is converted to a Bundle so it can be attached to the
                    // intent as extras.
                    val authFlowArgs = SignUpChooserScreenArgs.Builder(1 shl 7, true, true).build().toBundle()

                    // Explicit intent for LoginActivity; the action string and the extras are set
                    // together in apply before launch.
                    val loginActivityIntent = Intent(this, LoginActivity::class.java).apply {
                        action = "registrationFlowAction"
                        putExtras(authFlowArgs)
                    }

                    // Launching through the launcher rather than startActivity is what routes the
                    // login result back to the two callbacks above.
                    authFlowLauncher.launch(loginActivityIntent)
                }
            }
        }
    }
}
