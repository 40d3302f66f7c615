/*
 * Builds the Compose screen for editing a username, a password and a passkey type, and registers
 * that screen as a navigation destination. The route composable decodes its route from the back
 * stack entry and hands it on. MelsaLiaParametersEditorScreen creates or reuses a view model
 * seeded from SshIdSettingsData, collects its flows into state, and passes that state with
 * callbacks down to parametersEditorContent. That function lays out the top bar, the fields, the
 * description text and the passkey bottom sheet. Edits travel back up as callbacks into the model,
 * and the model's one-off actions come back through handleFragmentActions, which either opens a
 * profile or reports the saved values and navigates back.
 */
package app.melsalia.details

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import colors.themedColor
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.DialogAnimationSpecs as ComposeNavigation
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.ui.keyselector.domain.MelsaLiaParametersEditorViewModel
import com.server.auditor.ssh.client.ui.sshid.data.SshIdSettingsData
import app.ssh.ObserveAsEvents
import app.keyimport.MelsaLiaParametersEditorViewModelFactory
import palette.Palette
import passkey.SshPasskeyType
import app.ui.common.MelsaLiaLinksKt.openMelsaLiaProfile as openSshIdProfile
import melsalia.components.ModalBottomSheetPasskeyType
import app.theme.ExtendedMaterialThemeValues as ExtendedMaterialTheme
import typography.appTypography

/**
 * Underlined single-line username field with a caption above it. It keeps its own text state and
 * reports every edit through onValueChange. While the field is empty it shows inheritedValue, or
 * placeholder when inheritedValue is null; with inheritedValue null and placeholder "root", the
 * hint reads "root".
 */
@Composable
private fun UsernameTextField(value: String, inheritedValue: String?, placeholder: String, onValueChange: (String) -> Unit) {
    val unfocusedColor = themedColor(Palette.dividerLight, Palette.dividerDark)
    val focusedColor = ExtendedMaterialTheme.colors.accent
    val unfocusedThickness = 1.dp
    val focusedThickness = 2.dp
    // text is seeded from value only on first composition, so later changes to value from the
    // caller do not replace what the field holds.
    var text by remember { mutableStateOf(value) }
    // Divider color and thickness start with the unfocused look and are switched by onFocusChange
    // below.
    var dividerColor by remember { mutableStateOf(unfocusedColor) }
    var dividerThickness by remember { mutableStateOf(unfocusedThickness) }
    // The underline gets the accent color and a thicker line while the field is focused
    val onFocusChange = remember(focusedColor, unfocusedColor) {
        { isFocused: Boolean ->
            dividerColor = if (isFocused) focusedColor else unfocusedColor
            dividerThickness = if (isFocused) focusedThickness else unfocusedThickness
        }
    }
    Text(
        stringResource(R.string.ssh_id_settings_editor_username_placeholder),
        Modifier.padding(start = 15.dp, top = 15.dp),
        color = ExtendedMaterialTheme.colors.textSecondary,
        style = ExtendedMaterialTheme.typography.caption
    )
    Box(Modifier.fillMaxWidth().padding(start = 15.dp, top = 5.dp, end = 15.dp)) {
        BasicTextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange(text)
            },
            modifier = Modifier.fillMaxWidth().onFocusChanged { onFocusChange(it.isFocused) },
            textStyle = ExtendedMaterialTheme.typography.body.copy(color = ExtendedMaterialTheme.colors.textPrimary),
            singleLine = true,
            cursorBrush = SolidColor(ExtendedMaterialTheme.colors.accent),
            decorationBox = { innerTextField ->
                Box(Modifier.padding(bottom = 8.dp)) {
                    // The hint and innerTextField share one Box, so the hint is drawn under the
                    // editable text and disappears as soon as one character is typed.
                    if (text.isEmpty()) {
                        Text(
                            inheritedValue ?: placeholder,
                            color = ExtendedMaterialTheme.colors.textSecondary,
                            style = ExtendedMaterialTheme.typography.body
                        )
                    }
                    innerTextField()
                }
            }
        )
    }
    // The divider sits below the text field and takes the focus-driven color and thickness from
    // the state above.
    HorizontalDivider(Modifier.padding(horizontal = 15.dp), thickness = dividerThickness, color = dividerColor)
}

/**
 * Clickable description text under the editing card. The clip is applied before clickable so the
 * ripple stays inside the rounded corners.
 */
