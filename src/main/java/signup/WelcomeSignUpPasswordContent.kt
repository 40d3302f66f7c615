/*
 * Builds the sign-up step where the user picks an encryption password, and keeps that password as
 * a ByteArray instead of a String on the way to and from the view model.
 * WelcomeSignUpEnterPasswordScreen collects the password and strength state from
 * WelcomeSignUpEnterPasswordViewModel, reacts to its one-shot events, and hands plain values and
 * callbacks to the stateless PasswordEntryContent. Each keystroke travels from PasswordTextField
 * through onPasswordTextChanged, which converts the text to bytes, up to updatePassword. The new
 * bytes come back through the password flow and are turned into display text by
 * bytesToPasswordString.
 */
@file:JvmName("WelcomeSignUpPasswordContent")

package signup

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.LocalAutofillHighlightColor
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.ui.compose.ConfigureSystemBars as ApplySystemBarsStyle
import com.server.auditor.ssh.client.ui.auth.base.data.PasswordStrengthState
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpEnterPasswordViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics as WelcomeFlowMetrics
import app.welcome.AccentButton
import app.ssh.ObserveAsEvents as CollectEvents
import app.passwordstrength.PasswordStrengthColors
import java.util.Arrays
import app.crypto2.HexUtils
import theme.AppTheme as ExtendedMaterialTheme
import app.welcome.PasswordStrengthContent
import app.welcome.WelcomeFlowFormContainer
import app.welcome.WelcomeTextField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.welcome.WelcomeColorTokens as ColorTokens
import app.ui.common.ScreenSecurityKt.applyScreenSecurityFlag
import app.ui.common.MelsaLiaLinksKt.openUrl

/**
 * Binds the view model to the UI. An apiError passed in from the caller is forwarded to the view
 * model, and the navigateToInitVault event hands its password bytes to onNavigateToInitVault.
 */
