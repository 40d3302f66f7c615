/*
 * Holds typed references to the environment-variable editor's add button, divider and RecyclerView
 * list. inflate creates the layout and passes its root to bind, which requires all three children
 * and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class EnvVariablesEditorBinding {

    private final ConstraintLayout rootView;

    public final AppCompatTextView addNewEnvVariable;

    public final View divider;

    public final RecyclerView variablesList;

    private EnvVariablesEditorBinding(ConstraintLayout rootView,
            AppCompatTextView addNewEnvVariable, View divider,
            RecyclerView variablesList) {
        this.rootView = rootView;
        this.addNewEnvVariable = addNewEnvVariable;
        this.divider = divider;
        this.variablesList = variablesList;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EnvVariablesEditorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the new root instead of parent;
        // attaching happens only through addView below.
        View root = inflater.inflate(R.layout.env_variables_editor_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EnvVariablesEditorBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Lookups run in declaration order, so when several views are absent only the first one is
        // reported.
        missingId: {
            id = R.id.add_new_env_variable;
            AppCompatTextView addNewEnvVariable = ViewBindings.findChildViewById(rootView, id);
            if (addNewEnvVariable == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.variables_list;
            RecyclerView variablesList = ViewBindings.findChildViewById(rootView, id);
            if (variablesList == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // fails here with ClassCastException.
            return new EnvVariablesEditorBinding((ConstraintLayout) rootView, addNewEnvVariable,
                    divider, variablesList);
        }
        // id still names the view whose lookup returned null when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