@Composable
private fun BottomTextBlock(onClick: () -> Unit, text: AnnotatedString) {
    Column(
        Modifier.padding(start = 20.dp, end = 20.dp)
            .clip(RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .clickable { onClick() }
    ) {
        Text(text, color = ExtendedMaterialTheme.colors.textSecondary, style = ExtendedMaterialTheme.typography.body)
    }
}

/**
 * Top bar with close, title and save buttons. Its background is surface when isDark is true and
 * background otherwise, which matches the screen body below it.
 */
@Composable
private fun CredentialsScreenBar(isDark: Boolean, onClose: () -> Unit, onSave: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().height(64.dp)
            .background(if (isDark) ExtendedMaterialTheme.colors.surface else ExtendedMaterialTheme.colors.background),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onClose, modifier = Modifier.padding(4.dp)) { Icon(Icons.Filled.Close, null) }
        Text(
            stringResource(R.string.ssh_id_settings_editor_title),
            color = ExtendedMaterialTheme.colors.textPrimary,
            style = appTypography.title
        )
        // The weighted spacer takes the free width, pushing the save button to the far end of the
        // row.
        Spacer(Modifier.weight(1f))
        IconButton(onClick = { onSave() }, modifier = Modifier.padding(4.dp)) { Icon(Icons.Filled.Check, null) }
    }
}

/**
 * Password field with the same focus underline as the username field, plus a round toggle that
 * switches between masked and plain display.
 */
@Composable
private fun PasswordTextField(value: String, inheritedValue: String?, onValueChange: (String) -> Unit) {
    val unfocusedColor = themedColor(Palette.dividerLight, Palette.dividerDark)
    val focusedColor = ExtendedMaterialTheme.colors.accent
    val unfocusedThickness = 1.dp
    val focusedThickness = 2.dp
    var dividerColor by remember { mutableStateOf(unfocusedColor) }
    var dividerThickness by remember { mutableStateOf(unfocusedThickness) }
    // The underline gets the accent color and a thicker line while the field is focused
    val onFocusChange = remember(focusedColor, unfocusedColor) {
        { isFocused: Boolean ->
            dividerColor = if (isFocused) focusedColor else unfocusedColor
            dividerThickness = if (isFocused) focusedThickness else unfocusedThickness
        }
    }
    // Like the username field, text is seeded from value once; later changes to value do not
    // replace it.
    var text by remember { mutableStateOf(value) }
    // Starts masked. The toggle flips this flag, and both the field's visualTransformation and the
    // lock icon read it.
    var passwordVisible by remember { mutableStateOf(false) }
    // An inherited password is shown masked as the placeholder
    var maskedInheritedValue: String? = null
    // PasswordVisualTransformation replaces each character with a bullet, so a 6-character
    // inherited password shows as 6 bullets. With no inherited value, the hint falls back to the
    // placeholder string resource.
    if (inheritedValue != null) {
        maskedInheritedValue = PasswordVisualTransformation().filter(AnnotatedString(inheritedValue)).text.toString()
    }
    Row(
        Modifier.fillMaxWidth().padding(start = 15.dp, top = 15.dp, end = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f).padding(top = 5.dp)) {
            BasicTextField(
                value = text,
                onValueChange = {
                    text = it
                    onValueChange(text)
                },
                modifier = Modifier.fillMaxWidth().onFocusChanged { onFocusChange(it.isFocused) },
                textStyle = ExtendedMaterialTheme.typography.body.copy(color = ExtendedMaterialTheme.colors.textPrimary),
                singleLine = true,
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                cursorBrush = SolidColor(ExtendedMaterialTheme.colors.accent),
                decorationBox = { innerTextField ->
                    Box(Modifier.padding(end = 10.dp, bottom = 8.dp)) {
                        // The hint is only drawn while the field is empty, exactly as in the
                        // username field.
                        if (text.isEmpty()) {
                            Text(
                                maskedInheritedValue ?: stringResource(R.string.ssh_id_settings_editor_password_placeholder),
                                color = ExtendedMaterialTheme.colors.textSecondary,
                                style = ExtendedMaterialTheme.typography.body
                            )
                        }
                        innerTextField()
                    }
                }
            )
            HorizontalDivider(Modifier.padding(end = 10.dp), thickness = dividerThickness, color = dividerColor)
        }
        // The toggle only changes how the text is displayed; it never alters text or calls
        // onValueChange.
        Box(
            Modifier.background(ExtendedMaterialTheme.colors.accent, CircleShape)
                .size(32.dp)
                .clip(CircleShape)
                .clickable { passwordVisible = !passwordVisible },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painterResource(if (passwordVisible) R.drawable.ic_pass_unlock else R.drawable.ic_pass_lock),
                null,
                Modifier.size(16.dp).clip(CircleShape),
                tint = Color.White
            )
        }
    }
}

