/*
 * Shows the identity editor as a Compose screen that hosts an inflated view-based form, with
 * IdentityEditorScreenViewModel's state driving both the fields and when the screen closes. The
 * route loads the model. A key id that the key picker writes into this entry's saved state is
 * attached to the model. Typed text goes to the model before leaving for the picker and again with
 * the top bar's save. The form is filled from state once per composition, and a closed state hands
 * the saved id to onSaved and then goes back. registerEditIdentityRoute wires the screen into
 * navigation and passes a saved id back to an identity picker that opened it.
 */
package keychain2

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.ui.binding.CreateIdentityBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.navigation.ui.compose.savedState
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.IdentityEditorScreenViewModel

/**
 * The identity editor of the keychain: label, username, password and an attached key (picked in
 * the key picker) in the first commit's `create_identity` form; the top bar's save icon is the
 * first commit's `IdentityEditorComposables` one. Saved, it closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposableIdentityEditorScreen(
    route: KeychainNavGraphRoute.EditIdentityRoute,
    pickedKeyId: Long?,
    onBack: () -> Unit,
    onPickKey: () -> Unit,
    onSaved: (Long) -> Unit = {},
    model: IdentityEditorScreenViewModel = viewModel(),
) {
    // Keyed on route.id, so loading reruns only when a different identity is opened, not on every
    // recomposition.
    LaunchedEffect(route.id) { model.load(route.id, route.targetVaultKeyId) }
    // Reruns only when the picked id changes. A null id (nothing picked yet) does nothing, and
    // picking the same key again does not reattach it.
    LaunchedEffect(pickedKeyId) { pickedKeyId?.let(model::attachKey) }
    val state by model.state.collectAsState()
    // Shared by the save action and the update block. While it is null, before the factory has
    // run, save does nothing.
    var binding by remember { mutableStateOf<CreateIdentityBinding?>(null) }
    // remember lasts only while this destination is composed. On return from the key picker the
    // form is inflated and filled again from state, which is why the attach button pushes the
    // typed text to the model first.
    var filled by remember { mutableStateOf(false) }
    // The effect also runs at first composition with isClosed false, so the check keeps it from
    // going back straight away.
    LaunchedEffect(state.isClosed) {
        if (state.isClosed) {
            // With no savedId, onSaved is skipped but the screen still goes back. onSaved runs
            // first so its result reaches the previous entry before this one is popped.
            state.savedId?.let(onSaved)
            onBack()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(stringResource(if (route.id == null) R.string.new_ssh_identity_menu_item else R.string.edit_identity_title))
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.label_back_button))
                    }
                },
                actions = {
                    IconButton(
                        onClick = {
                            binding?.let {
                                // Null Editables become empty strings. Save does not close the
                                // screen itself; closing follows state.isClosed through the effect
                                // above.
                                model.save(
                                    it.titleEditText.text?.toString().orEmpty(),
                                    it.usernameEditText.text?.toString().orEmpty(),
                                    it.passwordEditText.text?.toString().orEmpty(),
                                )
                            }
                        },
                    ) {
                        // The save icon is a shared composable lambda, invoked with the current
                        // composer and no changed flags.
                        @Suppress("UNCHECKED_CAST")
                        (IdentityEditorComposables.instance.saveButtonLambda as (Composer, Int) -> Unit)(currentComposer, 0)
                    }
                },
            )
        },
    ) { padding ->
        AndroidView(
            modifier = Modifier.padding(padding).fillMaxSize(),
            factory = { context ->
                CreateIdentityBinding.inflate(LayoutInflater.from(context), null, false).also {
                    // Kept so the top bar's save reads the same view instance that the user types
                    // into.
                    binding = it
                    it.titleEditLayout.hint = context.getString(R.string.identity_editor_label_hint)
                    it.textInputLayoutUsername.hint = context.getString(R.string.identity_editor_username_hint)
                    it.textInputLayoutPass.hint = context.getString(R.string.identity_editor_password_hint)
                    it.attachKeyButton.contentDescription = context.getString(R.string.identity_editor_attach_key)
                    it.attachKeyButton.setOnClickListener { _ ->
                        // What was typed stays when the picker's result reopens the form.
                        model.edit(
                            it.titleEditText.text?.toString().orEmpty(),
                            it.usernameEditText.text?.toString().orEmpty(),
                            it.passwordEditText.text?.toString().orEmpty(),
                        )
                        // Navigation happens only after the model holds the typed text, so the
                        // refill on return restores it.
                        onPickKey()
                    }
                    // Clears the key in the model; the update block then empties the key label and
                    // hides this button.
                    it.detachKeyButton.setOnClickListener { model.detachKey() }
                }.root
            },
            update = {
                val form = binding ?: return@AndroidView
                if (state.loaded && !filled) {
                    // Set before filling, so later state changes (an attached key, the username
                    // error) never overwrite what the user has typed.
                    filled = true
                    form.titleEditText.setText(state.title)
                    form.usernameEditText.setText(state.username)
                    form.passwordEditText.setText(state.password)
                }
                form.keyTextView.text = state.keyLabel.orEmpty()
                form.detachKeyButton.visibility = if (state.keyId != null) android.view.View.VISIBLE else android.view.View.GONE
                form.textInputLayoutUsername.error =
                    if (state.isUsernameMissing) form.root.context.getString(R.string.required_field) else null
            },
        )
    }
}

/** Registers the identity editor; its key button opens the key picker, whose pick comes back here. */
fun NavGraphBuilder.registerEditIdentityRoute(navController: NavHostController) {
    composable<KeychainNavGraphRoute.EditIdentityRoute>(typeMap = KeychainNavGraphRoute.EditIdentityRoute.typeMap) { entry ->
        val route = entry.toRoute<KeychainNavGraphRoute.EditIdentityRoute>()
        // The key picker stores its pick under this name in this entry's saved state; it stays
        // null until a key is picked.
        val pickedKeyId = entry.savedState<Long>("selected_ssh_key_id")
        ComposableIdentityEditorScreen(
            route = route,
            pickedKeyId = pickedKeyId,
            onBack = { navController.popBackStack() },
            // Opened from the identity picker, the saved identity goes back to it as picked.
            onSaved = { id ->
                if (route.fromIdentitySelect) navController.previousBackStackEntry?.savedStateHandle?.set("selected_identity_id", id)
            },
            onPickKey = {
                navController.navigate(KeychainNavGraphRoute.SshKeySelectRoute(route.targetVaultKeyId, false, SelectPurpose.IDENTITY))
            },
        )
    }
}
