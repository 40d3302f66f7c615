/*
 * Renders the sign-up screen where the user enters an email address, and connects it to a view
 * model. emailScreen collects the model's email, continue-allowed, progress, error and recaptcha
 * flows as lifecycle-aware state and passes plain values into the stateless emailContent.
 * emailContent lays out the logo, headings, email field, optional error row and continue button,
 * plus a top row with back and sign-in actions. Edits and submit actions flow back to the model
 * through callbacks. Navigation requests from the model are observed as events and forwarded to
 * the caller's navigation lambdas.
 */
@file:JvmName("WelcomeSignUpEnterEmailContentKt")

package signup

import androidx.compose.runtime.currentComposer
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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.ConfigureSystemBars
import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpEnterEmailNavigationRequest
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpEnterEmailViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import app.ssh.ObserveAsEvents
import theme.AppTheme as ExtendedMaterialTheme
import colors.TextPrimary as primaryTextColor
import colors.TextSecondary as secondaryTextColor
import attrs.colorFromAttr as colorAttribute
import app.welcome.WelcomeFlowFormContainer
import components.FormTextField as WelcomeTextField
import buttons.BlueButton as BlueTermiusButton

/**
 * Reading value inside a composable subscribes the composition to this state, so a new email
 * emitted by the model's flow triggers recomposition with the updated field value.
 */
private fun State<TextFieldValue>.collectEmail() = value

/**
 * Stateless layout: every value it shows arrives as a parameter, and every user action leaves
 * through a callback. If a caller omits showProgress, it defaults to true, which makes the field
 * read-only and shows the spinner.
 */
@Composable
fun emailContent(
    isTablet: Boolean = false,
    isCompact: Boolean = false,
    emailValue: TextFieldValue,
    showProgress: Boolean = true,
    isContinueAllowed: Boolean,
    errorText: String = "",
    onSignInClick: () -> Unit = {},
    onContinue: () -> Unit = {},
    onNavigateBack: () -> Unit,
    onEmailUpdated: (TextFieldValue) -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the instance attached to the
    // field is the same one the launch effect asks for focus.
    val focusRequester = remember { FocusRequester() }
    // Padding for both system bars and the on-screen keyboard keeps the form and the top row out
    // from under them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
            .windowInsetsPadding(WindowInsets.ime)
    ) {
        WelcomeFlowFormContainer(
            isTablet = isTablet,
            hasHardwareKeyboard = isCompact
        ) {
            // In compact mode the logo and its spacer are dropped to save height. For example, a
            // tablet with no hardware keyboard gives isCompact = true, so no image is drawn.
            if (!isCompact) {
                Image(
                    painter = painterResource(
                        if (isTablet) R.drawable.welcome_auth_logo_tablet else R.drawable.welcome_auth_logo_phone
                    ),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                // Tablets get a 40dp gap below the logo and phones get 50dp.
                Spacer(modifier = Modifier.height(if (isTablet) 40.dp else 50.dp))
            }

            Text(
                text = stringResource(R.string.welcome_to_termius),
                color = primaryTextColor,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.typography.headline
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(R.string.welcome_unlock_ai_powered_tools_sync_and_collaboration),
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(30.dp))

            // Autofill highlight is suppressed for the email field
            CompositionLocalProvider(LocalAutofillHighlightColor provides Color.Transparent) {
                // readOnly follows showProgress, so the email cannot be edited while a request is
                // in flight.
                emailField(
                    errorText = errorText,
                    onContinue = onContinue,
                    focusRequester = focusRequester,
                    emailValue = emailValue,
                    onEmailUpdated = onEmailUpdated,
                    readOnly = showProgress
                )
            }

            // The Unit key makes this run once when the screen enters composition, not on each
            // recomposition. The field's showKeyboardOnFocus option then raises the keyboard.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }

            // An empty string means no error. The same isNotEmpty check also sets the field's
            // isError flag, so the row and the red field state appear together.
            if (errorText.isNotEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The row is top-aligned, and the 3dp top padding lowers the 12dp icon to sit
                    // beside the first line of a possibly wrapping message.
                    Icon(
                        painter = painterResource(R.drawable.ic_status_error),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 3.dp)
                            .size(12.dp),
                        tint = ExtendedMaterialTheme.colors.error
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = errorText,
                        color = primaryTextColor,
                        textAlign = TextAlign.Start,
                        style = ExtendedMaterialTheme.typography.bodySmall
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            // The enabled state comes only from isContinueAllowed. Progress changes the button's
            // content, through blueButton, but not whether it can be clicked.
            BlueTermiusButton(
                onClick = onContinue,
                modifier = Modifier.fillMaxWidth(),
                enabled = isContinueAllowed
            ) {
                blueButton(
                    isLoading = showProgress
                )
            }

            Spacer(modifier = Modifier.height(15.dp))
        }

        // This row is declared after the form container inside the Box, so it is drawn on top of
        // the form at the top edge. SpaceBetween pushes the back icon to the start and the sign-in
        // button to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            IconButton(onClick = { onNavigateBack() }) {
                ComposableSingletonsEnterEmail.INSTANCE.iconContent.invoke(currentComposer, 0)
            }
            Spacer(
                Modifier
                    .width(1.dp))
            TextButton(
                onClick = onSignInClick,
                modifier = Modifier.padding(horizontal = 5.dp),
            ) {
                ComposableSingletonsEnterEmail.INSTANCE.signInButtonContent.invoke(this, currentComposer, 0)
            }
        }
    }
}

