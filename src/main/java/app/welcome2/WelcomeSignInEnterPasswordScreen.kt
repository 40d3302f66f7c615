/*
 * The password step of the welcome sign-in flow, split into a stateful screen that reads a view
 * model and a content composable that draws only from the values it is given. The screen collects
 * the model's password, progress, continue-allowed and error flows, then passes them down. Field
 * edits go to model.updatePassword, and Continue (the button or the keyboard's Done) goes to
 * model.onContinueClicked. The model's one-shot events become the caller's navigation callbacks.
 * An error from the email verification step is pushed into the model each time it changes.
 */
package app.welcome2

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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ssh.ObserveAsEvents
import app.ui.components.ComposeButton
import app.welcome.WelcomeFlowFormContainer
import app.welcome.WelcomeTextFieldValue
import attrs.colorFromAttr
import buttons.BlueButton
import colors.TextPrimary
import colors.TextSecondary
import crypto.toBytes
import crypto.toChars
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.ui.compose.ConfigureSystemBars
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInEnterPasswordViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import navigation.WelcomeSignInEnterPasswordRoute
import theme.AppTheme as ExtendedMaterialTheme

/**
 * The welcome sign-in's password step, drawn from plain values: the account's email, the password
 * field, the error under it, Continue, "forgot password" and back. [lockoutMessage], when given,
 * is shown in place of [apiError]. The field starts empty; [password] is what the step holds.
 */
