/*
 * Shows the welcome flow's sign-in method chooser and connects its buttons to a view model and to
 * Google and Apple sign-in activities. The stateful screen collects the progress flag and builds a
 * Google sign-in helper once. It also turns view-model events into navigation callbacks or
 * activity launches, while the stateless content only renders and forwards clicks. A click goes to
 * the view model, which emits a ContinueWith event. The screen then navigates or launches an
 * activity, and the result goes back to the helper or the model, whose Firebase continuations end
 * in the new-account or existing-account callback.
 */
package app.welcome2

import androidx.compose.runtime.currentComposer
import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.inappmessage.GoogleSignInHelper
import components.PrimaryButton
import buttons.SecondaryButton
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.navigation.auth.AppleSsoWebViewActivity
import com.server.auditor.ssh.client.navigation.ui.compose.ConfigureSystemBars as ApplyScreenSettings
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInChooserViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalDeviceWindowInfo as LocalScreenInfo
import app.ssh.ObserveAsEvents
import palette.AccentTextColor
import colors.TextPrimary as PrimaryTextColor
import colors.TextSecondary as SecondaryTextColor
import theme.AppTheme as ExtendedMaterialTheme
import app.welcome.WelcomeFlowFormContainer

/**
 * The Google helper and client live in remembered state so they survive recomposition. Both start
 * null and are filled only by the effect below, so a Google event that arrives before then, or
 * when the context is not an Activity, launches nothing.
 */
@Composable
fun WelcomeSignInChooserScreen(
    navigateBackToSignUp: () -> Unit,
    navigateToSignInEnterEmail: () -> Unit,
    onFirebaseNewAuthSuccess: (FirebaseSingleSignOnAuthentication) -> Unit,
    onFirebaseExistingAuthSuccess: (FirebaseSingleSignOnAuthentication) -> Unit,
    navigateToEnterpriseSSOEnterEmail: () -> Unit,
    model: WelcomeSignInChooserViewModel = viewModel()
) {
    val isTablet = LocalScreenInfo.current.isTablet

    val context = LocalContext.current
    // Progress is collected with lifecycle awareness, so updates pause while the screen is below
    // the started state. The value disables every button in the content.
    val progress by model.isProgress.collectAsStateWithLifecycle()

    val signInHelper = remember {
        mutableStateOf<GoogleSignInHelper?>(null)
    }

    val googleClient = remember {
        mutableStateOf<GoogleSignInClient?>(null)
    }

    // The Google result goes to whichever helper is current when it arrives. If no helper was ever
    // built, the result is dropped.
    val googleSignInLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        signInHelper.value?.handleSignInResult(it.data)
    }

    // The Apple web-view result reaches the model as the whole ActivityResult, result code
    // included, not only its data intent.
    val appleSignInLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        model.handleAppleSSOResult(it)
    }

    // Keyed on Unit, this effect runs once when the screen enters composition, not on each
    // recomposition. The helper is built only when the context is an Activity.
    LaunchedEffect(key1 = Unit) {
        (context as? Activity)?.let { activity ->
            signInHelper.value = GoogleSignInHelper(activity, object : GoogleSignInHelper.Callback {
                // On a token, both the client and the helper are signed out before the model hears
                // of success, so the next Google attempt does not reuse the account just chosen.
                override fun onTokenReady(token: String, email: String) {
                    googleClient.value?.signOut()
                    signInHelper.value?.signOut()
                    model.onGoogleAuthSuccess(email, token)
                }

                // Errors, network failures, cancellation and the in-progress notice each map to
                // their own model handler. The in-progress message is reported as a warning, not
                // as a failure.
                override fun onError(error: String) {
                    model.onGoogleAuthFailed(error)
                }

                override fun onNetworkError() {
                    model.onFirebaseNetworkErrorOccurred()
                }

                override fun onUserCancelled() {
                    model.onFirebaseAuthCanceled()
                }

                override fun showSignInInProgress(message: String) {
                    model.onFirebaseAuthWarning(message)
                }
            })
        }

        // Right after creation the helper is signed out and its client is kept in state, so a
        // later Google event can build its sign-in intent from that client.
        signInHelper.value?.let {
            it.signOut()
            googleClient.value = it.signInClient
            googleClient.value?.signOut()
        }
    }

    // Each ContinueWith event picks the next step. Email and EnterpriseSSO navigate, Apple opens
    // the web-view activity for a result, and Google launches the client's sign-in intent only
    // when the client exists.
    ObserveAsEvents(model.events) {
        when (it) {
            is WelcomeSignInChooserViewModel.ContinueWith.Email -> navigateToSignInEnterEmail()
            WelcomeSignInChooserViewModel.ContinueWith.Apple ->
                appleSignInLauncher.launch(Intent(context, AppleSsoWebViewActivity::class.java))
            WelcomeSignInChooserViewModel.ContinueWith.Google ->
                googleClient.value?.signInIntent?.let { intent -> googleSignInLauncher.launch(intent) }
            WelcomeSignInChooserViewModel.ContinueWith.EnterpriseSSO -> navigateToEnterpriseSSOEnterEmail()
        }
    }

    // The model signals a new or an existing account by emitting on one of two separate flows, and
    // each flow is forwarded to its own callback.
    ObserveAsEvents(model.firebaseSignUpContinuation) {
        onFirebaseNewAuthSuccess(it)
    }

    ObserveAsEvents(model.firebaseSignInContinuation) {
        onFirebaseExistingAuthSuccess(it)
    }

    ApplyScreenSettings(true)

    // Clicks go to the model rather than straight to navigation, so the model can set progress and
    // emit the event handled above.
    WelcomeSignInChooserContent(
        isTablet = isTablet,
        isInProgress = progress,
        navigateBackToSignUp = navigateBackToSignUp,
        onContinueWithEnterpriseSSOClick = model::onContinueWithEnterpriseSSOClick,
        onContinueWithEmailClick = model::onContinueWithEmailClick,
        onContinueWithGoogleClick = model::onContinueWithGoogleClick,
        onContinueWithAppleClick = model::onContinueWithAppleClick
    )
}

