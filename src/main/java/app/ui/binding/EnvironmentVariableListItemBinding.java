/*
 * Gives typed access to a list item made of a close icon and a value text. inflate builds the item
 * from its layout and passes it to bind, which looks up each child by id, casts it to its widget
 * class and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class EnvironmentVariableListItemBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView closeButton;

    public final AppCompatTextView valueTextView;

    private EnvironmentVariableListItemBinding(ConstraintLayout rootView,
            AppCompatImageView closeButton, AppCompatTextView valueTextView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.valueTextView = valueTextView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EnvironmentVariableListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the item itself, not parent; attaching is
        // done by hand below, so passing true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.environment_variable_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EnvironmentVariableListItemBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // id is reassigned before each lookup so that after a break it still names the failing
            // view; for example, a layout lacking value_text_view is reported as value_text_view.
            id = R.id.close_button;
            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.value_text_view;
            AppCompatTextView valueTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            return new EnvironmentVariableListItemBinding((ConstraintLayout) rootView, closeButton, valueTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
