/*
 * Shows a dialog that cannot be dismissed by back press or outside tap and asks for the passphrase
 * of a private key. It checks the passphrase with PrivateKeyImporter and reports the outcome
 * through PublicKeyCallback. showDialog builds the dialog and takes over the positive button, so
 * the dialog stays open while validateKey runs, and inProgress lets only one check run at a time.
 * A successful import dismisses the dialog and hands the key to onKeyReady, with the passphrase
 * only when the save-to-host switch is on. Cancel stops the importer, dismisses the dialog and
 * calls onCancel.
 */
package app.keygen2;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.PassphraseExportDialogBinding;
import app.utils.SnackbarHelper;

import com.valmenex.termius.libtermius.SshKey;
import com.server.auditor.ssh.client.R;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class PublicKeyDialog {

    public interface PublicKeyCallback {

        /**
         * This callback is called when user cancels the key preparing
         */
        void onCancel();

        /**
         * This callback is called when the private key was parsed and has a public key
         *
         * @param key - checked private key
         * @param passphrase - entered passphrase, or null when the save to host switch is off
         * @param needToPasteToRemoteHost - state of the save to host switch
         */
        void onKeyReady(SshKey key, String passphrase, boolean needToPasteToRemoteHost);

    }

    /**
     * Set when a check starts and cleared by the result callback or the empty-passphrase path. A
     * press in between only shows a snackbar.
     */
    private final AtomicBoolean inProgress;
    /**
     * One importer per dialog instance, shared by the check and by Cancel.
     */
    private final PrivateKeyImporter publicKeyChecker;
    private final boolean saveToHostEnabled;

    /**
     * Class constructor which is used to create a new dialog instance
     * @param saveToHostEnabled - boolean flag, indicates if the save to host switch should be shown.
     */
    public PublicKeyDialog(boolean saveToHostEnabled) {
        this.saveToHostEnabled = saveToHostEnabled;
        this.inProgress = new AtomicBoolean(false);
        this.publicKeyChecker = new PrivateKeyImporter();
    }

    /**
     * Public method which used to show dialog
     * @param activity - instance of Activity
     * @param privateKey - instance of private key to be checked
     * @param callback - instance of PublicKey callback {@link PublicKeyCallback} listen for events
     *                  from the dialog itself
     */
    public final void showDialog(Activity activity,
                                 String privateKey,
                                 PublicKeyCallback callback) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        final PassphraseExportDialogBinding binding = PassphraseExportDialogBinding
                .inflate(activity.getLayoutInflater(), null, false);
        // Back presses and outside taps do not close the dialog; its buttons are the only way out.
        AlertDialog dialog = builder.setCancelable(false)
                .setTitle(R.string.prepare_public_key_dialog_title)
                .setPositiveButton(R.string.ok, (dialog1, which) -> onPositiveClick(dialog1, which))
                .setNegativeButton(R.string.cancel, (dialog1, which) -> onNegativeClick(this, callback, dialog1, which))
                .setView(binding.getRoot())
                .create();
        dialog.show();
        // AlertDialog buttons exist only after the dialog is shown. A listener set directly on the
        // button replaces the default one, which would dismiss the dialog on every press.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> onSaveClick(this, activity, binding, privateKey, dialog, callback, v));
        View saveToHostSwitch = binding.saveToHostSwitch;
        Intrinsics.checkNotNullExpressionValue(saveToHostSwitch, "saveToHostSwitch");
        // Hiding the switch does not change its checked state, which validateKey still reads.
        saveToHostSwitch.setVisibility(saveToHostEnabled ? View.VISIBLE : View.GONE);
    }

    private final void validateKey(Activity activity,
                                   PassphraseExportDialogBinding binding,
                                   String privateKey,
                                   AlertDialog dialog,
                                   PublicKeyCallback callback) {
        // compareAndSet claims the flag atomically, so a second press during a running check falls
        // to the snackbar branch.
        if (inProgress.compareAndSet(false, true)) {
            // Read before the controls are disabled, so the result callback uses the switch state
            // at the time of the press.
            final boolean needToPasteToRemoteHost = binding.saveToHostSwitch.isChecked();
            binding.passphraseInputLayout.setEnabled(false);
            binding.saveToHostSwitch.setEnabled(false);
            binding.passphraseInputLayout.setError(null);
            binding.passphraseInputLayout.setHelperText(activity.getString(R.string.prepare_public_key_dialog_checking));
            Editable text = binding.passphraseField.getText();
            // A null or zero-length passphrase is rejected without calling the importer. The
            // controls are re-enabled and the flag is cleared so the user can try again.
            if (TextUtils.isEmpty(text)) {
                binding.passphraseInputLayout.setEnabled(true);
                binding.saveToHostSwitch.setEnabled(true);
                binding.passphraseInputLayout.setError(activity.getString(R.string.prepare_public_key_dialog_error_not_valid));
                inProgress.set(false);
                return;
            }
            String enteredPassphrase = String.valueOf(text);
            binding.getRoot().setEnabled(false);
            // The importer reports through a callback. A key with a public key counts as success;
            // any other result keeps the dialog open with the not-valid error.
            publicKeyChecker.importPrivateKey(privateKey, enteredPassphrase, sshKey -> {
                if (sshKey.getPublicKey() != null) {
                    dialog.dismiss();
                    // The passphrase leaves the dialog only when the switch was on; otherwise
                    // onKeyReady gets null.
                    String passphrase = needToPasteToRemoteHost ? enteredPassphrase : null;
                    callback.onKeyReady(sshKey, passphrase, needToPasteToRemoteHost);
                } else {
                    binding.passphraseInputLayout.setEnabled(true);
                    binding.saveToHostSwitch.setEnabled(true);
                    binding.passphraseInputLayout.setError(activity.getString(R.string.prepare_public_key_dialog_error_not_valid));
                }
                // Cleared on both outcomes so another attempt can start.
                inProgress.set(false);
                return Unit.INSTANCE;
            });
        } else {
            // Shown on the activity's decor view while a check is still running.
            SnackbarHelper.Companion companion = SnackbarHelper.Companion;
            View decorView = activity.getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
            companion.makePrimaryFromResource(activity, decorView,
                R.string.prepare_public_key_dialog_message_in_progress, -1).show();
        }
    }

    private static final void onPositiveClick(DialogInterface dialog1, int which) {
        // Ignore.
    }

    /**
     * Handled whether or not a check is running.
     */
    private static final void onNegativeClick(PublicKeyDialog this_, PublicKeyCallback callback, DialogInterface dialog1, int which) {
        this_.publicKeyChecker.cancel();
        dialog1.dismiss();
        callback.onCancel();
    }

    /**
     * Every press of the positive button goes through validateKey; nothing here dismisses the
     * dialog.
     */
    private static final void onSaveClick(PublicKeyDialog this_, Activity activity, PassphraseExportDialogBinding binding, String privateKey, AlertDialog dialog, PublicKeyCallback callback, View v) {
        this_.validateKey(activity, binding, privateKey, dialog, callback);
    }
}
