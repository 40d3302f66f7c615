/*
 * Binds the snippet editor screen. inflate builds it from the snippet_edit layout, and bind
 * gathers nineteen child references. One of them is wrapped in a nested AddSnippetVariableBinding
 * instead of being kept as a raw view. The fields cover the name and script inputs with their
 * TextInputLayouts, package name entry and selector, default-host picking, a close-after-run
 * switch, a vault selector, a scroll view and four guidelines. getRoot supplies the
 * ConstraintLayout to place on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

import androidx.viewbinding.ViewBindings;

public final class SnippetEditBinding {
    private final ConstraintLayout rootView;

    public final Guideline bottomGuide;

    public final AppCompatImageButton clearDefaultsButton;

    /**
     * Found under close_after_run_default. The field name differs from the id, which matters when
     * matching this switch against the layout.
     */
    public final MaterialSwitch closeAfterRunSwitch;

    /**
     * Holds a binding, not a view. It is built by AddSnippetVariableBinding.bind from the view
     * found under create_snippet_variable_bottom_container, and the container's own children are
     * reached through it.
     */
    public final AddSnippetVariableBinding snippetVariableBottom;

    public final TextView defaultHostsPicker;

    public final LinearLayout defaultHostsPickerLayout;

    public final Guideline endGuide;

    public final TextView optionalDefaultsLabel;

    public final LinearLayout packageEditLayout;

    public final TextInputEditText packageNameEdit;

    /**
     * Declared as AppCompatImageView although its id is package_selector_image_button. The view in
     * the layout must be that class or a subclass for the cast in bind to pass.
     */
    public final AppCompatImageView packageSelectorButton;

    public final NestedScrollView snippetEditorScrollView;

    public final TextInputEditText snippetNameEdit;

    public final TextInputLayout snippetNameLayout;

    public final TextInputEditText snippetScriptEdit;

    public final TextInputLayout snippetScriptLayout;

    public final Guideline startGuide;

    public final Guideline topGuide;

    public final VaultSelectorView vaultSelector;

    /**
     * Private and called only from bind, so every argument has already been found non-null. The
     * nested binding arrives already built.
     */
    private SnippetEditBinding(ConstraintLayout rootView, Guideline bottomGuide,
            AppCompatImageButton clearDefaultsButton, MaterialSwitch closeAfterRunSwitch,
            AddSnippetVariableBinding snippetVariableBottom, TextView defaultHostsPicker,
            LinearLayout defaultHostsPickerLayout, Guideline endGuide, TextView optionalDefaultsLabel,
            LinearLayout packageEditLayout, TextInputEditText packageNameEdit, AppCompatImageView packageSelectorButton,
            NestedScrollView snippetEditorScrollView, TextInputEditText snippetNameEdit,
            TextInputLayout snippetNameLayout, TextInputEditText snippetScriptEdit,
            TextInputLayout snippetScriptLayout, Guideline startGuide, Guideline topGuide,
            VaultSelectorView vaultSelector) {
        this.rootView = rootView;
        this.bottomGuide = bottomGuide;
        this.clearDefaultsButton = clearDefaultsButton;
        this.closeAfterRunSwitch = closeAfterRunSwitch;
        this.snippetVariableBottom = snippetVariableBottom;
        this.defaultHostsPicker = defaultHostsPicker;
        this.defaultHostsPickerLayout = defaultHostsPickerLayout;
        this.endGuide = endGuide;
        this.optionalDefaultsLabel = optionalDefaultsLabel;
        this.packageEditLayout = packageEditLayout;
        this.packageNameEdit = packageNameEdit;
        this.packageSelectorButton = packageSelectorButton;
        this.snippetEditorScrollView = snippetEditorScrollView;
        this.snippetNameEdit = snippetNameEdit;
        this.snippetNameLayout = snippetNameLayout;
        this.snippetScriptEdit = snippetScriptEdit;
        this.snippetScriptLayout = snippetScriptLayout;
        this.startGuide = startGuide;
        this.topGuide = topGuide;
        this.vaultSelector = vaultSelector;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SnippetEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the parent can still supply layout parameters. The view is
        // added by hand only when attachToParent is true, which then requires a non-null parent.
        // The add comes before bind, so a bind failure leaves the view already attached.
        View root = inflater.inflate(R.layout.snippet_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, and the nested binding is created as soon as its container is
     * found. Anything thrown while building it therefore surfaces before default_hosts_picker and
     * the later ids are checked. With several ids absent, the earliest in this order is named. For
     * example, with both end_guide and vault_selector missing, the message names end_guide.
     */
    public static SnippetEditBinding bind(View rootView) {
        int id;
        missingId: { // left with the id of the first view that is not found
            id = R.id.bottom_guide;
            Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.clear_defaults_image_button;
            AppCompatImageButton clearDefaultsButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (clearDefaultsButton == null) {
                break missingId;
            }

            id = R.id.close_after_run_default;
            MaterialSwitch closeAfterRunSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
            if (closeAfterRunSwitch == null) {
                break missingId;
            }

            id = R.id.create_snippet_variable_bottom_container;
            // This lookup keeps the plain View type, with no cast, because the view is passed on
            // to the nested bind rather than stored.
            View snippetVariableBottom = ViewBindings.findChildViewById(rootView, id);
            if (snippetVariableBottom == null) {
                break missingId;
            }
            // This call sits outside any break. Any exception it throws leaves this method as is,
            // instead of becoming the missing-id message below.
            AddSnippetVariableBinding binding_snippetVariableBottom = AddSnippetVariableBinding.bind(snippetVariableBottom);

            id = R.id.default_hosts_picker;
            TextView defaultHostsPicker = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (defaultHostsPicker == null) {
                break missingId;
            }

            id = R.id.default_hosts_picker_layout;
            LinearLayout defaultHostsPickerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (defaultHostsPickerLayout == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.optional_defaults_section_label;
            TextView optionalDefaultsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (optionalDefaultsLabel == null) {
                break missingId;
            }

            id = R.id.package_edit_layout;
            LinearLayout packageEditLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (packageEditLayout == null) {
                break missingId;
            }

            id = R.id.package_name_edit;
            TextInputEditText packageNameEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (packageNameEdit == null) {
                break missingId;
            }

            id = R.id.package_selector_image_button;
            AppCompatImageView packageSelectorButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (packageSelectorButton == null) {
                break missingId;
            }

            id = R.id.snippet_editor_scroll_view;
            NestedScrollView snippetEditorScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (snippetEditorScrollView == null) {
                break missingId;
            }

            id = R.id.snippet_name_edit_text;
            TextInputEditText snippetNameEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (snippetNameEdit == null) {
                break missingId;
            }

            id = R.id.snippet_name_input_layout;
            TextInputLayout snippetNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (snippetNameLayout == null) {
                break missingId;
            }

            id = R.id.snippet_script_edit_text;
            TextInputEditText snippetScriptEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (snippetScriptEdit == null) {
                break missingId;
            }

            id = R.id.snippet_script_edit_text_layout;
            TextInputLayout snippetScriptLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (snippetScriptLayout == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.top_guide;
            Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            // VaultSelectorView is only cast, like the other children, so the class of the view in
            // the layout must match it or extend it.
            id = R.id.vault_selector;
            VaultSelectorView vaultSelector = (VaultSelectorView) ViewBindings.findChildViewById(rootView, id);
            if (vaultSelector == null) {
                break missingId;
            }

            // The nested binding goes in the snippetVariableBottom slot, not the container view.
            // Several neighbouring parameters share a type: three TextInputEditText, two
            // TextInputLayout, two TextView, two LinearLayout and four Guideline. Swapping two of
            // them would still compile but would point fields at the wrong views, so this argument
            // list must track the constructor's order exactly.
            return new SnippetEditBinding((ConstraintLayout) rootView, bottomGuide, clearDefaultsButton,
                    closeAfterRunSwitch, binding_snippetVariableBottom, defaultHostsPicker
                    , defaultHostsPickerLayout, endGuide, optionalDefaultsLabel, packageEditLayout, packageNameEdit,
                    packageSelectorButton, snippetEditorScrollView, snippetNameEdit, snippetNameLayout,
                    snippetScriptEdit, snippetScriptLayout, startGuide, topGuide, vaultSelector);
        }
        // This point is also reached when the container lookup fails. In that case the reported
        // name is create_snippet_variable_bottom_container, since id was set to it just before.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