/**
 * Row with a group icon and text in the accent color, used to name the group a value is inherited
 * from.
 */
@Composable
private fun InheritedLabel(text: String) {
    Row(Modifier.fillMaxWidth().padding(top = 5.dp), verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.width(15.dp))
        Icon(painterResource(R.drawable.ic_group_icon), null, tint = ExtendedMaterialTheme.colors.accent)
        Spacer(Modifier.width(5.dp))
        Text(text, color = ExtendedMaterialTheme.colors.accent, style = ExtendedMaterialTheme.typography.caption)
    }
}

/**
 * Row that shows the current passkey type and calls onClick on a tap so the caller can open the
 * chooser.
 */
@Composable
private fun PasskeyTypeEditorField(value: String, onClick: () -> Unit) {
    val types = listOf(
        "Default",
        SshPasskeyType.EcdsaSk.value,
        SshPasskeyType.Ed25519Sk.value,
        SshPasskeyType.EcdsaSkResident.value,
        SshPasskeyType.Ed25519SkResident.value
    )
    // Only the displayed label falls back here; the value itself is not changed. An empty string
    // or an unknown type such as "rsa" both show as "Default", while SshPasskeyType.EcdsaSk.value
    // is shown as it is.
    val selected = if (value.isEmpty() || !types.contains(value)) "Default" else value
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 13.dp, top = 12.dp, end = 13.dp)
            .clip(RoundedCornerShape(6.dp))
            .clickable { onClick() }
    ) {
        Row(Modifier.padding(horizontal = 2.dp, vertical = 8.dp)) {
            Text(
                stringResource(R.string.ssh_id_settings_editor_passkey_type_placeholder),
                color = ExtendedMaterialTheme.colors.textSecondary,
                style = ExtendedMaterialTheme.typography.body
            )
            Spacer(Modifier.weight(1f))
            // The inner row carries its own clickable with the same onClick, so a tap on the value
            // reaches onClick just as a tap elsewhere in the row does.
            Row(
                Modifier.clip(RoundedCornerShape(6.dp)).clickable { onClick() }.padding(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(selected, color = ExtendedMaterialTheme.colors.textPrimary, style = ExtendedMaterialTheme.typography.body)
                Spacer(Modifier.width(5.dp))
                Icon(Icons.Filled.KeyboardArrowDown, null, Modifier.size(14.dp), tint = ExtendedMaterialTheme.colors.textPrimary)
            }
        }
    }
}

/**
 * Rounded card stacking the username field, the password field and the passkey selector. An
 * InheritedLabel appears only when data holds an inherited value and the matching local value is
 * empty. For example, an inherited username with username "" shows the parent group name, and
 * typing any character hides it.
 */
@Composable
private fun EditingArea(data: SshIdSettingsData?, isDefault: Boolean, onUsernameChange: (String) -> Unit, onPasswordChange: (String) -> Unit, username: String, password: String, passkeyType: String, onPasskeyClick: () -> Unit) {
    // isDefault picks the card's side padding: 5 dp when true, 15 dp otherwise.
    val horizontalPadding = if (isDefault) 5.dp else 15.dp
    Column(
        Modifier.padding(start = horizontalPadding, top = 15.dp, end = horizontalPadding)
            .background(ExtendedMaterialTheme.colors.surface, RoundedCornerShape(15.dp))
            .fillMaxWidth()
    ) {
        // When data is null, both inheritedValue and the placeholder become absent, so the
        // username hint falls back to an empty string.
        UsernameTextField(username, inheritedValue = data?.usernameData?.valueFromInheritedCredentials, placeholder = data?.usernameOfMelsaLia ?: "", onUsernameChange)
        if (data?.usernameData?.valueFromInheritedCredentials != null && username.isEmpty()) InheritedLabel(data.usernameData.parentGroupName)
        PasswordTextField(password, data?.passwordData?.valueFromInheritedCredentials, onPasswordChange)
        if (data?.passwordData?.valueFromInheritedCredentials != null && password.isEmpty()) InheritedLabel(data.passwordData.parentGroupName)
        PasskeyTypeEditorField(passkeyType, onPasskeyClick)
        HorizontalDivider(
            Modifier.padding(start = 15.dp, end = 15.dp, bottom = 20.dp),
            thickness = 1.dp,
            color = themedColor(Palette.dividerLight, Palette.dividerDark)
        )
    }
}