@Composable
fun WelcomeSignUpEnterPasswordScreen(
    authenticationModel: AuthenticationModel,
    apiError: String? = null,
    onNavigateToInitVault: (ByteArray) -> Unit = {},
    onNavigateBack: () -> Unit,
    viewModel: WelcomeSignUpEnterPasswordViewModel = viewModel(
        factory = WelcomeSignUpEnterPasswordViewModel.Factory(authenticationModel)
    )
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val passwordStrengthState by viewModel.passwordStrengthState.collectAsStateWithLifecycle()
    val password by viewModel.password.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val checkOnWebLabel = stringResource(R.string.how_we_check_passwords)

    // Goes true once navigation to the vault step starts and false whenever apiError changes.
    // While true, it blocks back presses, makes the field read-only and disables the back icon.
    var isProceeding by remember { mutableStateOf(false) }
    val metrics = WelcomeFlowMetrics.current
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val isTablet = metrics.isTablet

    // Swallows back presses while the screen is moving on to the vault setup
    BackHandler(enabled = isProceeding) {}

    // Called on every recomposition of this screen, before any content is emitted.
    applyScreenSecurityFlag(currentComposer, 0)

    // Keyed on apiError, so it runs on first composition and again on each new error. An error
    // with the same value as the last one does not restart it. Null and empty errors only clear
    // isProceeding and are not forwarded.
    LaunchedEffect(apiError) {
        isProceeding = false
        if (!apiError.isNullOrEmpty()) {
            viewModel.updateReceivedApiError(apiError)
        }
    }

    // The URL handed to openUrl is the resolved how_we_check_passwords string, read once here
    // during composition.
    CollectEvents(viewModel.openHIBPDocumentation) {
        launchOpenUrl(scope, context, checkOnWebLabel)
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    // Sets isProceeding before hiding the keyboard and navigating, so the form is already locked
    // while the next screen is being set up.
    CollectEvents(viewModel.navigateToInitVault) {
        isProceeding = true
        keyboardController?.hide()
        onNavigateToInitVault(it.password)
    }

    ApplySystemBarsStyle(true)

    // Compact landscape means a landscape phone. Tablets in landscape keep the full layout with
    // the logo.
    PasswordEntryContent(
        isLandscape = isLandscape,
        isCompactLandscape = isLandscape && !isTablet,
        password = password,
        passwordStrengthState = passwordStrengthState,
        isProceeding = isProceeding,
        onContinue = { viewModel.onContinueClicked() },
        onPasswordChange = { viewModel.updatePassword(it) },
        onCheckPassword = { viewModel.onCheckPasswordClicked() },
        onHowDoWeKnow = { viewModel.onHowDoWeKnowClicked() },
        onNavigateBack = onNavigateBack
    )
}

/**
 * Stateless apart from focus and password visibility, so it can be shown with fixed values. Every
 * user action is reported through a callback.
 */
@Composable
fun PasswordEntryContent(
    isLandscape: Boolean = false,
    isCompactLandscape: Boolean = false,
    password: ByteArray = ByteArray(0),
    passwordStrengthState: PasswordStrengthState,
    isProceeding: Boolean = false,
    onContinue: () -> Unit = {},
    onPasswordChange: (ByteArray) -> Unit = {},
    onCheckPassword: () -> Unit = {},
    onHowDoWeKnow: () -> Unit = {},
    onNavigateBack: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // Held here and passed down so the visibility choice outlives recompositions of
    // PasswordTextField.
    val visibleState = remember { mutableStateOf(false) }

    // safeDrawing padding keeps both the form and the back row clear of system bars, cutouts and
    // the keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing)
    ) {
        WelcomeFlowFormContainer(isLandscape, isCompactLandscape) {
            // Dropping the logo and its 50dp spacer saves vertical space on a landscape phone.
            if (isCompactLandscape.not()) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.welcome_password_logo_phone),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                Spacer(modifier = Modifier.height(50.dp))
            }

            Text(
                text = stringResource(id = R.string.welcome_sign_up_encryption_password_title),
                color = ColorTokens.textPrimary,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.typography.title
            )

            Spacer(modifier = Modifier.height(5.dp))

            Text(
                text = stringResource(id = R.string.welcome_sign_up_encryption_password_subtitle),
                color = ColorTokens.textSecondary,
                textAlign = TextAlign.Center,
                style = ExtendedMaterialTheme.typography.body
            )

            Spacer(modifier = Modifier.height(30.dp))

            // Hides the autofill highlight behind the field, so an autofilled password looks like
            // typed text.
            CompositionLocalProvider(LocalAutofillHighlightColor provides Color.Transparent) {
                PasswordTextField(
                    password = password,
                    onDone = onContinue,
                    focusRequester = focusRequester,
                    onValueChange = onPasswordChange,
                    readOnly = isProceeding,
                    visibleState = visibleState
                )
            }

            // Runs once after the first composition, when the focusRequester modifier is already
            // attached to the field. The keyboard then opens because showKeyboardOnFocus is true.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }

            Spacer(modifier = Modifier.height(5.dp))

            CompositionLocalProvider(LocalContentColor provides ColorTokens.textPrimary) {
                PasswordStrengthIndicator(
                    strengthState = passwordStrengthState,
                    onCheckPassword = onCheckPassword,
                    onHowDoWeKnow = onHowDoWeKnow
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // The button is enabled only when isAllowContinuing is true. The keyboard Done action
            // calls the same onContinue without this check.
            AccentButton(
                onContinue,
                Modifier.fillMaxWidth(),
                passwordStrengthState.isAllowContinuing
            ) {
                WelcomeSignUpEnterPasswordComposables.INSTANCE.continueButtonComposable.invoke(this, currentComposer, 0)
            }

            Spacer(modifier = Modifier.height(15.dp))
        }

        // Drawn after the form inside the Box, so this 48dp row lies on top of the form's top
        // edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            IconButton(
                onClick = { onNavigateBack() },
                enabled = !isProceeding
            ) {
                WelcomeSignUpEnterPasswordComposables.INSTANCE.iconComposable.invoke(currentComposer, 0)
            }
            Spacer(modifier = Modifier.width(1.dp))
        }
    }
}

/**
 * Passes each PasswordStrengthState field through to PasswordStrengthContent unchanged, with the
 * default palette and full width.
 */