/**
 * The keyboard's Done action calls the same onContinue as the continue button, so the form can be
 * submitted from the keyboard.
 */
@Composable
private fun emailField(
    errorText: String,
    onContinue: () -> Unit,
    focusRequester: FocusRequester,
    emailValue: TextFieldValue,
    onEmailUpdated: (TextFieldValue) -> Unit,
    readOnly: Boolean
) {
    WelcomeTextField(
        value = emailValue,
        onValueChange = onEmailUpdated,
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .semantics(mergeDescendants = true) {
                // Tagging the field as both email address and username lets autofill suggest saved
                // entries of either kind.
                contentType = ContentType.EmailAddress + ContentType.Username
            },
        readOnly = readOnly,
        label = stringResource(R.string.email_label),
        isError = errorText.isNotEmpty(),
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
            showKeyboardOnFocus = true
        ),
        keyboardActions = KeyboardActions(onDone = { onContinue() }),
        singleLine = true
    )
}

/**
 * Shows the continue label, or, while loading, a 14dp spinner with a 2dp stroke in the theme's
 * colorInactive attribute colour.
 */
@Composable
private fun blueButton(
    isLoading: Boolean
) {
    if (!isLoading) {
        Text(
            text = stringResource(R.string.continue_title),
            style = ExtendedMaterialTheme.typography.button
        )
    } else {
        val color: Color = colorAttribute(R.attr.colorInactive)
        val strokeWidth = 2.dp

        CircularProgressIndicator(
            modifier = Modifier.size(14.dp),
            color = color,
            strokeWidth = strokeWidth
        )
    }
}

/**
 * Stateful entry point. The model defaults to viewModel(), which is scoped to the current
 * ViewModelStoreOwner, so recompositions reuse one instance.
 */
@Composable
fun emailScreen(
    receivedApiError: String?,
    onNavigateToCheckEmail: (email: String) -> Unit,
    onNavigateToAlreadyHaveAccount: (email: String, isESSO: Boolean) -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToSignInChooser: () -> Unit,
    model: WelcomeSignUpEnterEmailViewModel = viewModel()
) {
    val emailState = model.email.collectAsStateWithLifecycle()
    val isContinueAllowedState = model.isContinueAllowed.collectAsStateWithLifecycle()
    val isProgressState = model.isProgress.collectAsStateWithLifecycle()
    val errorState = model.error.collectAsStateWithLifecycle()
    // These two flags produce isCompact = isTablet && !hasHardwareKeyboard. A phone is never
    // compact. A tablet is compact only when no hardware keyboard is present.
    val isTablet = LocalWelcomeFlowMetrics.current.isTablet
    val hasHardwareKeyboard = LocalWelcomeFlowMetrics.current.hasHardwareKeyboard

    // Each request from the model maps to one caller callback: the already-have-account route also
    // carries the isESSO flag, and the check-email route carries only the email.
    ObserveAsEvents(model.navigateRequest) { request ->
        when (request) {
            is SignUpEnterEmailNavigationRequest.NavigateToAlreadyHaveAccountRequest ->
                onNavigateToAlreadyHaveAccount(request.email, request.isESSO)
            is SignUpEnterEmailNavigationRequest.NavigateToCheckEmailRequest ->
                onNavigateToCheckEmail(request.email)
        }
    }

    // Keyed on receivedApiError, so this reruns only when the incoming error changes. Null or
    // empty values are skipped rather than forwarded; for example, a change from a message to null
    // leaves the model's error untouched.
    LaunchedEffect(receivedApiError) {
        if (!receivedApiError.isNullOrEmpty()) {
            model.updateReceivedApiError(receivedApiError)
        }
    }

    // While this is true, RecaptchaRequest stays in composition. A token goes to
    // onRecaptchaTokenChange, and a failure calls dismissRecaptchaByError.
    val shouldShowRecaptcha by model.showRecaptchaRequest.collectAsStateWithLifecycle()

    if (shouldShowRecaptcha) {
        RecaptchaRequest(
            onSuccess = { token -> model.onRecaptchaTokenChange(token) },
            onFailure =  { model.dismissRecaptchaByError() })
    }

    ConfigureSystemBars(true)
    // Only plain values reach emailContent, read from the collected states through the small
    // extension readers in this file.
    emailContent(
        isTablet = isTablet,
        isCompact = isTablet && !hasHardwareKeyboard,
        emailValue = emailState.collectEmail(),
        showProgress = isProgressState.readProgress(),
        isContinueAllowed = isContinueAllowedState.readContinueAllowed(),
        errorText = errorState.readError(),
        onSignInClick = onNavigateToSignInChooser,
        onContinue = { model.onContinueClicked() },
        onNavigateBack = onNavigateBack,
        onEmailUpdated = { newEmail ->
            model.updateEmail(newEmail)
        }
    )
}

/**
 * Like collectEmail, these readers just return the state's current value, and reading it during
 * composition subscribes the screen to updates of error, progress and continue-allowed.
 */
private fun State<String>.readError() = value

private fun State<Boolean>.readProgress() = value

private fun State<Boolean>.readContinueAllowed() = value