/**
 * Stateless layout of the editor: every value comes in as a parameter and every change goes out
 * through a callback, so the caller owns all state.
 */
@Composable
fun parametersEditorContent(
    data: SshIdSettingsData?,
    isDark: Boolean,
    onClose: () -> Unit,
    onSave: () -> Unit,
    onLearnMore: () -> Unit,
    username: String,
    password: String,
    passkeyType: String,
    isSkPasskeys: Boolean,
    isBottomSheet: Boolean,
    description: AnnotatedString,
    onUsernameChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onPasskeyChange: (String) -> Unit,
    onBottomSheetDismiss: (Boolean) -> Unit
) {
    // Padding for both the navigation bars and the IME keeps the fields above the system bar and
    // the on-screen keyboard.
    Scaffold(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .windowInsetsPadding(WindowInsets.ime),
        topBar = { CredentialsScreenBar(isDark, onClose, onSave) }
    ) { innerPaddings ->
        Column(
            Modifier.fillMaxSize()
                .padding(innerPaddings)
                .background(if (isDark) ExtendedMaterialTheme.colors.surface else ExtendedMaterialTheme.colors.background)
        ) {
            // Tapping the passkey field calls onBottomSheetDismiss(true) to open the sheet, and
            // the sheet's dismiss callback passes false, so one callback drives visibility both
            // ways.
            EditingArea(data, isDefault = isDark, onUsernameChange, onPasswordChange, username, password, passkeyType, onPasskeyClick = { onBottomSheetDismiss(true) })
            Spacer(Modifier.height(15.dp))
            BottomTextBlock(onLearnMore, description)
            // The sheet is always part of the composition, and isBottomSheet decides whether it is
            // shown. When data is null, the sheet gets an empty list and an empty default type.
            ModalBottomSheetPasskeyType(
                data?.availablePasskeyTypes ?: emptyList(),
                passkeyType,
                data?.defaultPasskeyTypeOfMelsaLia ?: "",
                isBottomSheet,
                { onBottomSheetDismiss(false) },
                onPasskeyChange,
                isSkPasskeysEnabled = isSkPasskeys
            )
        }
    }
}

/**
 * Stateful entry point that wires the view model to parametersEditorContent and turns the model's
 * actions into navigation. The factory arguments only matter when viewModel creates the model. If
 * a model already exists for the current owner it is returned as it is, so later changes to
 * melsaLiaSettingsData or isDark do not reach the model through these arguments. The accent color
 * is passed as its packed color value converted to Long.
 */
