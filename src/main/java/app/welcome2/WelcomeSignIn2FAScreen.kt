/*
 * Shows the two-factor code step of sign-in and connects it to a view model. The entry composable
 * collects the model's flows as lifecycle-aware state. It feeds clipboard state to an auto-paste
 * helper, reacts to a login event, and passes plain values and callbacks into a stateless content
 * tree. That tree centers a form holding a logo, title, hint, code field, an optional error row
 * and a continue button, and overlays a top row with a back button. User actions return to the
 * model only through callbacks: code edits, paste, and continue from either the button or the
 * keyboard Done key.
 */
package app.welcome2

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
import androidx.compose.material.icons.filled.Lock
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.navigation.ui.compose.ConfigureSystemBars as ApplyComposeLayout
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignIn2FAViewModel
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.LocalWelcomeFlowMetrics
import app.utils.collectAsEffect
import theme.AppTheme as ExtendedMaterialTheme
import colors.TextPrimary as PrimaryTextColor
import colors.TextSecondary as SecondaryTextColor
import buttons.BlueButton as BlueTermiusButton
import app.utils.colorAttribute
import app.welcome.WelcomeFlowFormContainer
import app.welcome.WelcomeEnterCodeTextField
import brivero.AutoPasteFromClipboard

/**
 * The default argument asks the view model store for the model and uses the factory only if none
 * exists yet, so later recompositions with a different password or authentication model reuse the
 * first instance. A successful login reaches the caller as the emitted value's pro-mode flag.
 */
@Composable
fun WelcomeSignIn2FAScreen(
    authenticationModel: AuthenticationModel,
    password: ByteArray,
    onNavigateBack: () -> Unit,
    onSuccessLogin: (Boolean) -> Unit,
    model: WelcomeSignIn2FAViewModel = viewModel(
        factory = WelcomeSignIn2FAViewModel.Factory(authenticationModel, password)
    ),
) {
    val metrics = LocalWelcomeFlowMetrics.current
    val isTablet = metrics.isTablet
    val hasHardwareKeyboard = metrics.hasHardwareKeyboard
    // The login outcome is consumed as a stream of events, not as state, so the caller's callback
    // runs per emission instead of being read on every recomposition.
    model.onSuccessLogin.collectAsEffect { onSuccessLogin(it.isProModeActive) }
    // These collections pause while the lifecycle is below started, so the values shown are the
    // latest ones once the screen is visible again.
    val code by model.code.collectAsStateWithLifecycle()
    val error by model.error.collectAsStateWithLifecycle()
    val lastClip by model.lastClip.collectAsStateWithLifecycle()
    val isProgress by model.isProgress.collectAsStateWithLifecycle()
    val isContinueAllowed by model.isContinueAllowed.collectAsStateWithLifecycle()

    // The helper receives the progress flag, the current code text, the last clip the model
    // recorded and the model's handler for a detected code; any decision to paste is made inside
    // it.
    AutoPasteFromClipboard(
        isProgress,
        code.text,
        lastClip,
        model::onClipboardCodeDetected,
    )

    ApplyComposeLayout(true)

    // The logo is hidden only on a tablet with no hardware keyboard. For example, a tablet plus
    // keyboard gives false and keeps the logo, and a phone gives false whatever its keyboard.
    WelcomeSignIn2FAContent(
        isTablet = isTablet,
        hideLogo = isTablet && !hasHardwareKeyboard,
        code = code,
        error = error,
        isProgress = isProgress,
        isContinueAllowed = isContinueAllowed,
        onCodeChange = model::onCodeChange,
        onContinueClick = model::onContinueClick,
        onNavigateBack = onNavigateBack,
        onPasteClick = model::onPasteClick,
    )
}

/**
 * Holds no state of its own apart from the focus requester, so it can be driven entirely by its
 * parameters. An empty error string means no error row and no error styling on the field.
 */
@Composable
fun WelcomeSignIn2FAContent(
    isTablet: Boolean = false,
    hideLogo: Boolean = false,
    code: TextFieldValue,
    error: String = "",
    isProgress: Boolean,
    isContinueAllowed: Boolean,
    onCodeChange: (TextFieldValue) -> Unit,
    onContinueClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onPasteClick: () -> Unit,
) {

    // Remembered so the same requester survives recomposition; the form attaches it to the code
    // field and requests focus with it once.
    val focusRequester = remember { FocusRequester() }

    // The box stacks its children, so the top row, declared after the form, is drawn over it. The
    // system bar insets keep both clear of the status and navigation bars.
    Box(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        WelcomeFlowFormContainer(isTablet, hideLogo) {
            WelcomeFlowFormContent(
                isTablet = isTablet,
                hideLogo = hideLogo,
                error = error,
                focusRequester = focusRequester,
                code = code,
                onCodeChange = onCodeChange,
                onContinueClick = onContinueClick,
                onPasteClick = onPasteClick,
                isProgress = isProgress,
                isContinueAllowed = isContinueAllowed,
            )
        }

        // With a single child, SpaceBetween leaves the back button at the start edge of this 48 dp
        // strip.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            IconButton(onClick = { onNavigateBack() }) {
                WelcomeSignIn2FAComposables.INSTANCE.helpIconComposable.invoke(currentComposer, 0)
            }
        }
    }
}