/**
 * Every parameter has a default, so the layout can be rendered with no view model behind it.
 */
@Composable
fun WelcomeSignInChooserContent(
    isTablet: Boolean = false,
    isInProgress: Boolean = false,
    navigateBackToSignUp: () -> Unit = {},
    onContinueWithEnterpriseSSOClick: () -> Unit = {},
    onContinueWithEmailClick: () -> Unit = {},
    onContinueWithGoogleClick: () -> Unit = {},
    onContinueWithAppleClick: () -> Unit = {}
) {
    // The box pads for system bars so the form and the back row clear the status and navigation
    // bars. The back row is declared after the form, so it draws on top of it at the top edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        WelcomeFlowFormContainer(isTablet) {
            // Tablet and phone use different logo drawables, and the gap below the logo is 40 dp
            // on tablets and 50 dp on phones.
            val logoId = if (isTablet) {
                R.drawable.welcome_auth_logo_tablet
            } else {
                R.drawable.welcome_auth_logo_phone
            }

            Image(
                imageVector = ImageVector.vectorResource(id = logoId),
                contentDescription = null,
                modifier = Modifier.wrapContentSize()
            )

            Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))

            Text(
                text = stringResource(R.string.welcome_back_to_termius),
                color = PrimaryTextColor,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.typography.title
            )

            Spacer(modifier = Modifier.height(5.dp))

            Text(
                text = stringResource(R.string.welcome_unlock_ai_powered_tools_sync_and_collaboration),
                color = SecondaryTextColor,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.typography.body
            )

            Spacer(modifier = Modifier.height(30.dp))

            // Each button is enabled only while no sign-in is in progress, so a second method
            // cannot start while one is pending. Its label comes from a lambda held in
            // WelcomeSignInChooserComposables and is invoked with the button's content scope.
            SecondaryButton(onContinueWithEnterpriseSSOClick, Modifier.fillMaxWidth(), !isInProgress) {
                WelcomeSignInChooserComposables.INSTANCE.enterpriseSsoButtonLambda.invoke(this, currentComposer, 0)
            }

            Spacer(modifier = Modifier.height(15.dp))

            SecondaryButton(onContinueWithGoogleClick, Modifier.fillMaxWidth(), !isInProgress) {
                WelcomeSignInChooserComposables.INSTANCE.googleButtonLambda.invoke(this, currentComposer, 0)
            }

            Spacer(modifier = Modifier.height(15.dp))

            SecondaryButton(onContinueWithAppleClick, Modifier.fillMaxWidth(), !isInProgress) {
                WelcomeSignInChooserComposables.INSTANCE.appleButtonLambda.invoke(this, currentComposer, 0)
            }

            Spacer(modifier = Modifier.height(15.dp))

            PrimaryButton(onContinueWithEmailClick, Modifier.fillMaxWidth(), !isInProgress) {
                Text(text = stringResource(R.string.continue_with_email))
            }

            // On phones a weighted spacer pushes the sign-up prompt to the bottom of the form,
            // while tablets get a fixed 40 dp gap instead.
            if (isTablet) {
                Spacer(modifier = Modifier.height(40.dp))
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }

            val leadingText = stringResource(R.string.dont_have_a_vault_yet_question)
            val ctaActionNormal = stringResource(R.string.dont_have_a_vault_yet_question_setup)
            // The link range skips the leading text and the single space. For example, with a
            // 22-character question and a 5-character call to action, the link runs from offset 23
            // to 28, covering exactly the appended call to action, so only that part is tappable
            // and accented.
            val cra = buildAnnotatedString {
                append(leadingText)
                append(" ")
                append(ctaActionNormal)
                // The "setup" part is a link that returns to the sign-up flow
                addLink(
                    LinkAnnotation.Clickable(
                        tag = ctaActionNormal,
                        styles = TextLinkStyles(style = SpanStyle(color = AccentTextColor)),
                        linkInteractionListener = { navigateBackToSignUp() }
                    ),
                    start = leadingText.length + 1,
                    end = leadingText.length + 1 + ctaActionNormal.length
                )
            }

            // The secondary color applies to the whole string, and the link's accent style
            // overrides it for the call-to-action span.
            Text(
                text = cra,
                color = SecondaryTextColor,
                style = ExtendedMaterialTheme.typography.caption
            )

            Spacer(modifier = Modifier.height(40.dp))
        }

        // The fixed 48 dp top row holds a back button that returns to sign-up, the same
        // destination as the link in the form.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn by another lambda from WelcomeSignInChooserComposables, which
            // takes no scope argument.
            IconButton(onClick = { navigateBackToSignUp() }) {
                WelcomeSignInChooserComposables.INSTANCE.logoIconLambda.invoke(currentComposer, 0)
            }
            Spacer(modifier = Modifier.width(1.dp))
        }
    }
}
