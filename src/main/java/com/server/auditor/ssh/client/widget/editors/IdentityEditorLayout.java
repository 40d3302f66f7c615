/*
 * Custom credentials row that inflates its layout into itself and keeps every child view in one
 * binding, its only state. Listener setters adapt Kotlin function types to Android listeners on
 * single child views. Other setters change one child's text, visibility, enabled state or error,
 * with no cross-checks between them. The constructor hides the SSH ID row, so callers must show it
 * themselves. Username and password text is written only when it differs from what the field
 * holds, which keeps text watchers from firing on a value they just reported.
 */
package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.binding.IdentityEditorItemBinding;
import com.server.auditor.ssh.client.widget.sharingmodeselector.CredentialsModeSelectorView;

/**
 * Editor of the credentials of a host: username, password, key and identity. Shows the views of {@code R.layout.identity_editor_item_layout}, which it inflates into itself.
 */
public class IdentityEditorLayout extends FrameLayout {

    /**
     * Created once in the constructor; each method reaches its views through it.
     */
    private final IdentityEditorItemBinding binding;

    /**
     * Passes null attributes to the two-argument constructor, so both paths inflate the layout and
     * hide the SSH ID row.
     */
    public IdentityEditorLayout(Context context) {
        this(context, null);
    }

    public IdentityEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated views as children of this layout; it must run before
        // the next line, which reads the binding.
        binding = IdentityEditorItemBinding.inflate(LayoutInflater.from(context), this, true);
        // The SSH ID row starts hidden, so it shows only after a call to setMelsaLiaVisible(true).
        setMelsaLiaVisible(false);
    }

    /** What the credentials row shows: a typed username and password, or an attached identity. */
    public enum IdentityEditorMode { USERNAME, IDENTITY, INVISIBLE }

    /** What the username field holds. */
    public enum FieldType { Username, Identity, Filled, Empty }

    /** What the key row offers: the default, nothing, an empty row, generating a key, choosing one. */
    public enum KeyPickListener { Default, Hidden, Blank, Generate, Choose }

    /** The key row's passphrase toggle: a key of its own, no key, or one handed down. */
    public enum ToggleField { Shown, Unset, Set }

    public void setOnRevealPasswordButtonClickListener(Function2<CompoundButton, Boolean, Unit> listener) {
        // A button holds one checked-change listener, so a second call replaces the first.
        binding.revealPasswordButton.setOnCheckedChangeListener((button, isChecked) -> listener.invoke(button, isChecked));
    }

    public void setOnAttachIdentityButtonClickListener(Function1<View, Unit> listener) {
        binding.attachIdentityButton.setOnClickListener(listener::invoke);
    }

    public void setOnDetachIdentityButtonClickListener(Function1<View, Unit> listener) {
        binding.detachIdentityButton.setOnClickListener(listener::invoke);
    }

    public void setOnUsernameChangedListener(Function1<Editable, Unit> listener) {
        // Text watchers are added, not replaced: calling this twice registers two watchers and
        // both run on each edit.
        binding.usernameEditText.addTextChangedListener(afterChanged(listener));
    }

    public void setOnPasswordChangedListener(Function1<Editable, Unit> listener) {
        binding.passwordEditText.addTextChangedListener(afterChanged(listener));
    }

    /**
     * Only afterTextChanged forwards anything; the other two callbacks are empty, so the listener
     * gets the field's whole text once per change.
     */
    private static TextWatcher afterChanged(Function1<Editable, Unit> listener) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The Editable is the field's live text: after "roo", typing "t" passes "root".
                listener.invoke(s);
            }
        };
    }

    public void showProgress() {
        // Disables only the identity container; initEditor re-enables it.
        binding.identityContainer.setEnabled(false);
    }

    public void showKeyChooser() {
        binding.attachKeyButton.setVisibility(VISIBLE);
    }

    public void setHelpText(CharSequence text) {
        binding.usernameInputLayout.setHelperText(text);
    }

    public void setWarningText(CharSequence text) {
        binding.passwordInputLayout.setError(text);
    }

    public void setMode(IdentityEditorMode mode) {
        // IDENTITY shows the identity info and detach button and hides the password section. Any
        // other mode does the reverse, INVISIBLE included, since only setEditorMode handles
        // INVISIBLE first.
        boolean identity = mode == IdentityEditorMode.IDENTITY;
        binding.attachedIdentityInfo.setVisibility(identity ? VISIBLE : GONE);
        binding.detachIdentityButton.setVisibility(identity ? VISIBLE : GONE);
        binding.passwordSectionContainer.setVisibility(identity ? GONE : VISIBLE);
    }

    public void setUsernameEditable(boolean editable) {
        binding.usernameEditText.setEnabled(editable);
    }

    public void setFieldType(FieldType type, boolean isVaultIdentity) {
        // Only Username shows the username input; Identity, Filled and Empty hide it.
        binding.usernameInputLayout.setVisibility(type == FieldType.Username ? VISIBLE : GONE);
    }

    public void setIdentityTitle(String title) {
        binding.attachedIdentityInfo.setText(title);
    }

    public void setUsername(String username) {
        // A null username counts as "", so it never replaces an empty field. Equal text is not
        // rewritten, because setText would fire the change listener again and move the cursor.
        // Example: a field holding "root" is left as is by setUsername("root").
        if (!String.valueOf(username == null ? "" : username).equals(String.valueOf(binding.usernameEditText.getText()))) {
            binding.usernameEditText.setText(username);
        }
    }

    public void setPassword(String password) {
        // Same equality check as setUsername, applied to the password field.
        if (!String.valueOf(password == null ? "" : password).equals(String.valueOf(binding.passwordEditText.getText()))) {
            binding.passwordEditText.setText(password);
        }
    }

    public void setOnCredentialsModeSelectorCallback(CredentialsModeSelectorView.CredentialsModeSelectorCallback callback) {
        binding.credentialsModeSelector.setCallback(callback);
    }

    public void setOnMultikeyClickListener(Function1<View, Unit> listener) {
        binding.multikeyItem.setOnClickListener(listener::invoke);
    }

    public void setOnIdentityContainerClickListener(Function1<View, Unit> listener) {
        binding.identityContainer.setOnClickListener(listener::invoke);
    }

    public void setOnAttachKeyButtonClickListener(Function1<View, Unit> listener) {
        binding.attachKeyButton.setOnClickListener(listener::invoke);
    }

    public void setOnDetachKeyButtonClickListener(Function1<View, Unit> listener) {
        binding.detachKeyButton.setOnClickListener(listener::invoke);
    }

    /** The SSH ID row (shown while the credentials are SSH ID's): its username line, password line and detach button. */
    public void setMelsaLiaVisible(boolean visible) {
        // These six views always change visibility together.
        for (View view : new View[]{binding.melsaliaViewUsernameLayout, binding.melsaliaViewUsernameIcon, binding.melsaliaViewUsernameText,
                binding.melsaliaViewPasswordLayout, binding.melsaliaViewPasswordIcon, binding.detachMelsaLiaButton}) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setMelsaLiaUsername(CharSequence text) {
        binding.melsaliaViewUsernameText.setText(text);
    }

    public void setOnMelsaLiaClickListener(Function1<View, Unit> listener) {
        binding.melsaliaViewUsernameText.setOnClickListener(listener::invoke);
    }

    public void setOnDetachMelsaLiaButtonClickListener(Function1<View, Unit> listener) {
        binding.detachMelsaLiaButton.setOnClickListener(listener::invoke);
    }

    // The credentials row holds no address or port field: the address and port callbacks and
    // values of the identity view have no view here.
    public void setOnHostChangedListener(Function1<Editable, Unit> listener) {
    }

    public void setOnPortChangedListener(Function1<Editable, Unit> listener) {
    }

    public void setHostname(String hostname) {
    }

    public void setHostnameError(String error) {
    }

    /** Makes the row ready to edit. */
    public void initEditor() {
        // Counterpart of showProgress, which disables the same container.
        binding.identityContainer.setEnabled(true);
    }

    public void clearFields() {
        // Setting null text clears each field and still fires the username and password watchers
        // with empty text.
        binding.usernameEditText.setText(null);
        binding.passwordEditText.setText(null);
        binding.attachedIdentityInfo.setText(null);
        binding.attachedKeyInfo.setText(null);
    }

    public void setEditorMode(IdentityEditorMode mode) {
        // INVISIBLE hides the whole row and leaves the inner sections as they were. Other modes
        // show the row and hand on to setMode.
        setVisibility(mode == IdentityEditorMode.INVISIBLE ? GONE : VISIBLE);
        if (mode != IdentityEditorMode.INVISIBLE) {
            setMode(mode);
        }
    }

    public void setLayoutState(FieldType item, boolean visible) {
        (item == FieldType.Username ? binding.usernameContainer : binding.identitySectionContainer)
                .setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPasswordEnabled(boolean enabled) {
        binding.passwordEditText.setEnabled(enabled);
    }

    public void setKeyEnabled(boolean enabled) {
        binding.attachKeyButton.setEnabled(enabled);
    }

    public void setKeyAuthEnabled(boolean enabled) {
        binding.keySectionContainer.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setIdentityEnabled(boolean enabled) {
        binding.attachIdentityButton.setEnabled(enabled);
    }

    public void setIdentityName(String name) {
        binding.attachedIdentityInfo.setText(name);
    }

    public void setKeyName(String name) {
        binding.attachedKeyInfo.setText(name);
    }

    /**
     * Shares the username error slot with setUsernameError, so the later call wins.
     */
    public void setNameError(String error) {
        binding.usernameInputLayout.setError(error);
    }

    public void setUsernameError(String error) {
        binding.usernameInputLayout.setError(error);
    }

    public void setPassphraseError(String error) {
        // Shares the password error slot with setWarningText; null removes the error.
        binding.passwordInputLayout.setError(error);
    }

    public void setPasswordRequired(boolean required) {
        // When required, the password field's hint is copied into its helper text below the field;
        // when not required, the helper text is cleared.
        binding.passwordInputLayout.setHelperText(required ? binding.passwordInputLayout.getHint() : null);
    }

    public void setPassphrase(String passphrase) {
        // The passphrase is kept in the password field, so it gets the same no-rewrite check.
        setPassword(passphrase);
    }

    public void setPassphraseRequired(boolean required) {
        // Passphrase and password share one field, so both share one helper text.
        setPasswordRequired(required);
    }

    public void setSaveVisible(boolean visible) {
        binding.credentialsModeSelector.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLabelText(String label) {
        binding.credentialsTitle.setText(label);
    }

    public void setLabelVisible(boolean visible) {
        binding.credentialsTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The inherited username's source shows while no password is set. */
    public void setUsernameHintExpandable(boolean expandable) {
        binding.usernameInheritanceInfoContainer.setVisibility(expandable ? VISIBLE : GONE);
    }

    public void setPasswordHintExpandable(boolean expandable) {
        binding.passwordInheritanceInfoContainer.setVisibility(expandable ? VISIBLE : GONE);
    }
}