@Composable
private fun PasswordStrengthIndicator(
    strengthState: PasswordStrengthState,
    onCheckPassword: () -> Unit,
    onHowDoWeKnow: () -> Unit
) {
    PasswordStrengthContent(
        strengthScore = strengthState.strengthScore,
        passwordStrengthColors = PasswordStrengthColors.defaultPalette,
        error = strengthState.error,
        suggestion = strengthState.suggestion,
        suggestion2 = strengthState.suggestion2,
        isCheckingPassword = strengthState.isCheckingPassword,
        showCheckWeb = strengthState.showCheckPassword,
        showCheckingHints = strengthState.showCheckingHint,
        onCheckPasswordClick = onCheckPassword,
        onHowDoWeKnowClick = onHowDoWeKnow,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Owns no state. The text shown always comes from the password bytes it is given, and each edit is
 * converted back to bytes before it leaves the field.
 */
@Composable
private fun PasswordTextField(
    password: ByteArray,
    onDone: () -> Unit,
    focusRequester: FocusRequester,
    onValueChange: (ByteArray) -> Unit,
    readOnly: Boolean,
    visibleState: MutableState<Boolean>
) {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .fillMaxWidth()
    ) {
        // A new PasswordVisualTransformation is built on each recomposition while hidden; the
        // shown text is the same either way.
        val visualTransformation = if (visibleState.value) {
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        }

        // Rebuilt from the bytes on every recomposition, so the field only changes after the view
        // model sends back new bytes.
        val password = bytesToPasswordString(password)
        val passwordLabel = stringResource(R.string.welcome_sign_up_encryption_password_label)
        WelcomeTextField(
            value = password,
            onValueChange = { value -> onPasswordTextChanged(onValueChange, value) },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .focusRequester(focusRequester)
                .semantics(mergeDescendants = true) {
                    // Marks the field as a new-password target for autofill services.
                    contentType = ContentType.NewPassword
                },
            readOnly = readOnly,
            label = passwordLabel,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
                showKeyboardOnFocus = true
            ),
            keyboardActions = KeyboardActions(
                onDone = { onDone() }
            ),
            singleLine = true,
            contentPadding = PaddingValues(start = 10.dp, top = 7.dp, end = 40.dp, bottom = 7.dp)
        )

        // Flips the shared visibleState, which switches both the transformation and the icon.
        IconButton(
            onClick = { visibleState.value = !visibleState.value },
            modifier = Modifier.align(Alignment.CenterEnd)
        ) {
            PasswordVisibilityIcon(visible = visibleState.value)
        }
    }
}

@Composable
private fun PasswordVisibilityIcon(visible: Boolean) {
    // Shows the open eye while the text is hidden and the closed eye while it is visible.
    val resId = if (visible.not()) R.drawable.ic_eye_open else R.drawable.ic_eye_closed

    Icon(
        imageVector = ImageVector.vectorResource(resId),
        contentDescription = null,
        tint = ColorTokens.iconSecondary
    )
}

/**
 * Decoding to a String and re-encoding as UTF-8 replaces malformed byte sequences before
 * HexUtils.decodeUtf8 sees them. Empty input becomes an empty byte array at that step.
 */
private fun bytesToPasswordString(bytes: ByteArray): String {
    val encodedBytes = String(bytes, Charsets.UTF_8).toByteArray(Charsets.UTF_8)
    val charBuffer = java.nio.CharBuffer.wrap(HexUtils.decodeUtf8(encodedBytes))
    return charBuffer.toString()
}

/**
 * Converts the typed text to bytes, wiping every intermediate buffer.
 */
private fun onPasswordTextChanged(onValueChange: (ByteArray) -> Unit, value: String) {
    // Empty text skips HexUtils and sends an empty array, so clearing the field still reaches
    // onValueChange.
    val bytes = if (value.isNotEmpty()) {
        val builder = StringBuilder(value)
        val chars = CharArray(value.length)
        // Copies the characters into a CharArray that, unlike the String, can be zeroed after
        // encoding.
        builder.getChars(0, builder.length, chars, 0)
        val encodedBytes = HexUtils.encodeUtf8(chars)
        Arrays.fill(chars, '\u0000')
        val secureChars = HexUtils.bytesToHexChars(encodedBytes)
        Arrays.fill(encodedBytes, 0.toByte())

        val result = HexUtils.encodeUtf8(secureChars)
        Arrays.fill(secureChars, '\u0000')
        result
    } else {
        ByteArray(0)
    }

    // Sends a new array on every edit; the callback receives ownership of it.
    onValueChange(bytes)
}

/**
 * openUrl runs inside a coroutine on the screen's remembered scope, which is cancelled when the
 * screen leaves composition.
 */
private fun launchOpenUrl(scope: CoroutineScope, context: Context, url: String) {
    scope.launch {
        openUrl(context, url)
    }
}
