/*
 * Binds the mosh block of an editor form: a use-mosh checkbox, a mosh title, an inherited title
 * with its layout, a learn-more link, and a command container with an input layout and edit text.
 * inflate uses R.layout.mosh_editor_item_layout and passes the root to bind. bind requires all
 * eight child ids and then casts the root to LinearLayout, storing it in a private field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class MoshEditorItemBinding {
    /**
     * Set from the view passed to bind after a cast to LinearLayout; a root of another type throws
     * ClassCastException once all lookups have passed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkboxUseMosh;

    @NonNull
    public final AppCompatTextView inheritedMoshTitle;

    @NonNull
    public final LinearLayout inheritedTitleMoshLayout;

    @NonNull
    public final LinearLayout moshCommandContainer;

    /**
     * Found by its own id, apart from moshCommandInputLayout. findChildViewById searches the
     * root's descendants, so nesting inside the container or input layout does not affect the
     * lookup.
     */
    @NonNull
    public final TextInputEditText moshCommandEditText;

    @NonNull
    public final TextInputLayout moshCommandInputLayout;

    /**
     * Typed as the framework TextView rather than AppCompatTextView like the two titles, so the
     * lookup accepts any TextView subclass.
     */
    @NonNull
    public final TextView moshLearnMoreLink;

    @NonNull
    public final AppCompatTextView moshTitle;

    /**
     * Private; instances come only from bind, which supplies all eight views non-null.
     */
    private MoshEditorItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxUseMosh,
                                  @NonNull AppCompatTextView inheritedMoshTitle,
                                  @NonNull LinearLayout inheritedTitleMoshLayout,
                                  @NonNull LinearLayout moshCommandContainer,
                                  @NonNull TextInputEditText moshCommandEditText,
                                  @NonNull TextInputLayout moshCommandInputLayout,
                                  @NonNull TextView moshLearnMoreLink,
                                  @NonNull AppCompatTextView moshTitle) {
        this.rootView = rootView;
        this.checkboxUseMosh = checkboxUseMosh;
        this.inheritedMoshTitle = inheritedMoshTitle;
        this.inheritedTitleMoshLayout = inheritedTitleMoshLayout;
        this.moshCommandContainer = moshCommandContainer;
        this.moshCommandEditText = moshCommandEditText;
        this.moshCommandInputLayout = moshCommandInputLayout;
        this.moshLearnMoreLink = moshLearnMoreLink;
        this.moshTitle = moshTitle;
    }

    /**
     * Inflates without attaching and adds the root afterwards when asked; attachToParent true then
     * requires a non-null parent.
     */
    @NonNull
    public static MoshEditorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mosh_editor_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the eight ids in alphabetical order, assigning id before each lookup so a break
     * leaves it on the missing view. Example: if the tree lacks mosh_learn_more_link, six lookups
     * pass, the seventh returns null, and the error names mosh_learn_more_link.
     */
    @NonNull
    public static MoshEditorItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required child view.
        int id;
        missingId: {
            id = R.id.checkbox_use_mosh;
            CheckBox checkboxUseMosh = ViewBindings.findChildViewById(rootView, id);
            if (checkboxUseMosh == null) {
                break missingId;
            }

            id = R.id.inherited_mosh_title;
            AppCompatTextView inheritedMoshTitle = ViewBindings.findChildViewById(rootView, id);
            if (inheritedMoshTitle == null) {
                break missingId;
            }

            id = R.id.inherited_title_mosh_layout;
            LinearLayout inheritedTitleMoshLayout = ViewBindings.findChildViewById(rootView, id);
            if (inheritedTitleMoshLayout == null) {
                break missingId;
            }

            id = R.id.mosh_command_container;
            LinearLayout moshCommandContainer = ViewBindings.findChildViewById(rootView, id);
            if (moshCommandContainer == null) {
                break missingId;
            }

            id = R.id.mosh_command_edit_text;
            TextInputEditText moshCommandEditText = ViewBindings.findChildViewById(rootView, id);
            if (moshCommandEditText == null) {
                break missingId;
            }

            id = R.id.mosh_command_input_layout;
            TextInputLayout moshCommandInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (moshCommandInputLayout == null) {
                break missingId;
            }

            id = R.id.mosh_learn_more_link;
            TextView moshLearnMoreLink = ViewBindings.findChildViewById(rootView, id);
            if (moshLearnMoreLink == null) {
                break missingId;
            }

            id = R.id.mosh_title;
            AppCompatTextView moshTitle = ViewBindings.findChildViewById(rootView, id);
            if (moshTitle == null) {
                break missingId;
            }

            return new MoshEditorItemBinding((LinearLayout) rootView, checkboxUseMosh,
                    inheritedMoshTitle, inheritedTitleMoshLayout, moshCommandContainer,
                    moshCommandEditText, moshCommandInputLayout, moshLearnMoreLink, moshTitle);
        }
        // Reached only on a failed lookup; the full resource name makes the error point at the
        // exact id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
