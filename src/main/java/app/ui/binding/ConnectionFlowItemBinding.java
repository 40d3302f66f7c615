/*
 * Binds one item of the connection-flow list, which shows a key's type title, description and
 * value, a state icon, a failure title and a separator. inflate uses
 * R.layout.ssh_id_key_connection_flow_recycler_item and passes the root to bind. bind requires all
 * seven child ids and stores the root twice, once as rootView and once as rootLayout. Because the
 * root is cast before any child lookup, a root that is not a ConstraintLayout throws
 * ClassCastException before a missing child can be reported.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class ConnectionFlowItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, exposed publicly; it comes from casting the root in bind, not
     * from a lookup by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView failedStateTitle;

    /**
     * Bound to the id ic_bio_key, whose name differs from this field.
     */
    @NonNull
    public final AppCompatImageView keyBioIcon;

    @NonNull
    public final AppCompatTextView keyTypeDescription;

    @NonNull
    public final AppCompatTextView keyTypeTitle;

    @NonNull
    public final AppCompatTextView keyValue;

    /**
     * Typed as plain View, so a view of any class carrying the separator id passes the lookup.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatImageView stateIcon;

    private ConnectionFlowItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout rootLayout,
                                      @NonNull AppCompatTextView failedStateTitle,
                                      @NonNull AppCompatImageView keyBioIcon,
                                      @NonNull AppCompatTextView keyTypeDescription,
                                      @NonNull AppCompatTextView keyTypeTitle,
                                      @NonNull AppCompatTextView keyValue,
                                      @NonNull View separator,
                                      @NonNull AppCompatImageView stateIcon) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.failedStateTitle = failedStateTitle;
        this.keyBioIcon = keyBioIcon;
        this.keyTypeDescription = keyTypeDescription;
        this.keyTypeTitle = keyTypeTitle;
        this.keyValue = keyValue;
        this.separator = separator;
        this.stateIcon = stateIcon;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true,
     * which then requires a non-null parent.
     */
    @NonNull
    public static ConnectionFlowItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ssh_id_key_connection_flow_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root first, then checks seven child ids in alphabetical order of id. id keeps the
     * last one tried, so a break leaves it naming the missing view. Example: if key_value is
     * absent, four lookups pass, the fifth returns null, and the message names key_value.
     */
    @NonNull
    public static ConnectionFlowItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required child view.
        int id;
        missingId: {
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.failed_state_title;
            AppCompatTextView failedStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (failedStateTitle == null) {
                break missingId;
            }

            id = R.id.ic_bio_key;
            AppCompatImageView keyBioIcon = ViewBindings.findChildViewById(rootView, id);
            if (keyBioIcon == null) {
                break missingId;
            }

            id = R.id.key_type_description;
            AppCompatTextView keyTypeDescription = ViewBindings.findChildViewById(rootView, id);
            if (keyTypeDescription == null) {
                break missingId;
            }

            id = R.id.key_type_title;
            AppCompatTextView keyTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (keyTypeTitle == null) {
                break missingId;
            }

            id = R.id.key_value;
            AppCompatTextView keyValue = ViewBindings.findChildViewById(rootView, id);
            if (keyValue == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.state_icon;
            AppCompatImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
            if (stateIcon == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and rootLayout, so both fields refer to the
            // same view.
            return new ConnectionFlowItemBinding((ConstraintLayout) rootView, rootLayout,
                    failedStateTitle, keyBioIcon, keyTypeDescription, keyTypeTitle, keyValue,
                    separator, stateIcon);
        }
        // Only a break reaches this; it names the missing view by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
