/*
 * Binds the SSH key generation form, rooted in a CoordinatorLayout, to typed fields. These include
 * text inputs and their layouts, two spinners with labels and containers, a checkbox row, a toggle
 * button and a button. inflate builds the view tree from the layout resource and passes its root
 * to bind, which runs twenty required child lookups in a fixed order and casts the root once along
 * the way. The first missing view aborts with a NullPointerException naming it, and nothing is
 * returned unless every lookup succeeds. The root is exposed twice, through getRoot and the
 * rootLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class GenerateSshKeyLayoutBinding {

    /**
     * Same object as rootLayout; both come from casting the view passed to bind.
     */
    private final CoordinatorLayout rootView;

    public final CheckBox checkBoxSavePassphrase;

    public final TextInputLayout edKeygenRoundsLayout;

    public final TextInputEditText edKeygenRoundsText;

    public final MaterialButton generateButton;

    /**
     * A child found by lookup, not the root; it is a ConstraintLayout, unlike the
     * CoordinatorLayout root.
     */
    public final ConstraintLayout generateKeyNestedRoot;

    public final LinearLayout generateParametersCard;

    public final TextInputEditText generatePassphrase;

    /**
     * A NestedScrollView found by lookup below the root, distinct from the CoordinatorLayout root
     * despite the root-like name.
     */
    public final NestedScrollView generateSshKeyRoot;

    public final ToggleButton passLockButton;

    public final AppCompatTextView savePassphraseLabel;

    public final ConstraintLayout savePassphraseLayout;

    /**
     * Not a child lookup: bind fills it by casting the root, so it is the same object getRoot
     * returns. A root that is not a CoordinatorLayout makes bind throw ClassCastException.
     */
    public final CoordinatorLayout rootLayout;

    public final TextView sshKeySizeLabel;

    public final RelativeLayout sshKeySizeLayout;

    public final Spinner sshKeySizeValue;

    public final TextView sshKeyTypeLabel;

    public final RelativeLayout sshKeyTypeLayout;

    public final Spinner sshKeyTypeValue;

    public final TextInputLayout textInputLayoutPass;

    public final TextInputEditText titleGenKey;

    public final TextInputLayout titleGenKeyLayout;

    /**
     * Private, so instances come only from bind, where all twenty child references are non-null
     * and rootView and rootLayout are the same object.
     */
    private GenerateSshKeyLayoutBinding(CoordinatorLayout rootView, CheckBox checkBoxSavePassphrase,
            TextInputLayout edKeygenRoundsLayout, TextInputEditText edKeygenRoundsText,
            MaterialButton generateButton, ConstraintLayout generateKeyNestedRoot,
            LinearLayout generateParametersCard, TextInputEditText generatePassphrase,
            NestedScrollView generateSshKeyRoot, ToggleButton passLockButton,
            AppCompatTextView savePassphraseLabel, ConstraintLayout savePassphraseLayout,
            CoordinatorLayout rootLayout, TextView sshKeySizeLabel, RelativeLayout sshKeySizeLayout,
            Spinner sshKeySizeValue, TextView sshKeyTypeLabel, RelativeLayout sshKeyTypeLayout,
            Spinner sshKeyTypeValue, TextInputLayout textInputLayoutPass,
            TextInputEditText titleGenKey, TextInputLayout titleGenKeyLayout) {
        this.rootView = rootView;
        this.checkBoxSavePassphrase = checkBoxSavePassphrase;
        this.edKeygenRoundsLayout = edKeygenRoundsLayout;
        this.edKeygenRoundsText = edKeygenRoundsText;
        this.generateButton = generateButton;
        this.generateKeyNestedRoot = generateKeyNestedRoot;
        this.generateParametersCard = generateParametersCard;
        this.generatePassphrase = generatePassphrase;
        this.generateSshKeyRoot = generateSshKeyRoot;
        this.passLockButton = passLockButton;
        this.savePassphraseLabel = savePassphraseLabel;
        this.savePassphraseLayout = savePassphraseLayout;
        this.rootLayout = rootLayout;
        this.sshKeySizeLabel = sshKeySizeLabel;
        this.sshKeySizeLayout = sshKeySizeLayout;
        this.sshKeySizeValue = sshKeySizeValue;
        this.sshKeyTypeLabel = sshKeyTypeLabel;
        this.sshKeyTypeLayout = sshKeyTypeLayout;
        this.sshKeyTypeValue = sshKeyTypeValue;
        this.textInputLayoutPass = textInputLayoutPass;
        this.titleGenKey = titleGenKey;
        this.titleGenKeyLayout = titleGenKeyLayout;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static GenerateSshKeyLayoutBinding bind(View rootView) {
        // id of the view being looked up; reported if that view is missing
        int id;
        // Each failed lookup breaks out of this labeled block to the throw after it, skipping the
        // return. id is set right before each lookup, so it names the first view that could not be
        // found. If both ed_keygen_rounds_text and title_gen_key are missing, the exception names
        // ed_keygen_rounds_text, since it is checked third and the search stops there.
        missingId: {
            id = R.id.check_box_save_passphrase;
            CheckBox checkBoxSavePassphrase = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSavePassphrase == null) {
                break missingId;
            }

            id = R.id.ed_keygen_rounds_layout;
            TextInputLayout edKeygenRoundsLayout = ViewBindings.findChildViewById(rootView, id);
            if (edKeygenRoundsLayout == null) {
                break missingId;
            }

            id = R.id.ed_keygen_rounds_text;
            TextInputEditText edKeygenRoundsText = ViewBindings.findChildViewById(rootView, id);
            if (edKeygenRoundsText == null) {
                break missingId;
            }

            id = R.id.generate_button;
            MaterialButton generateButton = ViewBindings.findChildViewById(rootView, id);
            if (generateButton == null) {
                break missingId;
            }

            id = R.id.generate_key_nested_root;
            ConstraintLayout generateKeyNestedRoot = ViewBindings.findChildViewById(rootView, id);
            if (generateKeyNestedRoot == null) {
                break missingId;
            }

            id = R.id.generate_parameters_card;
            LinearLayout generateParametersCard = ViewBindings.findChildViewById(rootView, id);
            if (generateParametersCard == null) {
                break missingId;
            }

            id = R.id.generate_passphrase;
            TextInputEditText generatePassphrase = ViewBindings.findChildViewById(rootView, id);
            if (generatePassphrase == null) {
                break missingId;
            }

            id = R.id.generate_ssh_key_root;
            NestedScrollView generateSshKeyRoot = ViewBindings.findChildViewById(rootView, id);
            if (generateSshKeyRoot == null) {
                break missingId;
            }

            id = R.id.pass_lock_button;
            ToggleButton passLockButton = ViewBindings.findChildViewById(rootView, id);
            if (passLockButton == null) {
                break missingId;
            }

            id = R.id.save_passphrase_label;
            AppCompatTextView savePassphraseLabel = ViewBindings.findChildViewById(rootView, id);
            if (savePassphraseLabel == null) {
                break missingId;
            }

            id = R.id.save_passphrase_layout;
            ConstraintLayout savePassphraseLayout = ViewBindings.findChildViewById(rootView, id);
            if (savePassphraseLayout == null) {
                break missingId;
            }

            // The cast sits between the eleventh and twelfth lookups. A root of the wrong type
            // therefore throws ClassCastException only after the first eleven views are found, and
            // before a later missing view could be reported. id is not changed here, since this is
            // not a lookup.
            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

            // These nine lookups run only when the cast above has succeeded; a failure among them
            // is reported through the same throw as the earlier ones.
            id = R.id.ssh_key_size_label;
            TextView sshKeySizeLabel = ViewBindings.findChildViewById(rootView, id);
            if (sshKeySizeLabel == null) {
                break missingId;
            }

            id = R.id.ssh_key_size_layout;
            RelativeLayout sshKeySizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (sshKeySizeLayout == null) {
                break missingId;
            }

            id = R.id.ssh_key_size_value;
            Spinner sshKeySizeValue = ViewBindings.findChildViewById(rootView, id);
            if (sshKeySizeValue == null) {
                break missingId;
            }

            id = R.id.ssh_key_type_label;
            TextView sshKeyTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (sshKeyTypeLabel == null) {
                break missingId;
            }

            id = R.id.ssh_key_type_layout;
            RelativeLayout sshKeyTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (sshKeyTypeLayout == null) {
                break missingId;
            }

            id = R.id.ssh_key_type_value;
            Spinner sshKeyTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (sshKeyTypeValue == null) {
                break missingId;
            }

            id = R.id.text_input_layout_pass;
            TextInputLayout textInputLayoutPass = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutPass == null) {
                break missingId;
            }

            id = R.id.title_gen_key;
            TextInputEditText titleGenKey = ViewBindings.findChildViewById(rootView, id);
            if (titleGenKey == null) {
                break missingId;
            }

            id = R.id.title_gen_key_layout;
            TextInputLayout titleGenKeyLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleGenKeyLayout == null) {
                break missingId;
            }

            // rootView is cast a second time here; this cast cannot fail, because the same cast
            // already succeeded for rootLayout.
            return new GenerateSshKeyLayoutBinding((CoordinatorLayout) rootView, checkBoxSavePassphrase,
                    edKeygenRoundsLayout, edKeygenRoundsText, generateButton, generateKeyNestedRoot,
                    generateParametersCard, generatePassphrase, generateSshKeyRoot, passLockButton,
                    savePassphraseLabel, savePassphraseLayout, rootLayout, sshKeySizeLabel,
                    sshKeySizeLayout, sshKeySizeValue, sshKeyTypeLabel, sshKeyTypeLayout,
                    sshKeyTypeValue, textInputLayoutPass, titleGenKey, titleGenKeyLayout);
        }
        // getResourceName maps the failing numeric id to its package:type/entry name, so the
        // message reads as a layout id rather than a number; this runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GenerateSshKeyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater give the root layout params for that
        // parent, while attaching is left to the flag below.
        View root = inflater.inflate(R.layout.generate_ssh_key_layout, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so when bind throws the root has already been added
            // to parent.
            parent.addView(root);
        }
        return bind(root);
    }

}
