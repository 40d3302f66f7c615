/*
 * Builds the sign-in step where the user enters an email, as a stateless form plus a screen that
 * connects it to WelcomeSignInEnterEmailViewModel. The screen collects the model's email,
 * progress, continue and error flows and passes them to WelcomeSignInEnterEmailContent, which
 * sends edits back through updateEmail and sends Continue or the keyboard Done action to
 * onContinueClicked. The model answers through events: navigation requests go to caller callbacks,
 * an SSO URL opens EnterpriseSsoWebViewActivity whose result is returned to the model, and a flag
 * shows a reCAPTCHA view whose token or error also goes back to the model.
 */
package app.welcome2

import androidx.compose.runtime.currentComposer
import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.LocalAutofillHighlightColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import attrs.colorFromAttr
import buttons.BlueButton
import colors.TextPrimary
import colors.TextSecondary
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.auth.EnterpriseSsoWebViewActivity
import com.server.auditor.ssh.client.navigation.ui.compose.ConfigureSystemBars
import com.server.auditor.ssh.client.ui.auth.signin.data.EnterEmailNavigationRequest
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInEnterEmailViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalDeviceWindowInfo
import components.FormTextField
import app.welcome.WelcomeFlowFormContainer
import app.ssh.ObserveAsEvents
import signup.RecaptchaRequest as RecaptchaView
import theme.AppTheme as ExtendedMaterialTheme

/**
 * Draws the form from plain values and callbacks and keeps no state except a focus requester, so
 * the caller owns the email text, progress and error. Callers that omit isProgress get true, which
 * makes the field read-only and shows a spinner in place of the Continue label.
 */