@Composable
fun MelsaLiaParametersEditorScreen(
    melsaLiaSettingsData: SshIdSettingsData,
    isDark: Boolean,
    isSkPasskeys: Boolean,
    onCloseAction: () -> Unit,
    onSaveAction: (String?, String?, String?) -> Unit,
    onNavigateBack: () -> Unit,
    model: MelsaLiaParametersEditorViewModel = viewModel(
        factory = MelsaLiaParametersEditorViewModelFactory(
            melsaLiaSettingsData.usernameData.valueFromCredentials,
            melsaLiaSettingsData.passwordData.valueFromCredentials,
            melsaLiaSettingsData.passkeyTypeOfMelsaLia,
            isDark,
            melsaLiaSettingsData.usernameOfMelsaLia,
            ExtendedMaterialTheme.colors.accent.value.toLong()
        )
    )
) {
    val context = LocalContext.current
    // Each action the model emits on fragmentActions is routed to handleFragmentActions along with
    // the current context and settings data.
    ObserveAsEvents(model.fragmentActions) { action ->
        handleFragmentActions(context, melsaLiaSettingsData, onSaveAction, onNavigateBack, action)
    }
    // The field values come from the model, so edits sent through the callbacks below return here
    // as new state and recompose the fields.
    val username by model.usernameFromCredentials.collectAsStateWithLifecycle()
    val password by model.passwordFromCredentials.collectAsStateWithLifecycle()
    val passkeyType by model.passkeyType.collectAsStateWithLifecycle()
    // This flow is collected with collectAsState and an initial value of false, so the passkey
    // sheet treats SK passkeys as disabled until the flow first emits.
    val skPasskeysEnabled by model.isSkPasskeysEnabled.collectAsState(initial = false)
    val bottomSheetVisible by model.isBottomSheetVisible.collectAsStateWithLifecycle()
    val description by model.description.collectAsStateWithLifecycle()
    // The isDark argument receives the caller's isDark, while the model's own flag (skPasskeysEnabled)
    // goes to isSkPasskeys; the top bar color, the Column background and the EditingArea padding
    // all follow the caller's isDark value.
    parametersEditorContent(
        data = melsaLiaSettingsData,
        isDark = isDark,
        onClose = onCloseAction,
        onSave = { model.onSaveButtonClicked() },
        onLearnMore = { model.onLearnMoreClicked() },
        username = username,
        password = password,
        passkeyType = passkeyType,
        isSkPasskeys = skPasskeysEnabled,
        isBottomSheet = bottomSheetVisible,
        description = description,
        onUsernameChange = { model.onUpdateUsernameFromCredentials(it) },
        onPasswordChange = { model.onUpdatePasswordFromCredentials(it) },
        onPasskeyChange = { model.onUpdatePasskeyType(it) },
        onBottomSheetDismiss = { model.setPasskeyBottomSheetVisibility(it) }
    )
}

/**
 * Maps a model action to a side effect. It either opens the profile for usernameOfMelsaLia or
 * hands the saved username, password and passkey type to onSaveAction.
 */
private fun handleFragmentActions(context: Context, data: SshIdSettingsData, onSaveAction: (String?, String?, String?) -> Unit, onNavigateBack: () -> Unit, actions: MelsaLiaParametersEditorViewModel.MelsaLiaParametersFragmentActions) {
    when (actions) {
        is MelsaLiaParametersEditorViewModel.MelsaLiaParametersFragmentActions.OnOpenMelsaLiaPublicProfilePage -> openSshIdProfile(context, data.usernameOfMelsaLia)
        is MelsaLiaParametersEditorViewModel.MelsaLiaParametersFragmentActions.OnSaveMelsaLiaChanges -> {
            // onSaveAction runs before onNavigateBack, so the values are handed over while this
            // screen is still on the back stack.
            onSaveAction(actions.username, actions.password, actions.passkeyType)
            onNavigateBack()
        }
    }
}

/**
 * Registers the editor destination for the type-safe route. The typeMap entry tells navigation how
 * to encode and decode the SshIdSettingsData argument; without it the route could not be built or
 * read back. Pushing and popping use the same enter and exit transition pair.
 */
fun NavGraphBuilder.registerMelsaLiaParametersRoute(
    navController: NavController,
    navigationSuiteType: NavigationSuiteType,
    dismissDetailPane: () -> Unit
) {
    composable<KeychainNavGraphRoute.MelsaLiaParametersRoute>(
        typeMap = mapOf(SshIdSettingsData.navTypeEntry),
        enterTransition = { ComposeNavigation.enterTransition() },
        exitTransition = { ComposeNavigation.exitTransition() },
        popEnterTransition = { ComposeNavigation.enterTransition() },
        popExitTransition = { ComposeNavigation.exitTransition() }
    ) { backStackEntry ->
        MelsaLiaParametersRouteContent(navigationSuiteType, navController, dismissDetailPane, backStackEntry)
    }
}

/**
 * Decodes the route object from the back stack entry and renders it inside TabletPanelWrapper,
 * passing along the navigation suite type, a coroutine scope and the callbacks.
 */
@Composable
private fun MelsaLiaParametersRouteContent(
    navigationSuiteType: NavigationSuiteType,
    navController: NavController,
    dismissDetailPane: () -> Unit,
    backStackEntry: NavBackStackEntry
) {
    // The scope is remembered, so it lives as long as this composable stays in the composition,
    // and its jobs are cancelled when the composable leaves.
    val scope = rememberCoroutineScope()
    val route = backStackEntry.toRoute<KeychainNavGraphRoute.MelsaLiaParametersRoute>()
    TabletPanelWrapper(navigationSuiteType) {
        MelsaLiaParametersRouteContentBody(route, navigationSuiteType, scope, navController, dismissDetailPane)
    }
}
