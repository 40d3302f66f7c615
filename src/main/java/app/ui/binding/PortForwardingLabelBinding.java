/*
 * Binds the port_forwarding_label layout, whose root is a CoordinatorLayout, to its done button,
 * text input layout and edit field, subtitle and scroll container. inflate inflates the layout and
 * passes the root to bind; bind can also take an existing root. bind requires all five children,
 * checks them in a fixed order and throws a NullPointerException naming the first one missing.
 * Only bind constructs instances.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class PortForwardingLabelBinding {
    /**
     * Private and exposed through getRoot; it is the object bind received, cast to
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton doneButton;

    @NonNull
    public final TextInputLayout labelLayout;

    @NonNull
    public final TextInputEditText labelTextEdit;

    @NonNull
    public final AppCompatTextView localRuleSubtitle;

    @NonNull
    public final NestedScrollView scrollView;

    private PortForwardingLabelBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull MaterialButton doneButton,
        @NonNull TextInputLayout labelLayout,
        @NonNull TextInputEditText labelTextEdit,
        @NonNull AppCompatTextView localRuleSubtitle,
        @NonNull NestedScrollView scrollView
    ) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.labelLayout = labelLayout;
        this.labelTextEdit = labelTextEdit;
        this.localRuleSubtitle = localRuleSubtitle;
        this.scrollView = scrollView;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortForwardingLabelBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break, it identifies the missing view for the
        // error message.
        int id;
        missingId: {
        id = R.id.done_button;
        MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
        if (doneButton == null) {
            break missingId;
        }

        id = R.id.label_layout;
        // The input layout and its edit field are found separately from the root rather than one
        // through the other, so each needs its own id in the layout.
        TextInputLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
        if (labelLayout == null) {
            break missingId;
        }

        id = R.id.label_text_edit;
        // The generic lookup casts on assignment, so if this id belongs to a plain EditText rather
        // than a TextInputEditText, the lookup throws ClassCastException.
        TextInputEditText labelTextEdit = ViewBindings.findChildViewById(rootView, id);
        if (labelTextEdit == null) {
            break missingId;
        }

        id = R.id.local_rule_subtitle;
        AppCompatTextView localRuleSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (localRuleSubtitle == null) {
            break missingId;
        }

        id = R.id.scroll_view;
        // Checked last; if it is the only view missing, the error names scroll_view even though
        // the other four were found.
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            break missingId;
        }

        // The cast requires a CoordinatorLayout root; any other root class throws
        // ClassCastException here, after all lookups have passed.
        return new PortForwardingLabelBinding((CoordinatorLayout) rootView, doneButton, labelLayout,
            labelTextEdit, localRuleSubtitle, scrollView);
        }
        // getResourceName turns the int id into its full package:type/entry name, for example the
        // entry label_text_edit when that edit field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PortForwardingLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so layout params come from the parent; when attachToParent is
        // true the parent must not be null.
        View root = inflater.inflate(R.layout.port_forwarding_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
