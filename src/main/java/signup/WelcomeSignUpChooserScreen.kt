/*
 * Lays out the sign-up chooser without holding any state of its own: every tap goes straight to
 * one of the callbacks, each of which defaults to doing nothing, so the composable can be called
 * with none of them. isInProgress disables the three option buttons and sign-in together, but
 * never back. The form's column runs from the logo through the options to the terms line. A
 * separate 48dp row, drawn over the form's top, carries back at the start and sign-in at the end.
 */
@file:JvmName("WelcomeSignUpChooserScreen")

package signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.welcome.TermsOfServiceView
import app.welcome.WelcomeFlowFormContainer
import buttons.SecondaryButton
import buttons.TransparentTermiusButton
import colors.TextPrimary
import colors.TextSecondary
import com.server.auditor.ssh.client.R
import theme.AppTheme

/**
 * The welcome sign-up chooser, the step after the intro: enterprise single sign-on, an account by
 * email, going on without sync and AI, or signing in to an account there is; the terms line under
 * the options. The buttons' contents are the first commit's singletons
 * (WelcomeSignUpChooserComposables).
 */
@Composable
fun welcomeSignUpChooserContent(
    isTablet: Boolean = false,
    isInProgress: Boolean = false,
    onNavigateBack: () -> Unit = {},
    onSignInClick: () -> Unit = {},
    onContinueWithEmailClick: () -> Unit = {},
    onContinueNoSyncClick: () -> Unit = {},
    onContinueWithEnterpriseSSOClick: () -> Unit = {},
    onTermsOfServiceClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {}
) {
    // The lambdas held here draw the email, no-sync and sign-in labels. Each is called with the
    // button content's receiver, the current composer and 0.
    val singletons = WelcomeSignUpChooserComposables.INSTANCE
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        // Unlike the check-email step, the container gets only isTablet here, and no keyboard
        // flag.
        WelcomeFlowFormContainer(isTablet) {
            // The logo asset is picked by form factor, and it keeps its own size through
            // wrapContentSize.
            Image(
                imageVector = ImageVector.vectorResource(
                    if (isTablet) R.drawable.welcome_auth_logo_tablet else R.drawable.welcome_auth_logo_phone
                ),
                contentDescription = null,
                modifier = Modifier.wrapContentSize()
            )
            // Tablets get 40dp below the logo and phones 50dp.
            Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))
            Text(
                text = stringResource(R.string.welcome_sign_up_chooser_title),
                color = TextPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(R.string.welcome_unlock_ai_powered_tools_sync_and_collaboration),
                color = TextSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
            Spacer(modifier = Modifier.height(30.dp))
            // The arguments are passed by position as click handler, modifier and enabled flag.
            // Passing !isInProgress here stops a second start while an option is already running.
            SecondaryButton(onContinueWithEnterpriseSSOClick, Modifier.fillMaxWidth(), !isInProgress) {
                Text(text = stringResource(R.string.continue_with_enterprise_sso))
            }
            Spacer(modifier = Modifier.height(15.dp))
            // The email and no-sync buttons share one style and the same enabled rule; only their
            // handler and label differ.
            TransparentTermiusButton(onContinueWithEmailClick, Modifier.fillMaxWidth(), !isInProgress) {
                singletons.continueWithEmailLambda.invoke(this, currentComposer, 0)
            }
            Spacer(modifier = Modifier.height(15.dp))
            TransparentTermiusButton(onContinueNoSyncClick, Modifier.fillMaxWidth(), !isInProgress) {
                singletons.continueNoSyncLambda.invoke(this, currentComposer, 0)
            }
            // On phones the weighted spacer takes whatever space the container has left, which
            // pushes the terms line to the end of the form. Tablets use a fixed 40dp gap instead.
            if (isTablet) {
                Spacer(modifier = Modifier.height(40.dp))
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }
            // The terms and privacy callbacks are passed through by position, in that order.
            TermsOfServiceView.termsOfServiceView(onTermsOfServiceClick, onPrivacyPolicyClick, currentComposer, 0, 0)
            Spacer(modifier = Modifier.height(40.dp))
        }
        // The row is a later child of the Box, so it is drawn above the form's content. The
        // spacer's weight pushes sign-in to the far end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onNavigateBack) {
                Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
            }
            Spacer(modifier = Modifier.weight(1f))
            // Sign-in shares the options' progress lock, while the back button above it does not.
            TextButton(onClick = onSignInClick, enabled = !isInProgress) {
                singletons.signInLambda.invoke(this, currentComposer, 0)
            }
        }
    }
}
