/*
 * Holds typed references to the views of the agent forwarding editor item layout, so callers do
 * not repeat id lookups. inflate creates the layout from its resource and passes the new view to
 * bind. bind casts the root to ConstraintLayout, then finds four required children by id in a
 * fixed order, and builds the binding only when all of them are present. The first absent child
 * stops the lookups and raises a NullPointerException that names that id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class AgentForwardingEditorItemBinding {

    /**
     * Kept private and returned by getRoot; bind stores the root view both here and in
     * containerLayout, so both fields point at one object.
     */
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout containerLayout;

    public final CheckBox useAgentForwardingCheckBox;

    public final AppCompatTextView inheritedAfTitle;

    public final LinearLayout inheritedTitleAfLayout;

    public final AppCompatTextView titleAgentForwarding;

    private AgentForwardingEditorItemBinding(
        ConstraintLayout rootLayout,
        ConstraintLayout containerLayout,
        CheckBox useAgentForwardingCheckBox,
        AppCompatTextView inheritedAfTitle,
        LinearLayout inheritedTitleAfLayout,
        AppCompatTextView titleAgentForwarding
    ) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.useAgentForwardingCheckBox = useAgentForwardingCheckBox;
        this.inheritedAfTitle = inheritedAfTitle;
        this.inheritedTitleAfLayout = inheritedTitleAfLayout;
        this.titleAgentForwarding = titleAgentForwarding;
    }

    public static AgentForwardingEditorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout parameters, while the
        // view is added by hand only on request; parent must be non-null whenever attachToParent
        // is true.
        View view = inflater.inflate(R.layout.agent_forwarding_editor_item_layout, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public static AgentForwardingEditorItemBinding bind(View rootView) {
        int id;
        missingId: {
            // This cast comes before any child lookup, so a root of another type fails with
            // ClassCastException before any id is checked.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.checkbox_use_agent_forwarding;
            CheckBox checkboxUseAgentForwarding = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkboxUseAgentForwarding == null) { break missingId; }

            id = R.id.inherited_af_title;
            AppCompatTextView inheritedAfTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (inheritedAfTitle == null) { break missingId; }

            id = R.id.inherited_title_af_layout;
            LinearLayout inheritedTitleAfLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inheritedTitleAfLayout == null) { break missingId; }

            id = R.id.title_agent_forwarding;
            AppCompatTextView titleAgentForwarding = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleAgentForwarding == null) { break missingId; }

            return new AgentForwardingEditorItemBinding(containerLayout, containerLayout, checkboxUseAgentForwarding,
                    inheritedAfTitle, inheritedTitleAfLayout, titleAgentForwarding);
        }
        // id still holds the value set just before the failed lookup, so the message names the
        // first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