@Composable
private fun WelcomeFlowFormContent(
    isTablet: Boolean,
    hideLogo: Boolean,
    error: String,
    focusRequester: FocusRequester,
    code: TextFieldValue,
    onCodeChange: (TextFieldValue) -> Unit,
    onContinueClick: () -> Unit,
    onPasteClick: () -> Unit,
    isProgress: Boolean,
    isContinueAllowed: Boolean,
) {
    // The drawable and the gap beneath it both follow the form factor: the tablet drawable with 40
    // dp, otherwise the phone drawable with 50 dp.
    if (!hideLogo) {
        Image(
            imageVector = ImageVector.vectorResource(
                if (isTablet) R.drawable.welcome_2fa_code_logo_tablet else R.drawable.welcome_2fa_code_logo
            ),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
        )
        Spacer(Modifier.height(if (isTablet) 40.dp else 50.dp))
    }
    Text(
        text = stringResource(R.string.welcome_enter_2fa_code),
        color = PrimaryTextColor,
        textAlign = TextAlign.Center,
        style = ExtendedMaterialTheme.typography.title,
    )
    Spacer(modifier = Modifier.height(5.dp))
    Text(
        text = stringResource(R.string.welcome_enter_verification_code_message),
        color = SecondaryTextColor,
        textAlign = TextAlign.Center,
        style = ExtendedMaterialTheme.typography.body,
    )
    Spacer(modifier = Modifier.height(30.dp))
    // Autofill highlight is turned off for the code field
    CompositionLocalProvider(LocalAutofillHighlightColor provides Color.Transparent) {
        CodeInputField(
            value = code,
            onValueChange = onCodeChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            error = error,
            isProgress = isProgress,
            onDone = onContinueClick,
            onPasteClick = onPasteClick,
        )
    }

    // Keyed on Unit, so focus is requested only when this form first enters composition, after the
    // field has been attached to the requester, and not on later recompositions.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // The same emptiness test drives the field's error styling in the code input field, so the row
    // and the red field state always appear together.
    if (error.isNotEmpty()) {
        Spacer(Modifier.height(10.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_status_error),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 3.dp)
                    .size(12.dp),
                tint = ExtendedMaterialTheme.colors.error,
            )
            Spacer(Modifier.width(5.dp))
            Text(
                text = error,
                color = PrimaryTextColor,
                textAlign = TextAlign.Start,
                style = ExtendedMaterialTheme.typography.caption,
            )
        }
    }

    Spacer(Modifier.height(20.dp))

    // The button's enabled flag comes from the model. The keyboard Done key calls the same
    // continue callback without that check, so the model decides what a continue press does in
    // that case.
    BlueTermiusButton(
        onClick = { onContinueClick() },
        modifier = Modifier.fillMaxWidth(),
        enabled = isContinueAllowed,
        content = {
            ContinueButton(isProgress)
        }
    )
    Spacer(Modifier.height(15.dp))
}

/**
 * While a request is in progress the field becomes read-only and the paste button is disabled.
 * Edits still flow unchanged to the caller, which owns the stored value.
 */
@Composable
private fun CodeInputField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    error: String,
    isProgress: Boolean,
    onDone: () -> Unit,
    onPasteClick: () -> Unit,
) {
    val codeHint = stringResource(R.string.welcome_check_your_email_code_hint)
    // Shows the code in upper case while the stored value stays as typed
    val upperCaseTransformation = remember {
        // The identity offset mapping keeps cursor and selection positions the same in the shown
        // and stored text. Remembering the transformation gives the field one stable instance
        // across recompositions.
        VisualTransformation { TransformedText(it.toUpperCase(), OffsetMapping.Identity) }
    }
    WelcomeEnterCodeTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        readOnly = isProgress,
        placeholder = codeHint,
        leadingIcon = {
            Icon(
                imageVector = Icons.Filled.Lock,
                contentDescription = null,
            )
        },
        trailingIcon = {
            IconButton(onClick = { onPasteClick() }, enabled = !isProgress) {
                WelcomeSignIn2FAComposables.INSTANCE.pasteIconComposable.invoke(currentComposer, 0)
            }
        },
        isError = error.isNotEmpty(),
        visualTransformation = upperCaseTransformation,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = { onDone() }
        ),
        singleLine = true,
    )
}

/**
 * While in progress, the button shows a 14 dp spinner in the inactive color attribute in place of
 * its label, so its content changes but its click handling does not.
 */
@Composable
private fun ContinueButton(
    isProgress: Boolean,
) {
    if (!isProgress) {
        Text(
            text = stringResource(R.string.continue_title),
            style = ExtendedMaterialTheme.typography.button,
        )
    } else {
        CircularProgressIndicator(
            modifier = Modifier.size(14.dp),
            color = colorAttribute(R.attr.colorInactive),
            strokeWidth = 2.dp,
        )
    }
}
