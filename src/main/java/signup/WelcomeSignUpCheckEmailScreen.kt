/*
 * Runs the sign-up's email code step in two layers: WelcomeSignUpCheckEmailScreen keeps the typed
 * code and the error message in composition state and works out whether Continue is allowed, while
 * WelcomeSignUpCheckEmailContent only draws the values it is given and reports taps back. Typing
 * replaces the code and clears the error. The paste button asks ReadClipboardUseCase for a code
 * and stores either that code or an error message. Continue and the keyboard's Done both go
 * through one guard that hands the trimmed code to onCodeEntered.
 */
@file:JvmName("WelcomeSignUpCheckEmailScreen")

package signup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.di.ServiceLocator
import app.validation.CodeValidator
import app.welcome.WelcomeFlowFormContainer
import buttons.BlueButton
import colors.TextPrimary
import colors.TextSecondary
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.auth.signup.domain.ReadClipboardUseCase
import components.FormTextField
import theme.AppTheme

/**
 * The sign-up's check-email step drawn from plain values (its singletons' previews call it by
 * position): the code field with the paste button, the error under it, Continue and back.
 * [hint], when given, replaces the code field's label.
 */
@Composable
fun WelcomeSignUpCheckEmailContent(
    isTablet: Boolean = false,
    hasHardwareKeyboard: Boolean = false,
    email: String,
    code: TextFieldValue,
    error: String,
    hint: String? = null,
    isProgress: Boolean,
    isContinueAllowed: Boolean,
    onCodeChange: (TextFieldValue) -> Unit,
    onNavigateBack: () -> Unit,
    onPasteClick: () -> Unit,
    onContinueClick: () -> Unit,
    onKeyboardDone: () -> Unit
) {
    // The three lambdas held here draw the paste icon, a spacer and the back icon; each is called
    // with the current composer and 0.
    val singletons = WelcomeSignUpCheckEmailComposables.INSTANCE
    // The system bar and IME insets are applied one after the other, so the form stays clear of
    // both the bars and an open keyboard. The back button is a later child of the Box, so it is
    // drawn over the form at the top start corner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
            .windowInsetsPadding(WindowInsets.ime)
    ) {
        WelcomeFlowFormContainer(isTablet, hasHardwareKeyboard) {
            Text(
                text = stringResource(R.string.welcome_sign_up_check_email),
                color = TextPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The address is formatted into the message, so the user sees where the code was sent.
            Text(
                text = stringResource(R.string.welcome_sign_up_check_email_message, email),
                color = TextSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
            Spacer(modifier = Modifier.height(30.dp))
            // The field becomes read-only while isProgress is true, and it shows the error state
            // under the same non-empty test that decides whether the message below appears. Done
            // on the number keyboard calls onKeyboardDone, not onContinueClick directly.
            FormTextField(
                value = code,
                onValueChange = onCodeChange,
                modifier = Modifier.fillMaxWidth(),
                readOnly = isProgress,
                label = hint ?: stringResource(R.string.welcome_sign_up_code_label),
                isError = error.isNotEmpty(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onKeyboardDone() }),
                singleLine = true
            )
            // Pasting is switched off during progress, which keeps a clipboard code from replacing
            // the read-only field's value.
            IconButton(onClick = onPasteClick, enabled = !isProgress) {
                singletons.pasteCodeIconComposable.invoke(currentComposer, 0)
            }
            if (error.isNotEmpty()) {
                Text(
                    text = error,
                    color = TextPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.caption
                )
            }
            singletons.spacerComposable.invoke(currentComposer, 0)
            // The button's enabled state only mirrors isContinueAllowed; the screen checks the
            // code again in its own click handler.
            BlueButton(
                onClick = onContinueClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = isContinueAllowed
            ) {
                Text(text = stringResource(R.string.continue_title), style = AppTheme.typography.button)
            }
            Spacer(modifier = Modifier.height(15.dp))
        }
        // Back stays enabled even during progress.
        IconButton(onClick = onNavigateBack) {
            singletons.iconComposable.invoke(currentComposer, 0)
        }
    }
}

/**
 * The sign-up's check-email step: the code the account service emailed to [email] goes on to the
 * password step, which sends it with the sign-up. Continue is on once six digits are entered; the
 * paste button takes a code from the clipboard.
 */
@Composable
fun WelcomeSignUpCheckEmailScreen(
    email: String,
    onCodeEntered: (String) -> Unit,
    onNavigateBack: () -> Unit
) {
    // The context is captured during composition because the paste handler runs outside it, where
    // stringResource cannot be called, and so it uses context.getString.
    val context = LocalContext.current
    // The state is held with remember, not rememberSaveable, so the code and the error are lost if
    // the activity is recreated.
    var code by remember { mutableStateOf(TextFieldValue("")) }
    var error by remember { mutableStateOf("") }
    // The code is trimmed before the check, so " 123456 " passes. "12345" and "1234567" fail on
    // length, and "12345a" fails on the digit test.
    val isContinueAllowed = code.text.trim().let { it.length == 6 && it.all(Char::isDigit) }
    // The guard is needed because Done on the keyboard fires even while the Continue button is
    // disabled; the value passed on is trimmed, the same as the checked one.
    val onContinue = { if (isContinueAllowed) onCodeEntered(code.text.trim()) }
    // isProgress is fixed at false here, so the field and the paste button are never locked on
    // this screen. Any edit clears the error, and each paste builds a new ReadClipboardUseCase.
    WelcomeSignUpCheckEmailContent(
        email = email,
        code = code,
        error = error,
        isProgress = false,
        isContinueAllowed = isContinueAllowed,
        onCodeChange = {
            code = it
            error = ""
        },
        onNavigateBack = onNavigateBack,
        onPasteClick = {
            when (val clip = ReadClipboardUseCase(ServiceLocator.helpCenter, CodeValidator()).execute()) {
                is ReadClipboardUseCase.Result.ValidCode -> {
                    // A TextFieldValue built from the text alone has its selection at zero, so
                    // after a paste the cursor sits at the start of the code.
                    code = TextFieldValue(clip.code)
                    error = ""
                }
                // An empty clipboard or an unrecognized clip only sets the message; the code
                // already typed stays in place.
                ReadClipboardUseCase.Result.Empty ->
                    error = context.getString(R.string.welcome_paste_from_buffer_error_empty)
                ReadClipboardUseCase.Result.Unrecognized ->
                    error = context.getString(R.string.welcome_paste_from_buffer_error_not_recognized)
            }
        },
        onContinueClick = onContinue,
        onKeyboardDone = onContinue
    )
}