@Composable
fun WelcomeSignInEnterPasswordContent(
    isTablet: Boolean = false,
    hasHardwareKeyboard: Boolean = false,
    email: String,
    password: ByteArray,
    isProgress: Boolean,
    isContinueAllowed: Boolean,
    lockoutMessage: String? = null,
    onPasswordChange: (ByteArray) -> Unit,
    apiError: String,
    onForgotPasswordClick: () -> Unit,
    onContinueClick: () -> Unit,
    onNavigateBack: () -> Unit
) {
    // Ready-made composable lambdas, used below as the forgot-password button's content and the
    // back button's icon.
    val singletons = ComposableSingletonsWelcomeSignInEnterPasswordScreen.INSTANCE
    // Remembered so the same requester stays attached to the field across recompositions, which
    // lets the effect further down focus it.
    val focusRequester = remember { FocusRequester() }
    // The field's text, selection and composition live here rather than in the model. Being
    // remembered but not saved, the field starts empty again whenever this composable re-enters
    // the composition.
    var passwordField by remember { mutableStateOf(TextFieldValue("")) }
    // A lockout message wins over the API error. An empty result means no error: with
    // lockoutMessage null and apiError "", the field isn't flagged and no error row is drawn.
    val error = lockoutMessage ?: apiError

    // Padding for both the system bars and the IME keeps the form above the soft keyboard. The
    // back row is a later child of this Box, so it is stacked over the form's top edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
            .windowInsetsPadding(WindowInsets.ime)
    ) {
        // With a hardware keyboard, the logo and its spacer are left out, leaving more room for
        // the form.
        WelcomeFlowFormContainer(isTablet, hasHardwareKeyboard) {
            if (!hasHardwareKeyboard) {
                Image(
                    imageVector = ImageVector.vectorResource(
                        if (isTablet) R.drawable.welcome_sign_in_password_logo_tablet else R.drawable.welcome_sign_in_password_logo
                    ),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))
            }
            Text(
                text = stringResource(R.string.welcome_enter_password),
                color = TextPrimary,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.typography.headline
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = email,
                color = TextSecondary,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.typography.body
            )
            Spacer(modifier = Modifier.height(30.dp))
            // The field is read-only while a sign-in runs, so the text can't change under a
            // request that is already in flight.
            WelcomeTextFieldValue(
                value = passwordField,
                onValueChange = {
                    passwordField = it
                    // Handed on as the sign-in reads it: the UTF-8 bytes of the password's hex form.
                    onPasswordChange(it.text.toCharArray().toBytes().toChars().toBytes())
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                readOnly = isProgress,
                label = stringResource(R.string.welcome_password_label),
                isError = error.isNotEmpty(),
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { onContinueClick() }),
                singleLine = true
            )
            // Keyed on Unit, so it runs once when the content enters the composition. It runs
            // after that composition is applied, when the focusRequester modifier is already
            // attached; requesting focus earlier would throw.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            // This uses the same emptiness test that sets isError on the field, so the red field
            // and the message row always appear together.
            if (error.isNotEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // With Alignment.Top, the 3dp top padding lowers the 12dp icon toward the
                    // caption's first line, even when the message wraps.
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
            // The button's enabled state comes only from isContinueAllowed, which the caller
            // derives. This composable applies no check of its own.
            BlueButton(onContinueClick, Modifier.fillMaxWidth(), isContinueAllowed) {
                // While in progress, the label is swapped for a 14dp spinner inside the same
                // button.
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
            Spacer(modifier = Modifier.height(10.dp))
            // The button is enabled only while no sign-in is in progress. The remaining arguments
            // are passed as the callee's defaults and composer flags.
            ComposeButton.transparentTermiusButton(
                onForgotPasswordClick, Modifier.fillMaxWidth(), !isProgress, null, null, null, null, null, null,
                singletons.forgotPasswordButtonLambda, currentComposer, 0, 504
            )
            Spacer(modifier = Modifier.height(15.dp))
        }

        // A 48dp row for the back button. The weighted spacer fills the rest, keeping the button
        // at the start edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            IconButton(onClick = { onNavigateBack() }) {
                singletons.progressIndicatorLambda.invoke(currentComposer, 0)
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * The welcome sign-in's password step for [authenticationModel]: Continue signs in; a sign-in that
 * waits for its approval goes on to the verification by email, one that asks for a two-factor
 * code to the code step, each with the entered password. [receivedApiError] is the error the
 * verification by email came back with.
 */
@Composable
fun WelcomeSignInEnterPasswordScreen(
    authenticationModel: AuthenticationModel,
    receivedApiError: LoginErrorContainer?,
    onNavigateBack: () -> Unit,
    onForgotPassword: () -> Unit,
    onNavigateToApproval: (ByteArray) -> Unit,
    onNavigateToOtp: (ByteArray) -> Unit,
    onSuccessLogin: (Boolean) -> Unit,
    model: WelcomeSignInEnterPasswordViewModel = viewModel(
        factory = WelcomeSignInEnterPasswordViewModel.ViewModelFactory(authenticationModel)
    )
) {
    // Supplies the tablet and hardware-keyboard flags that choose the logo, the spacing and
    // whether the logo is shown.
    val metrics = LocalWelcomeFlowMetrics.current
    // Lifecycle-aware collection stops while the screen is below STARTED and resumes with the
    // latest value.
    val password by model.password.collectAsStateWithLifecycle()
    val isProgress by model.isProgress.collectAsStateWithLifecycle()
    val isContinueAllowed by model.isContinueAllowed.collectAsStateWithLifecycle()
    val apiError by model.apiError.collectAsStateWithLifecycle()

    // One-shot event: each successful sign-in reports only whether pro mode is active.
    ObserveAsEvents(model.onSuccessLogin) { onSuccessLogin(it.isProModeActive) }
    // Each route carries the password that was entered, so the approval or code step can continue
    // the same sign-in.
    ObserveAsEvents(model.navigateRequest) { route ->
        when (route) {
            is WelcomeSignInEnterPasswordRoute.LoginApproval -> onNavigateToApproval(route.password)
            is WelcomeSignInEnterPasswordRoute.OtpVerification -> onNavigateToOtp(route.password)
        }
    }
    // Keyed on the error itself, so this reruns only when a different, non-equal error arrives. A
    // null error does nothing and clears nothing in the model.
    LaunchedEffect(receivedApiError) {
        receivedApiError?.let { model.onApiError(it) }
    }

    ConfigureSystemBars(true)

    // The callbacks are method references to the model, so every edit and every Continue goes
    // straight to its handlers.
    WelcomeSignInEnterPasswordContent(
        isTablet = metrics.isTablet,
        hasHardwareKeyboard = metrics.hasHardwareKeyboard,
        email = authenticationModel.email,
        password = password,
        isProgress = isProgress,
        isContinueAllowed = isContinueAllowed,
        onPasswordChange = model::updatePassword,
        apiError = apiError,
        onForgotPasswordClick = onForgotPassword,
        onContinueClick = model::onContinueClicked,
        onNavigateBack = onNavigateBack
    )
}