@Composable
fun WelcomeSignInEnterEmailContent(
    isTablet: Boolean = false,
    hasHardwareKeyboard: Boolean = false,
    email: TextFieldValue = TextFieldValue(""),
    isProgress: Boolean = true,
    isContinueAllowed: Boolean,
    error: String = "",
    onContinueClick: () -> Unit = {},
    onNavigateBack: () -> Unit,
    onEmailUpdated: (TextFieldValue) -> Unit
) {
    // Remembered so the same requester stays attached to the email field across recompositions.
    val emailFocusRequester = remember { FocusRequester() }

    // Padding for both the system bars and the IME keeps the form above the on-screen keyboard;
    // the Box stacks the back-button row over the top of the form.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
            .windowInsetsPadding(WindowInsets.ime)
    ) {
        WelcomeFlowFormContainer(isTablet, hasHardwareKeyboard) {
            // When hasHardwareKeyboard is true the logo and its spacer are left out, which frees
            // vertical space.
            if (!hasHardwareKeyboard) {
                Image(
                    imageVector = ImageVector.vectorResource(
                        if (isTablet) R.drawable.welcome_auth_logo_tablet else R.drawable.welcome_auth_logo_phone
                    ),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))
            }
            // Title
            Text(
                text = stringResource(R.string.welcome_back_to_termius),
                color = TextPrimary,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.typography.headline
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(R.string.welcome_unlock_ai_powered_tools_sync_and_collaboration),
                color = TextSecondary,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.typography.body
            )
            Spacer(modifier = Modifier.height(30.dp))
            // A transparent autofill highlight stops the field from being tinted after an autofill
            // service fills it.
            CompositionLocalProvider(LocalAutofillHighlightColor provides Color.Transparent) {
                // Email
                FormTextField(
                    value = email,
                    onValueChange = onEmailUpdated,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(emailFocusRequester)
                        .semantics {
                            // Marks the field as both username and email address, so autofill
                            // services can offer either kind of saved value.
                            contentType = ContentType.Username + ContentType.EmailAddress
                        },
                    readOnly = isProgress,
                    label = stringResource(R.string.email_label),
                    isError = error.isNotEmpty(),
                    keyboardOptions = KeyboardOptions(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                        showKeyboardOnFocus = true
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            onContinueClick()
                        }
                    ),
                    singleLine = true
                )
            }

            // Keyed on Unit, so it runs once when the form enters composition and focuses the
            // field, which with showKeyboardOnFocus brings up the keyboard; recompositions do not
            // request focus again.
            LaunchedEffect(Unit) {
                emailFocusRequester.requestFocus()
            }

            // An empty error string hides this row and clears the field's error state; any other
            // text shows the error icon and the message.
            if (error.isNotEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The 3 dp top padding lines the 12 dp icon up with the first line of the
                    // caption text, since the row aligns its children to the top.
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_status_error),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 3.dp)
                            .size(12.dp),
                        tint = ExtendedMaterialTheme.colors.error
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = error,
                        color = TextPrimary,
                        textAlign = TextAlign.Start,
                        style = ExtendedMaterialTheme.typography.caption
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The button receives isContinueAllowed, and its content depends on isProgress: the
            // label when idle, a small spinner while the model is working.
            BlueButton(onContinueClick, Modifier.fillMaxWidth(), isContinueAllowed) {
                if (!isProgress) {
                    Text(
                        text = stringResource(R.string.continue_title),
                        style = ExtendedMaterialTheme.typography.button
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.size(14.dp),
                        color = colorFromAttr(R.attr.colorInactive),
                        strokeWidth = 2.dp
                    )
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
        }

        // Placed after the form inside the Box, so it is drawn over the form's top edge as a 48 dp
        // bar with the back button at the start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            IconButton(onClick = { onNavigateBack() }) {
                WelcomeSignInEnterEmailComposables.INSTANCE.iconComposable.invoke(currentComposer, 0)
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Connects the form to the view model and turns the model's one-off events into navigation, SSO
 * and reCAPTCHA actions. The model defaults to viewModel(), so it is scoped to the current
 * ViewModelStoreOwner.
 */
@Composable
fun WelcomeSignInEnterEmailScreen(
    onNavigateToEnterPassword: (String, String?) -> Unit,
    onNavigateToAccountNotFound: (String) -> Unit,
    onNavigateBack: () -> Unit,
    model: WelcomeSignInEnterEmailViewModel = viewModel()
) {

    val context = LocalContext.current

    // Collected with lifecycle awareness, so these flows are only collected while the lifecycle is
    // at least STARTED.
    val email by model.email.collectAsStateWithLifecycle()
    val isProgress by model.isProgress.collectAsStateWithLifecycle()
    val isContinueAllowed by model.isContinueAllowed.collectAsStateWithLifecycle()
    val error by model.error.collectAsStateWithLifecycle()

    val windowInfo = LocalDeviceWindowInfo.current
    val isTablet = windowInfo.isTablet
    val isPortrait = windowInfo.isPortrait

    // Each navigation request is passed to the matching caller callback; the enter-password case
    // carries an SSO token that can be null.
    ObserveAsEvents(model.navigateRequest) { request ->
        when (request) {
            is EnterEmailNavigationRequest.NavigateToAccountNotFoundAction ->
                onNavigateToAccountNotFound(request.email)

            is EnterEmailNavigationRequest.NavigateToEnterPasswordAction ->
                onNavigateToEnterPassword(request.email, request.ssoToken)
        }
    }

    // The launcher has to be registered during composition, before the SSO event below can launch
    // it.
    val enterpriseSsoLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the token extra is forwarded, and a missing extra or result intent is
            // replaced by an empty string rather than null.
            model.onEnterpriseSsoDataReceived(result.data?.getStringExtra("one_token") ?: "")
        } else {
            // When the result has an intent but no error code extra, -1 is passed; when the result
            // has no intent at all, null is passed.
            model.onEnterpriseSsoFailed(result.data?.getIntExtra("web_client_error_result_code", -1))
        }
    }

    // Each URL from the model opens the SSO web view activity with the URL in the auth_url extra,
    // and its result comes back through the launcher above.
    ObserveAsEvents(model.showEnterpriseSingleSignOnWebView) { url ->
        val intent = Intent(context, EnterpriseSsoWebViewActivity::class.java)
        intent.putExtra("auth_url", url)
        enterpriseSsoLauncher.launch(intent)
    }

    val showRecaptchaRequest by model.showRecaptchaRequest.collectAsStateWithLifecycle()
    // The reCAPTCHA view stays in composition only while the model's flag is true; a token goes to
    // onRecaptchaTokenChange and a failure to dismissRecaptchaByError.
    if (showRecaptchaRequest) {
        RecaptchaView(
            { token -> model.onRecaptchaTokenChange(token) },
            { model.dismissRecaptchaByError() }
        )
    }

    ConfigureSystemBars(true)

    // hasHardwareKeyboard is derived from orientation: a tablet in landscape gives true and hides
    // the logo, while a tablet in portrait or any phone gives false.
    WelcomeSignInEnterEmailContent(
        isTablet = isTablet,
        hasHardwareKeyboard = isTablet && !isPortrait,
        email = email,
        isProgress = isProgress,
        isContinueAllowed = isContinueAllowed,
        error = error,
        onContinueClick = model::onContinueClicked,
        onNavigateBack = onNavigateBack,
        onEmailUpdated = model::updateEmail,
    )
}
